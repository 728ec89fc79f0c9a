/*
 * Shows adapter rows side by side and rebuilds the visible row views on every layout pass.
 * onLayout returns all current children to the recycle pool, then adds rows starting at
 * mFirstPosition, placed at mFirstLeft, until the width is filled. Drags and flings never move
 * children directly: they only change mFirstLeft through scrollContentBy and request a layout, and
 * onLayout turns that offset back into a first position and a left edge. mRecycled is the pool
 * shared by onMeasure, addChild and onLayout, and its views are handed to getView for reuse.
 * Adapter changes arrive through mDataObserver.
 */
package com.dalnobex.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * 横向滚动的列表：把适配器的各行从左到右排开，手指拖动或快速滑动左右滚动（曲线下面的数据表）。
 * 只为看得见的行建 View，移出去的行回收给 getView 复用；数据变化后按当前位置重新排。
 */
public class CustomHorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /** 第一个子 View 对应的适配器位置 */
    private int mFirstPosition = 0;
    /** 第一个子 View 的左边位置，滚动后 <= 0 */
    private int mFirstLeft = 0;
    /** 回收的行（这些表格适配器都只有一种行布局） */
    private LinkedList<View> mRecycled = new LinkedList<View>();
    /**
     * Drives flings; computeScroll turns the scroller's x progress into content offsets.
     */
    private Scroller mScroller;
    private GestureDetector mGesture;
    /**
     * Scroller x at the previous computeScroll frame; the difference to the current x is the move
     * for one frame.
     */
    private int mLastFlingX;

    /**
     * onChanged keeps the scroll position, while onInvalidated drops every view and goes back to
     * the first row.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // onLayout always rebuilds the visible rows from mFirstPosition.
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            reset();
            requestLayout();
            invalidate();
        }
    };

    public CustomHorizontalListView(Context context) {
        super(context);
        init();
    }

    public CustomHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mScroller = new Scroller(getContext());
        mGesture = new GestureDetector(getContext(), mOnGesture);
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Starts again at the first row.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its data changes from triggering layouts here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // reset also empties the recycle pool, so views built by the old adapter are never passed
        // to the new adapter's getView.
        reset();
        requestLayout();
        invalidate();
    }

    private void reset() {
        // removeAllViewsInLayout does not request a layout itself, so every caller of reset
        // requests one afterwards.
        removeAllViewsInLayout();
        mRecycled.clear();
        mFirstPosition = 0;
        mFirstLeft = 0;
        // Stops any running fling so it cannot keep scrolling the new content.
        mScroller.forceFinished(true);
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * Scrolls so that row position is the first one shown.
     */
    @Override
    public void setSelection(int position) {
        // Negative positions are clamped to 0 here; positions past the end are clamped to the last
        // row in onLayout.
        mFirstPosition = Math.max(position, 0);
        mFirstLeft = 0;
        requestLayout();
    }

    /**
     * Without an exact height (wrap_content, or inside a ScrollView) the list is as tall as its
     * first row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            // Borrows a pooled view to measure and puts it back in the pool, so the first layout
            // can reuse it.
            View child = mAdapter.getView(0, mRecycled.poll(), this);
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            mRecycled.add(child);
            if (heightMode == MeasureSpec.AT_MOST) {
                // Example: the first row measures 120 px and the parent allows at most 100, so the
                // list is 100 px tall.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private void measureChild(View child, int heightSpec) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            // 行布局是用 inflate(..., null) 建的，没有 LayoutParams
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            child.setLayoutParams(params);
        }
        // Only a positive fixed width is enforced; wrap_content and match_parent are negative
        // constants, so those rows are measured unspecified and take their content width.
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    /** 取适配器第 position 行，量好后加到第 index 个子 View（-1 为末尾） */
    private View addChild(int position, int index) {
        View child = mAdapter.getView(position, mRecycled.poll(), this);
        // Rows are forced to the list's current height, so this only gives sensible sizes once a
        // layout has given the list a height.
        measureChild(child, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        // The last argument stops this add from requesting another layout while onLayout is
        // running.
        addViewInLayout(child, index, child.getLayoutParams(), true);
        return child;
    }

    /**
     * Lays the rows out from left to right, starting with mFirstPosition at mFirstLeft, and keeps
     * the content inside the ends: no gap before the first row or after the last one (unless all
     * rows are narrower than the view).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every child goes back to the pool first; addChild then draws views from the pool again,
        // so the rows that stay visible reuse views.
        for (int i = 0; i < getChildCount(); i++) {
            mRecycled.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (mAdapter == null || mAdapter.getCount() == 0) {
            mFirstPosition = 0;
            mFirstLeft = 0;
            return;
        }
        int count = mAdapter.getCount();
        int width = getWidth();
        int height = getHeight();
        // The data shrank below the first position: start again at the last row, and the gap
        // handling below fills in earlier rows.
        if (mFirstPosition >= count) {
            mFirstPosition = count - 1;
            mFirstLeft = 0;
        }

        // 从第一项往右排，直到排满或没有了
        int x = mFirstLeft;
        int position = mFirstPosition;
        while (position < count && x < width) {
            View child = addChild(position, -1);
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
            position++;
        }
        // 最后一项右边留了空：整体右移，左边补行
        if (position == count && x < width) {
            offsetChildren(width - x);
            mFirstLeft += width - x;
            mScroller.forceFinished(true);
        }
        // Prepends earlier rows while there is room on the left. Example: width 300, five rows of
        // 100 px, first row 3 at -40. Rows 3 and 4 end at x 160, so both shift right by 140 and
        // mFirstLeft becomes 100; this loop then adds row 2 at 0..100 and mFirstLeft becomes 0.
        while (mFirstLeft > 0 && mFirstPosition > 0) {
            mFirstPosition--;
            View child = addChild(mFirstPosition, 0);
            mFirstLeft -= child.getMeasuredWidth();
            child.layout(mFirstLeft, 0, mFirstLeft + child.getMeasuredWidth(), height);
        }
        // 第一项左边不留空
        if (mFirstLeft > 0) {
            // Only reached once row 0 is placed, so the content is pinned to the left edge and any
            // remaining gap sits on the right.
            offsetChildren(-mFirstLeft);
            mFirstLeft = 0;
            mScroller.forceFinished(true);
        }
        // 完全移出左边的行回收掉
        while (getChildCount() > 1 && getChildAt(0).getRight() <= 0 && getChildAt(0).getLeft() < 0) {
            View child = getChildAt(0);
            removeViewInLayout(child);
            mRecycled.add(child);
            mFirstPosition++;
        }
        if (getChildCount() > 0) {
            // Syncs mFirstLeft with the real first child, so the next scroll offset starts from
            // the actual positions.
            mFirstLeft = getChildAt(0).getLeft();
        }
    }

    private void offsetChildren(int dx) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(dx);
        }
    }

    /** 内容左移 dx（dx 为负则右移），下次 onLayout 时重新排 */
    private void scrollContentBy(int dx) {
        // A positive dx, which onScroll gives when the finger moves left, lowers mFirstLeft and
        // brings later rows into view.
        mFirstLeft -= dx;
        requestLayout();
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while a fling is running; scrollContentBy invalidates, which leads to
        // another draw and so to another computeScroll.
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            scrollContentBy(x - mLastFlingX);
            mLastFlingX = x;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A new touch stops any fling; returning true is needed so the detector goes on to
            // report scrolls and flings for this gesture.
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current x, so dragging left gives a positive
            // value and scrolls toward later rows.
            scrollContentBy((int) distanceX);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            mLastFlingX = 0;
            // The velocity is negated so that a leftward fling raises the scroller's x, matching
            // onScroll's sign. The bounds are half the int range, and mLastFlingX starts at 0 to
            // match the start x.
            mScroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
            invalidate();
            return true;
        }
    };
}
