/*
 * Callbacks reporting the outcome of a task request: the result bean on success, or an error code
 * and message.
 */
package activity.view;

import com.welrivio.activity.bean.NewbiesTaskBean;

import app.core.base.BaseView;

public interface NewbieTaskView extends BaseView {

    void showTaskError(int code, String msg);
    void showResult(NewbiesTaskBean taskBean);
}
