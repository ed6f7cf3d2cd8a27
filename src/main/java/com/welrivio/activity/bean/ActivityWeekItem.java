/*
 * One row of the weekly activity page, filled from JSON through public fields named after the
 * response keys. getItemType returns item_type so that the multi-type adapter can choose the row
 * layout. Each instance records the elapsed-realtime moment it was constructed, and
 * getEndElapsedTime adds count_down seconds to that moment. The countdown therefore stays correct
 * however long the row waits before being shown.
 */
package com.welrivio.activity.bean;

import android.os.SystemClock;

import com.welrivio.user.bean.SignRecommedsBean;

import app.core.base.adapter.BaseMultiItemAdapter;

import java.util.List;

/**
 * 周活动页的一行，item_type 决定 WeekItemAdapter 的布局（0-9）。
 */
public class ActivityWeekItem implements BaseMultiItemAdapter.MultiItemEntity {

    public int item_type;
    public String image;
    /** 图片原始宽高（整数字符串） */
    public String width;
    /**
     * Same integer-string form as width.
     */
    public String height;
    /** "1" 有边距 */
    public String magin;
    public String title;
    public String text;
    /**
     * The rank and reward shown above the task rows; either part may be null.
     */
    public MyLevelBean my_level;
    public List<WeekTopTask> item_list;
    public List<BannerInfo> ad_config;
    public List<SignRecommedsBean.RecommendAdBean> recommend_ad;
    public WeekStageInfo item_stage;
    /** 距活动结束的秒数（以数据加载时刻为起点） */
    public long count_down;

    // 不参与 JSON，Gson 调用无参构造时记录加载时刻
    private transient long loadedAt = SystemClock.elapsedRealtime();

    @Override
    public int getItemType() {
        // Gson leaves item_type at 0 when the key is missing, so such rows get the type-0 layout.
        return item_type;
    }

    public String getImage() {
        return image;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getMagin() {
        return magin;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public MyLevelBean getMy_level() {
        return my_level;
    }

    public List<WeekTopTask> getItem_list() {
        return item_list;
    }

    public List<BannerInfo> getAd_config() {
        return ad_config;
    }

    public List<SignRecommedsBean.RecommendAdBean> getRecommend_ad() {
        return recommend_ad;
    }

    public WeekStageInfo getItem_stage() {
        return item_stage;
    }

    /** 结束时刻（SystemClock.elapsedRealtime 时基） */
    public long getEndElapsedTime() {
        // Example: loaded at elapsed 10,000 ms with count_down 90, the end is 10,000 + 90 × 1000 =
        // 100,000 ms; a count_down of 0 makes the end the load moment itself.
        return loadedAt + count_down * 1000L;
    }

    /** 我的排名与奖励 */
    public static class MyLevelBean {
        /**
         * Both are kept as text; WeekTopListView shows its placeholders when either is null.
         */
        public String level;
        public String money;

        public String getLevel() {
            return level;
        }

        public String getMoney() {
            return money;
        }
    }
}
