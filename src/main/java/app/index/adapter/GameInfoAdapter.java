/*
 * Binds GameInfo items into swipeable list rows. convert fills in the title, stop day,
 * earned-money tip, bold amount, the two optional task sections and a rounded icon, and wires the
 * content area and the swipe menu to the listener. Both click handlers read the bound item back
 * from the view tag and pass the holder's adapter position at click time, so a recycled row
 * reports the item most recently bound to it.
 */
package app.index.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.index.bean.GameInfo;
import com.welrivio.util.ScreenUtils;
import com.welrivio.view.widget.SwipeMenuLayout;

import app.core.base.adapter.AdapterViewHolder;
import app.web.GameItemListener;
import app.core.utils.ImageLoader;
import app.core.widget.outline.RoundOutlineProvider;

import java.util.List;

public class GameInfoAdapter extends BaseQuickAdapter<GameInfo, AdapterViewHolder> {
    /**
     * May be null; both click handlers check it before calling.
     */
    public final GameItemListener listener;

    public GameInfoAdapter(@Nullable List<GameInfo> data, GameItemListener listener) {
        super(R.layout.app_item_game_info, data);
        this.listener = listener;
    }


    @Override
    public void convert(final AdapterViewHolder holder, GameInfo item) {
        // A null item returns early, so the row keeps whatever an earlier bind left in it.
        if (item == null) {
            return;
        }
        SwipeMenuLayout swipeMenuContainer = holder.getView(R.id.swipe_menu_container);
        View contentRoot = holder.getView(R.id.content_root);
        View menuContainer = holder.getView(R.id.menu_container);

        // The item goes into the tag so the handlers read it when clicked instead of capturing it
        // once.
        contentRoot.setTag(item);
        menuContainer.setTag(item);
        contentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (v.getTag() != null && v.getTag() instanceof GameInfo) {
                        GameInfo gameInfo = (GameInfo) v.getTag();
                        // The position is read when clicked, not when bound, so it follows any
                        // moves made since binding.
                        listener.onGameItemClick(v, holder.getAdapterPosition(), gameInfo);
                    }
                }
            }
        });
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (v.getTag() != null && v.getTag() instanceof GameInfo) {
                        GameInfo gameInfo = (GameInfo) v.getTag();
                        listener.onGameItemAction(v, holder.getAdapterPosition(), gameInfo);
                    }
                }
            }
        });
        // 初始状态默认为关闭。
        swipeMenuContainer.close();
        // TextUtils.isEmpty treats null and "" alike, so either one shows the fixed zero-earnings
        // text.
        String money;
        if (!TextUtils.isEmpty(item.getLast_money())) {
            money = item.getLast_money();
        } else {
            money = "已赚 ￥ 0.00";
        }

        TextView money_txt = holder.getView(R.id.money);
        holder.setText(R.id.content, (item.getAdname()));
        holder.setText(R.id.desc, (item.getStop_day()));
        holder.setText(R.id.tip_txt, (money));
        money_txt.getPaint().setFakeBoldText(true);
        money_txt.setText((item.getShowmoney()));
        // Each task section is shown only when its own entry exists, and both are hidden when
        // there is no task list. Every branch sets visibility explicitly because a recycled row
        // may still carry the previous item's state.
        if (item.getTask_list() != null) {
            if (item.getTask_list().getProfit() != null) {
                holder.getView(R.id.tixian_items_layout).setVisibility(View.VISIBLE);
                holder.setText(R.id.tixian_text1, item.getTask_list().getProfit().getTitle());
                holder.setText(R.id.tixian_text2, item.getTask_list().getProfit().getDescribe());
            } else {
                holder.getView(R.id.tixian_items_layout).setVisibility(View.GONE);
            }
            if (item.getTask_list().getMoney() != null) {
                holder.getView(R.id.tixian_items1_layout).setVisibility(View.VISIBLE);
                holder.setText(R.id.tixian_text3, item.getTask_list().getMoney().getTitle());
                holder.setText(R.id.tixian_text4, item.getTask_list().getMoney().getDescribe());
            } else {
                holder.getView(R.id.tixian_items1_layout).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.tixian_items_layout).setVisibility(View.GONE);
            holder.getView(R.id.tixian_items1_layout).setVisibility(View.GONE);
        }

        ImageView icon = holder.getView(R.id.icon);
        // setOutlineProvider exists from API 21 on, so older devices show the icon without the 6
        // dp rounded outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            icon.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(6.0F)));
        }
        ImageLoader.getInstance().loadImage(icon, item.getImgurl());
    }
}
