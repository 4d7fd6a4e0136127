/*
 * Builds the bottom tab list from remote configuration, or from five built-in tabs when none is
 * configured. Each call creates fresh default beans, then walks the list. A tab whose from key is
 * home, mall, bonus, message or mine gets the matching default's fragment class, and an unknown
 * tab survives only if it has a URL. The single instance is created eagerly, and the context
 * argument is not read.
 */
package com.zaltafen.taoparadise.tabs;

import android.content.Context;
import android.text.TextUtils;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.channel.BottomTabBean;
import com.zaltafen.taoparadise.constant.TextSetEight;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.ui.bonus.BonusFragment;
import com.zaltafen.taoparadise.ui.home.HomeFragment;
import com.zaltafen.taoparadise.ui.information.InformationFragment;
import com.zaltafen.taoparadise.ui.message.MessageFragment;
import com.zaltafen.taoparadise.ui.mine.MineFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabProviderImpl implements TabProvider {
    private static final TabProvider instance = new TabProviderImpl();
    private TabProviderImpl(){};

    public static TabProvider getInstance(){
        return instance;
    }

    /**
     * Only the fragment class is copied; the title and icon from the configured bean are kept.
     */
    private void copyFragmentClass(BottomTabBean dstBean, BottomTabBean srcBean){
        Class clazz = srcBean.getFragmentClass();
        dstBean.setFragmentClass(clazz);
    }

    @Override
    public List<BottomTabBean> getBottomTabs(Context context) {
        List<BottomTabBean> result = ConfigUtils.getConfigList("100000", 3);
        BottomTabBean home = new BottomTabBean("home", TextSetEight.first, R.mipmap.icon_home, HomeFragment.class);
        // The mall tab opens InformationFragment.
        BottomTabBean mall = new BottomTabBean("mall", TextSetEight.second, R.mipmap.icon_bottom_mall, InformationFragment.class);
        BottomTabBean bonus = new BottomTabBean("bonus", TextSetEight.third, R.mipmap.icon_bonus, BonusFragment.class);
        BottomTabBean message = new BottomTabBean("message", TextSetEight.fourth, R.mipmap.icon_message, MessageFragment.class);
        BottomTabBean mine = new BottomTabBean("mine", TextSetEight.fifth, R.mipmap.icon_mine, MineFragment.class);

        // 没有配置时使用默认底部栏
        if (result == null || result.size() == 0) {
            // Default tabs pass through the loop below unchanged, each copying its own class onto
            // itself.
            result = new ArrayList<>();

            result.add(home);
            result.add(mall);
            result.add(bonus);
            result.add(message);
            result.add(mine);
        }

        // Removal goes through the iterator, which avoids ConcurrentModificationException.
        // Example: a config of [home, a with a URL, b without] yields home with HomeFragment, a
        // kept and b removed.
        Iterator<BottomTabBean> it = result.iterator();
        while (it.hasNext()) {
            BottomTabBean item = it.next();
            String from = item.getFrom();

            // from must not be null: a switch on a null String throws NullPointerException.
            switch (from) {
                case "home":
                    copyFragmentClass(item, home);
                    break;
                case "mall":
                    copyFragmentClass(item, mall);
                    break;
                case "bonus":
                    copyFragmentClass(item, bonus);
                    break;
                case "message":
                    copyFragmentClass(item, message);
                    break;
                case "mine":
                    copyFragmentClass(item, mine);
                    break;
                default:
                    // 未知页面且没有链接的项移除
                    if (TextUtils.isEmpty(item.getUrl())) {
                        it.remove();
                    }
                    break;
            }
        }
        return result;
    }
}
