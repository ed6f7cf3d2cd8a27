/*
 * Builds every backend address from one base URL, read once from the api_base_url string resource,
 * followed by a fixed path per endpoint. getBaseUrl makes sure the base ends in exactly one slash,
 * so the paths here carry no leading slash. The instance is created with double-checked locking,
 * and the base URL is read lazily under the instance lock.
 */
package app.core.router.api;

import com.welrivio.R;

import app.core.AppState;

/**
 * Backend URLs: the base URL (string resource api_base_url, read once) plus each API path.
 */
public class ApiConfig {
    /**
     * volatile makes the double-checked creation publish a fully built object.
     */
    public static volatile ApiConfig instance;
    /**
     * null until the first getBaseUrl. It is never reread, so a resource change is not seen while
     * the process lives.
     */
    private String baseUrl;

    public static ApiConfig getInstance() {
        if (instance == null) {
            synchronized (ApiConfig.class) {
                if (instance == null) {
                    instance = new ApiConfig();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so two threads calling first cannot both read and normalise the resource.
     */
    public synchronized String getBaseUrl() {
        if (baseUrl == null) {
            // The resource is read from the application object, so AppState must already hold it
            // when the first URL is asked for.
            String url = AppState.getApplication().getString(R.string.api_base_url).trim();
            // Example: a base ending in api becomes api/, so getCollectUrl ends in
            // api/collect/add. A base already ending in / is kept as it is.
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
        return baseUrl;
    }

    private String url(String path) {
        // Plain concatenation: the path is not encoded, so a path must already be URL-ready.
        return getBaseUrl() + path;
    }

    public String getCollectUrl() {
        return url("collect/add");
    }

    public String getCollectStatusUrl() {
        return url("collect/status");
    }

    public String getAppConfigUrl() {
        return url("app/config");
    }

    public String getUserConfigUrl() {
        return url("user/config");
    }

    public String getZhuanListUrl() {
        return url("index/zhuan_list");
    }

    public String getZhuanDetailUrl() {
        return url("index/zhuan_detail");
    }

    public String getRecommendAdsUrl() {
        return url("sign/recommend_ads");
    }

    public String getProfileUrl() {
        return url("user/profile");
    }

    public String getUserInfoUrl() {
        return url("user/info");
    }

    public String getAdLogUrl() {
        return url("ad/log");
    }

    public String getNetLogUrl() {
        return url("log/net");
    }

    public String getSignStatusUrl() {
        return url("sign/status");
    }

    public String getBalanceUrl() {
        return url("user/balance");
    }

    public String getWithdrawUrl() {
        return url("user/withdraw");
    }

    public String getResetPasswordUrl() {
        return url("user/reset_password");
    }

    public String getChangePasswordUrl() {
        return url("user/change_password");
    }

    public String getCouponsUrl() {
        return url("user/coupons");
    }

    public String getRewardListUrl() {
        return url("user/rewards");
    }

    public String getHistoryUrl() {
        return url("user/history");
    }

    public String getVerificationUrl() {
        return url("user/verify");
    }

    public String getUploadObjectUrl() {
        return url("upload/object");
    }

    public String getRecordsUrl() {
        return url("user/records");
    }
}
