/*
 * Common base for the app's screens. It tints the status bar on create and mirrors whether the app
 * is in the foreground into the shared StaticDatas.isActive flag. onResume sets the flag true.
 * onStop clears it only when the process list has no foreground process for this package. It also
 * adds a shortcut to start another activity by its class.
 */
package com.dalnobex.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.Tooles;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    //当前activity是否在前台
    private boolean isActive=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tooles.setWindowStatusBarColor(this, R.color.app_theme);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume means the app is visible again, so the flag is set and republished.
        if (!isActive) {
            isActive=true;
        }
        StaticDatas.isActive=isActive;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping one screen while another screen of this app is showing leaves the flag true.
        if (!isAppOnForeground()) {
            isActive=false;
            StaticDatas.isActive=isActive;
        }
    }

    /**
     * 判断当前应用程序是否处于前台
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as the app being in the background.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    //跳转页面
    public void  startActivity(Class<? extends Activity> clzz){
        Intent intent = new Intent(this, clzz);
        startActivity(intent);
    }

}
