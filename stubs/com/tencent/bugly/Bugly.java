// Plain stand-in for the Bugly SDK: crash reports and upgrade checks go to its maker's servers,
// so this only logs that it was called.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly's start call.
 */
public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "stand-in: init(" + appId + "), nothing is reported");
    }
}
