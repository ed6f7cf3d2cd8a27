/*
 * Callbacks a presenter uses to drive the task center through loading, the task list, a
 * reward-claim result and errors carrying a code and message.
 */
package activity.view;

import com.welrivio.activity.bean.TaskCenterBean;
import com.welrivio.stepcount.bean.ReceiveRewardBean;

import app.core.base.BaseView;

public interface TaskCenterView extends BaseView {

    //显示加载中
    void showTaskCenterLoading();

    //显示任务列表
    void showTaskCenter(TaskCenterBean centerBean);

    //显示领取结果
    void showReceiveReward(ReceiveRewardBean result);

    //显示错误
    void showError(int code, String msg);
}
