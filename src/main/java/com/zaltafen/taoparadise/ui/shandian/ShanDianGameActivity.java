/*
 * Transparent activity, reached through the "/app/game" route, that opens the game through a
 * GameRewardManager while a spinner shows. onCreate creates the manager and starts openGame with
 * this activity, and onDestroy releases that same manager, so the two calls pair up over the
 * activity's lifetime. Tapping the root layout closes the activity, and finish suppresses the exit
 * animation.
 */
package com.zaltafen.taoparadise.ui.shandian;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseActivity;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.shandian.GameRewardManager;

/**
 * game
 */
@Route(path = "/app/game")
public class ShanDianGameActivity extends BaseActivity {

    @BindView(R.id.pb)
    ProgressBar mLoading;
    @BindView(R.id.root)
    FrameLayout mRoot;
    private GameRewardManager mShanDianGameManager;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shandian_game;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes the activity disappear with no transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setToolbarGone(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoading.setVisibility(View.VISIBLE); // waiting
        mShanDianGameManager = new GameRewardManager();
        mShanDianGameManager.openGame(this);

        // Any tap on the root frame that no child view consumes closes the activity.
        mRoot.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager created in onCreate, after the base class has torn down.
        mShanDianGameManager.release();
    }

    @Override
    protected int getBackgroundColor() {
        return R.color.transparent;
    }

}
