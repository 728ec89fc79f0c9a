/*
 * Bottom popup for choosing a picture source. The constructor inflates pw_selectpic, sends clicks
 * on the two source items to the caller's listener and makes the cancel item dismiss the popup. It
 * then sizes the window to full width and to the height of its content; the caller decides where
 * to show it.
 */
package com.dalnobex.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalnobex.activity.R;

/**
 * 选择图片的底部弹出框："拍照"、"从相册选择"和"取消"。前两项交给调用方的 itemsOnClick
 * （它按 v.getId() 区分并自己关闭弹出框），"取消"直接关闭。
 */
public class SelectPicPopupWindow extends PopupWindow {

    private View mMenuView;

    public SelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mMenuView = inflater.inflate(R.layout.pw_selectpic, null);
        // 拍照、相册两项的监听
        mMenuView.findViewById(R.id.item_popupwindows_camera).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(itemsOnClick);
        // 取消按钮
        mMenuView.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置弹出窗体：满屏宽，高度随内容
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events such as Back, which close it.
        this.setFocusable(true);
        // A background is needed so a touch outside the buttons closes the popup.
        this.setOutsideTouchable(true);
        // Fully transparent, so only the layout's own background shows.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
