/*
 * Callbacks a CPA task query screen receives: loading and error messages, a result with an auto
 * flag, a receive result and its success, and query results and errors tagged with a type.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.CPAResult;

import app.core.base.BaseView;

/**
 * Desc 任务查询页面
 */

public interface CpaQueryView extends BaseView {
    void showLoadingView(String reason);
    void showError(int errCode, String reason);
    void showResult(CPAResult result, boolean auto);
    void showReceiveResult(CPAResult result);
    void receiveSuccess();
    void showQueryError(String type, int errCode, String reason);
    void showQueryResult(String type, CPAResult result);
}
