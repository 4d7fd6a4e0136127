/*
 * Loads candy data for CandyDetailsView and handles the actions the view delegates to it.
 * refreshData starts two independent async loads. One is the 100139 explain config, passed to
 * setExplain. The other is the candy index, whose fields are turned into strings for the view's
 * setters. The index load also stores speedText for openMyMachine, and the 100140 config is
 * fetched only when the task rule dialog is asked for.
 */
package com.zaltafen.taoparadise.ui.details.candy;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.bean.TextItemBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100139;
import com.zaltafen.taoparadise.bean.config.ConfigBean100140;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.candy.CandyService;
import com.zaltafen.taoparadise.candy.CandyServiceImpl;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.DecimalMath;

import java.util.List;

public class CandyDetailsPresenter extends BasePresenter<CandyDetailsView> {
    private final ConfigService configRepository = new ConfigServiceImpl();
    private final CandyService candyRepository = new CandyServiceImpl();

    /**
     * Base plus added speed to two decimals; it stays null until an index load succeeds with a
     * non-null bean.
     */
    private String speedText;

    @Override
    public void destroy() {

    }

    public void refreshData() {
        // The config load and the index load are not ordered, so setExplain and the index setters
        // may arrive in either order.
        loadExplainConfig();
        candyRepository.loadCandyIndex((success, bean, response, error) -> {
            // The pull-to-refresh ends whatever the reply. On failure or a null bean no other view
            // changes.
            getView().endRefresh();
            if (!success) {
                return;
            }
            if (bean != null) {
                getView().setBaseSpeed(bean.getBaseSpeed() + "");
                getView().setFriendAddSpeed(bean.getAddSpeed() + "");
                getView().setTaskPersonal(bean.getNeedPower() + "");
                getView().setCandyNotice(bean.getCandyTips() + "");
                getView().setCandyTotalNum(bean.getTodayCandy());
                // The completion ratio string is parsed with 0.0 as the fallback, scaled by 100
                // and truncated by the int cast: 0.456 gives 45.6, then 45, shown against a max of
                // 100.
                final int progress = (int) DecimalMath.multiply2(NumberUtils.parseDouble(bean.getTaskCompleteRatio(), 0.0), 100.0);
                getView().setProgress(progress, 100);
                getView().setCandySpeed(bean.getTotalSpeed());
                // Same computation as the bar, so the percent text matches the bar's value.
                getView().setTaskCompleteProgress((int) DecimalMath.multiply2(NumberUtils.parseDouble(bean.getTaskCompleteRatio(), 0.0), 100.0) + "%");
                getView().setBeansPersonal(bean.getPersonalPower() + "");
                speedText = String.format("%.2f", DecimalMath.add2(NumberUtils.parseDouble(bean.getBaseSpeed()), NumberUtils.parseDouble(bean.getAddSpeed())));
            }
        });
    }

    public void showTaskRuleDialog() {
        configRepository.fetchConfigs((configs, error) -> {
            // The config is read back from ConfigUtils by id instead of from the callback's
            // configs; if it is absent, the default tips text is shown.
            ConfigBean100140 bean = (ConfigBean100140) ConfigUtils.getConfig("100140");
            getView().showTaskADDialog(R.string.personal_task_rule, buildPersonalRuleText(bean));
        }, "100140");
    }

    private String buildPersonalRuleText(ConfigBean100140 bean) {
        String defaultTips = MyApplication.getAppContext().getString(R.string.default_personal_rule_tips);
        if (bean == null) {
            return defaultTips;
        }
        List<TextItemBean> personalRule = bean.getPersonalCandyRule();
        if (personalRule == null || personalRule.size() == 0) {
            return defaultTips;
        }
        StringBuilder str = new StringBuilder();
        for (TextItemBean item : personalRule) {
            str.append(item.getText());
            str.append("\n");
        }
        // Drops the trailing newline after the last item; the list is non-empty here, so the
        // builder holds at least one character. Items A and B give A, a newline, then B.
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    private void loadExplainConfig() {
        configRepository.fetchConfigs((configs, error) -> {
            ConfigBean100139 bean = (ConfigBean100139) ConfigUtils.getConfig("100139");
            getView().setExplain(bean);
        }, "100139");
    }

    public void openExplainPage() {
        RouteNavigator.openWebUrl(UrlConfig.getDiamondUrl());
    }

    public void openFriendAddSpeed() {
        RouteNavigator.openFriends();
    }

    public void openMyMachine() {
        // Passes null if no index load has succeeded yet.
        RouteNavigator.openMachinesWithSpeed(speedText);
    }
}
