/*
 * Builds fixed tab lists for the app's screens from text constants. Each getter creates a new
 * ArrayList on every call, so callers may change what they receive without affecting later
 * results. Every entry carries a position number and a title. Some also add a key string, a
 * fragment class, or a web address that UrlConfig supplies at the time of the call.
 */
package com.zaltafen.taoparadise.channel;

import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.bean.channel.WebChannelBean;
import com.zaltafen.taoparadise.constant.TextSetFive;
import com.zaltafen.taoparadise.constant.TextSetFour;
import com.zaltafen.taoparadise.constant.TextSetOne;
import com.zaltafen.taoparadise.constant.TextSetSeven;
import com.zaltafen.taoparadise.constant.TextSetSix;
import com.zaltafen.taoparadise.constant.TextSetTen;
import com.zaltafen.taoparadise.constant.TextSetThree;
import com.zaltafen.taoparadise.constant.TextSetTwo;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.config.BaseService;
import com.zaltafen.taoparadise.ui.bonus.beans.add.BonusBeansAddFragment;
import com.zaltafen.taoparadise.ui.bonus.beans.group.BonusBeansGroupFragment;
import com.zaltafen.taoparadise.ui.bonus.beans.personal.BonusBeansPersonalFragment;
import com.zaltafen.taoparadise.ui.friends.filtrate.FiltrateFriendsFragment;
import com.zaltafen.taoparadise.ui.home.news.NewsFragment;
import com.zaltafen.taoparadise.ui.home.recommend.RecommendFragment;
import com.zaltafen.taoparadise.ui.shandian.ShanDianGameFragment;
import com.zaltafen.taoparadise.web.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelSourceImpl extends BaseService implements ChannelSource {
    @Override
    public List<ChannelBean> getRecommendChannels() {
        List<ChannelBean> channels = new ArrayList<>();

        channels.add(new ChannelBean(0, TextSetFive.first, "video", RecommendFragment.class));
        channels.add(new ChannelBean(1, TextSetSix.NEWS, "news", NewsFragment.class));

        return channels;
    }

    @Override
    public List<ChannelBean> loadChannels() {
        List<ChannelBean> channelBeans = new ArrayList<>();

        channelBeans.add(new ChannelBean(0, TextSetSeven.first));
        channelBeans.add(new ChannelBean(1, TextSetSeven.second));
        channelBeans.add(new ChannelBean(2, TextSetSeven.third));
        return channelBeans;
    }

    @Override
    public List<ChannelBean> getBonusChannels() {
        List<ChannelBean> channelBeans = new ArrayList<>();

        channelBeans.add(new ChannelBean(0, TextSetOne.first, BonusBeansPersonalFragment.class));
        channelBeans.add(new ChannelBean(1, TextSetOne.second, BonusBeansGroupFragment.class));
        channelBeans.add(new ChannelBean(2, TextSetOne.third, BonusBeansAddFragment.class));
        return channelBeans;
    }

    @Override
    public List<ChannelBean> getMallChannels() {
        List<ChannelBean> mallChannelBeans = new ArrayList<>();

        mallChannelBeans.add(new WebChannelBean(0, TextSetSix.MALL, "mall", UrlConfig.getMallHomeUrl(), "https://mobile.yangkeduo.com/",
                WebFragment.class));
        mallChannelBeans.add(new ChannelBean(1, TextSetSix.GAME, "game", ShanDianGameFragment.class));
        mallChannelBeans.add(new WebChannelBean(2, TextSetSix.NOVEL, "novel", UrlConfig.getNovelActivityUrl(), WebFragment.class));
        return mallChannelBeans;
    }

    @Override
    public List<ChannelBean> getMessageChannels() {
        List<ChannelBean> messageChannelBeans = new ArrayList<>();

        messageChannelBeans.add(new ChannelBean(0, TextSetTwo.first));
        messageChannelBeans.add(new ChannelBean(1, TextSetTwo.second));

        return messageChannelBeans;
    }

    @Override
    public List<ChannelBean> getFiltrateFriendsChannels() {
        List<ChannelBean> profileChannelsBeans = new ArrayList<>();

        // Text constants are listed second, third, first, so the tab order comes from this list,
        // not from the constant names.
        profileChannelsBeans.add(new ChannelBean(0, TextSetThree.second));
        profileChannelsBeans.add(new ChannelBean(1, TextSetThree.third));
        profileChannelsBeans.add(new ChannelBean(2, TextSetThree.first));
        return profileChannelsBeans;
    }

    @Override
    public List<ChannelBean> getNewsChannels() {
        List<ChannelBean> profileChannelsBeans = new ArrayList<>();
        profileChannelsBeans.add(new ChannelBean(0, TextSetFour.first));
        profileChannelsBeans.add(new ChannelBean(1, TextSetFour.second));
        return profileChannelsBeans;
    }

    @Override
    public List<ChannelBean> getSerchFriendsChannels() {
        List<ChannelBean> profileChannelsBeans = new ArrayList<>();
        profileChannelsBeans.add(new ChannelBean(1, TextSetTen.first));
        profileChannelsBeans.add(new ChannelBean(2, TextSetTen.second, FiltrateFriendsFragment.class));
        return profileChannelsBeans;
    }
}
