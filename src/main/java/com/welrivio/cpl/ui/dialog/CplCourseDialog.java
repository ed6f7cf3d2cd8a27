/*
 * Shows a cancelable dialog with rounded corners that lists numbered course steps and reports a
 * confirm tap through OnConfirmListener. showSteps rebuilds the step rows from a single
 * pipe-separated string, and setListener stores the callback. The cancel setters return this
 * dialog, so calls chain after newInstance. The confirm button does nothing until a listener is
 * set.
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
import com.welrivio.util.ScreenUtils;

import app.core.utils.DeviceUtils;
import app.core.widget.outline.RoundOutlineProvider;
import app.core.text.helper.HighlightHelper;

public class CplCourseDialog extends BaseDialog {
    /**
     * Stays null until setListener is called, and the confirm button checks it before doing
     * anything.
     */
    public CplCourseDialog.OnConfirmListener listener;

    public CplCourseDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_cpl_course);
        DeviceUtils.initDialogWindow(this);
        //尝试完成圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives the dialog body an 8dp rounded outline on API 21 and later, where outline
            // providers exist; older versions keep the plain shape.
            findViewById(R.id.layout_dialog).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(8)));
        }
        applyCancelable(true);
        applyCanceledOnTouchOutside(true);
    }

    public static CplCourseDialog newInstance(Activity activity) {
        return new CplCourseDialog(activity);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_ok:
                    // Without a listener the tap is ignored and the dialog stays open. With one,
                    // the dialog is dismissed first and onConfirm runs afterwards.
                    if (listener != null) {
                        dismiss();
                        listener.onConfirm();
                    }
                    break;
                default:
                    break;
            }
        };
        findViewById(R.id.tv_ok).setOnClickListener(onClickListener);
    }

    /**
     * Both BaseDialog setter overrides delegate to the apply methods, which call the platform
     * Dialog setters and return the concrete type for chaining.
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

    public CplCourseDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CplCourseDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CplCourseDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public CplCourseDialog showSteps(String originStr) {
        LinearLayout layout_steps = findViewById(R.id.layout_steps);
        layout_steps.setOrientation(LinearLayout.VERTICAL);
        // Old rows are cleared before the null-or-empty check, so an empty string leaves no steps
        // instead of the previous ones.
        layout_steps.removeAllViews();
        if (!TextUtils.isEmpty(originStr)) {
            String[] steps = HighlightHelper.getInstance().split(originStr, "\\|");
            // Each piece gets its own inflated row with a 1-based index, so three pipe-separated
            // parts give rows numbered 1, 2 and 3.
            for (int i = 0; i < steps.length; i++) {
                View itemView = View.inflate(getContext(), R.layout.view_course_step_item, null);
                layout_steps.addView(itemView);
                TextView tvIndex = itemView.findViewById(R.id.tv_item_index);
                tvIndex.setText((i + 1) + "");
                TextView tvContent = itemView.findViewById(R.id.tv_item_title);
                CharSequence stepStr = HighlightHelper.getInstance().formatText(steps[i]);
                tvContent.setText(stepStr);
            }
        }
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
