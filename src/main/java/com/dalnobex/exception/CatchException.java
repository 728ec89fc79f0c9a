/*
 * Turns any uncaught exception into an error toast followed by process exit. Callers get the
 * single shared instance from getInstance, then must call init with a Context before a crash,
 * because uncaughtException reads that context.
 */
package com.dalnobex.exception;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.dalnobex.activity.R;

public class CatchException implements Thread.UncaughtExceptionHandler {

    private static CatchException inStance;
    private Context context;

    private CatchException() {

    }

    public void init(Context context) {
        this.context = context;
    }

    public static synchronized CatchException getInstance() {
        if (inStance == null) {
            inStance = new CatchException();
        }
        return inStance;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        showToast(context, context.getString(R.string.error));
        try {
            // The 500 ms pause gives the toast thread time to show its message before System.exit
            // ends the process.
            Thread.sleep(500);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        System.exit(0);
    }

    private void showToast(final Context context, final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A Looper is prepared so this new worker thread can show a Toast.
                Looper.prepare();
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }).start();
    }
}
