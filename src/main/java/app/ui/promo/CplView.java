/*
 * Callbacks for the CPL task screen: loading, a typed result, weekly info, a receive result with a
 * status and a count flag, and errors.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.CPAResult;
import com.welrivio.cpl.bean.CplReceiveInfo;
import com.welrivio.cpl.bean.CplWeekInfo;

import app.core.base.BaseView;

/**
 * Desc CPL任务界面
 */

public interface CplView extends BaseView {
    void showLoadingView();
    void showCplResult(CPAResult cpaResult, int type);
    void showCplWeek(CplWeekInfo weekInfo);
    void showCplReceive(CplReceiveInfo receiveInfo, int status, boolean needCount);
    void showError(int errDetails, String errMsg);
}
