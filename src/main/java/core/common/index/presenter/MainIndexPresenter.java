/*
 * Loads the app config and, only after that succeeds, the user config, storing both in the
 * AppConfigHolder singleton. loadConfig shows the loading view, keeps the inherited loading flag
 * set until any callback clears it, and stores the config before handing it to the view. Only then
 * does it chain loadUserConfig. loadUserConfig has no view contact at all: it fills the holder on
 * success and ignores every failure.
 */
package core.common.index.presenter;

import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;
import com.welrivio.splash.bean.AppConfigBean;
import com.welrivio.splash.bean.UserConfigBean;

import app.core.mvp.BasePresenter;
import app.core.router.api.ApiConfig;
import app.core.splash.config.AppConfigHolder;
import app.index.contract.ConfigView;
import rx.Subscriber;

/**
 * 首页配置: the app config (tabs) and then the user config, both kept in AppConfigHolder.
 */
public class MainIndexPresenter extends BasePresenter<ConfigView> {

    /**
     * view.showLoadingView is called directly after the isDetached guard. The callbacks re-check
     * view because the presenter can be detached by the time they run.
     */
    public void loadConfig() {
        if (isDetached()) return;
        loading = true;
        view.showLoadingView();
        String url = ApiConfig.getInstance().getAppConfigUrl();
        addSubscription(this.<ResultInfo<AppConfigBean>>request(url, new TypeToken<ResultInfo<AppConfigBean>>() {
                }.getType(), buildParams(url))
                .subscribe(new Subscriber<ResultInfo<AppConfigBean>>() {
                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            view.showConfigDataError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<AppConfigBean> resultInfo) {
                        loading = false;
                        // Success needs code 1 and non-null data. Any other answer leaves the
                        // holder unchanged.
                        if (resultInfo != null && resultInfo.getCode() == 1 && resultInfo.getData() != null) {
                            // Stored first: the view builds its tabs from the holder.
                            AppConfigHolder.getInstance().setAppConfig(resultInfo.getData());
                            if (view != null) {
                                view.showConfigData(resultInfo.getData());
                            }
                            // The user config is requested even when the view is already null,
                            // because it only fills the holder.
                            loadUserConfig();
                        } else if (view != null) {
                            // A failure is reported only while a view is attached. A null result
                            // gives code -1 and an empty message.
                            view.showConfigDataError(resultInfo == null ? -1 : resultInfo.getCode(),
                                    resultInfo == null ? "" : resultInfo.getMsg());
                        }
                    }
                }));
    }

    /** A failure keeps the user config held before. */
    public void loadUserConfig() {
        // There is no isDetached guard, so this also runs when called on its own after detaching.
        // The subscription is still registered through addSubscription.
        String url = ApiConfig.getInstance().getUserConfigUrl();
        addSubscription(this.<ResultInfo<UserConfigBean>>request(url, new TypeToken<ResultInfo<UserConfigBean>>() {
                }.getType(), buildParams(url))
                .subscribe(new Subscriber<ResultInfo<UserConfigBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultInfo<UserConfigBean> resultInfo) {
                        // The holder is written only for code 1 with non-null data.
                        if (resultInfo != null && resultInfo.getCode() == 1 && resultInfo.getData() != null) {
                            AppConfigHolder.getInstance().setUserConfig(resultInfo.getData());
                        }
                    }
                }));
    }
}
