/*
 * Binds recommended tasks into item_recommend_task rows, setting the title, a "+"-prefixed reward,
 * and an icon loaded through ImageLoader. setItemBg stores one background resource for every row
 * and rebinds all rows with notifyDataSetChanged. A value of 0 means the layout's own background
 * is kept.
 */
package user.sign.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.welrivio.R;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.user.bean.SignRecommedsBean;

import app.core.base.adapter.AdapterViewHolder;
import app.core.utils.ImageLoader;

import java.util.List;

/**
 * 推荐任务格子：图标、标题、奖励；行的 tag 为其 bean，点击时读取。
 */
public class RecommendAdapter extends BaseQuickAdapter<SignRecommedsBean.RecommendAdBean, AdapterViewHolder> {

    public int itemBgResId;

    public RecommendAdapter(@Nullable List<SignRecommedsBean.RecommendAdBean> data) {
        super(R.layout.item_recommend_task, data);
    }

    public void setItemBg(int bgResId) {
        this.itemBgResId = bgResId;
        notifyDataSetChanged();
    }

    @Override
    public void convert(AdapterViewHolder helper, SignRecommedsBean.RecommendAdBean item) {
        // A null item is skipped entirely: no tag, text or icon is set.
        if (item == null) {
            return;
        }
        helper.itemView.setTag(item);
        // The background is applied on every bind while nonzero, so each row shows the currently
        // stored resource.
        if (itemBgResId != 0) {
            helper.itemView.setBackgroundResource(itemBgResId);
        }
        helper.setText(R.id.item_recommend_title, item.getTitle());
        // A null money gives empty text; "1.5" becomes "+1.5".
        helper.setText(R.id.item_recommend_money, item.getMoney() == null ? "" : "+" + item.getMoney());
        ImageView icon = helper.getView(R.id.item_recommend_icon);
        ImageLoader.getInstance().loadImage(icon, item.getIcon());
    }
}
