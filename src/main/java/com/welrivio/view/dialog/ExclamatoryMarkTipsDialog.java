/*
 * One-button alert dialog: setMessage fills the text, and the single view wired in initViews
 * dismisses the dialog and then calls onConfirmClick when a listener is set.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welrivio.base.BaseDialog;

import app.core.utils.DeviceUtils;

/**
 * 带!的图标提醒框  一个确定按钮的
 */

public class ExclamatoryMarkTipsDialog extends BaseDialog implements View.OnClickListener{

    /**
     * This class has no setter for it. It is read only in onClick, which skips the callback while
     * it is null.
     */
    public TipsActionListener listener;
    public ExclamatoryMarkTipsDialog(@NonNull Activity context) {
        super(context, 2131624146);
        setContentView(2131427439);
        DeviceUtils.initDialogWindow(this);
    }

    public static ExclamatoryMarkTipsDialog create(Activity context){
        return new ExclamatoryMarkTipsDialog(context);
    }

    @Override
    public void initViews() {
        findViewById(2131231234).setOnClickListener(this);
    }

    @Override
    public BaseDialog applyCancelable(boolean isCancelAble) {
        return withCancelable(isCancelAble);
    }

    @Override
    public BaseDialog applyCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        return withCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    public ExclamatoryMarkTipsDialog withCancelable(boolean cancelable){
        this.setCancelable(cancelable);
        return this;
    }

    public ExclamatoryMarkTipsDialog withCanceledOnTouchOutside(boolean cancelable){
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ExclamatoryMarkTipsDialog setMessage(String message){
        // Looks up the text view on each call; the constructor has already set the content view.
        TextView textView = findViewById(2131232439);
        textView.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 2131231234:
                dismiss();
                if(listener!=null){
                    listener.onConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onConfirmClick is abstract with no default, so every subclass must implement it.
     */
    public static abstract class TipsActionListener{
       public abstract void onConfirmClick();
    }
}
