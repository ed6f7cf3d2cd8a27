/*
 * Hosts the index pager, whose pages and titles come from AppTabManager and whose tabs are shown
 * in the XTabLayout of IndexTopBarLayout. onCreate reads targetId and fragmentIndex from the
 * arguments, and onViewCreated creates the presenter and builds the tabs. initPresenter asks for
 * the app config. showConfigData then builds the tabs again and selects the page matching a target
 * or game id. Notice pages get a custom tab view whose text is 18dp and bold while selected and
 * 16dp otherwise. jumpToTarget moves to the first games or task page and passes the target on to
 * it.
 */
package com.welrivio.index.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.welrivio.R;
import com.welrivio.base.BaseFragment;
import com.welrivio.cpa.ui.activity.CpaPartakeActivity;
import com.welrivio.cpa.ui.fragment.AppNoticeFragment;
import com.welrivio.cpa.ui.fragment.TaskAppsFragment;
import com.welrivio.index.adapter.AppFragmentPagerAdapter;
import com.welrivio.index.ui.view.IndexTopBarLayout;
import com.welrivio.splash.bean.AppConfigBean;

import app.index.contract.ConfigView;
import app.index.intercept.AppTabManager;
import core.common.index.presenter.MainIndexPresenter;
import app.core.stats.event.EventTracker;
import user.account.manager.UserDataManager;

import java.util.List;

public class MainIndexFragment extends BaseFragment<MainIndexPresenter> implements ConfigView {
	public ViewPager viewPager;
	public List<Fragment> fragments;

	/**
	 * Page target passed to AppTabManager. An empty value is replaced by "1" in onCreate and in
	 * setupTabs.
	 */
	public String targetId = "1";
	/**
	 * -1 means unset, and setupTabs turns any negative value into 2.
	 */
	public int fragmentIndex = -1;


