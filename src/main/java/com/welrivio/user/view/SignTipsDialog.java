/*
 * Tips dialog with three buttons. Two of them report onPositive or onNegative to an optional
 * TipsListener and then close the dialog. The third opens the app page selected by 1 through
 * AppManager and closes the dialog without telling the listener. The cancel setters route
 * BaseDialog's calls to the platform Dialog setters and return this dialog typed as
 * SignTipsDialog.
 */
package com.welrivio.user.view;

import android.app.Activity;
import android.view.View;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;
import com.welrivio.splash.manager.AppManager;
import com.nineoldandroids.animation.ValueAnimator;

import app.core.utils.DeviceUtils;

public class SignTipsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Cancelled and set to null when the dialog leaves the window.
     */
    public ValueAnimator animator;
    public TipsListener listener;

    @Override
    public void initViews() {
        findViewById(2131232306).setOnClickListener(this);
        findViewById(2131232307).setOnClickListener(this);
        findViewById(2131232308).setOnClickListener(this);
    }

    @Override
    public BaseDialog setDialogCancelable(boolean cancelable) {
        // Redirected so the same call returns a SignTipsDialog that can be chained with this
        // class's own methods.
        return applyCancelable(cancelable);
    }

    @Override
    public BaseDialog setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        return applyCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public SignTipsDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public SignTipsDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 2131232306:
                // The listener runs before dismiss is called.
                if(listener != null){
                    listener.onPositive();
                }
                SignTipsDialog.this.dismiss();
                break;
            case 2131232307:
                if(listener != null){
                    listener.onNegative();
                }
                SignTipsDialog.this.dismiss();
                break;
            case 2131232308:
                // This button never reaches the listener.
                AppManager.getInstance().jumpToPage(getContext(), 1);
                SignTipsDialog.this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Passes null to BaseDialog and sets no content view or window setup.
     */
    protected SignTipsDialog() {
        super(null);
    }

    public SignTipsDialog(Activity activity) {
        super(activity, R.style.CommonDialogTheme);
        setContentView(R.layout.dialog_sign_tips);
        // Window setup is done after the content view is set.
        DeviceUtils.initDialogWindow(this);
    }

    public abstract static class TipsListener{
        public abstract void onPositive() ;

        public abstract void onNegative();
    }

}
