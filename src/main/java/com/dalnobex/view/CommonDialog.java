/*
 * A styled dialog with a title, up to five message lines, a seconds countdown label and two
 * buttons. Every setter stores its value in a field and touches a view only when that view exists,
 * so the chain of setters can be called before show(). onCreate then finds the views and replays
 * all stored values into them. The countdown blocks cancelling by an outside touch until it ends.
 * dismiss stops it, and onStart starts it again on the next show. Either button calls its
 * listener, if set, and then dismisses.
 */
package com.dalnobex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.dalnobex.activity.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    /**
     * All of these stay null until onCreate, which is why every setter checks its view before
     * using it.
     */
    private TextView tvTitle, tvMsg1, tvMsg2,tvMsg3,tvMsg4, tvMsg5,tvMsgTimer, btnLeft, btnRight;
    /**
     * Kept so that values given before onCreate can be applied once the views exist.
     */
    private String mTitle, mStrMsg1, mStrMsg2,mStrMsg3,mStrMsg4, mStrMsg5, mStrLeft, mStrRight;
    /**
     * Countdown length in seconds; zero or less hides the countdown label.
     */
    private int mMsgTimer;
    private OnCommonLeftClickListener commonLeftClickListener;//左键监听
    private OnCommonRightClickListener commonRightClickListener;//右键监听
    /**
     * Created by setMsgTimer, cancelled and cleared by dismiss; a null value tells onStart to
     * build a new one.
     */
    private CountDownTimer timer;
    /**
     * Zero means no resource was given, and the setters then use the green_1 colour.
     */
    private int leftResid,rightResid;

    public CommonDialog(Context context) {
        super(context, R.style.alert_dialog);

    }

    @Override
    public void dismiss() {
        // Clearing the timer makes the next show restart the full countdown instead of leaving it
        // stopped.
        super.dismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first show, onCreate has already started a timer, so this only rebuilds one after
        // a dismiss has cleared it.
        if (timer == null) {
            setMsgTimer(mMsgTimer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMsg1 = (TextView) findViewById(R.id.tv_msg1);
        tvMsg2 = (TextView) findViewById(R.id.tv_msg2);
        tvMsg3 = (TextView) findViewById(R.id.tv_msg3);
        tvMsg4 = (TextView) findViewById(R.id.tv_msg4);
        tvMsg5 = (TextView) findViewById(R.id.tv_msg5);
        tvMsgTimer = (TextView) findViewById(R.id.tv_msgTimer);
        btnLeft = (TextView) findViewById(R.id.btn_left);
        btnLeft.setOnClickListener(this);
        btnRight = (TextView) findViewById(R.id.btn_right);
        btnRight.setOnClickListener(this);

        // Selected state is what a TextView needs for marquee scrolling, if the layout asks for
        // it.
        tvMsg1.setSelected(true);
        tvMsg2.setSelected(true);
        tvMsg3.setSelected(true);
        tvMsg4.setSelected(true);
        tvMsg5.setSelected(true);
        // Replays stored values now that the views are found; any setter called earlier had only
        // saved its value.
        setTitleText(mTitle);
        setMsgText1(mStrMsg1);
        setMsgText2(mStrMsg2);
        setMsgText3(mStrMsg3);
        setMsgText4(mStrMsg4);
        setMsgText5(mStrMsg5);
        setMsgTimer(mMsgTimer);
        setBtnLeft(mStrLeft);
        setBtnRight(mStrRight);
        setLeftBackgroundResource(leftResid);
        setRightBackgroundResource(rightResid);
    }

    public CommonDialog setTitleText(String msg) {
        mTitle = msg;
        // Unlike the message lines, a null title leaves the layout's own text and keeps the view
        // visible.
        if (tvTitle != null && mTitle != null) {
            tvTitle.setText(mTitle);
        }
        return this;
    }

    public CommonDialog setMsgText1(String msg) {
        mStrMsg1 = msg;
        if (tvMsg1 != null) {
            // Null or "" hides the line with GONE, so it takes no space; any other text shows it.
            if (mStrMsg1 == null || mStrMsg1.length() <= 0) {
                tvMsg1.setVisibility(View.GONE);
            } else {
                tvMsg1.setText(mStrMsg1);
                tvMsg1.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public CommonDialog setMsgText2(String msg) {
        mStrMsg2 = msg;
        if (tvMsg2 != null) {
            if (mStrMsg2 == null || mStrMsg2.length() <= 0) {
                tvMsg2.setVisibility(View.GONE);
            } else {
                tvMsg2.setText(mStrMsg2);
                tvMsg2.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }
    public CommonDialog setMsgText3(String msg) {
        mStrMsg3 = msg;
        if (tvMsg3 != null) {
            if (mStrMsg3 == null || mStrMsg3.length() <= 0) {
                tvMsg3.setVisibility(View.GONE);
            } else {
                tvMsg3.setText(mStrMsg3);
                tvMsg3.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }
    public CommonDialog setMsgText4(String msg) {
        mStrMsg4 = msg;
        if (tvMsg4 != null) {
            if (mStrMsg4 == null || mStrMsg4.length() <= 0) {
                tvMsg4.setVisibility(View.GONE);
            } else {
                tvMsg4.setText(mStrMsg4);
                tvMsg4.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }
    public CommonDialog setMsgText5(String msg) {
        mStrMsg5 = msg;
        if (tvMsg5 != null) {
            if (mStrMsg5 == null || mStrMsg5.length() <= 0) {
                tvMsg5.setVisibility(View.GONE);
            } else {
                tvMsg5.setText(mStrMsg5);
                tvMsg5.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * For example, time 5 builds a 5000 ms timer ticking each 1000 ms. Each tick shows the
     * remaining milliseconds divided by 1000 and truncated, so 4998 ms reads "4s", and the finish
     * shows "0s".
     */
    public CommonDialog setMsgTimer(int time) {
        mMsgTimer = time;
        if (tvMsgTimer != null) {
            if (mMsgTimer == 0 || mMsgTimer <= 0) {
                tvMsgTimer.setVisibility(View.GONE);
            } else {
                tvMsgTimer.setVisibility(View.VISIBLE);
                // Cancelling the old timer keeps two countdowns from writing the same label.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new CountDownTimer(mMsgTimer * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvMsgTimer.setText(millisUntilFinished / 1000 + "s");
                        // While counting down, a touch outside cannot cancel the dialog; onFinish
                        // allows it again.
                        CommonDialog.this.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFinish() {
                        tvMsgTimer.setText("0s");
                        CommonDialog.this.setCanceledOnTouchOutside(true);
                    }
                };
                timer.start();
            }
        }
        return this;
    }

    public CommonDialog setBtnLeft(String msg) {
        mStrLeft = msg;
        if (btnLeft != null) {
            // Null or "" removes the button from the layout entirely.
            if (mStrLeft == null || mStrLeft.length() <= 0) {
                btnLeft.setVisibility(View.GONE);
            } else {
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText(mStrLeft);
            }
        }
        return this;
    }

    public CommonDialog setBtnRight(String msg) {
        mStrRight = msg;
        if (btnRight != null) {
            if (mStrRight == null || mStrRight.length() <= 0) {
                btnRight.setVisibility(View.GONE);
            } else {
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText(mStrRight);
            }
        }
        return this;
    }

    public CommonDialog setLeftBackgroundResource(int resid) {
        leftResid = resid;
        if (btnLeft != null){
            // Falls back to green_1 when no background resource was set.
            if (leftResid != 0){
                btnLeft.setBackgroundResource(leftResid);
            }else {
                btnLeft.setBackgroundResource(R.color.green_1);
            }
        }
        return this;
    }

    public CommonDialog setRightBackgroundResource(int resid) {
        rightResid = resid;
        if (btnRight != null){
            if (rightResid != 0){
                btnRight.setBackgroundResource(rightResid);
            }else {
                btnRight.setBackgroundResource(R.color.green_1);
            }
        }
        return this;
    }

    @Override
    public void onClick(View view) {
        // The listener runs while the dialog is still showing. dismiss follows whether or not a
        // listener was set, which also cancels the countdown.
        switch (view.getId()) {
            case R.id.btn_left:
                if (commonLeftClickListener != null) {
                    commonLeftClickListener.onClick(CommonDialog.this);
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (commonRightClickListener != null) {
                    commonRightClickListener.onClick(CommonDialog.this);
                }
                dismiss();
                break;
        }
    }

    public interface OnCommonLeftClickListener {
        void onClick(CommonDialog dialog);
    }

    /**
     * Returns this so that it can be chained with the other setters before show().
     */
    public CommonDialog setLeftClickListener(OnCommonLeftClickListener listener) {
        commonLeftClickListener = listener;
        return this;
    }

    public interface OnCommonRightClickListener {
        void onClick(CommonDialog dialog);
    }

    public CommonDialog setRightClickListener(OnCommonRightClickListener listener) {
        commonRightClickListener = listener;
        return this;
    }

}
