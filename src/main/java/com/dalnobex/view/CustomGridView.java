/*
 * Draws table lines over a GridView after its children are drawn. The column count is derived by
 * dividing the grid width by the first child's width. Each cell then gets a right line, a bottom
 * line or both, based on its place in the rows.
 */
package com.dalnobex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.dalnobex.activity.R;

/**
 * 描述 : 绘制表格线
 */

public class CustomGridView extends GridView {

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);//绘制子view
        View localView1 = this.getChildAt(0);
        // With no child or a zero-width child, the division below would fail, so nothing is drawn.
        if (localView1 == null || localView1.getWidth() == 0) {
            return;
        }
        // Integer division that takes every cell to be as wide as the first; for example, 1080 /
        // 360 gives 3 columns.
        int col = this.getWidth() / localView1.getWidth();//获取列
        int childCount = this.getChildCount();
        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(getContext().getResources()
                .getColor(R.color.black_11));
        for (int i = 0; i < childCount; i++) {//遍历绘制线
            View localView = getChildAt(i);
            // The last cell of each row gets only a bottom line, so no line is drawn on the grid's
            // right edge; with 3 columns this applies to i = 2, 5, and so on.
            if ((i + 1) % col == 0) {
                canvas.drawLine(localView.getLeft(), localView.getBottom(),
                        localView.getRight(), localView.getBottom(), localPaint);
            } else if ((i + 1) > childCount - (childCount % col)) {
                canvas.drawLine(localView.getRight(), localView.getTop(),
                        localView.getRight(), localView.getBottom(), localPaint);
            } else {
                canvas.drawLine(localView.getRight(), localView.getTop(),
                        localView.getRight(), localView.getBottom(), localPaint);
                canvas.drawLine(localView.getLeft(), localView.getBottom(),
                        localView.getRight(), localView.getBottom(), localPaint);
            }
        }
    }
}
