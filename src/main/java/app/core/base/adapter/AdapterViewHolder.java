/*
 * Row holder for BaseQuickAdapter that finds each child by id once and keeps it in a SparseArray,
 * so binding code can call getView repeatedly without walking the layout again. setText and
 * addOnClickListener build on getView and return the holder so calls can be chained. Child clicks
 * are routed back to the adapter that owns the row, found through the RecyclerView parent at click
 * time.
 */
package app.core.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.welrivio.base.adapter.BaseQuickAdapter;

/**
 * Row holder for BaseQuickAdapter; caches the child views it has looked up.
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // An id not found in the row is stored as null, and SparseArray gives null back for it, so
        // such ids are looked up again on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // Unchecked cast, so asking for the wrong view type fails at the caller's assignment with
        // a ClassCastException.
        return (T) view;
    }

    public AdapterViewHolder setText(int id, CharSequence text) {
        // The id must name a TextView or one of its subclasses.
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    /**
     * A click on the child goes to the adapter's item click listener, with the child as the view
     * (the listener tells children apart by view id).
     */
    public AdapterViewHolder addOnClickListener(int id) {
        View child = getView(id);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parent and position are read at click time, not at bind time, so a recycled or
                // moved row reports its current adapter position.
                ViewParent parent = itemView.getParent();
                int position = getAdapterPosition();
                // NO_POSITION means the row was removed or is waiting for a layout pass, so the
                // click is dropped rather than reported for a stale item.
                if (!(parent instanceof RecyclerView) || position == RecyclerView.NO_POSITION) {
                    return;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) parent).getAdapter();
                if (adapter instanceof BaseQuickAdapter) {
                    BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
                    if (quickAdapter.getOnItemClickListener() != null) {
                        quickAdapter.getOnItemClickListener().onItemClick(quickAdapter, v, position);
                    }
                }
            }
        });
        return this;
    }
}
