/*
 * Dialog base that keeps the Context it was built with and calls initViews and then initListeners
 * from onCreate. Subclasses override those two empty hooks, and getActivity returns the kept
 * context only when that context is an Activity. The four setters call Dialog's cancel settings
 * and return this, so the settings can be chained right after construction; the set and apply
 * pairs behave the same.
 */
package com.welrivio.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog base. initViews() and initListeners() run from onCreate, i.e. on the first show, after
 * the subclass constructor has set the content view.
 */
public class BaseDialog extends Dialog {

    /**
     * The constructor's context, held as given so that getActivity can test it directly.
     */
    private final Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public Activity getActivity() {
        // Null for a non-Activity context, such as the application context.
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before initListeners, so listeners can use the views that
        // initViews looked up.
        initViews();
        initListeners();
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public BaseDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BaseDialog setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Same effect as setDialogCancelable; either name can be chained.
     */
    public BaseDialog applyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /**
     * Same effect as setDialogCanceledOnTouchOutside, also returning this.
     */
    public BaseDialog applyCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }
}
