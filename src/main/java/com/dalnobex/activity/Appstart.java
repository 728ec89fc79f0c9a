/*
 * Splash screen that decides where the app starts. onCreate makes sure the cache folder exists and
 * reads saved credentials into the shared StaticDatas. With a stored password it waits two
 * seconds, checks the network and sends an account login whose results come back as handler
 * messages. Without one it opens the login screen after one second. Message 1 starts a user-info
 * request, 5 opens the main screen, and 2, 22 and 23 clear the saved credentials before returning
 * to login.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.io.File;

public class Appstart extends AppCompatActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private ProgressBar progressBar;
    private int currNetworkNetState;
    private String user,pwd;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 22: //登录失败
                removeLoadingBgView(2);
                ToastUtils.showToast(Appstart.this, "登录失败");
                break;
            case 23:
                removeLoadingBgView(2);
                ToastUtils.showToast(Appstart.this, "数据请求失败，请检查网络！");
                break;
            case 1: //登录成功
                // The user-info request is handed this activity's handler, so its outcome also
                // arrives through handlerMessage.
                IntefaceManager.sendLoginInfoUser(handler, StaticDatas.StaticLoginInfos);
                L.i("登录成功");
                break;
            case 5: //获取信息登录成功
                ToastUtils.showToast(Appstart.this,getString(R.string.toast_login_success));
                removeLoadingBgView(1);
                break;
            case 2: //登录失败
                ToastUtils.showToast(Appstart.this,getString(R.string.toast_login_failure));
                removeLoadingBgView(2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_appstart);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置为全屏
        handler = new HandlerUtil.HandlerMessage(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        StaticDatas.baseSaveUrl = Tooles.getBaseSaveUrl(this);
        // The Cache folder sits under the base save path set just above; mkdirs also creates any
        // missing parent folders.
        File f = new File(StaticDatas.baseSaveUrl + "/Cache/");  //创建文件夹
        if (!f.exists()) {
            f.mkdirs();
        }
        StaticDatas.loginData = Tooles.readLoginData(this);

        // Auto-login runs only when a saved record exists and has a non-empty password; otherwise
        // the login screen opens.
        if (StaticDatas.loginData != null && StaticDatas.loginData.getPassword() != null && StaticDatas.loginData.getPassword().length() > 0) {
            user = StaticDatas.loginData.getUserName();
            pwd = StaticDatas.loginData.getPassword();
            progressBar.setVisibility(View.VISIBLE);
            // The runnable is posted on the handler, so onDestroy cancels it if the splash closes
            // before the two seconds pass.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingBGView();
                }
            }, 2000);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Appstart.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press closes the splash; every other key is swallowed by
        // returning true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return true;
    }

    //判断网络是否加载完毕
    private void loadingBGView() {
        currNetworkNetState = Tooles.checkNetState(this);
        // When checkNetState returns 0, no login is sent and the main screen opens with result 1,
        // so the saved credentials are kept.
        if (currNetworkNetState == 0) {
            removeLoadingBgView(1);
        } else {
            IntefaceManager.sendAccountLogin(this,user,pwd,handler);
        }
    }

    private void removeLoadingBgView(int loginResult) {
        // Result 1 opens the main screen. Any other value erases the saved login and opens the
        // login screen, so a failed auto-login is not tried again on the next start.
        if (loginResult == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            //删除已经保存的用户名和密码
            Tooles.saveLoginData(null, this);
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
