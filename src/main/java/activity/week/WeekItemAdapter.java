/*
 * Lays out the weekly activity page as one RecyclerView of sections, with each item's type
 * choosing both a layout and a branch in convert(). Some sections nest their own RecyclerView and
 * build a fresh WeekTaskAdapter or BannerAdapter on every bind. The stage sections tag their up
 * and down buttons with activity ids and register them as child clicks, so the listener owning
 * this adapter receives them. The last bound ranking view is kept in topList, and the owner must
 * call onDestroy() when the page goes away so that view gets released.
 */
package activity.week;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.activity.bean.ActivityWeekItem;
import com.welrivio.activity.bean.BannerInfo;
import com.welrivio.activity.bean.WeekStageInfo;
import com.welrivio.activity.view.WeekCountDownView;
import com.welrivio.activity.view.WeekTopListView;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.user.view.SignRecommendTaskView;
import com.welrivio.util.ScreenUtils;
import com.welrivio.view.widget.IndexGridLayoutManager;
import com.welrivio.view.widget.IndexLinLayoutManager;
import com.welrivio.view.widget.ShapeTextView;

import app.core.base.adapter.AdapterViewHolder;
import app.core.base.adapter.BaseMultiItemAdapter;
import app.core.utils.ImageLoader;
import app.router.Router;

import java.util.List;

/**
 * Multi-type list for the weekly activity page. The item type picks a layout registered in the
 * constructor, and convert() binds it.
 */
public class WeekItemAdapter extends  BaseMultiItemAdapter<ActivityWeekItem, AdapterViewHolder> {

    /**
     * Screen width in pixels, captured once at construction and used for header image sizing. A
     * later change in width is not reflected.
     */
    public final int screenWidth;

    /**
     * Holds only the most recently bound ranking view (type 3). With several type-3 rows, each
     * bind replaces the previous reference.
     */
    public WeekTopListView topList;

    public WeekItemAdapter(List<ActivityWeekItem> data) {
        super(data);
        // Type codes must match the cases in convert(). Type 0 has a layout but no case, so it shows the
        // layout as inflated.
        addItemType(1, R.layout.layout_view_week_header);
        addItemType(2, R.layout.layout_view_week_rule);
        addItemType(3, R.layout.layout_view_week_top);
        addItemType(4, R.layout.layout_view_week_task);
        addItemType(5, R.layout.layout_view_week_stage);
        addItemType(7, R.layout.layout_view_week_ad);
        addItemType(6, R.layout.layout_view_bts_stage_text);
        addItemType(8, R.layout.layout_view_week_count_down);
        addItemType(0, R.layout.layout_view_bts_stage_notice);
        addItemType(9, R.layout.layout_view_user_money);
        screenWidth = ScreenUtils.getScreenWidth();
    }



    /**
     * Releases the tracked ranking view and drops the reference. Because topList is nulled, a
     * second call does nothing.
     */
    public void onDestroy(){
        if(topList!=null){
            topList.release();
            topList = null;
        }
    }

