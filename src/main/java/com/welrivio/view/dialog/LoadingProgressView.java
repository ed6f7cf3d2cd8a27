/*
 * Loading dialog with a frame-animated image and an optional message. The animation starts on show
 * and is stopped and dropped on dismiss. While the cancelable field is false, back presses go to
 * cancelListener.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrivio.base.BaseDialog;

public class LoadingProgressView extends BaseDialog {

    public AnimationDrawable animation;
    public TextView messageView;
    public boolean cancelable;
    public CancelListener cancelListener;
    public LoadingProgressView(Activity context) {
        super(context, 2131624146);
        setContentView(2131427487);
        // The field stays false, so onKeyDown diverts back presses even though Dialog's own flag
        // is set to true below.
        cancelable = false;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void initViews() {
        ImageView iv = findViewById(2131231421);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) iv.getDrawable();
        messageView = findViewById(2131232539);
    }


    public void setMessage(String message) {
        // Ignored until initViews has found the message view.
        if(messageView !=null){
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if(animation !=null &&animation.isRunning()){
            animation.stop();
        }
        // After dismiss the reference is gone, so a later show skips the animation unless
        // initViews runs again.
        animation = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!cancelable){
                if(this.cancelListener !=null){
                    this.cancelListener.onCancel();
                }
                return false;
            }
            else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
        if(animation!=null && !animation.isRunning()){
            animation.start();
        }
    }

    public interface CancelListener{
        void onCancel();
    }
}
