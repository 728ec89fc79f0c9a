/*
 * Declares a single constant that names a permission under this package.
 */
package com.dalnobex.activity;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.dalnobex.activity.permission.JPUSH_MESSAGE";
    }
}
