/*
 * Builds the home screen's tab pages from the tabs of the current app config. For each kept tab it
 * also records the tab and its title, in the same order, so that positions can later be looked up
 * by tab id. createFragments must run first: it resets the stored tabs and titles, and getTitles,
 * getCurrentIndex and getTargetIndex all read what that call left. Every method that touches the
 * two lists is synchronized on the shared instance.
 */
package app.index.intercept;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.welrivio.cpa.ui.fragment.AppNoticeFragment;
import com.welrivio.cpa.ui.fragment.TaskAppsFragment;
import com.welrivio.index.ui.fragment.IndexEmptyFragment;
import com.welrivio.index.ui.fragment.IndexGamesFragment;
import com.welrivio.index.ui.fragment.IndexZhuanListFragment;
import com.welrivio.splash.bean.AppConfigBean;

import java.util.ArrayList;
import java.util.List;

import app.core.splash.config.AppConfigHolder;

/**
 * 首页tab: the pages, their titles and positions, built from the tabs of the app config.
 */
public class AppTabManager {
    /**
     * Tab type strings from the config; any other type, null included, gets an IndexEmptyFragment
     * page.
     */
    public static final String TYPE_GAMES = "games";
    public static final String TYPE_TASK_APPS = "task_apps";
    public static final String TYPE_NOTICES = "notices";
    public static final String TYPE_LEADERBOARD = "leaderboard";

    /**
     * Created lazily on the first getInstance call and then shared.
     */
    public static AppTabManager instance;
    /**
     * Tabs kept by the last createFragments call; same order and size as titles and as the
     * fragment list that call returned.
     */
    private final List<AppConfigBean.TabBean> tabs = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public static AppTabManager getInstance() {
        if (instance == null) {
            instance = new AppTabManager();
        }
        return instance;
    }

    /**
     * One page per tab of the current app config (empty before it arrives). The games and task
     * pages get targetId. index is the page opened first: getCurrentIndex gives its position.
     */
    public synchronized List<Fragment> createFragments(int index, String targetId, boolean reuse) {
        AppConfigBean config = AppConfigHolder.getInstance().getAppConfig();
        // Cleared before the null check, so a missing config also empties the lookups and later
        // index queries fall back to 0.
        tabs.clear();
        titles.clear();
        List<Fragment> fragments = new ArrayList<>();
        if (config == null || config.getTabs() == null) {
            return fragments;
        }
        for (AppConfigBean.TabBean tab : config.getTabs()) {
            // Null entries add nothing, so positions count only non-null tabs; for example, config
            // tabs [A, null, B] put B at position 1.
            if (tab == null) {
                continue;
            }
            // A null title becomes an empty string, so titles never holds null and pages get a
            // non-null title.
            String title = tab.getTitle() == null ? "" : tab.getTitle();
            String type = tab.getType();
            Fragment fragment;
            if (TYPE_GAMES.equals(type)) {
                fragment = IndexGamesFragment.newInstance(title, targetId);
            } else if (TYPE_TASK_APPS.equals(type)) {
                fragment = TaskAppsFragment.newInstance(title, targetId);
            } else if (TYPE_NOTICES.equals(type)) {
                fragment = AppNoticeFragment.newInstance(title);
            } else if (TYPE_LEADERBOARD.equals(type)) {
                // The leaderboard page takes neither the title nor targetId.
                fragment = new IndexZhuanListFragment();
            } else {
                fragment = new IndexEmptyFragment();
            }
            tabs.add(tab);
            titles.add(title);
            fragments.add(fragment);
        }
        return fragments;
    }

    public synchronized List<String> getTitles() {
        // Returns a copy, so callers cannot change the stored titles.
        return new ArrayList<>(titles);
    }

    /** Position of the tab whose id is the page number, else 0. */
    public synchronized int getCurrentIndex(int page) {
        // The page number is matched as text against tab ids: page 3 matches a tab whose id is
        // "3", and no match gives position 0.
        int index = indexOfId(String.valueOf(page));
        return index < 0 ? 0 : index;
    }

    /** Position of the tab whose id is target, else the first games page (it holds the games), else 0. */
    public synchronized int getTargetIndex(String target, String gameId) {
        int index = indexOfId(target);
        // Only when no tab id matches target (or target is null or empty) does the search fall
        // back to the first tab of type games; with no games tab either, the result is 0.
        if (index < 0) {
            for (int i = 0; i < tabs.size(); i++) {
                if (TYPE_GAMES.equals(tabs.get(i).getType())) {
                    return i;
                }
            }
        }
        return index < 0 ? 0 : index;
    }

    private int indexOfId(String id) {
        // A null or empty id matches nothing, so tabs with empty ids are never found.
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            // The first match wins when ids repeat; a tab with a null id never matches, because
            // equals is called on the query.
            if (id.equals(tabs.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }
}
