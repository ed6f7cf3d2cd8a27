/*
 * Binds reward card rows from item_reward_card: a title, an amount shown with tightened letter
 * spacing, and a state icon chosen from data_state.
 */
package user.sign.adapter;

import android.widget.ImageView;

import com.welrivio.R;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.user.bean.SignSuccessBean;
import com.welrivio.view.widget.TextViewSpace;

import app.core.base.adapter.AdapterViewHolder;

import java.util.List;

public class RewardCardAdapter extends BaseQuickAdapter<SignSuccessBean.RewardCardBean, AdapterViewHolder> {
public RewardCardAdapter(List<SignSuccessBean.RewardCardBean> data) {
        super(R.layout.item_reward_card, data);
        }

@Override
public void convert(AdapterViewHolder helper, SignSuccessBean.RewardCardBean item) {
        // A null item leaves the reused row showing whatever it was last bound to.
        if (item != null) {
            helper.setText(R.id.card_date, item.getTitle());
            TextViewSpace textViewSpace = helper.getView(R.id.card_money);
            textViewSpace.setText(item.getShow_money());
            textViewSpace.setSpacing(-4f);
            ImageView cardState = helper.getView(R.id.card_state);
            // "1" shows icon_card_suc_get and "2" shows icon_card_chai. Any other value, including
            // null, shows icon_card_unchai.
            if ("1".equals(item.getData_state())) {
                cardState.setImageResource(R.drawable.icon_card_suc_get);
            } else if ("2".equals(item.getData_state())) {
                cardState.setImageResource(R.drawable.icon_card_chai);
            } else {
                cardState.setImageResource(R.drawable.icon_card_unchai);
            }
        }
        }
        }
