/*
 * View callbacks for authorization success, failure with code, and showBinding.
 */
package user.sign.view;

import app.core.base.BaseView;

public interface WxAuthView extends BaseView {
    void authSucess(String result);

    void authFailed(int errorCode, String msg);

    void showBinding();
}
