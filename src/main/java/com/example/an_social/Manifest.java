/*
 * Mirrors the strike package's C2D_MESSAGE string, so both constants name one permission.
 */
package com.example.an_social;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.dalrarex.google.convoy.ambush.strike.permission.C2D_MESSAGE";
  }
}
