/*
 * Callbacks for a game-card screen: a loading state, the loaded card data, or an error code with
 * its message.
 */
package activity.view;

import com.welrivio.activity.bean.GameCardData;

import app.core.base.BaseView;

public interface CardsView extends BaseView {

    void showLoadingView();

    void showCards(GameCardData gameCardData);

    void showCardsError(int code, String msg);
}
