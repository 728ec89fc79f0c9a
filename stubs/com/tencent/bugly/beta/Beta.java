// Plain stand-in for the Bugly SDK: crash reports and upgrade checks go to its maker's servers,
// so this only logs that it was called.
package com.tencent.bugly.beta;

import android.util.Log;

/**
 * Stand-in for Bugly's upgrade check; there is no upgrade service to ask.
 */
public class Beta {

    public static void checkUpgrade() {
        Log.i("Beta", "stand-in: checkUpgrade, no upgrade service is reachable");
    }
}
