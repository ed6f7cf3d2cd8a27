/*
 * RecyclerView adapter base over a list of items. getItemViewType defers to getDefItemViewType,
 * onCreateViewHolder inflates getLayoutId(viewType) into a plain AdapterViewHolder, and
 * onBindViewHolder hands that holder and the item at its position to convert. The data list is
 * held by reference, and setNewData swaps it and refreshes every row. Clicks report the holder's
 * current adapter position.
 */
package com.welrivio.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.base.adapter.AdapterViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base: one layout per row (or per item type, see getLayoutId(int)),
 * convert() binds a row, and a row click goes to the OnItemClickListener with the row's itemView.
 */
public abstract class BaseQuickAdapter<T, K extends AdapterViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Set from the parent on each onCreateViewHolder, so it is null until the first row is
     * created.
     */
    protected Context context;
    private final int layoutResId;
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount and getItem never see null; a list
        // that is passed in is used as is, so outside changes show on the next notify.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // A full refresh: every row is rebound and no item-level change is reported.
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        // Out-of-range positions give null, which convert must handle.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Row animation switch: rows are not animated, so there is nothing to turn off. */
    public void setAnimationEnabled(boolean enabled) {
    }

    /**
     * Subclasses with several row types override this together with getDefItemViewType; by default
     * every row uses the constructor's layout.
     */
    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        @SuppressWarnings("unchecked")
        final K holder = (K) new AdapterViewHolder(itemView);
        // Rows are made clickable only when a listener is already set (as in the usual callers).
        if (onItemClickListener != null) {
            // A listener set later reaches only rows created after it; rows that already exist
            // stay unclickable.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows moves; NO_POSITION, during
                    // removal or a pending layout, is ignored.
                    int position = holder.getAdapterPosition();
                    // The listener is read again here, so setting it to null stops clicks on rows
                    // already wired.
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // getItem checks bounds, so a stale position gives convert a null item instead of an
        // exception.
        convert(holder, getItem(position));
    }
}
