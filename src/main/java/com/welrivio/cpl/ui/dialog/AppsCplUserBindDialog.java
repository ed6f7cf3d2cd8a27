/*
 * Shows a centered dialog with three actions: opening account recovery, jumping to an app page, or
 * refreshing the user data. Back presses and outside touches can't close it. Within this class it
 * is dismissed only when the user-data refresh succeeds, so a failed refresh leaves it open and
 * shows the error message as a toast. bindAccount fills the account message text and returns the
 * dialog, so it can be chained after newInstance.
 */
package com.welrivio.cpl.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseDialog;
import com.welrivio.cpl.bean.CplAccount;
import com.welrivio.splash.manager.AppManager;
import com.welrivio.user.ui.FindAcountActivity;
import com.welrivio.util.ScreenUtils;

import app.router.Router;
import user.sign.view.ResultCallback;
import user.account.manager.UserDataManager;
import app.core.utils.ToastUtils;

public class AppsCplUserBindDialog extends BaseDialog {

    public AppsCplUserBindDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_apps_cpl_bind);
        // The window width is the display width minus the whole 32dp value, not minus 32dp on each
        // side.
        applyCenteredLayout(this, ScreenUtils.dpToPxRounded(32));
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);
    }

    public static AppsCplUserBindDialog newInstance(Activity context) {
        return new AppsCplUserBindDialog(context);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.tvAccountLost:
                    //账号找回
                    Router.startActivity(FindAcountActivity.class.getName(), "is_cpl", "1");
                    break;
                case R.id.tvStart:
                    //立即开始
                    AppManager.getInstance().jumpToPage(getContext(), 7);
                    break;
                case R.id.tvRefresh:
                    //刷新用户数据，成功后关闭弹窗
                    UserDataManager.getInstance().refreshUserInfo(new ResultCallback() {
                        @Override
                        public void onFailure(int code, String message) {
                            ToastUtils.showError(message);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            dismiss();
                        }
                    });
                    break;
            }
        };
        findViewById(R.id.tvStart).setOnClickListener(onClickListener);
        findViewById(R.id.tvAccountLost).setOnClickListener(onClickListener);
        findViewById(R.id.tvRefresh).setOnClickListener(onClickListener);
    }


    /**
     * 这是一个将窗口置于中间的方法，并且窗口与屏幕是有间距的
     */
    public final void applyCenteredLayout(Dialog dialog, int padding) {
        // Reads the dialog's current window attributes and sets width, height and gravity on that
        // object. For example, with a padding of 96 px on a 1080 px display the width becomes 984
        // px, and centering leaves 48 px on each side.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) dialog.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = wm.getDefaultDisplay().getWidth() - padding;
        lp.gravity = Gravity.CENTER;
    }

    public AppsCplUserBindDialog bindAccount(CplAccount mAccount) {
        // A null account leaves the message text as the layout defines it. Otherwise four labelled
        // lines are joined with newlines: nickname, ID, balance in yuan and registration time.
        if (mAccount != null) {
            TextView tvAccountMessage = findViewById(R.id.tvAccountMessage);
            String nickName = "【昵称】" + mAccount.getNickname() + "\n";
            String id = "【ID】" + mAccount.getUserid() + "\n";
            String money = "【余额】" + mAccount.getTotal_money() + "元\n";
            String register_time = "【注册时间】" + mAccount.getRegister_time();
            tvAccountMessage.setText(nickName + id + money + register_time);
        }
        return this;
    }
}
