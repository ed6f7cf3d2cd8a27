/*
 * Lets one list show several row layouts: each item reports a type, and the type is mapped to a
 * layout resource. Subclasses must call addItemType, normally from their constructor, before any
 * row is created. Otherwise getLayoutId returns 0.
 */
package app.core.base.adapter;

import android.util.SparseIntArray;

import com.welrivio.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Adapter whose rows pick their layout by item type (registered with addItemType).
 */
public abstract class BaseMultiItemAdapter<T extends BaseMultiItemAdapter.MultiItemEntity, K extends AdapterViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public interface MultiItemEntity {
        int getItemType();
    }

    public BaseMultiItemAdapter(List<T> data) {
        // Layout 0 is passed because the layout is chosen per type through getLayoutId, not fixed
        // for the whole adapter.
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        // A missing item falls back to type 0, which has a layout only if addItemType registered
        // one for it.
        return item != null ? item.getItemType() : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // SparseIntArray returns 0 for an unregistered type.
        return layouts.get(viewType);
    }
}
