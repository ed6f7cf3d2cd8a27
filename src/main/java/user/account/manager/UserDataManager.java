/*
 * Keeps the signed-in user's profile in memory as a shared singleton, copies most of it into
 * PreferenceStore, and passes network requests to an ApiService it owns. Fields are loaded from
 * preferences when the object is built. fetchUserInfo writes a server UserInfo through
 * updateUserInfo, whose setters update each field and, for most keys, the stored copy. Several
 * getters reread preferences when their field is empty. clearUser blanks both copies. It also
 * builds device identifiers from IMEI, OAID and Android ID.
 */
package user.account.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welrivio.ad.bean.AdLogConfig;
import com.welrivio.base.bean.CustomerServerBean;
import com.welrivio.base.bean.NetLogInfo;
import com.welrivio.capture.counterpart.MyApplication;
import com.welrivio.cpa.upload.bean.UploadObjectInfo;
import com.welrivio.splash.bean.AppConfigBean;
import com.welrivio.splash.manager.AppManager;
import com.welrivio.user.bean.UserInfo;

import app.core.splash.config.AppConfigHolder;
import app.core.user.api.ApiService;
import app.core.utils.DeviceUtils;
import app.core.util.PreferenceStore;

import user.sign.view.ResultCallback;
import user.sign.view.UserView;

import java.util.HashMap;
import java.util.Map;

public class UserDataManager implements UserView{

    /**
     * Set by getInstance, which takes the class lock on every call before checking it.
     */
    public static volatile UserDataManager instance;

    public String userId = "";
    public String nickname = "";
    public String phoneNum ="";
    public String avatar = "";
    public String loginToken = "";
    public String moneyValue = "0.0";
    public String channelId;//渠道id
    public String bindAlipay="";
    public String bindWx="";
    public String balance;

    public ApiService apiService;
    public String userLevel;
    public String extraToken;
    public UserInfo.GiveConfigBean giveConfig;
    public String isDoneCheckin;
    public UserInfo.PartJobIncompleteBean partJobIncomplete;
    public String moneyIncentiveVideo;
    public String mentorExpert;
    public String weChatNickname;
    public String oaid;
    public String showAdSource;
    public String bubble;
    public String partakeTask;

    public static UserDataManager getInstance() {
        synchronized (UserDataManager.class) {
            if (instance == null) {
                instance = new UserDataManager();
            }
        }
        return instance;
    }

    /**
     * 从本地读取用户数据
     */
    public UserDataManager() {
        // If reading preferences throws a RuntimeException, the error is only printed and the
        // field defaults stay. The finally block still creates the ApiService and attaches this
        // object as its view, so requests work either way.
        try {
            loadPrefs();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            apiService = new ApiService();
            apiService.attachView(this);
        }
    }

    /**
     * 从本地加载用户数据
     */
    public final void loadPrefs() {

        // nickname and avatar are replaced only when a stored value exists, so they keep their
        // empty-string defaults. The other keys take whatever getString returns.
        userId = PreferenceStore.getInstance().getString("user_id");
        loginToken = PreferenceStore.getInstance().getString("login_token");
        if (PreferenceStore.getInstance().getString("nickname") != null) {
            nickname = PreferenceStore.getInstance().getString("nickname");
        }
        if (PreferenceStore.getInstance().getString("avatar") != null) {
            avatar = PreferenceStore.getInstance().getString("avatar");
        }
        phoneNum = PreferenceStore.getInstance().getString("phone_num");
        bindAlipay = PreferenceStore.getInstance().getString("bind_alipay");
        bindWx = PreferenceStore.getInstance().getString("bind_wx");
        isDoneCheckin = PreferenceStore.getInstance().getString("is_done_checkin");
    }



    /**
     * 获取用户保存信息
     */
    public void fetchProfile(ResultCallback callback) {

        getApiService().fetchProfile(callback);
    }

    /**
     * 通用数据请求
     */
    public void fetchUserInfo(String id, final ResultCallback callback) {
        // The wrapper caches the profile before the caller hears of it: on success updateUserInfo
        // runs first, then the callback. If the success payload is null or not a UserInfo, nothing
        // is cached and the caller's callback is never invoked.
        getApiService().fetchUserInfo(id, new ResultCallback() {
            @Override
            public void onFailure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onFailure(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (obj != null && (obj instanceof UserInfo)) {
                    UserInfo userInfo = (UserInfo) obj;
                    updateUserInfo(userInfo);
                    if (callback != null) {
                        callback.onSuccess(userInfo);
                    }
                }
            }
        });
    }

    /**
     * 提交广告相关日志
     */
    public void submitAdLog(AdLogConfig adLogConfig, ResultCallback callback) {
        getApiService().submitAdLog(adLogConfig, callback);
    }

