/*
 * Drives the Mine tab. loadAllData is the single reload path, reached from setActive(true),
 * refresh and a login event. Each time, it fetches the task-wall configs. It then either blanks
 * the header and totals when logged out, or fetches user info and totals as two separate requests.
 * Every view update first checks getView(), because results can arrive after the view is detached.
 * userLevel is kept from the last totals shown and passed on when the user-info screen opens.
 * destroy releases the three services that own the requests.
 */
package com.zaltafen.taoparadise.ui.mine;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.tab.TabPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.bean.MineQueryDataBean;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100020;
import com.zaltafen.taoparadise.bean.config.ConfigBean100120;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.service.user.UserApi;
import com.zaltafen.taoparadise.service.user.UserApiImpl;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.user.UserRepository;

/**
 * Mine tab: user header, totals and badges, the config-driven task wall, and the screens behind
 * the tab's click targets.
 */
public class MinePresenter extends BasePresenter<MineView> implements TabPresenter<MineView> {
    private final UserRepository userRepository = new UserRepository();
    private final UserApi mineApi = new UserApiImpl();
    private final ConfigService configService = new ConfigServiceImpl();
    /**
     * Level from the last totals shown; null before any totals arrive, and reset from an empty
     * bean when logged out.
     */
    private String userLevel;

    public void loadAllData() {
        loadTaskWall();
        // Logged out, the header and totals are cleared instead of keeping the last user's data.
        if (!UserManager.getInstance().isLoggedIn()) {
            // The stored info may be null when logged out; showUserInfo then shows an empty bean,
            // which blanks the nickname, avatar and code.
            showUserInfo(UserManager.getInstance().getUserInfo());
            showMineData(null);
            if (getView() != null) {
                getView().endRefresh();
            }
            return;
        }
        // The error is ignored; a null bean reaches showUserInfo, which blanks the header instead
        // of keeping stale data.
        userRepository.fetchUserInfo((userInfoBean, t) -> showUserInfo(userInfoBean));
        // endRefresh runs on failure too, so the pull-to-refresh spinner always stops; a failed
        // request keeps the totals already shown.
        mineApi.getMineData((success, bean, response, t) -> {
            if (getView() == null) {
                return;
            }
            getView().endRefresh();
            if (success && bean != null) {
                showMineData(bean);
            }
        });
    }

    // 任务墙(500101)、QQ群(100020)、反馈地址(100120)
    private void loadTaskWall() {
        // The callback ignores its arguments and reads the configs back through ConfigUtils by id.
        configService.fetchConfigs((configs, error) -> {
            MineView view = getView();
            if (view == null) {
                return;
            }
            view.setTaskWallList(ConfigUtils.getConfigList("500101"));
            // The task wall gets a new adapter above, so the QQ group and invite code are set
            // after it.
            ConfigBean100020 qqGroup = ConfigUtils.getConfig("100020");
            if (qqGroup != null) {
                view.setQQGroupNum(qqGroup.getQqGroupNo());
            }
            // The invitation code is also set by showUserInfo; whichever callback runs last writes
            // it.
            UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                view.setInvitationCode(userInfo.getInvitationCode());
            }
        }, "500101", "100020", "100120");
    }

    private void showUserInfo(UserInfoBean userInfo) {
        MineView view = getView();
        if (view == null) {
            return;
        }
        // An empty bean stands in for missing info, so every field is still written.
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        view.setNickName(userInfo.getNickName());
        view.setHead(userInfo.getAvatar());
        view.setInvitationCode(userInfo.getInvitationCode());
    }

    private void showMineData(MineQueryDataBean bean) {
        MineView view = getView();
        if (view == null) {
            return;
        }
        if (bean == null) {
            bean = new MineQueryDataBean();
        }
        // Stored before the view is updated, so openMine passes the level now shown.
        userLevel = bean.getUserLevel();
        view.setBeansTotalNum(bean.getTotalPower());
        view.setCandyTotalNum(bean.getTotalCandy());
        view.setMoneyTotalNum(bean.getFundBalance());
        view.setMineMachineNum(bean.getMachineNum());
        view.setGroupNum(bean.getFriendNum());
        view.setOrderNum(bean.getOrderNum());
        view.setMineLevel(userLevel);
    }

    public void handleReceiveEvent(Event event) {
        // Code 1 is a login state change, in or out; both reload the tab.
        if (event != null && event.getCode() == 1) {
            loadAllData();
        }
    }

    public void openMine() {
        // checkLogin decides; when it returns false, nothing opens here.
        if (UserManager.getInstance().checkLogin()) {
            RouteNavigator.openUserInfo(userLevel);
        }
    }

    public void openSet() {
        RouteNavigator.openSetting();
    }

    public void openProblem() {
        ConfigBean100120 bean = ConfigUtils.getConfig("100120");
        // Without the feedback config or with an empty URL, the click does nothing.
        if (bean != null && !TextHelper.isEmpty(bean.getFeedbackUrl())) {
            RouteNavigator.openWebUrl(bean.getFeedbackUrl());
        }
    }

    public void openLz() {
        RouteNavigator.openMachines();
    }

    public void openMineOrder() {
        RouteNavigator.openWebUrl(UrlConfig.getMallOrderUrl());
    }

    public void openFriend() {
        RouteNavigator.openFriends();
    }

    public void openSchool() {
        RouteNavigator.openWebUrl(UrlConfig.getAcademyUrl());
    }

    public void openLd() {
        RouteNavigator.openBeansDetails();
    }

    public void openWallet() {
        RouteNavigator.openWallet();
    }

    public void openMineKj() {
        RouteNavigator.openCandyInfo();
    }

    @Override
    public void setActive(boolean active) {
        // Deactivation neither cancels nor clears anything; requests in flight still update the
        // view.
        if (active) {
            loadAllData();
        }
    }

    @Override
    public void refresh() {
        loadAllData();
    }

    @Override
    public void destroy() {
        // Releases the requests each service owns so their callbacks no longer run.
        userRepository.release();
        mineApi.release();
        configService.release();
    }
}
