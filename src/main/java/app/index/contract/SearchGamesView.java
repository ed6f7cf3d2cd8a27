/*
 * Results and errors both carry the keyword, so the view can tell which query a response belongs
 * to.
 */
package app.index.contract;

import com.welrivio.index.bean.SearchGame;

import app.core.base.BaseView;

import java.util.List;

public interface SearchGamesView extends BaseView {
    void showGames(String keyword, List<SearchGame> games);

    void showErrorView(String errorMessage, int errorCode, String keyword);

    void showLoadingView();
}
