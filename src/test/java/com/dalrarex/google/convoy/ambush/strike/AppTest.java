/*
 * Robolectric tests that check the app's manifest-level metadata as the platform resolves it. One
 * test reads the package name, label, icon and theme through ApplicationInfo. The other checks
 * that the messaging permission constant in the app's generated Manifest class equals the copies
 * in four library Manifest classes, starts with the package name, is declared with signature
 * protection and is also requested.
 */
package com.dalrarex.google.convoy.ambush.strike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets this field fresh
     * from Robolectric.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLoadsWithItsLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.dalrarex.google.convoy.ambush.strike", app.getPackageName());
        // The label is loaded through PackageManager, so this passes only if the manifest label
        // points at the app_name string.
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void appDeclaresAndRequestsItsOneMessagingPermission() throws Exception {
        String permission = Manifest.permission.C2D_MESSAGE;
        // Each library has its own generated Manifest class, and all four must hold the same
        // permission string.
        for (String copy : new String[] {com.example.an_billing.Manifest.permission.C2D_MESSAGE,
                com.example.an_googleplay.Manifest.permission.C2D_MESSAGE,
                com.example.an_social.Manifest.permission.C2D_MESSAGE,
                com.example.androidnative.Manifest.permission.C2D_MESSAGE}) {
            assertEquals(permission, copy);
        }
        assertTrue(permission.startsWith(app.getPackageName() + ".permission."));
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The permissions array is filled because GET_PERMISSIONS was passed, and the first
        // declared entry is taken as the messaging permission.
        PermissionInfo declared = info.permissions[0];
        assertEquals(permission, declared.name);
        // Signature protection limits the grant to apps signed with the same certificate.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
        assertTrue(Arrays.asList(info.requestedPermissions).contains(permission));
    }
}
