/*
 * List adapter that puts each weekly task's title and reward money into one row. A null item is
 * left unbound, so the recycled row keeps its earlier text.
 */
package activity.week;

import android.support.annotation.Nullable;

import com.welrivio.R;
import com.welrivio.activity.bean.WeekTopTask;
import com.welrivio.base.adapter.BaseQuickAdapter;

import app.core.base.adapter.AdapterViewHolder;

import java.util.List;

public class WeekTaskAdapter extends BaseQuickAdapter<WeekTopTask, AdapterViewHolder> {


    public WeekTaskAdapter(@Nullable List<WeekTopTask> dataList) {
        super(R.layout.layout_view_week_task_item, dataList);

    }
    @Override
    public void convert(AdapterViewHolder helper, WeekTopTask item) {
        if(item!=null){
            helper.setText(R.id.text_view_week_task,item.getTitle());
            helper.setText(R.id.text_view_week_reward,item.getReward_money());
        }
    }
}
