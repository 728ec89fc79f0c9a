// Working replacement of the XRefreshView library (com.andview.refreshview) for this app, written
// from the app's calls; the library is not served from any registry this build uses.
package com.andview.refreshview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter with an optional footer row. Subclasses give their data items through
 * getAdapterItemCount / onCreateViewHolder(parent, viewType, true) / onBindViewHolder(holder,
 * position, true); the view set with {@link #setCustomLoadMoreView(View)} (null for none) is
 * one more row after them, wrapped by getViewHolder(footerView).
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** View type of the footer row; data items have type 0. */
    private static final int VIEW_TYPE_FOOTER = -1;

    private View customLoadMoreView;

    public BaseRecyclerAdapter() {
    }

    /**
     * Holder for the footer view.
     */
    public abstract VH getViewHolder(View view);

    /**
     * Holder for a data item; isItem is always true.
     */
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    /**
     * Binds the data item at position; isItem is always true.
     */
    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /**
     * Number of data items (the footer not counted).
     */
    public abstract int getAdapterItemCount();

    /**
     * Sets the footer row shown after the data items, or removes it with null.
     */
    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    private boolean isFooter(int position) {
        return customLoadMoreView != null && position == getAdapterItemCount();
    }

    @Override
    public final int getItemCount() {
        return getAdapterItemCount() + (customLoadMoreView != null ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        return isFooter(position) ? VIEW_TYPE_FOOTER : 0;
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return getViewHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (!isFooter(position)) {
            onBindViewHolder(holder, position, true);
        }
    }

    /**
     * Footer holders are not kept for reuse, so a footer set later is the one that shows.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(VIEW_TYPE_FOOTER, 0);
    }
}
