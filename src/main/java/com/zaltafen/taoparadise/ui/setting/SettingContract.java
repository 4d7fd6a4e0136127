/*
 * View calls the presenter makes; finish matches Activity.finish, so the activity needs no extra
 * code.
 */
package com.zaltafen.taoparadise.ui.setting;

import com.qualerix.baselibrary.mvp.MvpView;

public interface SettingContract extends MvpView {

    void setCacheSize(String cacheSize);
    void finish();

}
