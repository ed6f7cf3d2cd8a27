/*
 * Callbacks for a part-job screen: the index data or an error view, the outcome of a reward claim
 * as either a result or a failure code and message, and task data to show for unlocking.
 */
package activity.view;

import com.welrivio.activity.bean.PartJobIndexBean;
import com.welrivio.activity.bean.PartNewbieTaskBean;
import com.welrivio.activity.bean.PartRewardBean;

import app.core.base.BaseView;

public interface PartJobView extends BaseView {

    //展示错误提示
    void showErrorView(int errorId, String msg);
    //展示数据
    void showIndexData(PartJobIndexBean data);

    void receiveResult(PartRewardBean data);

    void receiveFaild(int code, String msg);

    void showUnlockTask(PartNewbieTaskBean data);
}
