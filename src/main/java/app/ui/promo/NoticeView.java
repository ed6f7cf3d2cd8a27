/*
 * Callbacks for system notices: loading, the notice data, a notice app tagged with a type, and
 * separate errors for the notice and for its loading.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.AppsNoticeBean;

import app.core.base.BaseView;

/**
 * Desc 系统通知
 */

public interface NoticeView extends BaseView {
    void showLoadingView();
    void showNotice(AppsNoticeBean noticeData);
    void showNoticeError(int errCode, String reason);
    void showNoticeApp(String type, AppsNoticeBean.NoticeAppBean appData);
    void showNoticeLoadError(int errCode, String reason);
}
