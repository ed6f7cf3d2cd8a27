/*
 * Callbacks for loading app configuration: the result, an error with a code and message, or a
 * loading state.
 */
package app.index.contract;

import com.welrivio.splash.bean.AppConfigBean;

import app.core.base.BaseView;

public interface ConfigView extends BaseView {
    void showConfigData(AppConfigBean appConfigBean);

    void showConfigDataError(int code, String msg);

    void showLoadingView();
}
