// Plain stand-in for the JPush client SDK: the real push service needs its maker's servers, so
// this service does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Empty service the app's PushService extends; it cannot be bound.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
