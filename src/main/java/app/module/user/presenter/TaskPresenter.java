/*
 * Requests recommended ads for one task and hands them to the attached RecommendView. The request
 * goes through BasePresenter's request using buildParams plus task_id, is parsed into a ResultInfo
 * of SignRecommedsBean, and its subscription is registered with addSubscription. The shared
 * loading flag is set before sending and is cleared on either outcome.
 */
package app.module.user.presenter;

import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;
import com.welrivio.user.bean.SignRecommedsBean;

import java.util.Map;

import app.core.mvp.BasePresenter;
import app.core.router.api.ApiConfig;
import rx.Subscriber;
import user.sign.view.RecommendView;

/**
 * 推荐任务：按 task_id 请求 sign/recommend_ads。
 */
public class TaskPresenter extends BasePresenter<RecommendView> {

    public void requestRecommendAds(String taskId) {
        // Does nothing once the view is detached, so loading is left as it was.
        if (isDetached()) return;
        loading = true;
        String url = ApiConfig.getInstance().getRecommendAdsUrl();
        Map<String, String> map = buildParams(url);
        // A null task id is sent as an empty string.
        map.put("task_id", taskId == null ? "" : taskId);
        addSubscription(this.<ResultInfo<SignRecommedsBean>>request(url,
                        new TypeToken<ResultInfo<SignRecommedsBean>>() {
                        }.getType(),
                        map)
                .subscribe(new Subscriber<ResultInfo<SignRecommedsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view shows its error state and still gets complete(), so
                        // the view is told the request ended on both the success and the failure
                        // path.
                        loading = false;
                        if (view != null) {
                            view.showErrorView();
                            view.complete();
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<SignRecommedsBean> result) {
                        loading = false;
                        // The view may have been detached while the request ran; loading is reset
                        // before this check.
                        if (view == null) return;
                        // 只有 code 1 才展示；无论结果如何都通知完成
                        if (result != null && result.getCode() == 1 && result.getData() != null) {
                            view.showRecommendAds(result.getData().getRecommend_ad());
                        }
                        view.complete();
                    }
                }));
    }
}
