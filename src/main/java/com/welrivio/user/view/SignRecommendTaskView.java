/*
 * Shows recommended tasks in a three-column grid and serves as the view for a TaskPresenter.
 * Tapping the title calls loadTasks, which notifies the TaskListener and creates and attaches the
 * presenter on first use. It then requests ads for taskId, and the presenter answers through
 * showRecommendAds or complete. taskId is set only by the three title setters, so a load before
 * any of them sends null. setTitleAndSource also sets source and eventPrefix, which turn on the
 * analytics calls for shown and tapped items.
 */
package com.welrivio.user.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.user.bean.SignRecommedsBean;
import com.welrivio.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import app.router.Router;
import app.module.common.decoration.SpaceItemDecoration;
import app.core.stats.event.EventTracker;
import user.sign.adapter.RecommendAdapter;
import user.sign.view.RecommendView;
import app.module.user.presenter.TaskPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  推荐任务界面
 */

public class SignRecommendTaskView extends LinearLayout implements RecommendView {
    /**
     * Tapping this view reloads the tasks; setLabelColor also recolors it and gives it a left
     * icon.
     */
    public TextView titleView;
    public RecyclerView recyclerView;
    public RecommendAdapter adapter;
    public TaskPresenter presenter;
    /**
     * Passed to requestRecommendAds on each load.
     */
    public String taskId;
    public TaskListener taskListener;

    /**
     * When null or empty, no MobclickAgent events are sent for shown or tapped items.
     */
    public String source;
    /**
     * A one-based item position is appended to form the EventTracker event name.
     */
    public String eventPrefix;

    public SignRecommendTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, 2131427939, this);
        titleView = findViewById(2131232136);
        recyclerView = findViewById(2131232285);

        // Three vertical columns, not reversed; each cell is spaced by 4 dp converted to a rounded
        // pixel count.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(getContext(), 3, VERTICAL, false);
        recyclerView.setLayoutManager(menuLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPxRounded(4.0F)));
        recyclerView.setHasFixedSize(true);
        // With focus and nested scrolling off, the grid can't take focus and doesn't scroll on its
        // own.
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with no items; data arrives later through setData.
        adapter = new RecommendAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setAnimationEnabled(false);

        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTasks();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on cells whose view has no tag are ignored; the cast assumes the tag is a
                // RecommendAdBean.
                if(view.getTag() != null){
                    SignRecommedsBean.RecommendAdBean bean = (SignRecommedsBean.RecommendAdBean) view.getTag();
                    if(!TextUtils.isEmpty(bean.getJump_url())){
                        Router.openUrl(bean.getJump_url());
                    }

                    if(!TextUtils.isEmpty(eventPrefix)) {
                        // Positions are one-based here, so the third cell with prefix p sends the
                        // event p3.
                        EventTracker.getInstance().onEvent(eventPrefix + (position + 1));
                    }

                    if(!TextUtils.isEmpty(source)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("source", source);
                        // The slot is sent as a text label followed by the one-based number, not
                        // as an integer.
                        map.put("position", "坑位：" + (position + 1));
                        MobclickAgent.onEventObject(SignRecommendTaskView.this.getContext(), "recommend_task_ad_click", map);
                    }
                }
            }
        });
    }

    /**
     * The presenter is built once and reused, so later calls only send a new request for the
     * current taskId.
     */
    public void loadTasks(){
        if(taskListener != null){
            taskListener.onLabelClick();
        }
        if(presenter == null){
            presenter = new TaskPresenter();
            presenter.attachView(this);
        }
        presenter.requestRecommendAds(taskId);
    }

    /**
     * All three title setters store taskId for the next load and write the title into the label
     * view, not into titleView.
     */
    public void setTitleWithColor(String title, int color, String taskId){
        this.taskId = taskId;
        TextView labelView = findViewById(2131232131);
        labelView.setText(title);
        labelView.setTextColor(color);
    }

    public void setTitleAndId(String title, String taskId){
        this.taskId = taskId;
        TextView labelView = findViewById(2131232131);
        labelView.setText(title);
    }

    public void setTitleAndSource(String title, String taskId, String source, String eventPrefix){
        this.taskId = taskId;
        this.source = source;
        this.eventPrefix = eventPrefix;
        TextView labelView = findViewById(2131232131);
        labelView.setText(title);
    }

    @Override
    public void complete() {
        if(taskListener != null){
            taskListener.onComplete();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showRecommendAds(List<SignRecommedsBean.RecommendAdBean> data) {
        setData(data);
    }

    public void setData(List<SignRecommedsBean.RecommendAdBean> data) {
        // A null or empty list keeps the current items and sends no show event.
        if (null != data && data.size() > 0) {
            adapter.setNewData(data);
            if(!TextUtils.isEmpty(source)) {
                Map<String, Object> map = new HashMap<>();
                map.put("source", source);
                MobclickAgent.onEventObject(getContext(), "recommend_task_ad_show", map);
            }
        }
    }

    public void setDescView(String descText) {
        TextView descView = findViewById(2131232130);
        // Null or empty text hides the description; anything else is shown, parsed as HTML.
        if (TextUtils.isEmpty(descText)) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(VISIBLE);
            descView.setText(Html.fromHtml(descText));
        }
    }

    public void setItemBg(int bgResId){
        adapter.setItemBg(bgResId);
    }

    public void setLabelColor(int color){
        // Swaps the header background, applies one color to both the label and the clickable
        // title, and puts an icon at its intrinsic size on the title's left edge.
        findViewById(2131232133).setBackgroundResource(2131166381);
        ((TextView)findViewById(2131232131)).setTextColor(color);
        TextView labelRight = findViewById(2131232136);
        labelRight.setTextColor(color);
        Drawable right = getResources().getDrawable(2131165718);
        labelRight.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null);
    }

    public void setLabelTextColor(int color) {
        ((TextView)findViewById(2131232131)).setTextColor(color);
    }

    public void setTaskLinsenter(TaskListener taskLinsenter) {
        this.taskListener = taskLinsenter;
    }

    public interface TaskListener {
        void onLabelClick();
        void onComplete();
    }
}
