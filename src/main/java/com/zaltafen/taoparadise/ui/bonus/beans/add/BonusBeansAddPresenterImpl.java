/*
 * Loads the exchange terms and rule text for the add tab and drives the exchange dialog.
 * loadExchangeInfo fetches the terms into exchangeBean and the view, and reads the explanation
 * from config entry "100138", fetching it when it is not cached. It runs on refresh, on activation
 * and after a successful exchange. showConfirmDialog builds the dialog from the stored terms,
 * previews amounts through calculateBeans and submits through requestExchange.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.add;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ExchangeAddPowerBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100138;
import com.zaltafen.taoparadise.service.bonus.BonusApiImpl;
import com.zaltafen.taoparadise.config.ConfigService;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.utils.DecimalMath;
import com.zaltafen.taoparadise.widget.SureDialog;

public class BonusBeansAddPresenterImpl extends BasePresenter<BonusBeansAddView>
        implements BonusBeansAddPresenter {
    private BonusApiImpl exchangeApi = new BonusApiImpl();
    private final ConfigService configLoader = new ConfigServiceImpl();
    /**
     * Null until the first successful load, and showConfirmDialog does nothing while it is null; a
     * failed load keeps the previous value.
     */
    private ExchangeAddPowerBean exchangeBean;

    private void loadExchangeInfo() {
        exchangeApi.getAddPowerExchange((success, response, httpRequest, error) -> {
            if (success && response != null) {
                exchangeBean = response;
                getView().setBonusAddGetBeans(response.getAddPower());
                getView().setBonusAddIpnutCandy(response.getInvestCandy());
            }
        });
        // The cached config is read first, and the fetch starts only when the entry is absent; the
        // fetch callback rereads the cache rather than using resultMap.
        final ConfigBean100138 addPowerTips = (ConfigBean100138) ConfigUtils.getConfig("100138");
        if (null != addPowerTips) {
            getView().setBonusAddBeansExplain(addPowerTips.getBonusCandyRule());
        } else {
            configLoader.fetchConfigs((resultMap, error) -> {
                ConfigBean100138 loadedTips = (ConfigBean100138) ConfigUtils.getConfig("100138");
                if (loadedTips != null) {
                    getView().setBonusAddBeansExplain(loadedTips.getBonusCandyRule());
                }
            }, "100138");
        }
    }


    @Override
    public void adjustTotal(boolean isAdd, double min, double max, double increaseAmt) {
        // Reads the amount from the dialog field, so this is only meaningful while a dialog is
        // built. For example, amount 10 with step 5 and max 12 gives 15, which is over max, so a
        // toast shows and the field keeps 10. Amount 10 with step 5 and min 5 gives 5, which is
        // allowed and written back.
        double total = NumberUtils.parseDouble(getView().getInputTotal());
        if (isAdd) {
            total = DecimalMath.add2(total, increaseAmt);
            // Written as a negation so that a NaN total is rejected as well.
            if (!(total <= max)) {//到达最大值
                getView().showToast(getView().getContext().getString(R.string.text_notice_bonus_beans_max_count));
                return;
            }
        } else {
            total = DecimalMath.subtract2(total, increaseAmt);
            if (!(total >= min)) {//低于最小值
                getView().showToast(getView().getContext().getString(R.string.text_notice_bonus_beans_min_count, "" + min));
                return;
            }
        }
        getView().setInputTotal("" + total);
    }

    /**
     * destroy releases only configLoader.
     */
    @Override
    public void destroy() {
        configLoader.release();
    }


    @Override
    public void calculateBeans(String input) {
        // Type 0 is used for this preview and type 1 for the confirmed submission; the response is
        // passed to the view whatever the success flag is.
        requestExchange(input, 0, (success, response, httpRequest, error) -> {
            getView().setBonusAddBeans(response);
        });
    }

    @Override
    public void showConfirmDialog() {
        if (exchangeBean != null) {
            AdDialogManager.getInstance().showDialog(new SureDialog.Builder((FragmentActivity) getView().getContext())
                    .setWidth(SureDialog.DILOG_WIDTH)
                    .setView(R.layout.custom_add_power_dialog, (fragment, view) -> {
                        getView().setDialogCustomView(view, exchangeBean);
                        getView().setInputTotal(exchangeBean.getMin());
                    })
                    .setBtnText(R.string.confirm_to_exchange)
                    .setHideKeyboardOnDismiss(true)
                    .setBtnClickListener((fragment, view) -> requestExchange(getView().getInputTotal(), 1, (success, response, httpRequest, error) -> {
                        if (success) {
                            fragment.dismissAllowingStateLoss();
                            // Posts an Event with code 18 on the event bus, then shows the success
                            // dialog and reloads the terms.
                            EventBusUtils.post(new Event(18));
                            AdDialogManager.getInstance().showDialog(new SureDialog.Builder((FragmentActivity) getView().getContext())
                                    .setIcon(R.mipmap.icon_dialog_money)
                                    .setOnDismissListener((fragment1, view1) -> {
                                        ScreenUtils.hideKeyboardForActivity((FragmentActivity) getView().getContext());
                                    })
                                    .setTitle(getView().getContext().getString(R.string.sumbit_success))
                                    .setContent(R.string.sumbit_success_description));
                                loadExchangeInfo();
                        }
                    }))
            );
        }
    }

    /**
     * Shared by the preview and the submission; type tells confirmCandy which of the two to
     * perform.
     */
    public void requestExchange(String totalNumber, int type, com.qualerix.baselibrary.network.ResultCallback<String> callback) {
        exchangeApi.confirmCandy(totalNumber, type, callback);
    }

    @Override
    public void refresh() {
        loadExchangeInfo();
    }

    @Override
    public void setActive(boolean isActived) {
        if (isActived) {
            loadExchangeInfo();
        }
    }
}
