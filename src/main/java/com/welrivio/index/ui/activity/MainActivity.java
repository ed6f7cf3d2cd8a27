/*
 * Hosts a single MainIndexFragment under a fixed tag and passes launch extras into it. A first
 * launch builds the fragment from page, target_id and game_id. Later intents to the running
 * instance reach onNewIntent, which finds the same fragment by tag and either jumps to a target or
 * switches the pager tab.
 */
package com.welrivio.index.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.welrivio.R;
import com.welrivio.base.TopBaseActivity;
import com.welrivio.index.ui.fragment.MainIndexFragment;

import app.index.intercept.AppTabManager;

/**
 * 主页: hosts MainIndexFragment. Extras: int "page" (AppManager.jumpToPage), and from app links
 * "target_id" and "game_id".
 */
public class MainActivity extends TopBaseActivity {
    private static final String TAG_INDEX = "main_index";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would create a second one.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            MainIndexFragment fragment = MainIndexFragment.newInstance(intent.getIntExtra("page", -1),
                    intent.getStringExtra("target_id"));
            // This relies on newInstance having set an arguments bundle, because it writes into
            // that bundle after creation.
            fragment.getArguments().putString("gameId", intent.getStringExtra("game_id"));
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragment, TAG_INDEX).commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the newest extras rather than the launch ones.
        setIntent(intent);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_INDEX);
        if (!(fragment instanceof MainIndexFragment)) {
            return;
        }
        MainIndexFragment index = (MainIndexFragment) fragment;
        String targetId = intent.getStringExtra("target_id");
        String gameId = intent.getStringExtra("game_id");
        // A target id or game id takes priority. page is used only when both are empty.
        if (!TextUtils.isEmpty(targetId) || !TextUtils.isEmpty(gameId)) {
            index.jumpToTarget(targetId, gameId);
        } else if (intent.hasExtra("page") && index.viewPager != null) {
            // AppTabManager turns the page value into a tab index. -1 is passed when page holds no
            // int.
            index.viewPager.setCurrentItem(AppTabManager.getInstance().getCurrentIndex(intent.getIntExtra("page", -1)));
        }
    }
}
