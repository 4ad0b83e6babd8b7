/*
 * Robolectric tests that load the app's compiled resources through a plain Activity and compare
 * them with the generated R classes. One test walks every nested R class by reflection and maps
 * each id back to its type and entry name. Others inflate the main layout, menu and popup
 * container, read styled attributes from a built AttributeSet, step the sign-in state-list
 * drawables and colours through their states, apply each style to a fresh theme, and read strings,
 * integers, booleans and an XML file. The helper id resolves a resource id from a field name built
 * at run time.
 */
package com.dalrarex.google.convoy.ambush.strike;

import static android.R.attr.state_enabled;
import static android.R.attr.state_focused;
import static android.R.attr.state_pressed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Each test gets its own started Activity, and res comes from it.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final Resources res = activity.getResources();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds attribute index arrays and indexes rather than resource ids, so it
            // cannot go through the type and name lookups below.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                // Resource names with dots become underscores in R field names, so a style named
                // Theme.IAPTheme appears as Theme_IAPTheme; the replace undoes this before
                // comparing.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void mainScreenMenuAndPopupContainer() {
        // The theme is set before setContentView so that attributes in the layout resolve against
        // it.
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.activity_main);
        // The content frame wraps the inflated layout, and its first child is the root of
        // activity_main.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(res.getDimensionPixelSize(R.dimen.activity_horizontal_margin), screen.getPaddingLeft());
        assertEquals(res.getDimensionPixelSize(R.dimen.activity_vertical_margin), screen.getPaddingTop());
        assertEquals("Hello world!", ((TextView) screen.getChildAt(0)).getText().toString());
        // A PopupMenu gives a Menu to inflate the menu resource into, without needing an options
        // menu.
        PopupMenu popup = new PopupMenu(activity, screen);
        popup.inflate(R.menu.main);
        assertEquals(1, popup.getMenu().size());
        assertEquals("Settings", popup.getMenu().findItem(R.id.action_settings).getTitle().toString());
        // The layout is inflated with a null parent, so only the root view's own id is checked.
        ViewGroup container = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.an_google_play_layouts, null);
        assertEquals(R.id.gps_popup, container.getId());
    }

    @Test
    public void styledAttributesReadEnumsValuesAndDefaults() {
        // Enum attributes are given by name, and obtainStyledAttributes turns them into their
        // declared integers; both icon_only and auto are expected to map to 2.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "icon_only").addAttribute(R.attr.colorScheme, "auto")
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.adUnitId, "unit").build();
        TypedArray button = activity.obtainStyledAttributes(set, R.styleable.SignInButton);
        assertEquals(2, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(2, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        // scopeUris is not in the set, so the array has no value for it.
        assertFalse(button.hasValue(R.styleable.SignInButton_scopeUris));
        TypedArray image = activity.obtainStyledAttributes(set, R.styleable.LoadingImageView);
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        // circleCrop is absent, so the default passed in, true, is returned.
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, true));
        TypedArray ads = activity.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
        assertEquals(null, ads.getString(R.styleable.AdsAttrs_adSize));
    }

    @Test
    public void signInStateListsPickTheirOwnStates() throws Exception {
        // Row i goes with suffix i in both arrays: pressed, focused, disabled (an empty set, so
        // not enabled) and default (enabled only). For example, text_dark with enabled and pressed
        // must select the drawable named text_dark plus _pressed.
        int[][] states = {{state_enabled, state_pressed}, {state_enabled, state_focused}, {}, {state_enabled}};
        String[] colours = {"_pressed", "_focused", "_disabled", "_default"};
        String[] art = {"_pressed", "_focused", "_disabled", "_normal"};
        for (String list : new String[] {"text_dark", "text_light", "icon_dark", "icon_light"}) {
            String name = "common_google_signin_btn_" + list;
            for (int i = 0; i < states.length; i++) {
                // A new drawable is loaded for each state, so the state set on the last pass
                // cannot affect which child is picked.
                Drawable drawable = res.getDrawable(id(R.drawable.class, name), null);
                drawable.setState(states[i]);
                // getCurrent returns the child the state list picked, and the shadow records which
                // resource id created it.
                assertEquals(id(R.drawable.class, name + art[i]), shadowOf(drawable.getCurrent()).getCreatedFromResId());
                // Only the text lists are also checked as colour state lists; the icon lists are
                // checked only as drawables.
                if (list.startsWith("text")) {
                    assertEquals(res.getColor(id(R.color.class, name + colours[i]), null),
                            res.getColorStateList(id(R.color.class, name), null).getColorForState(states[i], 0));
                }
            }
        }
    }

    /**
     * Reads the public static field of that name; a missing resource throws NoSuchFieldException,
     * and the test fails.
     */
    private static int id(Class<?> type, String name) throws Exception {
        return type.getField(name).getInt(null);
    }

    @Test
    public void eachStyleAppliesOnAFrameworkTheme() {
        for (int style : new int[] {R.style.AppTheme, R.style.AppBaseTheme, R.style.UnityThemeSelector,
                R.style.Theme_IAPTheme, R.style.Theme_AppInvite_Preview, R.style.Theme_AppInvite_Preview_Base}) {
            // A new theme starts empty, so colorBackground can resolve only through the applied
            // style and the framework theme it inherits from.
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(style, true);
            assertTrue(theme.resolveAttribute(android.R.attr.colorBackground, new TypedValue(), true));
        }
    }

    @Test
    public void settingsValuesRead() throws Exception {
        for (Field field : R.string.class.getFields()) {
            // Every string resource must resolve to a non-empty value.
            assertFalse(res.getString(field.getInt(null)).isEmpty());
        }
        assertTrue(res.getInteger(R.integer.google_play_services_version) > 0);
        assertTrue(res.getBoolean(R.bool.ga_autoActivityTracking));
        assertTrue(res.getBoolean(R.bool.ga_reportUncaughtExceptions));
        XmlResourceParser paths = res.getXml(R.xml.file_paths);
        // The parser is stepped to the root element, which must be paths, and then to its first
        // child, whose name attribute must be files.
        paths.next();
        paths.nextTag();
        assertEquals("paths", paths.getName());
        paths.nextTag();
        assertEquals("files", paths.getAttributeValue(null, "name"));
    }
}
