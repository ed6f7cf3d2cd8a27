/*
 * Sends a request to collect (favorite) an ad and queries whether an ad is collected, reporting
 * each outcome to the attached view. That view must implement FollowView, because every callback
 * casts view to it. Both methods follow one flow: reject an empty ad_id or ad_type with code 0,
 * set the inherited loading flag, show the loading view, build a parameter map for the target URL,
 * post it through HttpClient and observe the parsed ResultInfo<CPAResult> on the main thread.
 * Response code 1 is success; any other code goes on with the server's message, and a network
 * error or null response becomes code -1.
 */
package app.core.cpa.presenter;

import android.text.TextUtils;

import com.common.http.domain.ResultInfo;
import com.welrivio.cpa.bean.CPAResult;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

import app.ui.promo.FollowView;
import app.core.mvp.BasePresenter;
import app.core.mvp.http.HttpClient;
import app.core.router.api.ApiConfig;
import rx.Subscriber;

/**
 * Desc 收藏功能
 */

public class CpaCollectPresenter extends BasePresenter {

    /**
     *
     * @param ad_id 广告ID
     * @param ad_type 广告类型
     * @param full 加载页面
     */
    public void collectAd(String ad_id, String ad_type, final boolean full) {
        // A detached presenter starts no request and gives the view no callback at all.
        if (isDetached()) return;
        // Code 0 marks a local argument failure, kept apart from -1 for transport failures and
        // from the server's own codes.
        if (TextUtils.isEmpty(ad_id) || TextUtils.isEmpty(ad_type)) {
            if (view != null)
                ((FollowView) view).showFollowError(0, "广告属性不合法");
            return;
        }
        // Cleared again in whichever of onNext, onError or onCompleted runs, so it is true only
        // while the request is in flight.
        loading = true; // 标记正在请求
        if (view != null) { // 加载页面
            ((FollowView) view).showFollowLoadingView(full);
        }
        // buildParams is given the same URL that the request below uses, and the ad fields are
        // then added to the map it returns.
        Map<String, String> map = buildParams(ApiConfig.getInstance().getCollectUrl());
        map.put("ad_id", ad_id);
        map.put("ad_type", ad_type);
        // The type field is fixed at 1 for both the collect request and the status request.
        map.put("type", "1");
        // The anonymous TypeToken keeps the generic ResultInfo<CPAResult> type, so the response
        // can be parsed into it; addSubscription hands the subscription to BasePresenter.
        addSubscription(HttpClient.getInstance(context)
                .request(ApiConfig.getInstance().getCollectUrl(),
                        new TypeToken<ResultInfo<CPAResult>>() {
                        }.getType(),
                        map, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<CPAResult>>() {
                    // Runs after a successful onNext so the view can end its loading state; after
                    // onError it is not called, so on that path the view gets no complete().
                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            ((FollowView) view).complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null)
                            ((FollowView) view).showFollowError(-1, "请求失败,请检查网络连接状态");
                    }

                    @Override
                    public void onNext(ResultInfo<CPAResult> resultInfo) {
                        loading = false;
                        if (view != null) {
                            if (resultInfo != null) {
                                // Only code 1 counts as collected; for example, a response with
                                // code 2 and a message goes to showFollowError(2, message).
                                if (1 == resultInfo.getCode()) {
                                    ((FollowView) view).showCollectSuccess();
                                } else {
                                    if (view != null)
                                        ((FollowView) view).showFollowError(resultInfo.getCode(), resultInfo.getMsg());
                                }
                            } else {
                                if (view != null)
                                    ((FollowView) view).showFollowError(-1, "请求失败,请检查网络连接状态");
                            }
                        }

                    }
                }));
    }

    /**
     * 查询收藏状态
     *
     * @param ad_id 广告ID
     * @param ad_type 广告类型
     */
    public void queryCollectStatus(String ad_id, String ad_type) {
        // Same validation and error code 0 as in collectAd.
        if (TextUtils.isEmpty(ad_id) || TextUtils.isEmpty(ad_type)) {
            if (view != null)
                ((FollowView) view).showFollowError(0, "广告属性不合法");
            return;
        }
        loading = true; // 标记正在请求
        // Uses the no-argument loading view, unlike collectAd, which passes the full-page flag.
        if (view != null) { // 加载页面
            ((FollowView) view).showFollowLoadingView();
        }
        Map<String, String> map = buildParams(ApiConfig.getInstance().getCollectStatusUrl());
        map.put("ad_id", ad_id);
        map.put("ad_type", ad_type);
        map.put("type", "1");
        addSubscription(HttpClient.getInstance(context)
                .request(ApiConfig.getInstance().getCollectStatusUrl(),
                        new TypeToken<ResultInfo<CPAResult>>() {
                        }.getType(),
                        map, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<CPAResult>>() {

                    @Override
                    public void onCompleted() {
                        loading = false;
                        if (view != null) {
                            ((FollowView) view).complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null)
                            ((FollowView) view).showFollowError(-1, "请求失败,请检查网络连接状态");
                    }

                    @Override
                    public void onNext(ResultInfo<CPAResult> resultInfo) {
                        loading = false;
                        if (view != null) {
                            if (resultInfo != null) {
                                // Success here also needs a data object, because the state string
                                // is read from it; code 1 with no data is reported through
                                // showFollowError with code 1 and the server message.
                                if (1 == resultInfo.getCode() && resultInfo.getData() != null) {
                                    ((FollowView) view).showCollectStatus(resultInfo.getData().getState());
                                } else {
                                    if (view != null)
                                        ((FollowView) view).showFollowError(resultInfo.getCode(), resultInfo.getMsg());
                                }
                            } else {
                                if (view != null)
                                    ((FollowView) view).showFollowError(-1, "请求失败,请检查网络连接状态");
                            }
                        }
                    }
                }));
    }

}
