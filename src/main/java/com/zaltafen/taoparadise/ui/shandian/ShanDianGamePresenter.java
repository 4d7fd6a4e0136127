/*
 * Drives the game tab. It fetches the game entry through GameRewardManager, and the charge config
 * and charge info through GameChargeApi, then pushes the results to the ShanDianGameView. loadGame
 * shows the spinner; its callback hides it and either adds the web page or shows the retry layout.
 * refresh, a successful login event and the first activation of the tab all go through loadGame.
 * destroy releases both helpers created in the constructor.
 */
package com.zaltafen.taoparadise.ui.shandian;

import android.content.Context;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.bean.event.LoginEventBean;
import com.zaltafen.taoparadise.shandian.GameApiImpl;
import com.zaltafen.taoparadise.shandian.GameChargeApi;
import com.zaltafen.taoparadise.shandian.GameRewardManager;
import com.zaltafen.taoparadise.widget.SureDialog;

/**
 * show a web page about shandian game
 */
public class ShanDianGamePresenter extends BasePresenter<ShanDianGameView> implements TabPresenter<ShanDianGameView> {
    
    private GameRewardManager gameManager;

    private GameChargeApi chargeApi;

    public ShanDianGamePresenter() {
        gameManager = new GameRewardManager();
        chargeApi = new GameApiImpl();
    }

    @Override
    public void destroy() {
        gameManager.release();
        chargeApi.release();
    }

    public void handleReceiveEvent(Event event) {
        if (event == null) {
            return;
        }
        int code = event.getCode();
        Object data = event.getData();

        // Only code 1 with a LoginEventBean payload is handled; every other event is ignored.
        if (code == 1 &&
                data instanceof LoginEventBean) {
            // if login success, reload info
            LoginEventBean loginInfo = (LoginEventBean) data;
            // instanceof already rules out null, so only the login flag decides whether the game
            // reloads.
            if (loginInfo != null && loginInfo.isLogin()) {
                refresh();
            }
        }
    }

    /**
     * show the charge info in a dialog
     */
    public void showChargeInfo() {
        // Nothing is shown when the request fails or returns no detail.
        chargeApi.getChargeInfo((isSuccess, detailBean, response, throwable) -> {
            if (isSuccess && detailBean != null) {
                // Precondition: the view's context must be a FragmentActivity, because it is cast
                // for the dialog builder.
                Context context = view.getContext();
                FragmentActivity activity = (FragmentActivity) context;
                SureDialog.Builder builder = new SureDialog.Builder(activity)
                        .setTitle(detailBean.getTitle())
                        .setContent(detailBean.getContent())
                        .setContentGravity(Gravity.LEFT);
                // The built dialog is handed to the shared AdDialogManager to show, not shown
                // directly.
                AdDialogManager.getInstance().showDialog(builder);
            }
        });
    }

    @Override
    public void refresh() {
        loadGame();
    }

    @Override
    public void setActive(boolean isActive) {
        // A non-null web fragment means the page was already added, so switching back to the tab
        // neither reloads it nor fetches the tips again.
        if (isActive && view.getWebFragment() == null) {
            loadGame();

            // load charge tips
            chargeApi.getChargeConfig((success, config, response, error) -> {
                if (success && config != null) {
                    // A missing title leaves the tips unset.
                    Object title = config.get("title");
                    if (title != null) {
                        // String concatenation converts whatever object the config holds under
                        // "title" into text.
                        String tips = title + ""; // get game tips
                        getView().setTips(tips);
                    }
                }
            });
        }
    }

    /**
     * load the game page and show it
     */
    public void loadGame() {
        // The spinner is hidden again in the callback, whatever the outcome.
        getView().showLoading(true);
        gameManager.loadGameList((isSuccess, gameBean, response, throwable) -> {
            getView().showLoading(false);
            // A missing bean or an empty url counts as failure, and the retry layout is shown;
            // tapping it calls refresh.
            if (isSuccess && gameBean != null && !TextHelper.isEmpty(gameBean.getUrl())) {
                getView().showNoNetwork(false);
                getView().addWebFragment(gameBean.getUrl(), gameBean.getPayReferer());
            } else {
                getView().showNoNetwork(true);
            }
        });
    }

}
