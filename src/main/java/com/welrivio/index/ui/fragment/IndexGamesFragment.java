/*
 * Task page that overrides pageText to add a game-id line under the title and target lines.
 */
package com.welrivio.index.ui.fragment;

import android.text.TextUtils;

import com.welrivio.cpa.ui.fragment.TaskAppsFragment;

/**
 * 首页游戏页: a page like the task page that also shows the game it was sent to.
 */
public class IndexGamesFragment extends TaskAppsFragment {
    public String gameId;

    public static IndexGamesFragment newInstance(String title, String targetId) {
        return withArguments(new IndexGamesFragment(), title, targetId);
    }

    /**
     * gameId is set first because switchToTarget redraws through pageText, which reads it.
     */
    public void switchToTarget(String targetId, String gameId) {
        this.gameId = gameId;
        switchToTarget(targetId);
    }

    @Override
    protected String pageText() {
        // For example, gameId "9" appends "\n游戏 9", and an empty or null gameId adds nothing.
        return super.pageText() + (TextUtils.isEmpty(gameId) ? "" : "\n游戏 " + gameId);
    }
}
