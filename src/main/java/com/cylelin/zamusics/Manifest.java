/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.cylelin.zamusics;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cylelin.zamusics.permission.C2D_MESSAGE";
    }
}
