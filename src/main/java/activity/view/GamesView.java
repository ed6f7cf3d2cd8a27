/*
 * Callbacks for a games screen: a loading state, the loaded task game, or an error code and
 * message.
 */
package activity.view;

import com.welrivio.activity.bean.TaskGame;

import app.core.base.BaseView;

public interface GamesView extends BaseView {

    void showLoadingView();

    void showGames(TaskGame taskGame);
    void showGamesError(int code, String msg);
}
