/*
 * Callbacks that CandyDetailsPresenter uses to push formatted candy values, the explain config,
 * the task rule dialog and the end of a refresh to the screen; CandyDetailsActivity implements
 * them.
 */
package com.zaltafen.taoparadise.ui.details.candy;

import androidx.annotation.StringRes;

import com.qualerix.baselibrary.mvp.MvpView;
import com.zaltafen.taoparadise.bean.config.ConfigBean100139;

public interface CandyDetailsView extends MvpView {
    void setBaseSpeed(String baseSpeed);

    void setExplain(ConfigBean100139 bean);

    void setProgress(int progress, int max);

    void setCandySpeed(String speed);

    void setTaskCompleteProgress(String progress);

    void setBeansPersonal(String beansPersonal);

    void setFriendAddSpeed(String speed);

    void setCandyTotalNum(String totalNum);

    void setCandyNotice(String notice);

    void setTaskPersonal(String text);

    void showTaskADDialog(@StringRes int title, String content);

    /**
     * Called after every index reply, whether it succeeded or not.
     */
    void endRefresh();
}
