/*
 * View callbacks for account lookup: a found result, no match, and the exchange outcome.
 */
package user.sign.view;

import com.welrivio.user.bean.FindAcountResultBean;

import app.core.base.BaseView;

public interface FindAccountView extends BaseView {
    void findResult(FindAcountResultBean result, String message);

    void findNone(String msg);

    void exchangeResult(String msg);
}
