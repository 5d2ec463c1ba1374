/*
 * Defines a C2D_MESSAGE permission name as a string constant in the nested permission class.
 */
package com.example.androidnought.drumpad;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.drumpad.machine.electo.beatmaker.musicmaker.permission.C2D_MESSAGE";
    }
}
