/*
 * Download progress dialog built on a plain Dialog with a circular progress view, which is reset
 * to 0 on every show. While cancelable is false, the back key goes to cancelListener instead of
 * closing the dialog.
 */
package com.welrivio.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.welrivio.R;
import com.welrivio.gold.view.CircleProgressView;

public class DownloadProgressDialog extends Dialog {
    public CircleProgressView progressView;
    /**
     * False unless set from outside; only onKeyDown reads it.
     */
    public boolean cancelable;
    public CancelListener cancelListener;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!cancelable){
                if(this.cancelListener !=null){
                    this.cancelListener.onCancel();
                }
                // Returning false without calling super skips Dialog's own back handling, so the
                // dialog stays open.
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
        // The dialog is shown first and the progress reset afterwards, so each show starts
        // counting from 0.
        super.show();
        if(progressView!=null){
            progressView.setProgress(0);
        }
    }

    protected DownloadProgressDialog() {
        super(null);
    }

    public DownloadProgressDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        setContentView(R.layout.dialog_download_progress);
        progressView = findViewById(R.id.progress_view);
    }

    public interface CancelListener{
        void onCancel();
    }
}
