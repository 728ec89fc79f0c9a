/*
 * Renews the login token by logging in again with the stored account before the token expires.
 * start() delays renewRunnable by time milliseconds, renewRunnable sends the login, and reply 11
 * recomputes time from StaticDatas.timeout and calls start() again. The time field is shared
 * between the reply handler and start.
 */
package com.dalnobex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalnobex.toole.L;
import com.dalnobex.toole.Tooles;

/**
 * token 到期前的续期计时：start() 后等待 time 毫秒（到 StaticDatas.timeout 为止），
 * 然后用保存的账号重新登录（IntefaceManager.sendTokenLogin）换取新的 token；
 * 收到 11（续期成功）后按新的 StaticDatas.timeout 再次计时。
 * 已退出登录（token 为空）或没有保存的账号时不再续期。
 * 在主线程的 Handler 上用 postDelayed 计时，不另开线程。
 */
public class TokenTimeout {
    private int time;
    private Handler handler;

    public TokenTimeout(int time, Context context) {
        this.time = time;
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only 11 restarts the timer, so any other reply leaves renewal stopped until
                // start is called again.
                switch (msg.what) {
                    case 11:
                        // 续期成功，按新的到期时间重新计时（与 MainActivity 的算法相同）
                        try {
                            // timeout must be decimal epoch seconds. If it is null or not a
                            // number, parseLong throws, the catch swallows the error, and renewal
                            // stops.
                            String toTimeDate = Tooles.getToTimeDate(Long.parseLong(StaticDatas.timeout));
                            String hmsTime = Tooles.getHMSTime();
                            TokenTimeout.this.time = Tooles.getTimeExpend(hmsTime, toTimeDate);
                            L.i("TokenTimeout time===>" + TokenTimeout.this.time);
                            // A zero or negative gap means the new expiry has already been
                            // reached, so no further timer is set.
                            if (TokenTimeout.this.time > 0)
                                start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    private Runnable renewRunnable = new Runnable() {
        @Override
        public void run() {
            // 已退出登录或没有保存的账号：不再续期
            if (StaticDatas.token == null || StaticDatas.token.length() == 0 || StaticDatas.loginData == null) {
                L.i("TokenTimeout==>stop");
                return;
            }
            L.i("TokenTimeout==>sendTokenLogin");
            IntefaceManager.sendTokenLogin(StaticDatas.loginData.getUserName(),
                    StaticDatas.loginData.getPassword(), handler);
        }
    };

    public void start() {
        // time is an int number of milliseconds, so the longest delay it can hold is about 24.8
        // days.
        handler.postDelayed(renewRunnable, time);
    }
}
