/*
 * Declares the tab lists for several screens; each getter returns a list of ChannelBean entries,
 * some of which carry a fragment class to show.
 */
package com.zaltafen.taoparadise.channel;

import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.zaltafen.taoparadise.service.ApiService;

import java.util.List;

public interface ChannelSource extends ApiService {

    List<ChannelBean> getRecommendChannels();

    List<ChannelBean> loadChannels();

    List<ChannelBean> getBonusChannels();

    List<ChannelBean> getMallChannels();

    List<ChannelBean> getMessageChannels();

    List<ChannelBean> getFiltrateFriendsChannels();

    List<ChannelBean> getNewsChannels();

    List<ChannelBean> getSerchFriendsChannels();
}
