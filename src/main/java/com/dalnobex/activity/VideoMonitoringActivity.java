/*
 * Shows the act_ layout with a back button; a handler is created in onCreate, handlerMessage reads
 * the code of each message but takes no action, and initView and initData have empty bodies.
 */
package com.dalnobex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalnobex.toole.HandlerUtil;

public class VideoMonitoringActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {


    @Override
    public void handlerMessage(Message msg) {
        int code = msg.what;

    }


    private HandlerUtil.HandlerMessage handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_);

        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView() {

    }


    protected void initData() {

    }


    /**
     * activity 退出销毁时  方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending message and callback so none reach the destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 返回按钮  方法
     */
    public void backAction(View v) {
        finish();
    }


}
