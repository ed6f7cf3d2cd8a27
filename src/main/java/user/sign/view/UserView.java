/*
 * Adds nothing to BaseView; UserDataManager implements it to attach to ApiService.
 */
package user.sign.view;

import app.core.base.BaseView;

public interface UserView extends BaseView {
}
