package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.MantonLoginData;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

/**
 * 登录界面: 用户名和密码登录, 流程同 Appstart 的自动登录; 成功后保存账号并打开主界面。
 */
public class LoginActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private ProgressBar progressBar;
    private EditText etUserName, etPassword;
    /**
     * The name and password of the request in flight; they are saved as typed once code 5 arrives.
     */
    private String user, pwd;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 22: //登录失败
                progressBar.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(LoginActivity.this, "登录失败");
                break;
            case 23:
                progressBar.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(LoginActivity.this, "数据请求失败，请检查网络！");
                break;
            case 1: //登录成功
                // As in Appstart, the main screen opens only after the user info has come (code 5).
                IntefaceManager.sendLoginInfoUser(handler, StaticDatas.StaticLoginInfos);
                L.i("登录成功");
                break;
            case 5: //获取信息登录成功
                // 保存用户名和密码, 下次启动时 Appstart 自动登录
                StaticDatas.loginData = new MantonLoginData(user, pwd);
                Tooles.saveLoginData(StaticDatas.loginData, this);
                ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_login_success));
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case 2: //登录失败
                progressBar.setVisibility(View.INVISIBLE);
                ToastUtils.showToast(LoginActivity.this, getString(R.string.toast_login_failure));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
    }

    protected void initView() {
        etUserName = (EditText) findViewById(R.id.et_userName);
        etPassword = (EditText) findViewById(R.id.et_password);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 登录按钮
     *
     * @param v
     */
    public void loginAction(View v) {
        // Appstart never sends an empty password, so empty fields are asked for instead of sent.
        // Both go out as typed.
        if (etUserName.getText().toString().length() < 1) {
            ToastUtils.showToast(this, "请输入用户名");
            return;
        }
        if (etPassword.getText().toString().length() < 1) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }
        user = etUserName.getText().toString();
        pwd = etPassword.getText().toString();
        progressBar.setVisibility(View.VISIBLE);
        IntefaceManager.sendAccountLogin(this, user, pwd, handler);
    }
}
