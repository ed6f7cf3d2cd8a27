/*
 * Shows a dialog with a title, highlighted content and an icon, plus a button that opens the
 * customer-service page for the current user. update stores the address that the button uses, so
 * it has to run before the contact button is tapped. Until then, or while the address is empty,
 * the tap shows a toast instead. If no activity is found, the tap does nothing. The close button
 * dismisses the dialog.
 */
package com.welrivio.cpl.ui.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivio.base.BaseDialog;
import com.welrivio.util.ScreenUtils;
import com.kwad.sdk.R;

import app.util.ActivityUtils;
import user.account.manager.UserDataManager;
import app.core.text.helper.HighlightHelper;
import app.core.service.customer.CustomerServiceManager;
import app.core.utils.ImageLoader;
import app.core.utils.ToastUtils;
import app.core.utils.DeviceUtils;

/**
 * The unqualified R here is com.kwad.sdk.R, so the ids in update come from that package. All other
 * resources are qualified with com.welrivio.R.
 */
public class CplCustomServiceDialog extends BaseDialog {

    /**
     * Set only by update and read when the contact button is tapped.
     */
    public String serviceUrl;

    public CplCustomServiceDialog(@NonNull Activity context) {
        super(context);
        setContentView(com.welrivio.R.layout.dialog_cpl_custom);
        DeviceUtils.initDialogWindowWithMargin(this, ScreenUtils.dpToPxRounded(66));
    }

    public static CplCustomServiceDialog newInstance(Activity context) {
        return new CplCustomServiceDialog(context);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case com.welrivio.R.id.ivClose:
                    //关闭按钮
                    dismiss();
                    break;
                case com.welrivio.R.id.tv_contact:
                    //联系客服
                    AppCompatActivity context = ActivityUtils.getActivity(getActivity());
                    // The empty-address check sits inside this branch, so a missing address is
                    // reported only when ActivityUtils returns an activity.
                    if (context != null) {
                        //判断是否为空
                        if (TextUtils.isEmpty(serviceUrl)) {
                            ToastUtils.showToast("地址为空，请联系客服！");
                            return;
                        }
                        CustomerServiceManager.getInstance().with(context).setUserId(UserDataManager.getInstance().getUserId()).open(serviceUrl);
                    }
                    break;
            }
        };
        findViewById(com.welrivio.R.id.ivClose).setOnClickListener(onClickListener);
        findViewById(com.welrivio.R.id.tv_contact).setOnClickListener(onClickListener);
    }

    public CplCustomServiceDialog update(String title, String content, String icon) {
        // The icon argument is used twice: it becomes serviceUrl for the contact button and is
        // also the image loaded into the icon view.
        serviceUrl = icon;
        // An empty title keeps the layout's title text, while the content is always formatted and
        // set.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title)).setText(HighlightHelper.getInstance().formatText(title));
        }
        ((TextView) findViewById(R.id.content)).setText(HighlightHelper.getInstance().formatText(content));
        ImageView iv_icon = findViewById(R.id.icon);
        ImageLoader.getInstance().loadImage(iv_icon, icon);
        return this;
    }
}
