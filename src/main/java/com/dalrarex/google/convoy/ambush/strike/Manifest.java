/*
 * Holds the app's C2D_MESSAGE permission name as a static string constant.
 */
package com.dalrarex.google.convoy.ambush.strike;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.dalrarex.google.convoy.ambush.strike.permission.C2D_MESSAGE";
  }
}
