// Plain stand-in for the Bugly SDK: crash reports and upgrade checks go to its maker's servers,
// so this only logs that it was called.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly's crash reporting; crashes are not sent anywhere.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "stand-in: initCrashReport(" + appId + "), crashes are not reported");
    }
}
