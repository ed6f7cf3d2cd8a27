/*
 * Shows a cancelable error dialog whose subtitle, body text and image come from a DeviceEmpty
 * object through update, which returns the dialog for chaining after newInstance. Both texts go
 * through HighlightHelper.formatText before they are shown, and the close button dismisses the
 * dialog.
 */
package com.welrivio.cpl.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;
import com.welrivio.cpl.bean.DeviceEmpty;
import com.welrivio.util.ScreenUtils;

import app.core.utils.ImageLoader;
import app.core.utils.DeviceUtils;
import app.core.widget.outline.RoundOutlineProvider;
import app.core.text.helper.HighlightHelper;

public class CplErrorDialog extends BaseDialog {

    public CplErrorDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_cpl_task_error);
        DeviceUtils.initDialogWindowWithMargin(this, ScreenUtils.dpToPxRounded(66));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public static CplErrorDialog newInstance(Activity context) {
        return new CplErrorDialog(context);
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
            // Gives the layout_pop view an 8dp rounded outline on API 21 and later; older versions
            // skip this step.
            findViewById(R.id.layout_pop).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.dpToPxRounded(8)));
        }
    }

    /**
     * deviceEmpty must be non-null, because its getters are called without a check.
     */
    public CplErrorDialog update(DeviceEmpty deviceEmpty) {
        ((TextView) findViewById(R.id.tv_error_subtitle)).setText(HighlightHelper.getInstance().formatText(deviceEmpty.getTitle()));
        ((TextView) findViewById(R.id.tv_error_content)).setText(HighlightHelper.getInstance().formatText(deviceEmpty.getTxt()));
        ImageView imageView = findViewById(R.id.iv_image);
        // The bundled ic_cpl_device_empty_default image is passed to the loader as the placeholder
        // for the remote image URL from getImg.
        ImageLoader.getInstance().loadImageWithPlaceholder(imageView, deviceEmpty.getImg(), R.mipmap.ic_cpl_device_empty_default);
        return this;
    }
}
