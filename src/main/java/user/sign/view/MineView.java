/*
 * View callbacks for the personal center: user info, with a flag for sign-in origin, plus errors,
 * empty state, loading end, the menu list and tips.
 */
package user.sign.view;

import com.welrivio.user.bean.MineListBean;
import com.welrivio.user.bean.PerCenterTipsBean;
import com.welrivio.user.bean.UserInfo;

import app.core.base.BaseView;

public interface MineView extends BaseView {
    void showUserInfo(UserInfo userInfo, boolean isFromSignIn);

    void showError(int code, String msg);

    void showEmpty();

    void hideLoading();

    void showMineList(MineListBean mineListBean);

    void showPerCenterTips(PerCenterTipsBean perCenterTipsBean);
}
