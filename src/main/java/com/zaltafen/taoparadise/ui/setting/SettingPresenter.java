/*
 * Presenter behind the settings screen: it clears caches off the main thread, logs out, and routes
 * to the password and account-cancellation screens. It owns a UserRepository and the cache task,
 * and destroy releases both. openAccountCancellation requires the view to be an Activity, and that
 * screen's result with request code 3 and RESULT_OK closes the settings screen.
 */
package com.zaltafen.taoparadise.ui.setting;

import android.app.Activity;
import android.content.Intent;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.rx.Disposer;
import com.qualerix.commonlibrary.util.CacheUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.event.LoginEventBean;
import com.zaltafen.taoparadise.account.AccountManager;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.user.UserRepository;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter<SettingContract> {

    private UserRepository userRepository = new UserRepository();

    private Disposable cacheTask;

    @Override
    public void destroy() {
        userRepository.release();
        Disposer.dispose(cacheTask);
    }

    public void openAccountCancellation() {
        RouteNavigator.openAccountUnbind((Activity) mView);
    }

    public void clearCache() {
        // While a clear is still running, further calls return early, so repeated taps cannot
        // start overlapping clears.
        if (cacheTask != null && !cacheTask.isDisposed()) return;

        // Clearing runs on an io thread; the toast and the text update come back on the main
        // thread.
        cacheTask = Completable
                .fromAction(CacheUtils::clearAllCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    ToastUtils.showToastRes(R.string.clear_cache_success);
                    getView().setCacheSize(MyApplication.getAppContext().getString(R.string.no_cache));
                });
    }

    public void openSafetyPwdSettings() {
        RouteNavigator.openSettingPwd();
    }

    public void logout() {
        // The callback ignores status and error, so local logout, the logged-out event and
        // finishing happen whenever the request reports back.
        userRepository.logout((status, msg, it, e) -> {
            UserManager.getInstance().logout();
            EventBusUtils.post(new Event(1, new LoginEventBean(false)));
            getView().finish();
        });

        // Called right after the request starts, without waiting for its callback.
        AccountManager.getInstance().logout();
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getView().finish();
        }
    }
}
