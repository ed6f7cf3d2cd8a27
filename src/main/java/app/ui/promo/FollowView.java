/*
 * Receives the loading, error, collect success and collect state callbacks sent by
 * CpaCollectPresenter.
 */
package app.ui.promo;

import app.core.base.BaseView;

/**
 * Desc 收藏ui
 */

public interface FollowView extends BaseView {
    void showFollowLoadingView();
    void showFollowLoadingView(boolean full);
    void showFollowError(int errCode, String reason);
    void showCollectSuccess();
    void showCollectStatus(String bCollect);
}
