/*
 * Drop-down list menu that reuses its parent popup and only adapts the callback: setPopupListener
 * wraps a PopupMenuListener in an EquipmentPopupListener, so each item click passes the text view
 * and the type index on unchanged.
 */
package com.dalnobex.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnobex.mInterface.PopupMenuListener;

import java.util.List;

/**
 * 列表筛选的下拉菜单：与 PWEquipmentState 相同（在 parent 下方弹出列表，选中项写入 textView，
 * iconView 显示展开/收起箭头），只是选中项通过 PopupMenuListener 回调。
 */
public class ListPopupMenu extends PWEquipmentState {

    public ListPopupMenu(Context context, View parent, TextView textView, ImageView iconView, List<String> alarmTypes) {
        super(context, parent, textView, iconView, alarmTypes);
    }

    public void setPopupListener(final PopupMenuListener ppl) {
        setPopupListener(new EquipmentPopupListener() {
            @Override
            public void onEquipmentTypeClick(TextView textView, int type) {
                ppl.onPopupMenuListener(textView, type);
            }
        });
    }
}