    /**
     * 提交网络有关的日志
     */
    public void uploadNetLog(int monitorW, NetLogInfo netLogInfo, String output, ResultCallback callback) {
        getApiService().uploadNetLog(monitorW, netLogInfo, output, callback);
    }

    /**
     * 请求返回签到状态
     */
    public void fetchSignStatus(String gid, ResultCallback callback) {
        getApiService().fetchSignStatus(gid, callback);
    }


    /**
     * 请求余额
     */
    public void fetchBalance(String token, ResultCallback callback) {
        getApiService().fetchBalance(token,callback);
    }


    /**
     * 请求余额提现
     */
    public void requestWithdraw(String extracMoney, String token, ResultCallback resultCallback) {
        getApiService().requestWithdraw(extracMoney, token, resultCallback);
    }

    /**
     * Changes memory only; updateUserInfo stores bind_alipay itself after calling this.
     */
    public void setBindAlipay(String bindAlipay) {
        this.bindAlipay = bindAlipay;
    }

    public void setBindWx(String bindWx) {
        this.bindWx = bindWx;
        PreferenceStore.getInstance().putString("bind_wx", bindWx);
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setExtraToken(String extraToken) {
        this.extraToken = extraToken;
    }

    public void setGiveConfig(UserInfo.GiveConfigBean giveConfig) {
        this.giveConfig = giveConfig;
    }

    public void setDoneCheckin(String isDoneCheckin) {
        this.isDoneCheckin = isDoneCheckin;
        PreferenceStore.getInstance().putString("is_done_checkin", isDoneCheckin);
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        PreferenceStore.getInstance().putString("login_token", loginToken);
    }

    /**
     * Copies a server profile into fields and preferences. Id, nickname, phone, avatar and
     * check-in flag are always overwritten, even with null. The token and the Alipay binding
     * change only when non-empty, so a response without a token keeps the current login.
     */
    public void updateUserInfo(UserInfo userInfo) {
        setUserId(userInfo.getUserid());
        setNickname(userInfo.getNickname());
        setPhoneNum(userInfo.getPhone());
        setAvatar(userInfo.getAvatar());
        setDoneCheckin(userInfo.getIs_done_checkin());
        if (!TextUtils.isEmpty(userInfo.getUsertoken())) {
            setLoginToken(userInfo.getUsertoken());
        }
        if (!TextUtils.isEmpty(userInfo.getBind_alipay())) {
            setBindAlipay(userInfo.getBind_alipay());
            PreferenceStore.getInstance().putString("bind_alipay", userInfo.getBind_alipay());
        }
        // The WeChat app id and secret are stored only when wx_bind is not "1". For example,
        // wx_bind "0" saves both and "1" saves neither.
        if (userInfo.getBind_wx()!=null) {
            setBindWx(userInfo.getBind_wx().getWx_bind());
            if (!"1".equals(userInfo.getBind_wx().getWx_bind())){
                PreferenceStore.getInstance().putString("bind_wx_appsecret", userInfo.getBind_wx().getAppsecret());
                PreferenceStore.getInstance().putString("bind_wx_appid", userInfo.getBind_wx().getAppid());
            }
        }
        // When the response marks a registration with "1", the current time in milliseconds is
        // stored as regist_time.
        if ("1".equals(userInfo.getIs_register())){
            PreferenceStore.getInstance().putLong("regist_time", System.currentTimeMillis());
        }
        setGiveConfig(userInfo.getGive_config());
        setPartJobIncomplete(userInfo.getPart_job_incomplete());
        moneyIncentiveVideo = userInfo.getMoney_incentive_video();
        mentorExpert = userInfo.getMentor_expert();
        partakeTask = userInfo.getPartake_task();
        // A missing default_show_ad still goes through setShowAdSource with "". That clears the
        // stored source and triggers an AppManager refresh.
        if (userInfo.getDefault_show_ad() != null) {
            setShowAdSource(userInfo.getDefault_show_ad().getAd_source());
        } else {
            setShowAdSource("");
        }
        // bubble becomes "0" when the response has no bubble object.
        bubble = userInfo.getBubble()!=null?userInfo.getBubble().getPersonal_center():"0";
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        PreferenceStore.getInstance().putString("nickname", nickname);
    }

    public void resetPassword(String pwd, String timekey, String phone, ResultCallback resultCallback) {
        getApiService().resetPassword(pwd,timekey,phone,resultCallback);
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
        PreferenceStore.getInstance().putString("oaid",oaid);
    }

    public void changePassword(String userid, String pwd, String newPwd, ResultCallback result) {
        getApiService().changePassword(userid,pwd,newPwd,result);
    }

    public void setPartJobIncomplete(UserInfo.PartJobIncompleteBean partJobIncomplete) {
        this.partJobIncomplete = partJobIncomplete;
    }

    /**
     * Blanks the login-related fields and their stored keys. Other fields, such as OAID, channel,
     * level, extra token, balance and give config, keep their values. The stored WeChat app id,
     * app secret and regist_time are also left in place. bubble and partakeTask are reset in
     * memory only, since they are never stored.
     */
    public void clearUser() {
        this.userId = "";
        this.nickname = "";
        this.avatar = "";
        this.loginToken = "";
        this.phoneNum = "";
        this.bindAlipay = "";
        this.bindWx = "";
        this.isDoneCheckin = "";
        this.showAdSource = "";
        this.bubble = "";
        this.partakeTask = "";
        PreferenceStore.getInstance().putString("user_id", "");
        PreferenceStore.getInstance().putString("nickname", "");
        PreferenceStore.getInstance().putString("avatar", "");
        PreferenceStore.getInstance().putString("login_token", "");
        PreferenceStore.getInstance().putString("phone_num", "");
        PreferenceStore.getInstance().putString("bind_alipay", "");
        PreferenceStore.getInstance().putString("bind_wx", "");
        PreferenceStore.getInstance().putString("is_done_checkin", "");
        PreferenceStore.getInstance().putString("show_ad_source", "");
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    /**
     * Reads the shared app config, not this object's state, and returns null until a config is
     * held.
     */
    public String getAdListType(){
        AppConfigBean appConfigBean = AppConfigHolder.getInstance().getAppConfig();
        if (appConfigBean != null) {
            return appConfigBean.getAdlisttype();
        }
        return null;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        PreferenceStore.getInstance().putString("phone_num", phoneNum);
    }

    public String getBindAlipay() {
        return bindAlipay;
    }

    /**
     * Every call, even with an empty value, stores the source and asks AppManager to refresh ad
     * sources.
     */
    public void setShowAdSource(String showAdSource) {
        this.showAdSource = showAdSource;
        PreferenceStore.getInstance().putString("show_ad_source", showAdSource);
        AppManager.getInstance().refreshAdSource();
    }

    /**
     * Falls back to the stored value when the field is null or empty and caches it. isDoneCheckin,
     * getLoginToken, getShowAdSource and getUserId use the same pattern.
     */
    public String getBindWx() {
        if (TextUtils.isEmpty(bindWx)) {
            bindWx = PreferenceStore.getInstance().getString("bind_wx");
        }
        return bindWx;
    }

    public void setWeChatNickname(String weChatNickname) {
        this.weChatNickname = weChatNickname;
    }

    public String getWeChatNickname() {
        return weChatNickname;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getExtraToken() {
        return extraToken;
    }

    public void setMoneyValue(String moneyValue) {
        this.moneyValue = moneyValue;
    }

    /**
     * 优惠券活动
     *
     * @param resultCallback
     */
    public void fetchCoupons(ResultCallback resultCallback) {
        getApiService().fetchCoupons(resultCallback);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        PreferenceStore.getInstance().putString("avatar", avatar);
    }


    /**
     * 加载金币明细
     */
    public void fetchRewardList(String loginToken, String userId, ResultCallback callback) {
        getApiService().fetchRewardList(loginToken, userId, callback);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        PreferenceStore.getInstance().putString("user_id", userId);
    }

    /**
     * 余额明细
     */
    public void fetchHistory(String loginToken, String userId, ResultCallback callback) {
        getApiService().fetchHistory(loginToken, userId, callback);
    }

    public UserInfo.GiveConfigBean getGiveConfig() {
        return giveConfig;
    }

    /**
     * 提交认证资料
     */
    public void submitVerification(String name, String idCard, String phoneNumber,
                                   ResultCallback resultCallback) {
        getApiService().submitVerification(name,idCard, phoneNumber, resultCallback);
    }

    /**
     * Builds a new empty map on each call, so entries a caller adds do not carry over to later
     * calls.
     */
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /**
     * 上传对象信息
     */
    public void uploadObject(UploadObjectInfo uploadObjectInfo, ResultCallback callback) {
        getApiService().uploadObject(uploadObjectInfo,callback);
    }

    /**
     * Tries three sources in turn, treating empty or "0" as missing. getOaid returns "0" rather
     * than empty when no OAID is stored. That "0" check is what lets a device with neither a
     * DeviceUtils id nor an OAID fall through to the Android ID.
     */
    public String getDeviceId() {
        String deviceId = DeviceUtils.getDeviceId(MyApplication.getInstance().getApplicationContext());
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("0")) {
            deviceId = getOaid();
        }
        if (TextUtils.isEmpty(deviceId) || deviceId.equals("0")) {
            deviceId = getAndroidId();
        }
        return deviceId;
    }
    /**
     * Builds a comma-joined identifier whose shape depends on permission and API level. Without
     * READ_PHONE_STATE, or on Android 10 and later, the result is oaid,androidId when the OAID is
     * longer than five characters, otherwise the Android ID alone. The "0" from getOaid has length
     * 1, so it is never included.
     */
    public String getDeviceIdentifier() {
        Context context = MyApplication.getInstance().getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String oaid = getOaid();
            if (!TextUtils.isEmpty(oaid) && oaid.length() > 5) {
                return oaid + "," + getAndroidId();
            } else {
                return getAndroidId();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String oaid = getOaid();
                if (!TextUtils.isEmpty(oaid) && oaid.length() > 5) {
                    return getOaid() + "," + getAndroidId();
                } else {
                    return getAndroidId();
                }
            } else {
                StringBuilder deviceId = new StringBuilder();
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Below Android 6 the slot count cannot be queried, so one slot is assumed.
                    int phoneCount = 1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        phoneCount = tm.getPhoneCount();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Appends one IMEI per slot, each followed by a comma; StringBuilder
                        // writes a null IMEI as the text null. Example: slots A and B, OAID
                        // abcdef12 and Android ID X give A,B,abcdef12,X.
                        for (int i = 0; i < phoneCount; i++) {
                            deviceId.append(tm.getImei(i)).append(",");
                        }
                    } else {
                        deviceId.append(tm.getDeviceId()).append(",");
                    }


                    if (!TextUtils.isEmpty(getOaid()) && getOaid().length() > 5) {
                        deviceId.append(getOaid()).append(",");
                    }

                    deviceId.append(getAndroidId());


                    String dId = deviceId.toString();
                    if (!TextUtils.isEmpty(dId)) {
                        // A trailing comma remains only when the Android ID is empty, and it is
                        // cut here.
                        if (dId.endsWith(",")){
                            dId = dId.substring(0,dId.length()-1);
                        }
                    }else {
                        dId = tm.getDeviceId();
                    }

                    return dId;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return getAndroidId();
            }
        }
    }

