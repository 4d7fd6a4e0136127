/*
 * Binds one system message bean to its row and handles taps on it. onAttach narrows the view,
 * formats the publish time to minute precision and sets the origin line and the title. onClick
 * opens the message's URL and then reports the tap. onClick reads the view field set in onAttach,
 * so the row must be attached before it is clicked.
 */
package com.zaltafen.taoparadise.feed.system_message;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.util.DateUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.MessageItemBean;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class SystemMessageFeedPresenter extends BaseFeedPresenter implements SystemMessageFeedContract.Presenter {
    private SystemMessageFeedContract.View mView;
    private MessageItemBean mBean;

    public SystemMessageFeedPresenter(BaseFeedBean feed) {
        super(feed);
        mBean = (MessageItemBean) super.mBean;
    }

    @Override
    public void onAttach(boolean first) {
        super.onAttach(first);
        mView = (SystemMessageFeedContract.View) super.mView;
        String time = DateUtils.formatWithPattern(mBean.getPublishTime(), DateUtils.minuteFormat);
        // Time and origin are merged into one resource string, so the view gets a single combined
        // line.
        mView.setTimeAndOriginal(MyApplication.getAppContext().getString(R.string.system_message_from, time, mBean.getOrigin()));
        mView.setTitle(mBean.getTitle());
    }

    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        // The URL is opened together with the bean's from value. The base click handling runs
        // before this.
        RouteNavigator.openWebUrlWithFrom(mBean.getUrl(), mBean.getFrom());
        // Reports event 320006 with key idx set to the row's adapter position and key i set to the
        // message id.
        ReportHelper.reportEvent(320006, "idx", mView.getAdapterPosition(), "i", mBean.getId());
    }
}
