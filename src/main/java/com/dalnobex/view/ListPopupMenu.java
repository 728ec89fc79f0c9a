package com.dalnobex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.adapter.ListPopupMenuAdapter;
import com.dalnobex.mInterface.PopupMenuListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表筛选的下拉菜单：在 parent 下方弹出列表，选中项写入 textView 并通过 PopupMenuListener
 * 回调，iconView 显示展开/收起箭头。与 PWEquipmentState 相同，只是回调接口不同。
 */
public class ListPopupMenu {
    private Context context;
    private View parent;
    private TextView textView;
    private ImageView iconView;
    private PopupWindow muenpopup;
    private ListPopupMenuAdapter padapter;
    private PopupMenuListener popupListener = null;

    private List<String> alarmTypes = new ArrayList<>();//列表名称

    public ListPopupMenu(Context context, View parent, TextView textView, ImageView iconView, List<String> alarmTypes) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = iconView;
        this.alarmTypes = alarmTypes;
        initMuenPopupMenu();
    }

    /**
     * The context must be an Activity, because it is cast to Activity to read the screen size.
     */
    private void initMuenPopupMenu() {
        // 通过LayoutInflater获取悬浮窗内容布局文件对象
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View muenpopupview = inflater.inflate(R.layout.pw_ftproject, null);
        ListView listView = (ListView) muenpopupview.findViewById(R.id.lv_pwproject);
        listView.setOnItemClickListener(itemClickListener);
        padapter = new ListPopupMenuAdapter(context, alarmTypes);
        listView.setAdapter(padapter);

        // 计算listView的高度
        int tatolHeight = 0;
        listView.measure(0, 0);
        tatolHeight = listView.getMeasuredHeight();
        // The single measured height is multiplied by the item count. With an empty list it stays
        // as measured.
        int alllistheight = tatolHeight;
        if (alarmTypes.size() > 0) {
            alllistheight = tatolHeight * alarmTypes.size();// 测得的高度乘以项目个数
        }

        /*获取状态栏的高度*/
        int resourceId = 0;
        // Stays -1 when the platform has no status_bar_height resource.
        int statusBarHeight = -1;
        resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        // Space kept free above the popup: the dp_50 dimension in pixels, plus the status bar,
        // plus 20px. With 150px, 72px and a 1920px screen, this leaves 1920 - 242 = 1678px.
        int titleheight = (int) context.getResources().getDimension(R.dimen.dp_50) + statusBarHeight + 20;
        int muenpw = 0;

        /*获取屏幕大小*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenwidth = displayMetrics.widthPixels;
        int screenheight = displayMetrics.heightPixels - titleheight;

        // A zero height, or a list taller than the room left, gets the full remaining height.
        if (alllistheight > 0 && alllistheight < screenheight) {
            muenpw = alllistheight;
        } else {
            muenpw = screenheight;
        }

        // 创建弹出窗口的对象并且绑定一个弹出窗口内容布局文件对象
        muenpopup = new PopupWindow(muenpopupview, screenwidth, muenpw, true);
        // On older platform versions, an outside touch dismisses the popup only when a background
        // is set.
        muenpopup.setOutsideTouchable(true);
        muenpopup.setBackgroundDrawable(context.getResources().getDrawable(
                R.drawable.view_homepage_upperpart));// 设置背景
        // Runs however the popup closes (outside touch, item click or show()), so the arrow always
        // returns to the closed state.
        muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.mipmap.ic_pwbottom);
            }
        });
    }

    /**
     * Toggles the popup: a second call closes it.
     */
    public void show() {
        if (muenpopup != null) {
            if (muenpopup.isShowing()) {
                iconView.setImageResource(R.mipmap.ic_pwbottom);
                muenpopup.dismiss();
            } else {
                iconView.setImageResource(R.mipmap.ic_pwtop);
                muenpopup.showAsDropDown(parent, 0, 0);
            }
        }
    }

    //*************************popwindow
    //点击事件
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter was built from this same list, so position indexes it directly.
            String type = alarmTypes.get(position);
            textView.setText(type);
            // The listener gets the text view already updated.
            if (popupListener != null) {
                popupListener.onPopupMenuListener(textView, position);
            }
            muenpopup.dismiss();
        }
    };

    public void setPopupListener(PopupMenuListener ppl) {
        this.popupListener = ppl;
    }
}
