/*
 * Callbacks for the splash flow: header items, a loading state, pages tagged with a source type,
 * guide settings, and the user config with a flag for whether to try the intercept popup.
 */
package app.index.contract;

import com.welrivio.index.bean.IndexHeaderItem;
import com.welrivio.splash.bean.GuideConfig;
import com.welrivio.splash.bean.PageBean;
import com.welrivio.splash.bean.UserConfigBean;

import app.core.base.BaseView;

import java.util.List;

public interface SplashView extends BaseView {
    void showHeaderItems(List<IndexHeaderItem> headerItems);

    void showLoadingView();

    void showPages(List<PageBean> pages, String sourcesType);

    void showGuide(GuideConfig guideList);

    void showUserConfig(UserConfigBean userConfig, boolean tryShowIntercept);
}
