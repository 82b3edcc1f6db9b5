/*
 * Holds this app package's custom permission name as a string constant.
 */
package com.vallafen.gorom.adunikstyle;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.vallafen.gorom.adunikstyle.permission.C2D_MESSAGE";
    }
}
