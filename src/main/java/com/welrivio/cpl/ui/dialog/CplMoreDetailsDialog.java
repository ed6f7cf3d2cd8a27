/*
 * Shows a detail dialog for a task: title, subtitle, remark, cover image, a horizontal strip of
 * preview images and a wrapping row of colored tags. initListeners builds the image adapter and
 * the close button. bindDetails fills every view from a CplMoreDetails object and can be called
 * again, because it clears the tags and replaces the adapter data each time. Tapping a preview
 * image opens CpaImagePreviewActivity with a copy of all current images and the tapped position.
 */
package com.welrivio.cpl.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;
import com.welrivio.base.adapter.BaseQuickAdapter;
import com.welrivio.cpa.ui.activity.CpaImagePreviewActivity;
import com.welrivio.cpl.bean.CplMoreDetails;
import com.welrivio.cpl.bean.CplTag;
import com.welrivio.util.ScreenUtils;
import com.welrivio.view.widget.ShapeTextView;
import com.google.android.flexbox.FlexboxLayout;

import app.core.image.adapter.ImagePreviewAdapter;
import app.core.utils.ImageLoader;
import app.core.utils.DeviceUtils;
import app.core.widget.outline.RoundOutlineProvider;
import app.core.text.helper.HighlightHelper;

import java.util.ArrayList;
import java.util.List;

public class CplMoreDetailsDialog extends BaseDialog {
    /**
     * Created in initListeners with no data. It stays null before that, and in that case
     * bindDetails skips the images.
     */
    public ImagePreviewAdapter adapter;

    public CplMoreDetailsDialog(@NonNull Activity context) {
        super(context);
        setContentView(R.layout.dialog_cpl_more_details);
        DeviceUtils.initDialogWindowWithMargin(this, ScreenUtils.dpToPxRounded(32));
    }

    public static CplMoreDetailsDialog newInstance(Activity context) {
        return new CplMoreDetailsDialog(context);
    }

    @Override
    public void initListeners() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ImagePreviewAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows this field, so the field is reached
                // through CplMoreDetailsDialog.this. Its data is copied into a new ArrayList that
                // is handed to the preview activity.
                List<String> mDatas = CplMoreDetailsDialog.this.adapter.getData();
                ArrayList<String> previewImages = new ArrayList<>();
                for (String cpaImage : mDatas) {
                    previewImages.add(cpaImage);
                }
                //浏览图片
                CpaImagePreviewActivity.start(getContext(), previewImages, position);
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ivDetailsClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public CplMoreDetailsDialog bindDetails(CplMoreDetails details) {
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvSubTitle = findViewById(R.id.tvSubTitle);
        TextView tvContent = findViewById(R.id.tvDetailsContent);
        // details must be non-null, because its getters are called directly.
        tvTitle.setText(HighlightHelper.getInstance().formatText(details.getTitle()));
        tvSubTitle.setText(HighlightHelper.getInstance().formatText(details.getSub_title()));
        tvContent.setText(HighlightHelper.getInstance().formatText(details.getRemark()));

        ImageView coverImage = findViewById(R.id.coverImage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            coverImage.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(12)));
        }
        ImageLoader.getInstance().loadImage(coverImage, details.getIcon());
        //设置图片是否显示
        findViewById(R.id.layout_task_prewiew).setVisibility(details.getImages() != null && details.getImages().size() > 0 ? View.VISIBLE : View.GONE);
        //显示审核规则的布局，当该字段为空时则隐藏
        findViewById(R.id.layout_audit_rules).setVisibility(TextUtils.isEmpty(details.getRemark()) ? View.GONE : View.VISIBLE);
        // Above, the preview section was made visible only for a non-null, non-empty image list.
        // The audit-rules section was made visible only for a non-empty remark, which also fills
        // the content text. The images go to the adapter even when the list is null or empty,
        // because the section is hidden in that case.
        if (adapter != null) {
            adapter.setNewData(details.getImages());
        }
        // Clearing the container first means a second bindDetails replaces the tags instead of
        // adding to them.
        FlexboxLayout tagContainer = findViewById(R.id.layout_tags);
        //清除所有的view
        tagContainer.removeAllViews();
        List<CplTag> cpaTags = details.getTags();
        if (cpaTags != null && cpaTags.size() > 0) {
            for (int tagIndex = 0; tagIndex < cpaTags.size(); tagIndex++) {
                CplTag tagItem = cpaTags.get(tagIndex);
                LinearLayout.LayoutParams tagsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ShapeTextView itemTagNameTv = new ShapeTextView(getContext());
                // Fully transparent fill for both normal and selected states, so only the outline
                // and the text carry the tag color.
                itemTagNameTv.setBackGroundColor(Color.parseColor("#00000000"));
                itemTagNameTv.setBackGroundSelectedColor(Color.parseColor("#00000000"));
                itemTagNameTv.setStroke(ScreenUtils.dpToPxRounded(1));
                itemTagNameTv.setRadius(ScreenUtils.dpToPxRounded(20));
                // Stroke and text share one color: the tag's own color string, or #4A90E2 when
                // that string is null or empty. A non-empty string that Color.parseColor can't
                // read throws IllegalArgumentException.
                itemTagNameTv.setStrokeColor(Color.parseColor(TextUtils.isEmpty(tagItem.getColor()) ? "#4A90E2" : tagItem.getColor()));
                itemTagNameTv.setTextColor(Color.parseColor(TextUtils.isEmpty(tagItem.getColor()) ? "#4A90E2" : tagItem.getColor()));
                itemTagNameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                itemTagNameTv.setIncludeFontPadding(false);
                // Only a 6dp bottom margin is set, which spaces the rows of tags when they wrap;
                // left, top and right margins stay 0.
                tagsLayoutParams.setMargins(0, 0, 0, ScreenUtils.dpToPxRounded(6));
                itemTagNameTv.setPadding(ScreenUtils.dpToPxRounded(6), ScreenUtils.dpToPxRounded(1), ScreenUtils.dpToPxRounded(6), ScreenUtils.dpToPxRounded(1));
                itemTagNameTv.setText(tagItem.getName());
                tagsLayoutParams.gravity = Gravity.CLIP_VERTICAL;
                //将标签添加到容器中
                tagContainer.addView(itemTagNameTv, tagsLayoutParams);
            }
        }
        return this;
    }
}
