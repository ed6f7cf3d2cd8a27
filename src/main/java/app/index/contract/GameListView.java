/*
 * Callbacks for a game list screen: third-party banners, the game list, an error with a code and
 * message, and a loading state with text.
 */
package app.index.contract;

import com.welrivio.index.bean.GameListBean;
import com.welrivio.index.bean.IndexHeaderItem;

import app.core.base.BaseView;

public interface GameListView extends BaseView {
    void showThirdBanners(IndexHeaderItem.OtherAdsBean data);

    void showGames(GameListBean games);

    void showGameError(int code, String msg);

    void showLoadingView(String message);
}
