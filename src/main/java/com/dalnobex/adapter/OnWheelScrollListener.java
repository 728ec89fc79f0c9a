package com.dalnobex.adapter;

import com.dalnobex.view.WheelView;

/**
 * Wheel scrolled listener interface.
 * 轮滚动监听接口
 * <p>The onScrollingStarted method is called when wheel view starts to scroll.
 * <p>The onScrollingFinished method is called when the wheel view finishes scrolling:
 * <li> Immediately after single scrolling
 * <li> After continuous scrolling and touch event is up. 连续滚动和触摸事件下来后滚动触摸事件
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 滚动开始回调方法
     * @param wheel the wheel view 轮视图
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended. 滚动结束回调方法
     * @param wheel the wheel view  轮视图
     */
    void onScrollingFinished(WheelView wheel);
}
