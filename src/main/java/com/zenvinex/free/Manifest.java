/*
 * Holds the permission name string for C2D_MESSAGE under this package.
 */
package com.zenvinex.free;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zenvinex.free.permission.C2D_MESSAGE";

    }
}
