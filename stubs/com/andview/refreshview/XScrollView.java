// Working replacement of the XRefreshView library (com.andview.refreshview) for this app, written
// from the app's calls; the library is not served from any registry this build uses.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to an {@link OnScrollListener}: every scroll change, and
 * its scroll state (touch scroll while a finger drags it, idle once it stops moving) with whether
 * it is then at its bottom.
 */
public class XScrollView extends ScrollView {

    /**
     * Scroll callbacks of XScrollView.
     */
    public interface OnScrollListener {
        /** Not moving. */
        int SCROLL_STATE_IDLE = 0;
        /** Moved by a finger on the screen. */
        int SCROLL_STATE_TOUCH_SCROLL = 1;

        /**
         * @param view        the scroll view
         * @param scrollState SCROLL_STATE_IDLE or SCROLL_STATE_TOUCH_SCROLL
         * @param arriveBottom whether the view is scrolled to its bottom
         */
        void onScrollStateChanged(ScrollView view, int scrollState, boolean arriveBottom);

        /**
         * Same values as View.onScrollChanged.
         */
        void onScroll(int l, int t, int oldl, int oldt);
    }

    /** Time (ms) without a scroll change after which the view counts as stopped. */
    private static final int IDLE_DELAY = 50;

    private OnScrollListener onScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private boolean touching = false;
    private int lastScrollY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (touching) {
                return;
            }
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, IDLE_DELAY);
                return;
            }
            changeState(OnScrollListener.SCROLL_STATE_IDLE);
        }
    };

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
        if (!touching) {
            // moved by a fling or by scrollTo/fullScroll: report idle once it stops
            scheduleIdleCheck();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                if (scrollState != OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    changeState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                scheduleIdleCheck();
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void scheduleIdleCheck() {
        lastScrollY = getScrollY();
        removeCallbacks(idleCheck);
        postDelayed(idleCheck, IDLE_DELAY);
    }

    private void changeState(int state) {
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(this, state, !canScrollVertically(1));
        }
    }
}
