/*
 * Shows a cancelable error dialog for a failed download, with a title set through setDescription,
 * a close button and a row of recommended tasks. The recommendations are set up and loaded inside
 * show, after the window appears, so every show call loads them again.
 */
package com.welrivio.cpl.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;
import com.welrivio.user.view.SignRecommendTaskView;
import com.welrivio.util.ScreenUtils;

import app.core.utils.DeviceUtils;
import app.core.widget.outline.RoundOutlineProvider;
import app.core.text.helper.HighlightHelper;

public class CplDownloadErrorDialog extends BaseDialog {

    public CplDownloadErrorDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_cpl_download_error);
        DeviceUtils.initDialogWindowWithMargin(this, ScreenUtils.dpToPxRounded(66));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public static CplDownloadErrorDialog newInstance(Activity context) {
        return new CplDownloadErrorDialog(context);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.ivClose:
                    //关闭按钮
                    dismiss();
                    break;
            }
        };
        findViewById(R.id.ivClose).setOnClickListener(onClickListener);
        //尝试完成圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Rounds the content view's outline to 6dp on API 21 and later. This step runs in
            // initListeners rather than in the constructor.
            findViewById(R.id.layout_content).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(6)));
        }
    }

    /**
     * 设置标题文字
     */
    public CplDownloadErrorDialog setDescription(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(HighlightHelper.getInstance().formatText(title));
        return this;
    }

    @Override
    public void show() {
        // super.show runs first. The task view then gets its heading, the personal_center id and
        // its label color, so loadTasks runs with all three already set.
        super.show();
        SignRecommendTaskView taskView = findViewById(R.id.floatKeeper);
        taskView.setTitleAndId("为你推荐赚钱任务", "personal_center");
        taskView.setLabelTextColor(Color.parseColor("#333333"));
        taskView.loadTasks();
    }
}
