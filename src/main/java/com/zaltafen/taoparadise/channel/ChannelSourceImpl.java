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

/**
 * Every method builds a fresh ArrayList, so a caller that reorders or removes entries changes only
 * its own copy.
 */
public class ChannelSourceImpl extends BaseService implements ChannelSource {
    @Override
    public List<ChannelBean> getRecommendChannels() {
        List<ChannelBean> channels = new ArrayList<>();

        channels.add(new ChannelBean(0, TextSetFive.FIRST, "video", RecommendFragment.class));
        channels.add(new ChannelBean(1, TextSetSix.FIRST, "news", NewsFragment.class));

        return channels;
    }

    /**
     * These entries carry only a number and a title; no fragment class is attached.
     */
    @Override
    public List<ChannelBean> getBottomChannels() {
        List<ChannelBean> channelBeans = new ArrayList<>();

        channelBeans.add(new ChannelBean(0, TextSetSeven.FIRST));
        channelBeans.add(new ChannelBean(1, TextSetSeven.SECOND));
        channelBeans.add(new ChannelBean(2, TextSetSeven.THIRD));
        return channelBeans;
    }

    /**
     * Each entry names the fragment class shown for that tab.
     */
    @Override
    public List<ChannelBean> getBonusChannels() {
        List<ChannelBean> channelBeans = new ArrayList<>();

        channelBeans.add(new ChannelBean(0, TextSetOne.FIRST, BonusBeansPersonalFragment.class));
        channelBeans.add(new ChannelBean(1, TextSetOne.SECOND, BonusBeansGroupFragment.class));
        channelBeans.add(new ChannelBean(2, TextSetOne.THIRD, BonusBeansAddFragment.class));
        return channelBeans;
    }

    /**
     * Web and plain entries share this list, so consumers must not assume every element is a
     * WebChannelBean.
     */
    @Override
    public List<ChannelBean> getMallChannels() {
        List<ChannelBean> mallChannelBeans = new ArrayList<>();

        // This entry passes one more URL argument than the novel entry. Both open in WebFragment,
        // and UrlConfig is read on every call, so the current value is used.
        mallChannelBeans.add(new WebChannelBean(0, TextSetSix.SECOND, "mall", UrlConfig.getHomeUrl(), "https://mobile.yangkeduo.com/",
                WebFragment.class));
        mallChannelBeans.add(new ChannelBean(1, TextSetSix.THIRD, "game", ShanDianGameFragment.class));
        mallChannelBeans.add(new WebChannelBean(2, TextSetSix.FOURTH, "novel", UrlConfig.getNovelUrl(), WebFragment.class));
        return mallChannelBeans;
    }

    @Override
    public List<ChannelBean> getMessageChannels() {
        List<ChannelBean> messageChannelBeans = new ArrayList<>();

        messageChannelBeans.add(new ChannelBean(0, TextSetTwo.FIRST));
        messageChannelBeans.add(new ChannelBean(1, TextSetTwo.SECOND));

        return messageChannelBeans;
    }

    @Override
    public List<ChannelBean> getProfileChannels() {
        List<ChannelBean> profileChannelsBeans = new ArrayList<>();

        // Text constants are listed SECOND, THIRD, FIRST, so the tab order comes from this list,
        // not from the constant names.
        profileChannelsBeans.add(new ChannelBean(0, TextSetThree.SECOND));
        profileChannelsBeans.add(new ChannelBean(1, TextSetThree.THIRD));
        profileChannelsBeans.add(new ChannelBean(2, TextSetThree.FIRST));
        return profileChannelsBeans;
    }

    @Override
    public List<ChannelBean> getNewsChannels() {
        List<ChannelBean> profileChannelsBeans = new ArrayList<>();
        profileChannelsBeans.add(new ChannelBean(0, TextSetFour.FIRST));
        profileChannelsBeans.add(new ChannelBean(1, TextSetFour.SECOND));
        return profileChannelsBeans;
    }

    @Override
    public List<ChannelBean> getFriendChannels() {
        List<ChannelBean> profileChannelsBeans = new ArrayList<>();
        profileChannelsBeans.add(new ChannelBean(1, TextSetTen.FIRST));
        profileChannelsBeans.add(new ChannelBean(2, TextSetTen.SECOND, FiltrateFriendsFragment.class));
        return profileChannelsBeans;
    }
}
