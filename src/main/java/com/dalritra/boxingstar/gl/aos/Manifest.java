/*
 * Holds the app's custom permission name as a string constant.
 */
package com.dalritra.boxingstar.gl.aos;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.dalritra.boxingstar.gl.aos.permission.C2D_MESSAGE";
  }
}
