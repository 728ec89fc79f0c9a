package com.dalnobex.adapter;

import com.dalnobex.view.WheelView;

/**
 * Wheel changed listener interface.
 * 轮改变监听接口
 * <p>The onChanged() method is called whenever current wheel positions is changed:
 * <li> New Wheel position is set
 * <li> Wheel view is scrolled
 * 1.设置轮
 * 2.滚动轮视图
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * 当前项改变进行回调
     * @param wheel the wheel view 轮视图
     * @param oldValue the old value of current item 当前旧成员值
     * @param newValue the new value of current item 当前新成员值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