    public void complete() {

    }

    /**
     * 刷新数据
     */
    public void refreshUserInfo(ResultCallback callback) {
        // Sends the userId field directly rather than getUserId, so an empty in-memory id goes out
        // as is.
        fetchUserInfo(userId, callback);
    }

    public String isDoneCheckin() {
        if (TextUtils.isEmpty(isDoneCheckin)) {
            isDoneCheckin = PreferenceStore.getInstance().getString("is_done_checkin");
        }
        return isDoneCheckin;
    }

    public String getLoginToken() {
        if (TextUtils.isEmpty(loginToken)) {
            loginToken = PreferenceStore.getInstance().getString("login_token");
        }
        return loginToken;
    }

    public String getMentorExpert() {
        return mentorExpert;
    }

    public String getPartakeTask() {
        return partakeTask;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Never returns null or empty: when nothing is stored it returns "0", which getDeviceId and
     * getDeviceIdentifier test for.
     */
    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            oaid = PreferenceStore.getInstance().getString("oaid");
        }
        return TextUtils.isEmpty(oaid) ? "0" : oaid;
    }

    public UserInfo.PartJobIncompleteBean getPartJobIncomplete() {
        return partJobIncomplete;
    }

    public String getBubble() {
        return bubble;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Every request method goes through this. If the field is null, it builds a new service and
     * attaches this object again.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            apiService = new ApiService();
            apiService.attachView(this);
        }
        return apiService;
    }

    /**
     * Synchronized on this instance, and returns null until the app config is available.
     */
    public synchronized CustomerServerBean getKefuService() {
        AppConfigBean appConfigBean = AppConfigHolder.getInstance().getAppConfig();
        if (appConfigBean != null) {
            return appConfigBean.getKefu_service();
        }
        return null;
    }

    public String getShowAdSource() {
        if (TextUtils.isEmpty(showAdSource)) {
            showAdSource = PreferenceStore.getInstance().getString("show_ad_source");
        }
        return showAdSource;
    }

    /**
     * An empty balance is replaced by "0.00" and kept in the field, so later calls return "0.00"
     * until setBalance changes it.
     */
    public String getBalance() {
        if (TextUtils.isEmpty(balance)) {
            balance = "0.00";
        }
        return balance;
    }

    public String getMoneyValue() {
        return moneyValue;
    }

    /**
     * 能拿到deviceid
     */
    public final String getAndroidId() {
        Context context = MyApplication.getInstance().getApplicationContext();
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getInstance().getString("user_id");
        }
        return userId;
    }

    /**
     * 明细
     */
    public void fetchRecords(String userId, String loginToken, ResultCallback callback) {
        getApiService().fetchRecords(userId, loginToken, callback);
    }

    /**
     * Implements the view callback as a no-op.
     */
    @Override
    public void showErrorView() {

    }



    /**
     * Reads the fields directly, without the preference fallback used by getUserId and
     * getLoginToken; both must be non-empty.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(loginToken);
    }


}
