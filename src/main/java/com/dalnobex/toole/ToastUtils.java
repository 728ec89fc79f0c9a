package com.dalnobex.toole;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Description: Toast提示
 */
public class ToastUtils {
    public static void showToast(Context context, String text) {
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Fallback path for a thread without a Looper: prepare one, show the toast, then run
            // the loop.
            Looper.prepare();
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }
}
