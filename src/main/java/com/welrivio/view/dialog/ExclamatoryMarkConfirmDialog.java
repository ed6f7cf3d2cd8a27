/*
 * Confirmation dialog with a message and two buttons, set up by chaining create, setMessage,
 * setButtonTexts and setClickListener. initViews routes both buttons to onClick, which dismisses
 * the dialog and then calls onConfirmClick or onCancelClick when a listener is set.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welrivio.base.BaseDialog;

import app.core.utils.DeviceUtils;

/**
 * 带!的图标提醒框  带取消、确认
 */

public class ExclamatoryMarkConfirmDialog extends BaseDialog implements View.OnClickListener{
    /**
     * May stay null; onClick then only dismisses.
     */
    public ConfirmClickListener listener;
    public ExclamatoryMarkConfirmDialog(@NonNull Activity context) {
        super(context, 2131624146);
        setContentView(2131427438);
        DeviceUtils.initDialogWindow(this);
    }

    public  static ExclamatoryMarkConfirmDialog create(Activity context){
        return new ExclamatoryMarkConfirmDialog(context);
    }

    @Override
    public void initViews() {
        findViewById(2131230832).setOnClickListener(this);
        findViewById(2131230871).setOnClickListener(this);
    }

    @Override
    public BaseDialog applyCancelable(boolean isCancelAble) {
        return withCancelable(isCancelAble);
    }

    @Override
    public BaseDialog applyCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        return withCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    /**
     * The first argument labels the view that triggers onConfirmClick; the second labels the view
     * that triggers onCancelClick.
     */
    public ExclamatoryMarkConfirmDialog setButtonTexts(String confirmText,String cancelText){
        TextView sure = findViewById(2131230832);
        sure.setText(confirmText);
        TextView cancel = findViewById(2131230871);
        cancel.setText(cancelText);
        return this;
    }

    public ExclamatoryMarkConfirmDialog withCancelable(boolean cancelable){
        this.setCancelable(cancelable);
        return this;
    }

    public ExclamatoryMarkConfirmDialog withCanceledOnTouchOutside(boolean cancelable){
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ExclamatoryMarkConfirmDialog setClickListener(ConfirmClickListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Looks up the message view on every call instead of caching it.
     */
    public ExclamatoryMarkConfirmDialog setMessage(String message) {
        TextView text = findViewById(2131232709);
        text.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs before the callback in both cases, so the listener sees the dialog
        // already closing.
        switch (v.getId()){
            case 2131230832:
                dismiss();
                if(listener!=null){
                    listener.onConfirmClick();
                }
                break;
            case 2131230871:
                dismiss();
                if(listener!=null){
                    listener.onCancelClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both callbacks default to no-ops, so a subclass overrides only what it needs.
     */
    public static abstract class ConfirmClickListener{
        public void onConfirmClick(){}
        public void onCancelClick(){}
    }

}