	/**
	 * Both values are read back in onCreate. The "gameId" key that showConfigData checks is not
	 * written here.
	 */
	public static MainIndexFragment newInstance(int index, String target) {
		MainIndexFragment fragment = new MainIndexFragment();
		Bundle bundle = new Bundle();
		bundle.putString("targetId", target);
		bundle.putInt("fragmentIndex", index);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initPresenter() {
		super.initPresenter();
		if (presenter != null) {
			presenter = new MainIndexPresenter();
			presenter.attachView(this);
		}
		// The result comes back through showConfigData or showConfigDataError.
		presenter.loadConfig();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_main_index;
	}

	@Override
	public void initViews() {

	}

	@Override
	public void onFragmentVisible() {
		super.onFragmentVisible();
		// Only the first page is told about visibility. A games page gets onFragmentVisible, and a
		// task page gets setUserVisibleHint(true).
		if (fragments != null && fragments.size() > 0) {
			Fragment fragment = fragments.get(0);
			if (fragment instanceof IndexGamesFragment) {
				((IndexGamesFragment) fragments.get(0)).onFragmentVisible();
			} else if (fragment instanceof TaskAppsFragment) {
				((TaskAppsFragment) fragments.get(0)).setUserVisibleHint(true);
			}
		}
	}

	@Override
	public void complete() {
	}

	@Override
	public void showErrorView() {
	}

	@Override
	public void showConfigData(AppConfigBean bean) {
		super.showContent();
		setupTabs();
		// 链接带来的 target_id / game_id 选中它的tab
		Bundle arguments = getArguments();
		// Selection runs when either the target argument or the game argument is non-empty.
		if (arguments != null && (!TextUtils.isEmpty(arguments.getString("targetId"))
				|| !TextUtils.isEmpty(arguments.getString("gameId")))) {
			selectTabByTarget(arguments.getString("targetId"), arguments.getString("gameId"));
		}
	}

	@Override
	public void showConfigDataError(int code, String msg) {
		showErrorLayout(msg);
	}

	@Override
	public void showLoadingView() {
		super.showLoading();
	}

	public final View createTabView(int index, List<String> titles, int selectIndex) {
		View tabView = null;
		// Returns null when the titles are too few for index, and the caller then keeps the
		// default tab view.
		if (titles != null && titles.size() > index) {
			tabView = View.inflate(getActivity(), R.layout.layout_topbar_switcher, null);
			TextView textView = tabView.findViewById(R.id.tv_switcher_mine);
			textView.setText(titles.get(index));
			// This is the same selected style that onTabSelected applies later.
			if (selectIndex == index) {
				textView.setSelected(true);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				textView.getPaint().setFakeBoldText(true);
			}
		}
		return tabView;
	}

	public final void setupTabs() {
		if (TextUtils.isEmpty(targetId)) {
			targetId = "1";
		}
		// getInt returns 0 when the bundle lacks the key, so the default of 2 applies only when no
		// arguments were set at all.
		if (fragmentIndex < 0) {
			fragmentIndex = 2;
		}
		fragments = AppTabManager.getInstance().createFragments(fragmentIndex, targetId, false);
		if (fragments != null && fragments.size() > 0) {
			showContent();
			IndexTopBarLayout topBar = findView(R.id.indexTopBar);
			List<String> titles = AppTabManager.getInstance().getTitles();
			int currentIndex = AppTabManager.getInstance().getCurrentIndex(fragmentIndex);
			AppFragmentPagerAdapter pagerAdapter = new AppFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
			viewPager.setAdapter(pagerAdapter);
			// The limit equals the page count, so every page stays created. With 4 pages the limit
			// is 4.
			viewPager.setOffscreenPageLimit(fragments.size());
			topBar.tabLayout.setTabMode(0);
			topBar.tabLayout.setupWithViewPager(viewPager);
			// AppTabManager maps fragmentIndex to the page that opens first.
			viewPager.setCurrentItem(currentIndex);
			String mineTask = UserDataManager.getInstance().getPartakeTask();
			// The right-side label is shown only when the user has a stored partake task.
			if (!TextUtils.isEmpty(mineTask)) {
				topBar.setRightText("我参与的", true);
			}
			for (int i = 0; i < fragments.size(); i++) {
				if (fragments.get(i) instanceof AppNoticeFragment) {
					XTabLayout.Tab tabAt = topBar.tabLayout.getTabAt(i);
					if (tabAt != null) {
						// The "21" tag marks notice tabs, so the listener restyles only those.
						tabAt.setTag("21");
						// 公告tab设置不同的样式
						View customView = createTabView(i, titles, currentIndex);
						if (customView != null) {
							tabAt.setCustomView(customView);
						}
					}
				}
			}
			topBar.tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
				@Override
				public void onTabSelected(XTabLayout.Tab tab) {
					viewPager.setCurrentItem(tab.getPosition());
					// Logs "zhuan_A" plus the 1-based position. For example, position 0 gives
					// "zhuan_A1".
					EventTracker.getInstance().onEvent("zhuan_A" + (tab.getPosition() + 1));
					if ("21".equals(tab.getTag()) && tab.getCustomView() != null) {
						TextView textView = tab.getCustomView().findViewById(R.id.tv_switcher_mine);
						textView.setSelected(true);
						textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
						textView.getPaint().setFakeBoldText(true);
					}
				}

				@Override
				public void onTabUnselected(XTabLayout.Tab tab) {
					if ("21".equals(tab.getTag()) && tab.getCustomView() != null) {
						TextView textView = tab.getCustomView().findViewById(R.id.tv_switcher_mine);
						textView.setSelected(false);
						textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
						textView.getPaint().setFakeBoldText(false);
					}
				}

				@Override
				public void onTabReselected(XTabLayout.Tab tab) {

				}
			});
		} else {
			// No pages from AppTabManager shows the empty layout instead of the pager.
			super.showEmptyLayout();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			// This replaces the defaults, and an absent target string is restored to "1" just
			// below.
			targetId = arguments.getString("targetId");
			fragmentIndex = arguments.getInt("fragmentIndex");
		}
		if (TextUtils.isEmpty(targetId)) {
			targetId = "1";
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter = new MainIndexPresenter();
		presenter.attachView(this);
		final IndexTopBarLayout topBar = findView(R.id.indexTopBar);
		topBar.setOnTopbarChangedListener(new IndexTopBarLayout.OnTopbarChangedListener() {
			@Override
			public void onAddClick(View addLayout) {
				startActivity(new Intent(getContext(), CpaPartakeActivity.class));
				// The add button opens CpaPartakeActivity and logs "zhuan_A4".
				EventTracker.getInstance().onEvent("zhuan_A4");
			}

			@Override
			public void onMainClick(View mainLayout) {

			}
		});
		// The pager must be found before setupTabs runs, because setupTabs sets its adapter.
		viewPager = findView(R.id.vp_main_index);
		// 设置tab
		setupTabs();
	}

	public void jumpToTarget(String targetId, String gameId) {
		if (fragments != null && fragments.size() > 0) {
			// The first page that is a games or task page wins and the loop returns. A list with
			// neither does nothing.
			for (int i = 0; i < fragments.size(); i++) {
				Fragment fragment = fragments.get(i);
				if (fragment instanceof IndexGamesFragment) {
					IndexGamesFragment gamesFragment = (IndexGamesFragment) fragment;
					if (viewPager != null) {
						viewPager.setCurrentItem(i);
					}
					gamesFragment.switchToTarget(targetId, gameId);
					return;
				} else if (fragment instanceof TaskAppsFragment) {
					TaskAppsFragment taskAppsFragment = (TaskAppsFragment) fragment;
					if (viewPager != null) {
						viewPager.setCurrentItem(i);
					}
					taskAppsFragment.switchToTarget(targetId);
					return;
				}
			}
		}
	}

	/**
	 * @param target 跳转的目标
	 * @param gameId 游戏id
	 */
	public void selectTabByTarget(String target, String gameId) {
		if (viewPager != null) {
			// The index from AppTabManager is passed to the pager as is.
			int index = AppTabManager.getInstance().getTargetIndex(target, gameId);
			viewPager.setCurrentItem(index);
		}
	}
}
