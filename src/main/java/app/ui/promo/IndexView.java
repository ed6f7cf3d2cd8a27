/*
 * Callbacks for the home screen: loading, separate errors for the app list and the index, the app
 * list itself, a game list and third-party banner ads.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.AppsData;
import com.welrivio.index.bean.GameListBean;
import com.welrivio.index.bean.IndexHeaderItem;

import java.util.List;

import app.core.base.BaseView;

/**
 * Desc 首页展示页
 */

public interface IndexView extends BaseView {
    void showLoadingView(String reason);
    void showAppsError(int errCode, String reason);
    void showIndexError(int errCode, String reason);
    void showApps(List<AppsData> appsData);
    void showGameList(GameListBean gameListBean);
    void showThirdBanners(IndexHeaderItem.OtherAdsBean otherAdsBeans );
}
