/*
 * Supplies the notice feed: one NoticeFeed is returned to the base feed presenter as its data
 * source, and whenever that feed invokes its callback an Event with code 8 is posted on the event
 * bus.
 */
package com.zaltafen.taoparadise.ui.message.system;

import com.qualerix.baselibrary.feedbase.BaseFeedPresenter;
import com.qualerix.baselibrary.feed.source.FeedDataSource;
import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.zaltafen.taoparadise.feed2.NoticeFeed;

public class SystemMessagePresenter extends BaseFeedPresenter<MvpView> implements MvpPresenter<MvpView> {

    private NoticeFeed repository = new NoticeFeed();

    public SystemMessagePresenter() {
        // All four callback arguments are ignored, so the post happens whatever list or type
        // arrives.
        repository.setCallback((type, list, response, keyword) -> {
            EventBusUtils.post(new Event(8));
        });
    }

    @Override
    protected FeedDataSource createDataSource() {
        return repository;
    }
}
