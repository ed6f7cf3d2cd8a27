/*
 * Thin user API layer: each public method picks an endpoint from ApiConfig and a result type, then
 * passes its fields to post as flat key/value pairs. post adds the shared fields from buildParams,
 * sends the form through BasePresenter.request and registers the subscription, so detachView
 * cancels requests still in flight. The parsed ResultInfo is sorted into onSuccess or onFailure on
 * the main thread. Results are only read for code and data, so the calls that use OBJECT_RESULT
 * leave the data in whatever shape Gson gives an Object.
 */
package app.core.user.api;

import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;
import com.welrivio.ad.bean.AdLogConfig;
import com.welrivio.base.bean.NetLogInfo;
import com.welrivio.cpa.upload.bean.UploadObjectInfo;
import com.welrivio.user.bean.UserInfo;

import java.lang.reflect.Type;
import java.util.Map;

import app.core.mvp.BasePresenter;
import app.core.router.api.ApiConfig;
import rx.Subscriber;
import user.sign.view.ResultCallback;
import user.sign.view.UserView;

/**
 * The user API behind UserDataManager. Each call posts its values as a form and answers the
 * callback on the main thread: code 1 -> onSuccess(data), other codes -> onFailure(code, msg).
 */
public class ApiService extends BasePresenter<UserView> {

    /**
     * One shared Type for the calls whose data stays untyped. An anonymous TypeToken subclass is
     * needed to keep the generic argument at runtime.
     */
    public static final Type OBJECT_RESULT = new TypeToken<ResultInfo<Object>>() {
    }.getType();

    public void fetchProfile(ResultCallback callback) {
        post(ApiConfig.getInstance().getProfileUrl(), OBJECT_RESULT, callback);
    }

    public void fetchUserInfo(String id, ResultCallback callback) {
        // Declares UserInfo as the data type, so onSuccess receives a parsed UserInfo rather than
        // a raw map.
        post(ApiConfig.getInstance().getUserInfoUrl(), new TypeToken<ResultInfo<UserInfo>>() {
        }.getType(), callback, "userid", id);
    }

    public void submitAdLog(AdLogConfig config, ResultCallback callback) {
        post(ApiConfig.getInstance().getAdLogUrl(), OBJECT_RESULT, callback,
                "ad_id", config.ad_id, "ad_source", config.ad_source, "action", config.action);
    }

    public void uploadNetLog(int monitorW, NetLogInfo info, String output, ResultCallback callback) {
        post(ApiConfig.getInstance().getNetLogUrl(), OBJECT_RESULT, callback,
                "monitor_w", String.valueOf(monitorW), "url", info.url, "code", info.code, "output", output);
    }

    public void fetchSignStatus(String gid, ResultCallback callback) {
        post(ApiConfig.getInstance().getSignStatusUrl(), OBJECT_RESULT, callback, "gid", gid);
    }

    public void fetchBalance(String token, ResultCallback callback) {
        post(ApiConfig.getInstance().getBalanceUrl(), OBJECT_RESULT, callback, "token", token);
    }

    public void requestWithdraw(String money, String token, ResultCallback callback) {
        post(ApiConfig.getInstance().getWithdrawUrl(), OBJECT_RESULT, callback, "money", money, "token", token);
    }

    public void resetPassword(String pwd, String timekey, String phone, ResultCallback callback) {
        post(ApiConfig.getInstance().getResetPasswordUrl(), OBJECT_RESULT, callback,
                "pwd", pwd, "timekey", timekey, "phone", phone);
    }

    public void changePassword(String userid, String pwd, String newPwd, ResultCallback callback) {
        post(ApiConfig.getInstance().getChangePasswordUrl(), OBJECT_RESULT, callback,
                "userid", userid, "pwd", pwd, "new_pwd", newPwd);
    }

    public void fetchCoupons(ResultCallback callback) {
        post(ApiConfig.getInstance().getCouponsUrl(), OBJECT_RESULT, callback);
    }

    public void fetchRewardList(String loginToken, String userId, ResultCallback callback) {
        post(ApiConfig.getInstance().getRewardListUrl(), OBJECT_RESULT, callback,
                "login_token", loginToken, "userid", userId);
    }

    public void fetchHistory(String loginToken, String userId, ResultCallback callback) {
        post(ApiConfig.getInstance().getHistoryUrl(), OBJECT_RESULT, callback,
                "login_token", loginToken, "userid", userId);
    }

    public void submitVerification(String name, String idCard, String phone, ResultCallback callback) {
        post(ApiConfig.getInstance().getVerificationUrl(), OBJECT_RESULT, callback,
                "name", name, "id_card", idCard, "phone", phone);
    }

    public void uploadObject(UploadObjectInfo info, ResultCallback callback) {
        post(ApiConfig.getInstance().getUploadObjectUrl(), OBJECT_RESULT, callback,
                "type", info.type, "content", info.content);
    }

    public void fetchRecords(String userId, String loginToken, ResultCallback callback) {
        post(ApiConfig.getInstance().getRecordsUrl(), OBJECT_RESULT, callback,
                "userid", userId, "login_token", loginToken);
    }

    /**
     * Shared request: keyValues are form key/value pairs (a null value is sent as "").
     */
    private void post(String url, Type type, final ResultCallback callback, String... keyValues) {
        Map<String, String> params = buildParams(url);
        // Values are read in pairs: the loop stops while a key still lacks its value, so ("a",
        // "1", "b") sends only a=1 and b is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A later pair with an existing key replaces it, including a shared field from
            // buildParams.
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        // Set before subscribing and cleared by the first terminal event. The flag is shared by
        // the whole presenter, so with two calls running the first to finish clears it.
        loading = true;
        // subscribe returns at once because the HTTP work runs on the io scheduler, and the
        // callback comes later on the main thread.
        addSubscription(this.<ResultInfo<?>>request(url, type, params)
                .subscribe(new Subscriber<ResultInfo<?>>() {
                    @Override
                    public void onCompleted() {
                        // Reached after onNext, because the source emits its one item and then
                        // completes.
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (callback != null) {
                            // Network errors, non-2xx statuses and parse errors all arrive here as
                            // code -1 with a fixed message. The Throwable is not passed on.
                            callback.onFailure(-1, "网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(ResultInfo<?> result) {
                        loading = false;
                        if (callback == null) {
                            return;
                        }
                        // A null result comes from an empty response body, which Gson parses to
                        // null. It is treated like a network failure.
                        if (result == null) {
                            callback.onFailure(-1, "网络异常，请稍后重试");
                        } else if (result.getCode() == 1) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onFailure(result.getCode(), result.getMsg());
                        }
                    }
                }));
    }
}
