/*
 * Callbacks for the list and detail screens, with separate error callbacks for each and a distinct
 * callback for an empty list.
 */
package app.index.contract;

import com.welrivio.index.bean.IndexZhuanDetailBean;
import com.welrivio.index.bean.IndexZhuanListBean;

import app.core.base.BaseView;

public interface ZhuanView extends BaseView {
    void showZhuanList(IndexZhuanListBean indexZhuanListBean);

    void showZhuanDetail(IndexZhuanDetailBean indexZhuanDetailBean);

    void showZhuanError(int code, String msg);

    void showListsError(int code, String msg);

    void showListsEmpty();
}
