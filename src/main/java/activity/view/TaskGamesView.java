/*
 * Callbacks delivering a list of activity task games on success, or an error code and message on
 * failure.
 */
package activity.view;

import com.welrivio.activity.bean.ActivityTaskGame;

import app.core.base.BaseView;

import java.util.List;

public interface TaskGamesView extends BaseView {

    void showTaskGames(List<ActivityTaskGame> result);

    void showTaskGamesError(int code, String msg);
}
