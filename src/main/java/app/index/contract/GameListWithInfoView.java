/*
 * Callbacks for a game list screen with two showGames overloads, one taking the full list bean and
 * one taking plain GameInfo items, plus banners, errors and loading.
 */
package app.index.contract;

import com.welrivio.index.bean.GameInfo;
import com.welrivio.index.bean.GameListBean;
import com.welrivio.index.bean.IndexHeaderItem;

import app.core.base.BaseView;

import java.util.List;

public interface GameListWithInfoView extends BaseView {
    void showThirdBanners(IndexHeaderItem.OtherAdsBean data);

    void showGames(GameListBean games);

    void showGames(List<GameInfo> list);

    void showGameError(int code, String msg);

    void showLoadingView();
}
