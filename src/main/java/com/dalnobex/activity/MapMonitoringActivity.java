/*
 * Shows a map monitoring layout and offers a back action. handlerMessage accepts codes 1 to 4 but
 * does nothing for any of them. initView and initData are empty, so the screen's content comes
 * only from its layout.
 */
package com.dalnobex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dalnobex.toole.HandlerUtil;

/**
 * 地图监控
 */
public class MapMonitoringActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;


    @Override
    public void handlerMessage(Message msg) {

        switch (msg.what) {
            case 1:

                break;

            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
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

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued handler messages once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Finishes this screen and returns to the previous one.
     */
    public void backAction(View v) {
        finish();
    }
}
