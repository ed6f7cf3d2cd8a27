/*
 * Full-screen two-step guide overlay that cannot be cancelled. The first step shows stepOneLayout
 * at firstMargin from the top, with an image spinning in a loop. A tap on the root layout swaps to
 * stepTwoLayout at secondMargin, or closes the dialog. step and advanceEnabled decide which of the
 * two a tap does. An optional StepListener hears about every tap, the step change and the
 * dismissal.
 */
package com.welrivio.user.view;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welrivio.base.BaseDialog;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class SignGuideDialog extends BaseDialog {

    public int firstMargin;
    public int secondMargin;
    public RelativeLayout stepOneLayout;
    public RelativeLayout stepTwoLayout;
    /**
     * Holds 1 while the first step shows and 2 after a tap advances; initViews resets it to 1.
     */
    public int step = 1;
    /**
     * When false, the first tap closes the guide instead of showing the second step.
     */
    public boolean advanceEnabled = true;
    public StepListener callback;

    /**
     * Kept so the spin starts only once and can be stopped later; null means no spin is running.
     */
    public ValueAnimator rotateAnimator;

    public SignGuideDialog(@NonNull Activity context) {
        super(context, 2131624148);
        setContentView(2131427495);
        // Both dimensions are set to MATCH_PARENT so the guide window covers the whole screen
        // rather than wrapping its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);
    }

    public static SignGuideDialog create(Activity context) {
        return new SignGuideDialog(context);
    }

    @Override
    public void initViews() {
        stepOneLayout = findViewById(2131232276);
        stepTwoLayout = findViewById(2131232279);
        FrameLayout rootLayout = findViewById(2131231197);
        step = 1;

        // Each tap advances from the first to the second step once, then closes the guide
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees step before it changes, so the first tap reports 1 and the
                // closing tap reports 2, or 1 again when advancing is disabled.
                if(callback != null){
                    callback.onStepTapped(step);
                }
                // step is incremented only after showSecondStep returns, so the onStepChanged(2)
                // fired inside it runs while step is still 1.
                if(step == 1 && advanceEnabled) {
                    showSecondStep();
                    step++;
                } else {
                    if(callback != null){
                        callback.onDismissed();
                    }
                    SignGuideDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Also shows the first step, so the layouts must already be found by initViews or this throws.
     */
    public SignGuideDialog setMargins(int first, int second){
        this.firstMargin = first;
        this.secondMargin = second;
        showFirstStep();
        return this;
    }

    public SignGuideDialog setCallback(StepListener callback) {
        this.callback = callback;
        return this;
    }

    public final void showFirstStep(){
        stepOneLayout.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams)stepOneLayout.getLayoutParams()).topMargin = firstMargin;

        // The image is looked up on every call, but an animator is built only when none exists, so
        // repeated setMargins calls don't stack spins.
        ImageView imageView = findViewById(2131232278);
        if(rotateAnimator == null) {
            // One turn from 0 to 360 degrees in 3000 ms, with a linear interpolator and infinite
            // repeats, gives a steady 120 degrees per second.
            rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360.0f);
            rotateAnimator.setDuration(3000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.start();
        }
    }

    public final void showSecondStep(){
        if(callback != null){
            callback.onStepChanged(2);
        }
        // The spin belongs to the first step, so it is cancelled and dropped before that layout is
        // hidden.
        if(rotateAnimator != null){
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        stepOneLayout.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
        ((FrameLayout.LayoutParams)stepTwoLayout.getLayoutParams()).topMargin = secondMargin;
    }

    public SignGuideDialog setAdvanceEnabled(boolean advanceEnabled) {
        this.advanceEnabled = advanceEnabled;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animation once the dialog leaves the window; clearing the field lets a
        // later showFirstStep start a fresh one.
        if(rotateAnimator != null){
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Every callback has an empty body, so a caller overrides only the ones it needs.
     */
    public abstract static class StepListener {
        public void onStepTapped(int step){

        }

        public void onDismissed(){

        }

        public void onStepChanged(int step){

        }
    }

}