    @Override
    public void convert(AdapterViewHolder helper, ActivityWeekItem item) {
        // A null item leaves the recycled row showing whatever it last held.
        if(item==null){
            return;
        }
        switch (item.getItemType()){
            case 1:
                ImageView headImageView = helper.getView(R.id.item_image);
                // The view is sized before loading, so the placeholder already fills the final
                // box.
                sizeImageView(headImageView,item);
                ImageLoader.getInstance().loadImageWithPlaceholder(headImageView, item.getImage(), R.drawable.image_loading_placeholder);
                break;
            case 3:
                // Each bind replaces the reference that onDestroy() will release.
                topList = helper.getView(R.id.weekTopView);
                topList.bindData(item.getMy_level(),item.getItem_list());
                break;
            case 2:
                TextView titleTv = helper.getView(R.id.text_view_market_rule_title);
                // Falls back to a fixed heading when the item has no title.
                titleTv.setText(TextUtils.isEmpty(item.getTitle())?"奖励规则":item.getTitle());
                TextView contentTv = helper.getView(R.id.text_view_market_rule_content);
                // LinkMovementMethod makes anchors inside the HTML rule text respond to taps.
                contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                contentTv.setText(Html.fromHtml(item.getText()));
                break;
            case 4:
                RecyclerView taskList = helper.getView(R.id.item_list_view);
                // A new layout manager and WeekTaskAdapter are created on every bind of this row,
                // replacing any from an earlier bind.
                taskList.setLayoutManager(new IndexLinLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // Tells RecyclerView that changes to the adapter's contents do not change the
                // nested list's own size.
                taskList.setHasFixedSize(true);
                WeekTaskAdapter weekTaskAdapter = new WeekTaskAdapter(item.getItem_list());
                taskList.setAdapter(weekTaskAdapter);
                break;
            case 5:
                bindStageInfo(helper,item);
                break;
            case 6:
                bindStageWithText(helper,item);
                break;
            case 7:
                RecyclerView itemListView = helper.getView(R.id.item_list_view);
                // Binds only when there is at least one banner. Otherwise the nested list keeps
                // whatever adapter a recycled row last had.
                if(item.getAd_config()!=null&&item.getAd_config().size()>0) {
                    // One grid column per banner puts all banners in a single row. For example, 3
                    // banners give 3 columns, and BannerAdapter divides the width by 3.
                    itemListView.setLayoutManager(new IndexGridLayoutManager(context, item.getAd_config().size(), GridLayoutManager.VERTICAL, false));
                    BannerAdapter bannerAdapter = new BannerAdapter(item.getAd_config(), item.getWidth(), item.getHeight(), item.getAd_config().size());
                    bannerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        //通过设置监听器，使整个条目 能响应点击事件
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The tag is the BannerInfo set in BannerAdapter.convert(). Untagged
                            // rows are ignored, and an empty jump URL opens nothing.
                            if(view.getTag()!=null){
                                BannerInfo info = (BannerInfo)view.getTag();
                                if(!TextUtils.isEmpty(info.getJump_url()))
                                Router.openUrl(info.getJump_url());
                            }
                        }
                    });
                    itemListView.setAdapter(bannerAdapter);
                }
                break;
            case 8:
                WeekCountDownView wcdv = helper.getView(R.id.time);
                // The countdown is started again on every bind of this row.
                wcdv.setData(item);
                wcdv.startCountDown();
                break;
            case 9:
                SignRecommendTaskView banner = helper.getView(R.id.sign_recommend_task_list_banner);
                // White label colour. The title text and the "personal_center" id are fixed for
                // this section.
                banner.setLabelColor(Color.parseColor("#FFFFFF"));
                banner.setTitleAndId("为你推荐赚钱任务","personal_center");
                banner.setData(item.getRecommend_ad());
                break;
        }
    }

    /**
     * description 设置图片大小
     */
    public final void sizeImageView(ImageView headImageView, ActivityWeekItem item) {
        // Width and height must be integer strings. A zero width with a positive height yields an
        // infinite float, which the int cast turns into Integer.MAX_VALUE.
        int width = Integer.parseInt(item.getWidth());
        int height = Integer.parseInt(item.getHeight());

        // The cast requires the image's parent in this layout to be a FrameLayout; any other
        // parent type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headImageView.getLayoutParams();

        // getMagin() must not be null, since equals is called on it. Any value other than "1"
        // means full width.
        if (item.getMagin().equals("1")) {
            //1 ：有边距
            int margin = ScreenUtils.dpToPxRounded(16f);
            int topBottonMragin = ScreenUtils.dpToPxRounded(5f);
            int imageWidth = screenWidth - margin * 2;
            // Keeps the source aspect ratio and rounds up. For example, a 1080px screen at 3x
            // density gives 1080-96 = 984px of width, and a 750x300 image gives ceil(984*300/750)
            // = ceil(393.6) = 394px.
            int imageHeight = (int) Math.ceil((float) imageWidth * height / width);

            params.width = imageWidth;
            params.height = imageHeight;
            params.setMargins(margin, topBottonMragin, margin, topBottonMragin);
        } else {
            //无边距
            int imageHeight = (int) Math.ceil((float) screenWidth * height / width);
            // Full-bleed example: a 1080px screen with a 750x300 image gives 1080*300/750 = 432px
            // of height.
            params.width = screenWidth;
            params.height = imageHeight;
        }
        headImageView.setLayoutParams(params);
    }

    /**
     * Shows the current stage number. The up and down buttons become visible, tagged with an
     * activity id, only when the matching neighbouring stage has a non-empty id.
     */
    public final void bindStageInfo(AdapterViewHolder helper, ActivityWeekItem item){
        WeekStageInfo weekStageInfo = item.getItem_stage();
        TextView topStageName = helper.getView(R.id.tv_stage_month);
        TextView stageNum = helper.getView(R.id.tv_stage_number);
        // Without a current stage, both labels keep whatever text the recycled row held.
        if(weekStageInfo!=null && weekStageInfo.getCurrent_activity()!=null){
            topStageName.setText("游戏赚取");
            stageNum.setText(weekStageInfo.getCurrent_activity().getActivity_stage());
        }
        ShapeTextView top = helper.getView(R.id.btn_to_top);
        // The top button is reset to hidden and untagged first, so it shows only when this item
        // has an up stage. The bottom button is reset in both else branches below instead.
        top.setVisibility(View.INVISIBLE);
        top.setTag(null);
        // Clicks are registered even while the buttons are hidden. INVISIBLE views receive no
        // touches, so only visible buttons fire.
        helper.addOnClickListener(R.id.btn_to_top);
        helper.addOnClickListener(R.id.btn_to_bottom);

        if(weekStageInfo!=null && weekStageInfo.getUp_activity()!=null) {
            if (!TextUtils.isEmpty(weekStageInfo.getUp_activity().getActivity_id())) {
                top.setVisibility(View.VISIBLE);
                top.setTag(weekStageInfo.getUp_activity().getActivity_id());
            }
        }
        View bts = helper.getView(R.id.btn_to_bottom);
        if(weekStageInfo!=null && weekStageInfo.getDown_activity()!=null) {
            if (!TextUtils.isEmpty(weekStageInfo.getDown_activity().getActivity_id())) {
                bts.setTag(weekStageInfo.getDown_activity().getActivity_id());
                bts.setVisibility(View.VISIBLE);
            }else{
                bts.setTag(null);
                bts.setVisibility(View.INVISIBLE);
            }
        }else{
            bts.setTag(null);
            bts.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Uses the same up/down button logic as bindStageInfo, but shows the rule title and HTML text
     * in place of the stage number. An empty title or text leaves the previous text in place.
     */
    public final void bindStageWithText(AdapterViewHolder helper, ActivityWeekItem item){
        ShapeTextView top = helper.getView(R.id.btn_to_top);
        top.setVisibility(View.INVISIBLE);
        top.setTag(null);
        helper.addOnClickListener(R.id.btn_to_top);
        helper.addOnClickListener(R.id.btn_to_bottom);

        WeekStageInfo weekStageInfo = item.getItem_stage();
        if(weekStageInfo!=null && weekStageInfo.getUp_activity()!=null) {
            if (!TextUtils.isEmpty(weekStageInfo.getUp_activity().getActivity_id())) {
                top.setVisibility(View.VISIBLE);
                top.setTag(weekStageInfo.getUp_activity().getActivity_id());
            }
        }

        TextView titleTv = helper.getView(R.id.text_view_market_rule_title);
        if(!TextUtils.isEmpty(item.getTitle()))
            titleTv.setText(item.getTitle());
        TextView contentTv = helper.getView(R.id.text_view_market_rule_content);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        if(!TextUtils.isEmpty(item.getText()))
            contentTv.setText(Html.fromHtml(item.getText()));

        View bts = helper.getView(R.id.btn_to_bottom);
        if(weekStageInfo!=null && weekStageInfo.getDown_activity()!=null) {
            if (!TextUtils.isEmpty(weekStageInfo.getDown_activity().getActivity_id())) {
                bts.setTag(weekStageInfo.getDown_activity().getActivity_id());
                bts.setVisibility(View.VISIBLE);
            }else{
                bts.setTag(null);
                bts.setVisibility(View.INVISIBLE);
            }
        }else{
            bts.setTag(null);
            bts.setVisibility(View.INVISIBLE);
        }
    }



}
