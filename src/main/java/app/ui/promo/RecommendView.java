/*
 * Callbacks for recommended games and tasks, each with its own result and error method, after one
 * shared loading call.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.RecommendGame;
import com.welrivio.cpa.bean.TaskData;

import java.util.List;

import app.core.base.BaseView;

/**
 * Desc 推荐游戏与任务
 */

public interface RecommendView extends BaseView {
    void showLoadingView();
    void showGames(List<RecommendGame> gameList);
    void showGamesError(int errorTypeMore, String reason);
    void showTasks(TaskData taskData);
    void showError(int errorTypeList, String reason);
}
