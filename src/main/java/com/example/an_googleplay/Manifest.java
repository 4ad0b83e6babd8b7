/*
 * Holds the same permission string as the strike package, so references here resolve identically.
 */
package com.example.an_googleplay;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.dalrarex.google.convoy.ambush.strike.permission.C2D_MESSAGE";
  }
}
