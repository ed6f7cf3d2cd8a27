/*
 * Callbacks for the CPA task publishing screen: loading, errors tagged with a type, task details
 * with an app-jump flag, posting success, attributes, reset status, receive and finish results,
 * and a template.
 */
package app.ui.promo;

import com.welrivio.cpa.bean.CPAResult;
import com.welrivio.cpa.bean.CpaAttributeInfo;
import com.welrivio.cpa.bean.CpaDetails;
import com.welrivio.cpa.bean.CpaFinishResult;
import com.welrivio.cpa.bean.CpaStatus;
import com.welrivio.cpa.bean.CpaTemplete;

import app.core.base.BaseView;

/**
 * Desc  发布任务页面
 */

public interface CpaView extends BaseView {
    void showLoadingView(String reason);
    void showError(String type, int errCode, String reason);
    void showCpaDetails(CpaDetails cpaDetails, boolean appJump);
    void showPostSuccess();
    void showCpaAttribute(CpaAttributeInfo attributeInfo);
    void showResetResult(CpaStatus cpaStatus);
    void showReceiveResult(CPAResult cpaResult);
    void showFinishTaskResult(CpaFinishResult cpaFinishResult );
    void showCpaTemplete(CpaTemplete cpaTemplete);
}
