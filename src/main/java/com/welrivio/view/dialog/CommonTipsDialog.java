/*
 * Tips dialog with a title, a message area, up to two buttons and a close view, configured by
 * chaining create, addMessage, setTitleAndButtons and setClickListener. Every click dismisses the
 * dialog first and then, if a TipsClickListener is set, calls the matching callback. addMessage
 * depends on container, which only initViews fills. setTitleAndButtons chooses button visibility
 * and margins from which labels are non-empty.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.base.BaseDialog;

import app.core.utils.DeviceUtils;
import com.welrivio.util.ScreenUtils;

/**
 * 公共弹窗
 */

public class CommonTipsDialog extends BaseDialog implements View.OnClickListener{
    public TipsClickListener listener;
    /**
     * Filled only in initViews; addMessage dereferences it, so initViews must have run before
     * addMessage is called.
     */
    public LinearLayout container;
    public CommonTipsDialog(@NonNull Activity context) {
        super(context, 2131624146);
        setContentView(2131427501);
        DeviceUtils.initDialogWindow(this);
    }

    public static CommonTipsDialog create(Activity context) {
        return new CommonTipsDialog(context);
    }

    @Override
    public void initViews() {
        container = findViewById(2131230925);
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

    public  CommonTipsDialog addMessage(String message){
        // Clearing first makes each call replace the message instead of appending to it.
        container.removeAllViews();
        // 20dp of side padding at the app density, for example 60px at density 3.
        int padding = ScreenUtils.dpToPxRounded(20f);
        TextView textView = new TextView(getContext());
        textView.setPadding(padding,0,padding,0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        // The line height becomes 1.3 times the font's line height plus 1px.
        textView.setLineSpacing(1f,1.3f);
        textView.setText(message);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        container.addView(textView);
        return this;
    }

    public CommonTipsDialog withCancelable(boolean cancelable){
        this.setCancelable(cancelable);
        return this;
    }

    public CommonTipsDialog withCanceledOnTouchOutside(boolean cancelable){
        this.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonTipsDialog setClickListener(TipsClickListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * The title is always set. The button layout depends on which labels are non-empty; when both
     * are empty no branch runs, and the buttons keep whatever text and visibility they already
     * had.
     */
    public CommonTipsDialog setTitleAndButtons(String title,String firstButton,String secondButton){
        TextView tvTitle = findViewById(2131232569);
        TextView tvFirstBtn = findViewById(2131230873);
        TextView tvSecondBtn = findViewById(2131230826);
        tvTitle.setText(title);
        if(TextUtils.isEmpty(firstButton)==false && TextUtils.isEmpty(secondButton) ==false){
            tvFirstBtn.setText(firstButton);
            tvSecondBtn.setText(secondButton);
            // These casts assume both buttons sit inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tvSecondBtn.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPxRounded(25f);
            params = (LinearLayout.LayoutParams)tvFirstBtn.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPxRounded(24f);
            params.rightMargin = ScreenUtils.dpToPxRounded(25f);
        }else if(TextUtils.isEmpty(firstButton)==false){
            // Nothing in this class makes a GONE button visible again, so a later call with both
            // labels still shows only one button.
            tvSecondBtn.setVisibility(View.GONE);
            tvFirstBtn.setText(firstButton);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tvFirstBtn.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPxRounded(73f);
            params.rightMargin = ScreenUtils.dpToPxRounded(73f);
        }else if(TextUtils.isEmpty(secondButton) == false){
            tvFirstBtn.setVisibility(View.GONE);
            tvSecondBtn.setText(secondButton);
            LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) tvSecondBtn.getLayoutParams();
            params.leftMargin = ScreenUtils.dpToPxRounded(73f);
            params.rightMargin = ScreenUtils.dpToPxRounded(73f);
        }
        // Both buttons get the click handler even when one of them is hidden.
        tvFirstBtn.setOnClickListener(this);
        tvSecondBtn.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Each case dismisses before calling back, so callbacks run with the dialog already
        // closing.
        switch (v.getId()){
            case 2131230826:
                dismiss();
                if(listener!=null){
                    listener.onSecondButtonClick();
                }
                break;
            case 2131230873:
                dismiss();
                if(listener!=null){
                    listener.onFirstButtonClick();
                }
                break;
            case 2131231234:
                dismiss();
                if(listener!=null){
                    listener.onCloseClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Abstract with empty defaults, so a caller overrides only the callbacks it needs.
     */
    public static abstract class TipsClickListener{
        public void onFirstButtonClick(){}
        public void onSecondButtonClick(){}
        public void onCloseClick(){}
    }
}
