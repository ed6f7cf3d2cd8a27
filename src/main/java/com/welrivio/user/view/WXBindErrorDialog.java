/*
 * Bind-error dialog with three buttons, each of which dismisses it. The retry button calls an
 * optional RetryListener, another opens the app page selected by 5 through AppManager, and the
 * third starts FindAcountActivity through Router. setMessage fills two text views: one with the
 * current user id from UserDataManager and one with the given text. It relies on the content view
 * set in the constructor.
 */
package com.welrivio.user.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welrivio.base.BaseDialog;
import com.welrivio.splash.manager.AppManager;
import com.welrivio.user.ui.FindAcountActivity;

import app.router.Router;
import user.account.manager.UserDataManager;
import app.core.utils.DeviceUtils;

public class WXBindErrorDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Notified only on retry, after the dialog is dismissed.
     */
    public RetryListener listener;

    public WXBindErrorDialog(@NonNull Activity context) {
        super(context, 2131624146);
        setContentView(2131427507);
        DeviceUtils.initDialogWindow(this);
    }

    public static WXBindErrorDialog create(Activity context){
        return new WXBindErrorDialog(context);
    }

    @Override
    public void initViews() {
        findViewById(2131231234).setOnClickListener(this);
        findViewById(2131230868).setOnClickListener(this);
        findViewById(2131230836).setOnClickListener(this);
    }

    @Override
    public BaseDialog setDialogCancelable(boolean cancelable) {
        return applyCancelable(cancelable);
    }

    @Override
    public BaseDialog setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        return applyCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public WXBindErrorDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public WXBindErrorDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Overwrites both text views on each call and returns this dialog for chaining after create.
     */
    public WXBindErrorDialog setMessage(String message) {
        TextView userView = findViewById(2131232447);
        TextView tipsView = findViewById(2131232439);
        userView.setText(UserDataManager.getInstance().getUserId());
        tipsView.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 2131231234:
                // Dismiss runs before onRetry; the other two buttons never reach the listener.
                dismiss();
                if(listener != null) {
                    listener.onRetry();
                }
                break;
            case 2131230868:
                dismiss();
                AppManager.getInstance().jumpToPage(getContext(), 5);
                break;
            case 2131230836:
                // Unlike the other cases, the activity is started before the dialog is dismissed.
                Router.startActivity(FindAcountActivity.class.getName());
                dismiss();
                break;
        }
    }

    /**
     * Has a single abstract method, so any listener must implement onRetry.
     */
    public abstract static class RetryListener{
        public abstract void onRetry();
    }

}
