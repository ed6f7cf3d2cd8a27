/*
 * Shows a success dialog with rounded corners: a highlighted title and subtitle above numbered
 * rows built from a pipe-separated content string. bindSuccess fills it and returns the dialog, so
 * it chains after newInstance, and the OK button dismisses it. The cancel setters mirror
 * BaseDialog's, calling the platform Dialog setters and returning this type.
 */
package com.welrivio.cpl.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;
import com.welrivio.cpl.bean.CplReceiveSuccess;
import com.welrivio.util.ScreenUtils;

import app.core.utils.DeviceUtils;
import app.core.widget.outline.RoundOutlineProvider;
import app.core.text.helper.HighlightHelper;

public class CplReviceSuccessDialog extends BaseDialog {
    public CplReviceSuccessDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_cpl_receive_success);
        DeviceUtils.initDialogWindow(this);
        //尝试完成圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives layout_dialog an 8dp rounded outline on API 21 and later.
            findViewById(R.id.layout_dialog).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(8)));
        }
    }

    public static CplReviceSuccessDialog newInstance(Activity activity) {
        return new CplReviceSuccessDialog(activity);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                // OK always dismisses, and no callback is reported to the caller.
                case R.id.tv_ok:
                    dismiss();
                    break;
                default:
                    break;
            }
        };
        findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
    }

    /**
     * Both overrides route BaseDialog's setters through the apply methods, so either entry point
     * changes the same platform flags.
     */
    @Override
    public BaseDialog setDialogCancelable(boolean cancelable) {
        applyCancelable(cancelable);
        return this;
    }

    @Override
    public BaseDialog setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        applyCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CplReviceSuccessDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CplReviceSuccessDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CplReviceSuccessDialog bindSuccess(CplReceiveSuccess cplReceiveSuccess) {
        // A null argument leaves every view as the layout defines it.
        if (cplReceiveSuccess != null) {
            ((TextView) findViewById(R.id.layout_title)).setText(HighlightHelper.getInstance().formatText(cplReceiveSuccess.getTitle()));
            ((TextView) findViewById(R.id.layout_subtitle)).setText(HighlightHelper.getInstance().formatText(cplReceiveSuccess.getSub_title()));
            LinearLayout layout_steps = findViewById(R.id.layout_steps);
            layout_steps.setOrientation(LinearLayout.VERTICAL);
            // Rows from an earlier bind are removed before the empty check, so binding again with
            // empty content leaves the list empty rather than stale.
            layout_steps.removeAllViews();
            if (!TextUtils.isEmpty(cplReceiveSuccess.getContent())) {
                String[] steps = HighlightHelper.getInstance().split(cplReceiveSuccess.getContent(), "\\|");
                // Each pipe-separated piece gets a view_receive_success row with a 1-based index,
                // so content with three parts gives rows 1, 2 and 3. Each row's text is passed
                // through formatText.
                for (int i = 0; i < steps.length; i++) {
                    View itemView = View.inflate(getContext(), R.layout.view_receive_success, null);
                    layout_steps.addView(itemView);
                    TextView tvIndex = itemView.findViewById(R.id.tv_item_index);
                    tvIndex.setText((i + 1) + "");
                    TextView tvContent = itemView.findViewById(R.id.tv_item_title);
                    CharSequence stepStr = HighlightHelper.getInstance().formatText(steps[i]);
                    tvContent.setText(stepStr);
                }
            }
        }
        return this;
    }
}
