/*
 * Drives the giving detail screen. On start it loads the record for the view's id, hands it to the
 * view and caches it, and separately fills the tip text and phone visibility from config "100130",
 * fetching configs first when none are cached. Taps forwarded by the view open a confirm or cancel
 * dialog whose positive button sends a request and, on success, updates the view and posts an
 * event; dialling and chat use the cached record. destroy releases both API clients.
 */
package com.zaltafen.taoparadise.ui.give.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.util.TextHelper;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.transfer.TransferApiImpl;
import com.zaltafen.taoparadise.bean.GivingDetailBean;
import com.zaltafen.taoparadise.bean.TextItemBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100126;
import com.zaltafen.taoparadise.bean.config.ConfigBean100130;
import com.zaltafen.taoparadise.bean.event.GivingDetailEventBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.CancelSureDialogManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class GivingDetailPresenter extends BasePresenter<GivingDetailView> implements MvpPresenter<GivingDetailView> {

    /**
     * Set only after a successful load; dialPhone and openChat return early while it is null.
     */
    private GivingDetailBean detail;

    private final TransferApiImpl givingApi = new TransferApiImpl();
    private final ConfigServiceImpl configApi = new ConfigServiceImpl();
    
    @Override
    public void destroy() {
        givingApi.release();
        configApi.release();
    }

    public void onCreate() {

        givingApi.getGivingDetail(view.getId(), (success, data, response, error) -> {
            // A failed or empty response leaves both the screen and the cache untouched, with
            // nothing shown to the user.
            if (success && data != null) {
                view.setData(data);
                detail = data;
            }
        });

        ConfigBean100130 bean = (ConfigBean100130) ConfigUtils.getConfig("100130");
        if (bean != null) {
            if (bean.isShowTel()) {
                view.showPhone();
            }
            String tip = buildRuleText(bean);
            view.setTip(tip);
        } else {
            // With no cached config, fetchConfigs is asked for "100130", and the callback re-reads
            // the cache rather than the returned map; a still-missing config gives the default tip
            // through buildRuleText and leaves the phone row hidden.
            configApi.fetchConfigs((map, error) -> {
                ConfigBean100130 bean100130 = (ConfigBean100130) ConfigUtils.getConfig("100130");
                if (bean100130 != null && bean100130.isShowTel()) {
                    view.showPhone();
                }
                String tip = buildRuleText(bean100130);
                view.setTip(tip);
            }, "100130");
        }

    }

    public void dialPhone() {
        if (detail == null || view == null) {
            return;
        }
        String phone = detail.getMobilePhone();
        if (TextHelper.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; the view is cast to the activity in order to start it.
        Uri uri = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        ((GivingDetailActivity) view).startActivity(intent);
    }

    public void showCancelGivingDialog() {
        ConfigBean100126 bean = (ConfigBean100126) ConfigUtils.getConfig("100126");
        if (bean != null) {
            String cancelRule = buildCancelRuleText(bean);
            showCancelDialog(cancelRule);
        } else {
            // Same cache-miss path as in onCreate, but when config "100126" is still missing, the
            // generic cancel_tip string is used as the dialog text.
            configApi.fetchConfigs((map, error) -> {
                ConfigBean100126 data = (ConfigBean100126) ConfigUtils.getConfig("100126");
                String cancelRule;
                if (data != null) {
                    cancelRule = buildCancelRuleText(data);
                } else {
                    cancelRule = MyApplication.getAppContext().getString(R.string.cancel_tip);
                }
                showCancelDialog(cancelRule);
            }, "100126");
        }
    }

    public void showConfirmGivingDialog() {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) view);
        builder.setTitleRes(R.string.dialog_title_confirm_giving);
        builder.setContentRes(R.string.confirm_give_tip);
        builder.setPositiveTextRes(R.string.sure);
        builder.setPositiveListener((dialog, which) -> {
            confirmGiving();
        });
        CancelSureDialogManager.showWithBanner(builder);
    }

    private void showCancelDialog(String ruleText) {
        CancelSureDialog.Builder cancelSureDialog = new CancelSureDialog.Builder((FragmentActivity) view);
        // The cancel dialog cannot be dismissed by back or by an outside tap, so the user has to
        // choose a button; START gravity left-aligns the multi-line rule text.
        cancelSureDialog.setCancelable(false);
        cancelSureDialog.setCanceledOnTouchOutside(false);
        cancelSureDialog.setTitleRes(R.string.dialog_title_cancel_give);
        cancelSureDialog.setContent(ruleText);
        cancelSureDialog.setPositiveTextRes(R.string.sure);
        cancelSureDialog.setGravity(Gravity.START);
        cancelSureDialog.setPositiveListener((dialog, which) -> {
            cancelGiving();
        });
        CancelSureDialogManager.showWithBanner(cancelSureDialog);
    }

    private void cancelGiving() {
        // Sends getTransferOrder with the routed id; on success the view shows the cancelled state
        // and a bare code-5 event is posted, while a failure changes nothing.
        givingApi.getTransferOrder(view.getId(), (success, data, response, error) -> {
            if (success) {
                view.cancelGivingSuccess();
                EventBusUtils.post(new Event(5));
            }
        });
    }

    private void confirmGiving() {
        // Sends getOrderDetail with the id; on success it posts code 9 with status 1, the same
        // payload that the confirm countdown posts when it reaches zero.
        givingApi.getOrderDetail(view.getId(), (success, data, response, error) -> {
            if (success) {
                view.confirmGivingSuccess();
                EventBusUtils.post(new Event(9, new GivingDetailEventBean(view.getId(), 1)));
            }
        });
    }

    /**
     * Puts each rule text on its own line and drops the trailing newline: items "A" and "B" give
     * "A", a newline and "B". A null bean or an empty list falls back to detail_tip, which also
     * keeps deleteCharAt from running on an empty builder.
     */
    private String buildRuleText(ConfigBean100130 bean) {
        if (bean == null) {
            return MyApplication.getAppContext().getString(R.string.detail_tip);
        }
        List<TextItemBean> tips = bean.getRuleList();
        if (tips == null || tips.size() == 0) {
            return MyApplication.getAppContext().getString(R.string.detail_tip);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (TextItemBean item : tips) {
            stringBuilder.append(item.getText()).append("\n");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * Expects a non-null bean, which both callers ensure. A null or empty list yields an empty
     * string, so the dialog shows no rule text; the length check keeps deleteCharAt from running
     * when there are no items.
     */
    private String buildCancelRuleText(ConfigBean100126 bean) {
        List<TextItemBean> rules = bean.getCancelDonateRuleList();
        StringBuilder stringBuilder = new StringBuilder();
        if (rules != null) {
            for (TextItemBean item : rules) {
                stringBuilder.append(item.getText()).append("\n");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    public void openChat() {
        if (detail == null || view == null) {
            return;
        }
        // The chat opens with the cached record's nickname and account id, and RouteNavigator
        // handles login before showing it.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(detail.getNickName());
        chatInfo.setId(detail.getAccountId());
        RouteNavigator.openChatWithLogin((FragmentActivity) view, chatInfo);
    }
}
