/*
 * View callback that receives the list of recommended ad entries to display.
 */
package user.sign.view;

import com.welrivio.user.bean.SignRecommedsBean;

import app.core.base.BaseView;

import java.util.List;

public interface RecommendView extends BaseView {
    void showRecommendAds(List<SignRecommedsBean.RecommendAdBean> adBeans);
}
