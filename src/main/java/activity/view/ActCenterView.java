/*
 * Callbacks a presenter drives for the activity-center screen: loading text, loaded acts, or an
 * error code and message.
 */
package activity.view;

import com.welrivio.activity.bean.ActCenterBean;

import app.core.base.BaseView;

public interface ActCenterView extends BaseView {

    void showLoadingView(String text);

    void showActs(ActCenterBean actCenterBean);

    void showActError(int code, String msg);

}
