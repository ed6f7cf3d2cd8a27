/*
 * Builds one pager page as a full-size vertical RecyclerView that lists the given games through a
 * GameInfoAdapter. All views are created once in the constructor, and getView returns the same
 * RecyclerView every time. position is stored for callers and is not read here. The presenter
 * field inherited from PagerItemView is never set by this class.
 */
package d.core.cpa.ui.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrivio.index.bean.GameInfo;

import app.core.mvp.BasePresenter;
import app.index.adapter.GameInfoAdapter;
import app.web.GameItemListener;
import d.core.cpa.base.PagerItemView;

import java.util.List;

/**
 * ZhuanViewPagerAdapter 的一页：用 GameInfoAdapter 列出该组游戏。
 */
public class GameListView extends PagerItemView<BasePresenter> {

    public final int position;
    public final RecyclerView recyclerView;
    public final GameInfoAdapter adapter;

    public GameListView(Activity activity, List<GameInfo> games, int position) {
        this.position = position;
        // The RecyclerView is created with the Activity as its context, the same Activity that may
        // also serve as the click listener.
        recyclerView = new RecyclerView(activity);
        // MATCH_PARENT in both directions makes the list fill the whole page.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 行点击交给实现了 GameItemListener 的 Activity，否则监听器为空，适配器不回调
        adapter = new GameInfoAdapter(games, activity instanceof GameItemListener ? (GameItemListener) activity : null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getView() {
        return recyclerView;
    }
}
