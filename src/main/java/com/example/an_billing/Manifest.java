/*
 * Reuses the strike package's permission string, so this module's constant names the same
 * permission.
 */
package com.example.an_billing;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.dalrarex.google.convoy.ambush.strike.permission.C2D_MESSAGE";
  }
}
