// Plain stand-in for the JPush client SDK: the real push service needs its maker's servers, so
// this only keeps the alias and tags it is given and answers every request with success. It
// delivers nothing: a test or a run sends the broadcast the push service would send.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The static calls the app makes. The alias and tags are kept in static fields; setAlias and
 * setTags answer the callback with code 0 on the main thread. No push ever arrives.
 */
public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();
    private static boolean pushStopped = false;

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "stand-in: setDebugMode(" + debug + ")");
    }

    public static void init(Context context) {
        Log.i(TAG, "stand-in: init, no push service is reachable");
    }

    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        answer(callback);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = new LinkedHashSet<>(newTags);
        answer(callback);
    }

    public static void cleanTags(Context context, int sequence) {
        tags = new LinkedHashSet<>();
    }

    private static void answer(final TagAliasCallback callback) {
        final String a = alias;
        final Set<String> t = new LinkedHashSet<>(tags);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, a, t);
            }
        });
    }
}
