/*
 * Presents one detail record. On attach it fills the view with the minute-formatted creation time,
 * reason message, signed reward, reward colour and transfer state. It keeps the state current by
 * listening for code 9 events that carry a record id and a new state. Clicking a row whose reason
 * is 1002 or 2002 opens the giving detail screen for that id. The typed view field is assigned
 * only in onAttach, so onAttach must run before a code 9 event for this row arrives.
 */
package com.zaltafen.taoparadise.feed.details.tao;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.baselibrary.feed.ui.feed.BaseFeedPresenter;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.bean.TiDetailsItemBean;
import com.zaltafen.taoparadise.bean.event.GivingDetailEventBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

@Route2
public class TaoElementDetailsPresenter extends BaseFeedPresenter implements TaoElementDetailsFeedContract.Presenter {

    private TiDetailsItemBean mBean;
    private TaoElementDetailsFeedContract.View mView;

    public TaoElementDetailsPresenter(BaseFeedBean bean) {
        super(bean);
        // Narrows the base bean to the detail bean once; a bean of another type makes this cast
        // throw ClassCastException.
        mBean = (TiDetailsItemBean) super.mBean;
    }


    @Override
    protected void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        if (event == null) return;
        int code = event.getCode();
        Object data = event.getData();
        switch (code) {
            case 9:
                if (data instanceof GivingDetailEventBean) {
                    GivingDetailEventBean bean = (GivingDetailEventBean) data;
                    // Only the row whose id matches the event's id reacts. The status is stored on
                    // the bean before the view is updated, so a later onAttach shows the new state
                    // too.
                    if (mBean.getId().equals(bean.getId())) {
                        mBean.setTransferStatus(bean.getState());
                        mView.setState(mBean.getTransferStatus());
                    }
                }
                break;
        }
    }

    // reasons 1002 and 2002 mark giving records
    private boolean isGiving() {
        int reason = mBean.getReason();
        return reason == 1002 ||
                reason == 2002;
    }

    @Override
    public boolean isGiver() {
        return mBean.getReason() == 2002;
    }

    @Override
    public void onAttach(boolean needFirstActive) {
        super.onAttach(needFirstActive);
        mView = (TaoElementDetailsFeedContract.View) super.mView;
        String time = DateUtils.formatWithPattern(mBean.getCreateTime(), DateUtils.minuteFormat);
        mView.setTime(time);
        mView.setReasonMsg(mBean.getReasonMsg());
        // The sign comes from the parsed value, but the shown number is the raw string. For
        // example "5" becomes "+5", while "-5", "0" or an unparsable string (parsed as 0.0) get no
        // prefix.
        double candy = NumberUtils.parseDouble(mBean.getCandy(), 0.0);
        mView.setReward((candy > 0 ? "+" : "") + mBean.getCandy());
        // Giving rows use the primary colour and all other rows use _33.
        mView.setRewardColor(isGiving() ? R.color.primary : R.color._33);
        mView.setState(mBean.getTransferStatus());
    }

    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        if (isGiving()) {
            RouteNavigator.openGivingDetail(mBean.getId());
        }
    }

}
