/*
 * Writes info or error messages to the Android log under one fixed tag, and writes nothing while
 * isDebug is false.
 */
package com.dalnobex.toole;

import android.util.Log;

/**
 * 日志工具：用固定的 TAG 输出到 android.util.Log，isDebug 为 false 时不输出。
 */
public class L {
    private static final String TAG = "Manton";
    /**
     * Public and not final, so any code can turn all logging on or off at run time.
     */
    public static boolean isDebug = true;

    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }
}
