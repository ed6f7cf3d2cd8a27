/*
 * View callbacks for sign-in tasks: success details, an error with code, a plain message, and new
 * task data.
 */
package user.sign.view;

import com.welrivio.user.bean.NewSignTaskBean;
import com.welrivio.user.bean.SignSuccessBean;

import app.core.base.BaseView;

public interface SignTaskView extends BaseView {

    void showSignSuccess(SignSuccessBean signSuccessBean);

    void showError(int code, String msg);

    void showSignMessage(String msg);

    void showNewSignTask(NewSignTaskBean taskBean);
}
