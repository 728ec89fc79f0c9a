package com.dalnobex.toole;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Description: Toast提示
 */
public class ToastUtils {
    public static void showToast(final Context context, final String text) {
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Fallback path for a thread without a Looper: the toast is shown on the main thread,
            // and this thread goes on at once.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
