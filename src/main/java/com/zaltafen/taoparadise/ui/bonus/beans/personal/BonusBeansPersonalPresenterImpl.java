/*
 * Fetches configuration each time the tab becomes active and pushes the results to the view. The
 * view gets the task-wall list under 500100 in ascending sort order, and the personal rule text
 * from the 100138 entry. refresh runs the same load again, and destroy releases the config
 * service.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.personal;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.zaltafen.taoparadise.bean.config.ConfigBean100138;
import com.zaltafen.taoparadise.bean.config.ConfigItemBean;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;

import java.util.Collections;
import java.util.List;

public class BonusBeansPersonalPresenterImpl extends BasePresenter<BonusBeansPersonalView>
        implements BonusBeansPersonalPresenter {

    private final ConfigService configRepository = new ConfigServiceImpl();

    @Override
    public void setActive(boolean active) {
        // Deactivation does nothing, while each activation starts a new fetch.
        if (active) {
            loadTaskWallAndRule();
        }
    }

    // 获取任务墙数据
    private void loadTaskWallAndRule() {
        configRepository.fetchConfigs(
                (configs, error) -> {
                    // The lists are read through ConfigUtils once the fetch callback runs, whether
                    // or not error is set.
                    List<ConfigItemBean> config = ConfigUtils.getConfigList("500100");
                    //排序
                    if (config != null && config.size() > 0) {
                        // Orders by getSort ascending; for example, items with sorts 3, 1, 2 end
                        // up as 1, 2, 3.
                        Collections.sort(config, (first, second) -> first.getSort() - second.getSort());
                    }
                    // A null or empty list is still passed on, and the fragment ignores it.
                    getView().setTaskWallList(config);
                    ConfigBean100138 bean100138 = (ConfigBean100138) ConfigUtils.getConfig("100138");
                    if (bean100138 != null) {
                        getView().setPersonalRule(bean100138.getPersonalCandyRule());
                    }
                },
                "100139",
                "500100",
                "100138");
    }

    @Override
    public void refresh() {
        setActive(true);
    }

    @Override
    public void destroy() {
        configRepository.release();
    }
}
