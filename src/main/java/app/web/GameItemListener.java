/*
 * Separate click and action callbacks for one game list item.
 */
package app.web;

import android.view.View;

import com.welrivio.index.bean.GameInfo;

public interface GameItemListener {
    void onGameItemClick(View v, int position, GameInfo item);
    void onGameItemAction(View v, int position, GameInfo item);
}
