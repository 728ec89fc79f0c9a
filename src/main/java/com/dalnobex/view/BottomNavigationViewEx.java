package com.dalnobex.view;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 底部导航栏：在 BottomNavigationView 上加了关闭动画/平移模式的开关，以及按位置取菜单项视图
 * （用来挂角标）。
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: the selected item's label keeps the size of the others, so nothing grows or shrinks
     * on selection. true leaves the labels as they are.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            BottomNavigationMenuView menuView = getBottomNavigationMenuView();
            for (int i = 0; i < menuView.getChildCount(); i++) {
                View item = menuView.getChildAt(i);
                TextView largeLabel = (TextView) item.findViewById(android.support.design.R.id.largeLabel);
                TextView smallLabel = (TextView) item.findViewById(android.support.design.R.id.smallLabel);
                if (largeLabel != null && smallLabel != null) {
                    largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
                }
            }
        }
        return this;
    }

    /**
     * false: every item shows its label (no shifting); true: only the selected one does.
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /**
     * false: the selected item's icon and label do not slide sideways.
     */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /**
     * The item view at position (0 = first menu item), for example as a badge's target.
     */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        View item = getBottomNavigationMenuView().getChildAt(position);
        // 挂过角标的菜单项已被角标的容器包住（QBadgeView.bindTarget），菜单项是容器的第一个子 View
        if (!(item instanceof BottomNavigationItemView)) {
            item = ((ViewGroup) item).getChildAt(0);
        }
        return (BottomNavigationItemView) item;
    }

    /** BottomNavigationView 内部放菜单项的那个子 View */
    private BottomNavigationMenuView getBottomNavigationMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomNavigationMenuView) {
                return (BottomNavigationMenuView) getChildAt(i);
            }
        }
        return null;
    }
}
