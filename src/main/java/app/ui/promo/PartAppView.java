/*
 * Callbacks for the partner app list: loading, the game list and an error with its type code.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.PartAppInfo;

import java.util.List;

import app.core.base.BaseView;

/**
 * Desc 合作应用
 */

public interface PartAppView extends BaseView {
    void showLoadingView();
    void showGames(List<PartAppInfo> gameList);
    void showError(int errorTypeMore, String reason);
}
