/*
 * Screen shell that inflates its layout, creates a message handler bound to itself and runs the
 * view and data setup hooks. handlerMessage has no message codes, so every message it receives is
 * ignored.
 */
package com.dalnobex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalnobex.toole.HandlerUtil;

public class AnalysisConsumptionActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_);
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued message and runnable, so nothing reaches this activity
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    protected void initView(){

    }

    protected void initData(){

    }

    //返回
    public void backAction(View v){
        finish();
    }
}
