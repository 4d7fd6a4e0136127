/*
 * ARouter interceptor that gates navigations in a fixed order: login by path or isLogin extra,
 * login by an isLogin URI query, reward-video cooldown, and then a guard against opening the login
 * page twice. The first check that fails interrupts the navigation, often after launching login
 * itself; the postcard continues only when all checks pass. Reward-video navigations get one more
 * stage: after passing the checks they are handed to SlideInterceptor, which answers the original
 * callback.
 */
package com.zaltafen.taoparadise.ui.schema;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.reward.AdCooldownManager;
import com.zaltafen.taoparadise.ui.reward.SlideInterceptor;

@Interceptor(priority = 7)
public class RouterIntercept implements IInterceptor {

    /**
     * Paths that need a signed-in user, matched by exact string equality with postcard.getPath().
     */
    private String[] loginRequiredPaths = new String[]{
            "/app/sign",
            "/app/beansDetails",
            "/app/machines",
            "/app/candyDetails",
            "/app/friends",
            "/app/setting",
            "/app/rewardVideo", //广告需要登录
            "/app/activityImage",
            "/app/giving",
            "/app/game",
            "/app/kyc",
            "/app/wallet",
            "/app/withdraw",
            "/app/dividendMachine",
            "/app/neteaseNovel",  //网易小说
            "/app/accountUnbind",
            "/app/leaveMessage",
            "/app/candyInfo"

    };

    @Override
    public void init(Context context) {

    }

    /**
     * 检查登录的 path
     *
     * @return 返回 true 表示已登陆或者不需要登录，继续往下检查，返回 false 表示已经拉起登录页面同时需要中断跳转
     */
    private boolean checkLoginPaths(Postcard postcard) {
        String path = postcard.getPath();

        Bundle bundle = postcard.getExtras();
        // An isLogin extra set to true makes the first loop iteration match whatever the path is,
        // so such navigations need login too.
        boolean isLong = bundle.getBoolean("isLogin");

        for (String loginRequiredPath : loginRequiredPaths) {
            if (loginRequiredPath.equals(path) || isLong) {
                boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
                // Login is launched here, before the navigation is interrupted; that nested
                // navigation runs these checks again, and checkLoginPage keeps the login page from
                // opening twice.
                if (!isLoggedIn) RouteNavigator.openLogin();
                return isLoggedIn;
            }
        }

        return true;
    }

    /**
     * 检查 uri 的 query 参数是否包含 isLogin
     *
     * @return 返回 true 表示已登陆或者不需要登录，继续往下检查，返回 false 表示已经拉起登录页面同时需要中断跳转
     */
    private boolean checkLoginQuery(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Postcards built from a path rather than a URI have no URI and pass this check.
        if (uri == null) return true;

        boolean needToLogin = uri.getBooleanQueryParameter("isLogin", false);
        if (needToLogin) {
            boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
            if (!isLoggedIn) RouteNavigator.openLogin();
            return isLoggedIn;
        } else {
            return true;
        }
    }

    private boolean checkLoginPage(Postcard postcard) {
        String path = postcard.getPath();
        // Only the login route is gated here. LoginState stays true after the first pass, so later
        // login navigations are interrupted until something calls setLoggedIn(false).
        if (!"/app/login".equals(path)) return true;
        // 登录页已打开时不再重复打开
        LoginState loginState = LoginState.getInstance();
        if (loginState.isLoggedIn()) return false;
        loginState.setLoggedIn(true);
        return true;
    }


    /**
     * 查看广告时间是否过期
     */
    private boolean checkRewardVideoCountdown(Postcard postcard) {
        if (!"/app/rewardVideo".equals(postcard.getPath())) return true;

        // Both times are cut to whole seconds before subtracting. Example: a cooldown end of
        // 90,500 ms and a current time of 60,200 ms give 90 - 60 = 30, so the user is told to wait
        // 30 and the navigation stops; at or past the end, check is 0 or less and the navigation
        // continues.
        long endTime = AdCooldownManager.getInstance().getCooldownEndTime() / 1000L;
        long currentTime = System.currentTimeMillis() / 1000L;
        long check = endTime - currentTime;
        if (check <= 0L) return true;

        // Posted to the main handler so the toast shows on the UI thread whichever thread runs the
        // interceptor.
        MyApplication.getMainHandler().post(() -> ToastUtils.showToast(MyApplication.getAppContext().getString(R.string.wait_to_watch_video, check)));
        return false;
    }

    /**
     * checkLoginPage runs last, so LoginState is set only when the login navigation will really
     * continue.
     */
    private void runChecks(Postcard postcard, InterceptorCallback callback) {
        if (!checkLoginPaths(postcard)) {
            callback.onInterrupt(null);
        } else if (!checkLoginQuery(postcard)) {
            callback.onInterrupt(null);
        } else if (!checkRewardVideoCountdown(postcard)) {
            callback.onInterrupt(null);
        } else if (!checkLoginPage(postcard)) {
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // /app/rewardVideo passes runChecks (login, cooldown) first, then SlideInterceptor.
        if (postcard.getPath().equals("/app/rewardVideo")) {
            // The wrapper forwards interruptions unchanged and replaces only onContinue, so
            // SlideInterceptor decides the final outcome using the caller's callback.
            runChecks(postcard, new InterceptorCallback() {
                @Override
                public void onContinue(Postcard checked) {
                    SlideInterceptor.getInstance().intercept(checked, callback);
                }

                @Override
                public void onInterrupt(Throwable exception) {
                    callback.onInterrupt(exception);
                }
            });
        } else {
            runChecks(postcard, callback);
        }
    }
}
