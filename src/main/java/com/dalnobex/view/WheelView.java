/*
 * Draws a vertical picker and turns finger drags into item changes. onTouchEvent collects movement
 * in scrollingOffset and, for each full item height, calls moveBy, which wraps or clamps the index
 * and passes it to setCurrentItem. setCurrentItem is the only place currentItem changes and the
 * only one that notifies the changing listeners. onDraw paints the items around currentItem,
 * shifted by the leftover offset, so the wheel follows the finger between steps. Both the row
 * height and the measured width follow TEXT_SIZE, so changing it needs a new measure.
 */
package com.dalnobex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dalnobex.adapter.OnWheelChangedListener;
import com.dalnobex.adapter.OnWheelScrollListener;
import com.dalnobex.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖向排列适配器的各项，当前项居中高亮并在其右侧显示标签，
 * 上下拖动每滑过一个项目高度就切换一项，可循环滚动。
 */
public class WheelView extends View {

    /**
     * 字体大小（像素）。DatePick/WheelMain 按屏幕高度在显示前直接赋值；行高随它变化。
     */
    public int TEXT_SIZE;

    /** 可见项数，当前项在正中 */
    private int visibleItems = 5;
    private WheelAdapter adapter;
    private int currentItem = 0;
    /**
     * When true, indexes wrap modulo the item count in onDraw, moveBy and setCurrentItem alike.
     */
    private boolean isCyclic = false;
    /**
     * Drawn to the right of the centre item; it also widens the measured size.
     */
    private String label;

    /** 手指拖动但还没满一行的偏移（像素），向下为正 */
    private int scrollingOffset = 0;
    /**
     * Advanced only by the whole-pixel part of each move, so fractional finger movement carries
     * over to the next event.
     */
    private float lastTouchY;
    /**
     * True from the first ACTION_MOVE until release, so the start and finish callbacks fire once
     * per drag.
     */
    private boolean isScrollingPerformed;

    private Paint itemPaint;
    private Paint linePaint;

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 默认 20sp，调用方通常会按屏幕高度重新赋值
        TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Keeps the current index, so callers that switch to a shorter list (the day wheel) reset it
     * themselves when it is past the end.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A layout is requested because the measured width depends on the adapter's maximum item
        // length.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        // Only drawing changes here, so no new measure is needed.
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the adapter wraps when cyclic and is ignored otherwise. A real change
     * tells the changing listeners (old, new) index.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items, nothing changes and no listener is called.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // Example with 12 items: -1 becomes ((-1 % 12) + 12) % 12 = 11, and 13 becomes 1.
                index = ((index % count) + count) % count;
            } else {
                return;
            }
        }
        // Setting the same index again calls no listener and causes no redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // currentItem is already updated, so getCurrentItem inside a callback returns the new
            // index.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    /** 行高：字高的 1.5 倍 */
    private int getItemHeight() {
        // Example: TEXT_SIZE 40 gives 60 px rows. The floor of 1 matters because onTouchEvent
        // divides by this value.
        return Math.max(TEXT_SIZE * 3 / 2, 1);
    }

    /** 最长一项的宽度，按同样多的 "0" 估算 */
    private float getMaxItemWidth() {
        itemPaint.setTextSize(TEXT_SIZE);
        // Example: a maximum length of 4 measures "0000"; with no adapter the string is empty and
        // the width is 0.
        int len = adapter != null ? adapter.getMaximumLength() : 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append('0');
        }
        return itemPaint.measureText(sb.toString());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(TEXT_SIZE);
        // Adds one TEXT_SIZE of margin beyond the widest item.
        int width = (int) getMaxItemWidth() + TEXT_SIZE;
        if (label != null && label.length() > 0) {
            // The label width plus a quarter-TEXT_SIZE gap is doubled: the label sits right of the
            // centre, and matching space on the left keeps the items centred.
            width += 2 * ((int) itemPaint.measureText(label) + TEXT_SIZE / 4);
        }
        width += getPaddingLeft() + getPaddingRight();
        // Example: 60 px rows times 5 visible items give 300 px, plus padding.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // 中间高亮条
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0x14000000);
        // The band is one row high and centred vertically, exactly where the current item is
        // drawn.
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);

        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        itemPaint.setTextSize(TEXT_SIZE);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        // 文字基线相对行中心的偏移
        float baseline = -(itemPaint.descent() + itemPaint.ascent()) / 2f;

        // 多画上下各一行，拖动时边缘不会空
        int half = visibleItems / 2 + 1;
        // With 5 visible items, half is 3, so seven rows are drawn, for i from -3 to 3.
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                // A non-cyclic wheel leaves rows before the first item or after the last one
                // blank.
                continue;
            }
            String text = adapter.getItem(index);
            // A null item leaves its row blank.
            if (text == null) {
                continue;
            }
            // i is the row's distance from the centre in rows; scrollingOffset shifts every row
            // along with the finger.
            float y = centerY + i * itemHeight + scrollingOffset;
            itemPaint.setColor(i == 0 ? 0xFF000000 : 0xFF888888);
            canvas.drawText(text, centerX, y + baseline, itemPaint);
        }

        // 标签画在中间项文字的右侧
        if (label != null && label.length() > 0) {
            itemPaint.setColor(0xFF000000);
            itemPaint.setTextAlign(Paint.Align.LEFT);
            // The x position is the right edge of the widest item plus the same quarter-TEXT_SIZE
            // gap that onMeasure reserves.
            canvas.drawText(label, centerX + getMaxItemWidth() / 2f + TEXT_SIZE / 4f,
                    centerY + baseline, itemPaint);
        }
    }

    /**
     * Every item height of vertical drag moves one item: dragging down shows earlier items.
     * On release, a remainder of more than half an item moves one more.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            // An empty wheel still consumes the touch.
            return true;
        }
        int itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                scrollingOffset = 0;
                // 外层滚动容器（对话框里的 ScrollView 等）不要抢走手势
                if (getParent() != null) {
                    // The request lasts only for the current gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed) {
                    isScrollingPerformed = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                int moved = (int) (event.getY() - lastTouchY);
                scrollingOffset += moved;
                lastTouchY += moved;
                // Integer division truncates toward zero. Example with 60 px rows: an offset of
                // 130 gives 2 steps with 10 px left over; -130 gives -2 steps with -10 left over.
                int steps = scrollingOffset / itemHeight;
                if (steps != 0) {
                    scrollingOffset -= steps * itemHeight;
                    // Moving the finger down gives a positive offset and should show earlier
                    // items, hence the negated step count.
                    moveBy(-steps);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with 60 px rows: a 31 px remainder moves one more item, while 30 px
                // snaps back to the current item.
                if (Math.abs(scrollingOffset) > itemHeight / 2) {
                    moveBy(scrollingOffset > 0 ? -1 : 1);
                }
                scrollingOffset = 0;
                invalidate();
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        // Always returns true so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Moves by delta items; cyclic wraps, otherwise it stops at the first or last item.
     */
    private void moveBy(int delta) {
        int count = adapter.getItemsCount();
        int index = currentItem + delta;
        if (isCyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            index = index < 0 ? 0 : count - 1;
            // 到头了，不再留拖动偏移
            scrollingOffset = 0;
        }
        // Goes through setCurrentItem, so listeners fire only when the index really changes.
        setCurrentItem(index);
    }
}
