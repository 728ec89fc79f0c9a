// Working replacement of the XRefreshView library (com.andview.refreshview) for this app, written
// from the app's calls; the library is not served from any registry this build uses.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Footer row for a BaseRecyclerAdapter (setCustomLoadMoreView). Shows "加载更多"; XRefreshView
 * changes the text to "正在加载..." while loading and "没有更多数据" once loading is complete.
 */
public class XRefreshViewFooter extends TextView {

    public XRefreshViewFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("加载更多");
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
