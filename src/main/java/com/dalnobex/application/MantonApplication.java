/*
 * Sets up process-wide state when the app starts. It reads the server address into StaticDatas,
 * gives OkHttpUtils one client whose cookies live only in memory, and sends uncaught exceptions to
 * CatchException. It also keeps a set of equipment screens that activities register through
 * addEquipmentActivity.
 */
package com.dalnobex.application;

import android.app.Activity;
import android.app.Application;

import com.dalnobex.activity.R;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.exception.CatchException;
import com.zhyd.manton.okhttp.OkHttpUtils;
import com.zhyd.manton.okhttp.cookie.CookieJarImpl;
import com.zhyd.manton.okhttp.cookie.store.MemoryCookieStore;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

/**
 * 应用入口：读入服务器地址，初始化带 Cookie 的网络请求客户端，注册全局异常处理，
 * 并保存设备详情相关的界面列表。
 */
public class MantonApplication extends Application {
    //设备详情相关的界面（弱引用：关闭后的界面可被回收）
    private static Set<Activity> equipmentActivitys =
            Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    @Override
    public void onCreate() {
        super.onCreate();
        //服务器地址（res/values/strings.xml 中的 server_ip）
        StaticDatas.ServerIP = getString(R.string.server_ip);

        //网络请求客户端，Cookie 存在内存中（MainActivity.clearSession 清空）
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                .build();
        // Because the cookie store is in memory, the session cookies last only as long as the
        // process.
        OkHttpUtils.initClient(okHttpClient);

        //全局异常处理
        CatchException catchException = CatchException.getInstance();
        catchException.init(this);
        // init runs first so that the handler is set up before it can receive any crash.
        Thread.setDefaultUncaughtExceptionHandler(catchException);
    }

    //添加设备详情相关的界面
    public static void addEquipmentActivity(Activity activity) {
        // The set is backed by a WeakHashMap, so adding the same activity twice keeps one entry,
        // and an activity that nothing else references can drop out.
        equipmentActivitys.add(activity);
    }
}
