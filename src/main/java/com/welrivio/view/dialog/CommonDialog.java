/*
 * Generic dialog with no layout of its own. Callers build it with create or the constructor,
 * supply the content through withContentView or withContentViewAndParams, and chain the cancel
 * setters.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.welrivio.base.BaseDialog;

import app.core.utils.DeviceUtils;

public class CommonDialog extends BaseDialog{

    public CommonDialog(@NonNull Activity context) {
        super(context, 2131624146);
        // Runs DeviceUtils window setup before any content has been set.
        DeviceUtils.initDialogWindow(this);
    }

    public static CommonDialog create(Activity context){
        return new CommonDialog(context);
    }

    /**
     * Nothing to look up here, since content comes only from the with... setters.
     */
    @Override
    public void initViews() {

    }

    @Override
    public BaseDialog applyCancelable(boolean isCancelAble) {
        return withCancelable(isCancelAble);
    }

    @Override
    public BaseDialog applyCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        return withCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    public CommonDialog withContentView(View view){
        this.setContentView(view);
        // Window setup is repeated once content exists; withContentViewAndParams does not repeat
        // it.
        DeviceUtils.initDialogWindow(this);
        return this;
    }

    public CommonDialog withContentViewAndParams(View view, ViewGroup.LayoutParams params){
        this.setContentView(view,params);
        return this;
    }

    public CommonDialog withCancelable(boolean cancelable){
        this.setCancelable(cancelable);
        return this;
    }

    public CommonDialog withCanceledOnTouchOutside(boolean cancelable){
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
