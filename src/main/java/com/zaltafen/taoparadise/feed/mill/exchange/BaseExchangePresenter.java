/*
 * Presenter for exchangeable machine items. A tap first goes through clickExchange. Four machine
 * ids open their own pages, and every other id runs exchange(). That method asks the server for
 * bonus conditions and shows a dialog whose body the view fills in. Confirming it calls
 * onExchange, which sends the exchange request. On success it shows a result dialog built from the
 * machine type and posts an event bus event. The host Context must be a FragmentActivity for both
 * dialogs.
 */
package com.zaltafen.taoparadise.feed.mill.exchange;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DateUtils;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.api.dividend.ExchangeApi;
import com.zaltafen.taoparadise.api.dividend.ExchangeApiImpl;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.feed.mill.MillBasePresenter;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;

public abstract class BaseExchangePresenter extends MillBasePresenter implements BaseExchangeFeedContract.Presenter {
    /**
     * This field hides MillBasePresenter.mView. It is assigned in values2View, which onAttach
     * reaches only when a bean is present.
     */
    protected BaseExchangeFeedContract.View mView;

    /**
     * Serves both the condition check and the exchange request.
     */
    private ExchangeApi mMachineControllerModel = new ExchangeApiImpl();


    public BaseExchangePresenter(BaseFeedBean bean) {
        super(bean);
    }

    @Override
    public void clickExchange() {
        // Some machine ids open their own page instead of the exchange dialog
        int index=-1;
        switch (mBean.getId()) {
            case "110":

                index = 1;

                break;
            case "104":

                index = 0;

                break;
            case "107":

                index = 2;

                break;
            case "106":

                index = 3;

                break;
        }

        // The ids are first mapped to an index, and each index picks a route. For example, "104"
        // becomes 0 and opens the element dividend page with this record's id and name, while
        // "105" stays at -1 and falls through to exchange().
        switch (index){
            case 0:
                RouteNavigator.openElementDividend(mBean.getMachineRecordId(), mBean.getName());
                break;
            case 1:
                RouteNavigator.openDividendMill();
                break;
            case 2:
                RouteNavigator.openWebUrl(UrlConfig.getOreMachinePermanentUrl());
                break;
            case 3:
                RouteNavigator.openWebUrl(UrlConfig.getOreMachineBasicUrl());
                break;
            default:
                exchange();
                break;
        }
    }

    @Override
    public void exchange() {

        if (mBean!=null){
            ReportHelper.reportEvent(320011,"n",mBean.getName(),"t",mBean.getMachineType());
            // The dialog appears only when the call succeeds and returns data. On failure nothing
            // is shown.
            mMachineControllerModel.checkBonusCondition(mBean.getId(), (result, data, response, e) -> {
                if (result&&data!=null){
                    // The cast needs the view's context to be a FragmentActivity. The layout
                    // callback hands the inflated view to the holder, which fills it from the
                    // checked conditions.
                    AdDialogManager.getInstance().showDialog(
                            new SureDialog.Builder((FragmentActivity) mView.getContext())
                                    .setWidth(SureDialog.DILOG_WIDTH)
                                    .setView(R.layout.dialog_exchange_conditions, (dialog, view) -> {
                                        mView.setDialogCustomView(mBean.getId(), view,data);
                                    })
                                    .setBtnText(R.string.mills_exchange)
                                    .setBtnClickListener((dialog, view) -> {
                                        ReportHelper.reportEvent(320012,"a","confim");
                                        onExchange(dialog,mBean.getId());
                                    })
                    );
                }
            });
        }
    }

    @Override
    public void onExchange(DialogFragment mDialog, String machineId) {
        // The request uses the bean's id. The machineId argument is used only below, to pick the
        // date format.
        mMachineControllerModel.exchange(mBean.getId(), (result, data, response, e) -> {
            if (result){
                // The conditions dialog is closed only when the exchange succeeds, so the user can
                // retry after a failure.
                if (mDialog!=null) mDialog.dismissAllowingStateLoss();

                String topStr;
                if (data==null){
                    topStr="";
                }else if (mBean.getMachineType()==2||mBean.getMachineType()==4){
                    // Machine types 2 and 4 use the second message. Machine "101" shows the end
                    // time down to the minute, and the others show the date only.
                    topStr=AppContext.getContext().getString(R.string.notification_machine_success2,"101".equals(machineId)? DateUtils.formatWithPattern(data.getEndTime(),DateUtils.minuteFormat) : DateUtils.formatDate(data.getEndTime()));
                }else {
                    topStr=AppContext.getContext().getString(R.string.notification_machine_success,DateUtils.formatDate(data.getEndTime()));
                }
                String bottomStr="";
                // Type 3 adds no second line. Type 4 adds the off-the-shelves note, and every
                // other type adds the points-cleared note, each after a newline.
                if (mBean.getMachineType()==3){
                    bottomStr="";
                }else if (mBean.getMachineType()==4){
                    bottomStr="\n"+getContext().getString(R.string.after_taking_off_the_shelves_1);
                }else {
                    bottomStr="\n"+getContext().getString(R.string.notification_mining_points_cleared);
                }
                SpannableString spannableString=new SpannableString(topStr+bottomStr);
                // The span starts where bottomStr begins, so only the second line shrinks to 12sp.
                // For example, a 20-char top and a 10-char bottom give the span 20..30. For type 3
                // the span is empty.
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(12)),spannableString.length()-bottomStr.length(),spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // When data is null the dialog has a title but empty content.
                AdDialogManager.getInstance().showDialog(new SureDialog.Builder((FragmentActivity) mView.getContext())
                        .setIcon(R.mipmap.ic_dialog_state_folded)
                        .setTitle(AppContext.getContext().getString(R.string.mills_exchange_success,mBean.getName()))
                        .setContent(data!=null? spannableString:"")
                        .setBtnClickListener((dialog, view) -> dialog.dismissAllowingStateLoss()));


                // Posted after every successful exchange so that other screens can refresh.
                EventBusUtils.post(new Event(2));
            }
        });
    }


    @Override
    protected void values2View() {
        // Assigned here rather than in onAttach, because this hook is the point where the subclass
        // first needs the exchange view.
        mView=(BaseExchangeFeedContract.View) super.mView;
        if (mBean!=null){
            // Status "0" hides the exchange button and shows the not-open image instead.
            mView.showNotOpen("0".equals(mBean.getStatus()),getView().getContext().getString(R.string.mills_building));
        }

    }
}
