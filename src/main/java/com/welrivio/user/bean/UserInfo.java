/*
 * Plain holder for the user profile. Every field is public and each getter returns it unchanged,
 * so a field never set reads as null. Nested beans group the WeChat binding, the default ad
 * source, bubble text and two opaque configs. Flags such as `is_done_checkin`, `bind_alipay` and
 * `is_register` are strings, not booleans.
 */
package com.welrivio.user.bean;

/**
 * 用户信息 (user/info); UserDataManager.updateUserInfo keeps what it reads here.
 */
public class UserInfo {

    /**
     * Identity fields. `usertoken` sits next to `userid`, so both are replaced together whenever a
     * new `UserInfo` is stored.
     */
    public String userid;
    public String usertoken;
    public String nickname;
    public String phone;
    public String avatar;
    /**
     * These flags are compared as strings by callers. This class defines no value for true or
     * false.
     */
    public String is_done_checkin;
    public String bind_alipay;
    /**
     * Nested beans stay null when absent, so readers check them before reading members such as
     * `getBind_wx().getAppid()`.
     */
    public BindWxBean bind_wx;
    public String is_register;
    public GiveConfigBean give_config;
    public PartJobIncompleteBean part_job_incomplete;
    /**
     * Kept as a raw string; no parsing happens in this class.
     */
    public String money_incentive_video;
    public String mentor_expert;
    /**
     * Its `ad_source` is a single string passed through as given.
     */
    public DefaultShowAdBean default_show_ad;
    public BubbleBean bubble;
    // 我参与的任务；非空时首页显示"我参与的"
    public String partake_task;

    public String getUserid() {
        return userid;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIs_done_checkin() {
        return is_done_checkin;
    }

    public String getBind_alipay() {
        return bind_alipay;
    }

    public BindWxBean getBind_wx() {
        return bind_wx;
    }

    public String getIs_register() {
        return is_register;
    }

    public GiveConfigBean getGive_config() {
        return give_config;
    }

    public PartJobIncompleteBean getPart_job_incomplete() {
        return part_job_incomplete;
    }

    public String getMoney_incentive_video() {
        return money_incentive_video;
    }

    public String getMentor_expert() {
        return mentor_expert;
    }

    public DefaultShowAdBean getDefault_show_ad() {
        return default_show_ad;
    }

    public BubbleBean getBubble() {
        return bubble;
    }

    public String getPartake_task() {
        return partake_task;
    }

    /**
     * Three string fields for the WeChat binding, returned exactly as set.
     */
    public static class BindWxBean {
        public String wx_bind;
        public String appid;
        public String appsecret;

        public String getWx_bind() {
            return wx_bind;
        }

        public String getAppid() {
            return appid;
        }

        public String getAppsecret() {
            return appsecret;
        }
    }

    /** Kept whole by UserDataManager; no member is read yet. */
    public static class GiveConfigBean {
    }

    /** Kept whole by UserDataManager; no member is read yet. */
    public static class PartJobIncompleteBean {
    }

    /**
     * Holds one string naming the ad source; no check on its value happens here.
     */
    public static class DefaultShowAdBean {
        public String ad_source;

        public String getAd_source() {
            return ad_source;
        }
    }

    /**
     * One string for the personal-center bubble; null when not set.
     */
    public static class BubbleBean {
        public String personal_center;

        public String getPersonal_center() {
            return personal_center;
        }
    }
}
