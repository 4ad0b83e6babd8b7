/*
 * Carries the strike package's permission string unchanged, so code using this class matches it.
 */
package com.example.androidnative;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.dalrarex.google.convoy.ambush.strike.permission.C2D_MESSAGE";
  }
}
