// Working replacement of the XRefreshView library (com.andview.refreshview) for this app, written
// from the app's calls; the library is not served from any registry this build uses.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Pull-to-refresh container around ONE content child from the layout (a RecyclerView, a
 * ScrollView/XScrollView, a ListView ...). A header TextView is put in front of the content at
 * index 0 and shown while pulling and refreshing.
 * <p>
 * onRefresh(isPullDown) is called when the content is pulled down at its top and let go past
 * the threshold (isPullDown true), or when {@link #startRefresh()} is called (false); no second
 * onRefresh while one runs, until stopRefresh. onLoadMore(false) is called when the content has
 * reached its end (a RecyclerView with a footer row showing its last data item, other views scrolled so they cannot
 * go further down), if setPullLoadEnable(true), while nothing is refreshing or loading and
 * setLoadComplete(true) has not been set; stopLoadMore or setLoadComplete ends the loading.
 */
public class XRefreshView extends LinearLayout {

    /**
     * Callbacks of the refresh view.
     */
    public interface XRefreshViewListener {
        /**
         * @param isPullDown true when started by pulling the content down, false by startRefresh
         */
        void onRefresh(boolean isPullDown);

        /**
         * @param isSilence always false here (no silent loading)
         */
        void onLoadMore(boolean isSilence);
    }

    /**
     * Listener with empty bodies, so callers override only what they need.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private TextView headerView;
    private View contentView;
    private XRefreshViewListener listener;

    private boolean pullLoadEnable = false;
    private int pinnedTime = 0;
    private boolean refreshing = false;
    private boolean loading = false;
    private boolean loadComplete = false;

    // pull gesture
    private final int touchSlop;
    private final int refreshDistance;
    private float downX, downY;
    private boolean pulling = false;

    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            headerView.setVisibility(GONE);
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView.setPadding(0, pad, 0, pad);
        headerView.setText("下拉刷新");
        headerView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachContent();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachContent();
    }

    /**
     * Takes the first child as the content (once), puts the header before it and watches the
     * content's scrolling to find its end.
     */
    private void attachContent() {
        if (contentView != null || getChildCount() == 0) {
            return;
        }
        contentView = getChildAt(0);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    checkLoadMore();
                }
            });
        } else {
            contentView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    checkLoadMore();
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * Whether reaching the end of the content calls onLoadMore.
     */
    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    /**
     * How long (ms) the header stays shown after stopRefresh.
     */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * Starts a refresh as if the content had been pulled: shows "正在刷新..." and calls
     * onRefresh(false). Does nothing while a refresh runs.
     */
    public void startRefresh() {
        beginRefresh(false);
    }

    private void beginRefresh(boolean isPullDown) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        removeCallbacks(hideHeader);
        headerView.setText("正在刷新...");
        headerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(isPullDown);
        }
    }

    /**
     * Ends the refresh successfully.
     */
    public void stopRefresh() {
        stopRefresh(true);
    }

    /**
     * Ends the refresh; the header shows the result for the pinned time, then hides.
     */
    public void stopRefresh(boolean success) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.setText(success ? "刷新完成" : "刷新失败");
        removeCallbacks(hideHeader);
        postDelayed(hideHeader, pinnedTime);
    }

    /**
     * Ends a load more; the next time the content reaches its end loads again.
     *
     * @param hideFooter kept for the callers; the footer row belongs to the adapter and stays
     */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
        loadComplete = false;
        showFooterText("加载更多");
    }

    /**
     * Ends a load more and says whether everything is loaded: true stops further onLoadMore
     * calls until setLoadComplete(false).
     */
    public void setLoadComplete(boolean hasComplete) {
        loading = false;
        loadComplete = hasComplete;
        showFooterText(hasComplete ? "没有更多数据" : "加载更多");
    }

    /**
     * Calls onLoadMore once the content is at its end, when loading is allowed.
     */
    private void checkLoadMore() {
        if (listener == null || !pullLoadEnable || refreshing || loading || loadComplete) {
            return;
        }
        if (!isContentAtEnd()) {
            return;
        }
        loading = true;
        showFooterText("正在加载...");
        listener.onLoadMore(false);
    }

    /**
     * A RecyclerView is at its end when its adapter has the load-more footer row, it holds data
     * items and its last data item (the footer row not counted) is visible. It reports a scroll also when a layout changes the visible
     * rows, so a list short enough to show whole counts as at its end once its rows are laid out.
     * Other views are at their end when they cannot scroll further down.
     */
    private boolean isContentAtEnd() {
        if (contentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) contentView;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (adapter == null || layoutManager == null) {
                return false;
            }
            // the screens attach the load-more footer only when a page came back full: without it
            // there is nothing more to load
            if (adapter instanceof BaseRecyclerAdapter && ((BaseRecyclerAdapter) adapter).getCustomLoadMoreView() == null) {
                return false;
            }
            int count = adapter instanceof BaseRecyclerAdapter
                    ? ((BaseRecyclerAdapter) adapter).getAdapterItemCount() : adapter.getItemCount();
            if (count == 0) {
                return false;
            }
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= count - 1;
            }
        }
        return !contentView.canScrollVertically(1);
    }

    /**
     * Shows the load state in the adapter's footer row when it is an XRefreshViewFooter.
     */
    private void showFooterText(String text) {
        if (contentView instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) contentView).getAdapter();
            if (adapter instanceof BaseRecyclerAdapter) {
                View footer = ((BaseRecyclerAdapter) adapter).getCustomLoadMoreView();
                if (footer instanceof XRefreshViewFooter) {
                    ((XRefreshViewFooter) footer).setText(text);
                }
            }
        }
    }

    // ---- pull down gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startsPull(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !startsPull(ev)) {
                    return true;
                }
                headerView.setText(ev.getY() - downY > refreshDistance ? "松开刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    if (ev.getY() - downY > refreshDistance) {
                        beginRefresh(true);
                    } else {
                        headerView.setVisibility(GONE);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    headerView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A pull starts when the finger moves down past the touch slop, more down than sideways,
     * while the content is at its top and no refresh runs.
     */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (refreshing || contentView == null || dy <= touchSlop || Math.abs(dx) > dy
                || contentView.canScrollVertically(-1)) {
            return false;
        }
        pulling = true;
        removeCallbacks(hideHeader);
        headerView.setText("下拉刷新");
        headerView.setVisibility(VISIBLE);
        return true;
    }
}
