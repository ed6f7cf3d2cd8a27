/*
 * Shows a ranking list of earning entries with day tabs, where any row can expand into one shared
 * detail view. The first visibility loads day "0". showZhuanList builds the tabs from the first
 * non-empty label list and fills itemContainer with one row per money entry. A tab tap reloads the
 * list for its day when no load is running. Tapping a row moves the single detailView under that
 * row and loads its detail for currentDay, and showZhuanDetail and showZhuanError pass results to
 * that view. The presenter is created in onViewCreated and detached in onDestroyView.
 */
package com.welrivio.index.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrivio.R;
import com.welrivio.base.BaseFragment;
import com.welrivio.index.bean.IndexZhuanDetailBean;
import com.welrivio.index.bean.IndexZhuanListBean;
import com.welrivio.index.ui.view.IndexZhuanListDetailView;
import com.welrivio.index.ui.view.IndexZhuanListItemView;
import com.nineoldandroids.view.ViewHelper;

import app.index.contract.ZhuanView;
import core.common.index.presenter.IndexZhuanListPresenter;
import app.core.utils.DeviceUtils;
import com.welrivio.util.ScreenUtils;

import java.util.List;

/**
 * @Description 赚钱的 排行榜  tab list
 */
public class IndexZhuanListFragment extends BaseFragment<IndexZhuanListPresenter> implements ZhuanView {
	/**
	 * Tabs are built once a view, from the first response whose label list is non-empty; each tab's tag
	 * holds the day string sent to loadZhuanList.
	 */
	public TabLayout tabLayout;
	/**
	 * Receives one IndexZhuanListItemView per money entry. showZhuanList clears it before each
	 * fill.
	 */
	public LinearLayout itemContainer;
	public List<IndexZhuanListBean.LabelBean> labelList;
	/**
	 * Day tag of the list last requested. Detail loads and detail retries reuse it, so a detail
	 * always matches the day of the list.
	 */
	public String currentDay;
	/**
	 * One detail view shared by all rows. It is created on the first expand and afterwards reset
	 * and moved between rows.
	 */
	public IndexZhuanListDetailView detailView;
	/** The label of the row whose detail is open: the detail view's retry reloads it. */
	public String detailLabel;
	public FrameLayout detailContainer;
	/**
	 * Arrow of the row opened last. It is turned back to 0 degrees when a different row opens.
	 */
	public ImageView arrowView;
	/**
	 * False until a list has been shown in this view. While false, each visibility reloads day "0" with a
	 * detail container of screen height plus 19dp; error or empty results set it back to false.
	 */
	public boolean heightFixed = false;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_index_zhuantab;
	}

	@Override
	public void initViews() {
		detailContainer = findView(R.id.container_detail);
		itemContainer = findView(R.id.container_zhuan_items);
		tabLayout = findView(R.id.tl_zhuan_tab);
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				String day = (String) tab.getTag();
				// Tabs with an empty tag, and the tab of the day already requested, send no
				// request.
				if (!TextUtils.isEmpty(day) && !day.equals(currentDay)) {
					currentDay = day;
					if (presenter != null && !presenter.isLoading()) {
						showLoading();
						presenter.loadZhuanList(currentDay);
					}
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
	}


	@Override
	public void onStopFragment() {
		super.onStopFragment();
	}

	@Override
	public void onFragmentVisible() {
		super.onFragmentVisible();
		if (!heightFixed && presenter != null) {
			ViewGroup.LayoutParams layoutParams = detailContainer.getLayoutParams();
			// The container is made taller than the screen while nothing is shown. For example, a
			// 1920px screen at density 3 gets 1920 + 57 = 1977px.
			layoutParams.height = ScreenUtils.getScreenHeight() + ScreenUtils.dpToPxRounded(19.0F);
			currentDay = "0";
			showLoading();
			presenter.loadZhuanList(currentDay);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A new view gets its tabs and its first load again.
		labelList = null;
		heightFixed = false;
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter = new IndexZhuanListPresenter();
		presenter.attachView(this);
	}

	@Override
	public void complete() {

	}

	@Override
	public void showErrorView() {

	}

	@Override
	public void showListsError(int code, String message) {
		heightFixed = false;
	}

	@Override
	public void showListsEmpty() {
		heightFixed = false;
		View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, null);
		TextView textView = view.findViewById(R.id.tv_empty_hint);
		textView.setText("暂无榜单数据");
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getWindowHeight());
		itemContainer.addView(view, layoutParams);
	}

	@Override
	public void showZhuanList(IndexZhuanListBean bean) {
		// The first list shown puts the detail container back to wrap content and sets
		// heightFixed. Later visibilities then stop reloading day "0".
		if (!heightFixed) {
			ViewGroup.LayoutParams layoutParams = detailContainer.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			heightFixed = true;
		}
		showContent();
		// Tabs are built only while no labels are held, so responses for other days keep the
		// existing tabs. If a response has no labels, the tab bar is hidden and the next response
		// tries again.
		if (labelList == null || labelList.size() == 0) {
			labelList = bean.getLabel();
			tabLayout.removeAllTabs();
			if (labelList != null && labelList.size() > 0) {
				tabLayout.setVisibility(View.VISIBLE);
				for (IndexZhuanListBean.LabelBean labelBean : labelList) {
					TabLayout.Tab tab = tabLayout.newTab();
					tab.setText(labelBean.getTxt());
					tab.setTag(labelBean.getDay());
					tabLayout.addTab(tab);
				}
			} else {
				tabLayout.setVisibility(View.GONE);
			}
		}
		itemContainer.removeAllViews();
		List<IndexZhuanListBean.MoneyListBean> money_list = bean.getMoney_list();
		// A null or empty list shows the empty view, which also clears heightFixed, so the next
		// visibility reloads day "0".
		if (money_list == null || money_list.size() <= 0 || getContext() == null) {
			showListsEmpty();
			return;
		}
		for (int i = 0; i < money_list.size(); i++) {
			IndexZhuanListItemView itemView = new IndexZhuanListItemView(getContext());
			itemView.setData(money_list.get(i), i);
			// The lambda captures its own itemView, so toggleDetail searches only that row for the
			// detail slot and arrow.
			itemView.setOnItemClickListener(label -> toggleDetail(itemView, label));
			itemContainer.addView(itemView);
		}
	}

	/**
	 * @param itemView 点击的item
	 * @param label    排行榜标识
	 */
	public final void toggleDetail(View itemView, String label) {
		// Rows without a detail slot ignore the click.
		FrameLayout detailLayout = itemView.findViewById(R.id.container_show_detail);
		if (detailLayout == null || getContext() == null) {
			return;
		}
		ImageView imageView = itemView.findViewById(R.id.iv_arraw_right);
		// A slot with children means this row is open. The click closes it, returns its arrow to 0
		// degrees and takes detailView out.
		if (detailLayout.getChildCount() > 0) {
			if (detailView != null) {
				detailView.reset();
			}
			if (imageView != null) {
				ViewHelper.setRotation(imageView, 0);
			}
			DeviceUtils.removeFromParent(detailView);
			detailLayout.removeAllViews();
		} else {
			if (detailView == null) {
				detailView = new IndexZhuanListDetailView(getContext());
				detailView.setOnRefreshClickListener(new IndexZhuanListDetailView.OnRefreshClickListener() {
					@Override
					public void onRefresh() {
						detailView.showLoading();
						presenter.loadZhuanDetail(detailLabel, currentDay);
					}
				});
			} else {
				detailView.reset();
			}
			// A View can have only one parent, so detailView is taken from the row that held it
			// before it is added here.
			DeviceUtils.removeFromParent(detailView);
			detailLayout.removeAllViews();
			if (arrowView != null) {
				ViewHelper.setRotation(arrowView, 0);
			}
			if (imageView != null) {
				ViewHelper.setRotation(imageView, 90);
			}
			arrowView = imageView;
			// Kept so that the detail view's retry reloads this same label.
			detailLabel = label;
			detailLayout.addView(detailView);
			detailView.showLoading();
			presenter.loadZhuanDetail(label, currentDay);
		}
	}

	@Override
	public void showZhuanDetail(IndexZhuanDetailBean detailBean) {
		// Results that arrive before any row was opened are dropped.
		if (detailView != null) {
			detailView.setData(detailBean);
		}
	}

	@Override
	public void showZhuanError(int code, String msg) {
		if (detailView != null) {
			detailView.showError(code, msg);
		}
	}
}
