package com.dalnobex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多的 ListView：滚到最后一行停下、且允许加载时，底部显示"加载中..."并回调
 * OnLoadListener.onLoad；onLoadComplete() 结束这次加载，setLoadEnable 开关加载更多。
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    private TextView footer;
    private OnLoadListener onLoadListener;
    /** 是否还有更多可加载 */
    private boolean loadEnable = true;
    /** 正在加载，避免重复回调 */
    private boolean isLoading = false;

    public AutoListView(Context context) {
        super(context);
        initView(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        footer.setPadding(0, padding, 0, padding);
        footer.setVisibility(View.GONE);
        // ListView keeps a row's space even when the row itself is GONE, so the text sits in a
        // wrapper that shrinks to nothing while the text is hidden. The footer is not clickable.
        LinearLayout footerLayout = new LinearLayout(context);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.addView(footer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footerLayout, null, false);
        // The callers read row n at position n + 1 (position 0 is the list's header), so an empty,
        // unclickable header takes that place.
        addHeaderView(new View(context), null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /**
     * 加载结束（成功或失败都要调用），隐藏"加载中..."
     */
    public void onLoadComplete() {
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    /**
     * @param loadEnable  true: reaching the end loads the next page; false: no more loading
     * @param showLoadAll with loadEnable false, shows "没有更多数据了" under a non-empty list
     */
    public void setLoadEnable(boolean loadEnable, boolean showLoadAll) {
        this.loadEnable = loadEnable;
        if (!loadEnable && showLoadAll && getAdapter() != null
                && getAdapter().getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            footer.setText("没有更多数据了");
            footer.setVisibility(View.VISIBLE);
        } else if (!isLoading) {
            footer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在最后一行（页脚可见）时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && loadEnable && !isLoading && onLoadListener != null
                && getLastVisiblePosition() == getCount() - 1) {
            isLoading = true;
            footer.setText("加载中...");
            footer.setVisibility(View.VISIBLE);
            onLoadListener.onLoad(this);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 加载更多的回调
     */
    public interface OnLoadListener {
        void onLoad(View view);
    }
}
