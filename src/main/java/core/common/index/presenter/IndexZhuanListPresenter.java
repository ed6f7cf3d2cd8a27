/*
 * Fetches one day's earning-ranking boards and one board's detail from two URLs that ApiConfig
 * supplies, and passes the results to the attached ZhuanView. Each load returns at once when
 * detached, builds the base parameters for its URL, adds its own keys, and registers the request
 * with addSubscription. Both loads map a transport error to code -1 with the fixed network
 * message. A response that is null or whose code is not 1 goes to the view's error method with its
 * code and message. The callbacks re-check view for null because the answer can arrive after
 * detaching.
 */
package core.common.index.presenter;

import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;
import com.welrivio.index.bean.IndexZhuanDetailBean;
import com.welrivio.index.bean.IndexZhuanListBean;

import java.util.Map;

import app.core.mvp.BasePresenter;
import app.core.router.api.ApiConfig;
import app.index.contract.ZhuanView;
import rx.Subscriber;

/**
 * 赚钱排行榜: the boards of a day, and one board's detail. Only list loads set loading.
 */
public class IndexZhuanListPresenter extends BasePresenter<ZhuanView> {
    /**
     * The inherited loading flag is set before the request, and onNext, onError and onCompleted
     * each clear it, so whichever callback ends the stream resets it.
     */
    public void loadZhuanList(String day) {
        if (isDetached()) return;
        loading = true;
        String url = ApiConfig.getInstance().getZhuanListUrl();
        Map<String, String> map = buildParams(url);
        // A null day is sent as an empty string, so the "day" key is always present in the
        // request.
        map.put("day", day == null ? "" : day);
        // The anonymous TypeToken subclass carries the full generic type
        // ResultInfo<IndexZhuanListBean>, which erasure would otherwise lose before request parses
        // the body.
        addSubscription(this.<ResultInfo<IndexZhuanListBean>>request(url, new TypeToken<ResultInfo<IndexZhuanListBean>>() {
                }.getType(), map)
                .subscribe(new Subscriber<ResultInfo<IndexZhuanListBean>>() {
                    @Override
                    public void onCompleted() {
                        // Under the RxJava 1 contract, onCompleted follows onNext on success and
                        // is not called after onError, so complete is never shown after a failed
                        // request.
                        loading = false;
                        if (view != null) {
                            view.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            view.showListsError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<IndexZhuanListBean> resultInfo) {
                        // Loading is cleared before the null-view check, so a presenter that has
                        // been detached does not stay marked as loading.
                        loading = false;
                        if (view == null) {
                            return;
                        }
                        // A null result gives code -1 and an empty message. A body like
                        // {code:3,msg:"m"} gives showListsError(3, "m").
                        if (resultInfo == null || resultInfo.getCode() != 1) {
                            view.showListsError(resultInfo == null ? -1 : resultInfo.getCode(),
                                    resultInfo == null ? "" : resultInfo.getMsg());
                        } else {
                            // No data or an empty money_list: showZhuanList ends the loading,
                            // clears the old rows and answers showListsEmpty itself.
                            IndexZhuanListBean bean = resultInfo.getData();
                            // A null data field is replaced by a fresh bean, so showZhuanList
                            // never receives null.
                            view.showZhuanList(bean != null ? bean : new IndexZhuanListBean());
                        }
                    }
                }));
    }

    /**
     * The detail load never touches loading, and its onCompleted is empty, so the view gets no
     * complete call for a detail request.
     */
    public void loadZhuanDetail(String label, String day) {
        if (isDetached()) return;
        String url = ApiConfig.getInstance().getZhuanDetailUrl();
        Map<String, String> map = buildParams(url);
        // Null label or day become empty strings, so both keys are always sent.
        map.put("label", label == null ? "" : label);
        map.put("day", day == null ? "" : day);
        addSubscription(this.<ResultInfo<IndexZhuanDetailBean>>request(url, new TypeToken<ResultInfo<IndexZhuanDetailBean>>() {
                }.getType(), map)
                .subscribe(new Subscriber<ResultInfo<IndexZhuanDetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showZhuanError(-1, "请求失败,请检查网络连接状态");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<IndexZhuanDetailBean> resultInfo) {
                        if (view == null) {
                            return;
                        }
                        // Success needs code 1 and non-null data. A body with code 1 and no data
                        // falls to the else branch and calls showZhuanError(1, msg).
                        if (resultInfo != null && resultInfo.getCode() == 1 && resultInfo.getData() != null) {
                            view.showZhuanDetail(resultInfo.getData());
                        } else {
                            view.showZhuanError(resultInfo == null ? -1 : resultInfo.getCode(),
                                    resultInfo == null ? "" : resultInfo.getMsg());
                        }
                    }
                }));
    }
}
