/*
 * Callbacks for a weekly activity screen: a loading state, the loaded list of week items, or an
 * error code and message.
 */
package activity.view;

import com.welrivio.activity.bean.ActivityWeekItem;

import app.core.base.BaseView;

import java.util.List;

public interface WeekItemsView extends BaseView {

    void showLoadingView();

    void showWeekItems(List<ActivityWeekItem> result);

    void showWeekError(int code, String msg);
}
