/*
 * View callbacks for the sign record list: an error with code, empty, or data.
 */
package user.sign.view;

import com.welrivio.user.bean.SignRecordBean;

import app.core.base.BaseView;

public interface SignRecordView extends BaseView {
    void showListsError(int code, String msg);

    void showListsEmpty();

    void showRecordLists(SignRecordBean recordBean);
}
