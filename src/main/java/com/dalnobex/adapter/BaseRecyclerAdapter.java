/*
 * Keeps a list of items for a RecyclerView, lets subclasses build and bind the row holders, and
 * turns a tap on a row into a call carrying that row's adapter position and item id.
 * onCreateViewHolder stores each holder in its own item view's tag and attaches one shared click
 * listener. When a row is tapped, that listener reads the holder back from the tag and forwards to
 * the listener given to setOnItemClickListener, if any. The add, remove and clear methods change
 * mItems and then send the matching RecyclerView notification, so changes made to mItems by other
 * means need their own notify call.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;

    protected List<T> mItems = new ArrayList<>();

    protected LayoutInflater mInflater;


    /**
     * A null holder is handed back to the framework as is, without the tag or click listener.
     */
    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public abstract int getAdapterItemCount();

    public abstract FMMessageAdapter.MessageViewHolder getViewHolder(View view);

    interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    public BaseRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // The item listener is read on every click, so setOnItemClickListener works whether it is
        // called before or after rows are created.
        onClickListener = new OnClickListener() {
            @Override
            public void onClick(int position, long itemId) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position, itemId);
            }
        };
    }

    private OnClickListener onClickListener;

    abstract static class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The cast relies on the tag set in onCreateViewHolder, and a position of
            // RecyclerView.NO_POSITION is passed on unchanged.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            onClick(holder.getAdapterPosition(), holder.getItemId());
        }

        /**
         * Implement this method to handle click events
         */
        public abstract void onClick(int pos, long id);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = onCreateDefaultViewHolder(parent, viewType);
        if (null != viewHolder) {
            viewHolder.itemView.setTag(viewHolder);
            viewHolder.itemView.setOnClickListener(onClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void addAll(List<T> items) {
        if (null != items && items.size() > 0) {
            // start is the size before adding: with 3 old items and 2 new ones, this notifies 2
            // inserts starting at index 3, while null or empty input changes nothing.
            int start = mItems.size();
            mItems.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    final void addItem(T item) {
        if (null != item) {
            mItems.add(item);
            notifyItemInserted(mItems.size() - 1);
        }
    }
    final List<T> getItems() {
        return mItems;
    }
    final T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= mItems.size())
            return null;
        return mItems.get(position);
    }

    public final void removeItem(T item) {
        if (mItems.contains(item)) {
            // The index is taken before removal because it cannot be found afterwards, and only
            // the first equal element is removed.
            int index = mItems.indexOf(item);
            mItems.remove(item);
            notifyItemRemoved(index);
        }
    }
    protected final void removeItem(int position) {
        // Only the upper bound is checked: with 5 items, position 5 is ignored.
        if (getItemCount() > position) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }
    protected final void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }



}
