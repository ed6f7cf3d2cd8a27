/*
 * Shows the intercept popup built from the user config held by AppConfigHolder.
 * tryShowInterceptPage checks that the activity is still alive and that the config has an
 * intercept page with a non-empty max image. It then calls showInterceptDialog and returns whether
 * the dialog was shown. Tapping the image dismisses the dialog, logs an analytics event and opens
 * the jump URL when there is one; the close button only dismisses.
 */
package app.index.intercept;

import android.app.Activity;
import android.text.TextUtils;

import com.welrivio.splash.bean.UserConfigBean;
import com.welrivio.view.dialog.HongBaoDialog;
import com.umeng.analytics.MobclickAgent;

import app.core.AppState;
import app.core.splash.config.AppConfigHolder;
import app.router.Router;

public class InterceptDialogHelper {
    /**
     * Created on the first getInstance call, without synchronization.
     */
    public static InterceptDialogHelper instance;

    public static InterceptDialogHelper getInstance() {
        if (instance == null) {
            instance = new InterceptDialogHelper();
        }
        return instance;
    }

    public final void showInterceptDialog(final UserConfigBean.InterceptPageBean interceptPage, Activity context) {
        final HongBaoDialog dialog = HongBaoDialog.getInstance(context);
        dialog.setInterceptPage(interceptPage);
        // The listener is attached before show, so it is already in place for the first tap.
        dialog.setListener(new HongBaoDialog.ActionListener() {
            @Override
            public void onImageClick() {
                dialog.dismiss();
                MobclickAgent.onEvent(AppState.getApplication().getApplicationContext(), "click_index_hongbao_qd");
                // An empty jump URL just dismisses the dialog and logs the event, without opening
                // anything.
                if (!TextUtils.isEmpty(interceptPage.getJump_url())) {
                    Router.openUrl(interceptPage.getJump_url());
                }
            }

            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }
        });
        if (context != null) {
            dialog.show();
        }
    }

    public boolean tryShowInterceptPage(Activity activity) {
        UserConfigBean userConfig = AppConfigHolder.getInstance().getUserConfig();
        // A finishing activity, a missing user config or a missing intercept page each return
        // false without showing anything.
        if (activity != null && !activity.isFinishing() && userConfig != null && userConfig.getIntercept_page() != null) {
            String max = userConfig.getIntercept_page().getImage_max();
            // An empty image_max counts as no intercept page, so nothing is shown and false is
            // returned.
            if (!TextUtils.isEmpty(max)) {
                showInterceptDialog(userConfig.getIntercept_page(), activity);
                return true;
            }
        }
        return false;

    }
}
