/*
 * Binds sign-in reward records into adapter_record_item rows. Each row shows title, amount, date
 * and subtitle, plus a trailing icon only when the record has a jump_url.
 */
package user.sign.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.user.bean.SignRecordBean;

import app.core.base.adapter.AdapterViewHolder;

import java.util.List;

public class SignRecordAdapter extends BaseQuickAdapter<SignRecordBean.RewardNoteBean, AdapterViewHolder> {
    public SignRecordAdapter(@Nullable List<SignRecordBean.RewardNoteBean> data) {
        super(R.layout.adapter_record_item, data);
    }

    @Override
    public void convert(AdapterViewHolder helper, SignRecordBean.RewardNoteBean item) {
        if (item == null)
            return;
        // The bound record is stored as the row's tag, so code holding only the view can get the
        // item back.
        helper.itemView.setTag(item);
        helper.setText(R.id.user_note_title, item.getTitle());
        // The amount is prefixed with a plus sign; for example, money "0.5" displays as +0.5.
        helper.setText(R.id.user_note_money, String.format("+%s", item.getMoney()));
        helper.setText(R.id.user_note_descripe, item.getDate());
        TextView subTitle = helper.getView(R.id.user_note_sbtitle);
        subTitle.setText(item.getSubtitle());
        // The else branch clears the icon, so a reused row that once had a jump_url does not keep
        // it.
        if (!TextUtils.isEmpty(item.getJump_url())) {
            subTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_question_arr, 0);
        } else {
            subTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
