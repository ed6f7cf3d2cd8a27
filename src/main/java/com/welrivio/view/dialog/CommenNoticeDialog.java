/*
 * Notice dialog inflated from a fixed layout. Its one wired view just dismisses it, and chainable
 * with... setters sit behind BaseDialog's apply... hooks.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.view.View;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;

import app.core.utils.DeviceUtils;

public class CommenNoticeDialog extends BaseDialog {

    protected CommenNoticeDialog(){
        super(null);
    }

    public CommenNoticeDialog(Activity activity) {
        super(activity, R.style.CommonDialogTheme);
        setContentView(R.layout.dialog_common_notice);
        DeviceUtils.initDialogWindow(this);
    }

    @Override
    public void initViews() {
        // Clicking this view only dismisses the dialog; no callback is offered.
        findViewById(2131230862).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public BaseDialog applyCancelable(boolean isCancelAble) {
        // Delegates to the chainable setter and returns this same dialog.
        return withCancelable(isCancelAble);
    }

    @Override
    public BaseDialog applyCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        return withCanceledOnTouchOutsideDisabled(isCanceledOnTouchOutside);
    }

    public CommenNoticeDialog withCancelable(boolean cancelable){
        this.setCancelable(cancelable);
        return this;
    }

    /**
     * Passes false whatever the argument, so both this method and applyCanceledOnTouchOutside can
     * only switch off canceling by an outside touch.
     */
    public CommenNoticeDialog withCanceledOnTouchOutsideDisabled(boolean cancelable){
        this.setCanceledOnTouchOutside(false);
        return this;
    }




}
