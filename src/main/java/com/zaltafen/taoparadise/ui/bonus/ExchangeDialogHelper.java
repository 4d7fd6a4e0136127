/*
 * Shows exchange dialogs for JavaScript bridge calls and result dialogs for exchange outcomes,
 * through one process-wide instance. requestInfo picks one of two machine-check requests by type.
 * A successful answer builds a confirmation dialog from the returned bean, and its button
 * completes the bridge handler. handleResult reads an outcome JSON object and shows a dialog or
 * toast depending on errCode and type, posting Event(2) after a success. Every request goes
 * through the single ExchangeApi field that release frees.
 */
package com.zaltafen.taoparadise.ui.bonus;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.adapter.DialogBasicMillExchangeConditionsAdapter;
import com.zaltafen.taoparadise.api.dividend.ExchangeApi;
import com.zaltafen.taoparadise.api.dividend.ExchangeApiImpl;
import com.zaltafen.taoparadise.bean.CheckBasicMachineBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class ExchangeDialogHelper {
    /**
     * Shared by every caller because the helper is a singleton.
     */
    private ExchangeApi exchangeApi = new ExchangeApiImpl();

    /**
     * On failure or a null bean no dialog appears and the handler is never completed.
     */
    private void requestPrimaryInfo(int type, FragmentActivity mActivity, CompletionHandler<String> handler) {
        exchangeApi.checkBasicMachine((success, bean, response, t) -> {
            if (success && bean != null) {
                showMachineDialog(type, mActivity, handler, bean);
            }
        });
    }

    /**
     * Same flow as requestPrimaryInfo, using the alternate check request.
     */
    private void requestSecondaryInfo(int type, FragmentActivity mActivity, CompletionHandler<String> handler) {
        exchangeApi.checkBasicMachineAlt((success, bean, response, t) -> {
            if (success && bean != null) {
                showMachineDialog(type, mActivity, handler, bean);
            }
        });
    }

    /**
     * The JVM initializes InstanceHolder once, on the first getInstance call, so every caller
     * receives the same helper.
     */
    private static class InstanceHolder {
        private static final ExchangeDialogHelper INSTANCE = new ExchangeDialogHelper();
    }

    private ExchangeDialogHelper() {
    }

    public static ExchangeDialogHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Renders the rule text as HTML and shows the cost header and list only when the bean has
     * costs.
     */
    private void fillMachineDialog(Context mActivity, View view, CheckBasicMachineBean bean) {
        TextView name = view.findViewById(R.id.machine_name);
        TextView desc = view.findViewById(R.id.rule_txt);
        View headerBean = view.findViewById(R.id.exchange_cost_header);
        RecyclerView beanList = view.findViewById(R.id.recycler_view);

        name.setText(bean.getMachName());
        desc.setText(Html.fromHtml(bean.getRuleTxt()));
        // A null or empty cost list hides the header and leaves the list without a layout manager
        // or adapter.
        if (bean.getCost() != null && bean.getCost().size() > 0) {
            headerBean.setVisibility(View.VISIBLE);
            beanList.setLayoutManager(new LinearLayoutManager(mActivity));
            beanList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                    .color(ContextCompat.getColor(mActivity, R.color.transparent))
                    .size(DensityUtils.dp2px(8.0F)).build());
            beanList.setAdapter(new DialogBasicMillExchangeConditionsAdapter(bean.getCost()));
        } else {
            headerBean.setVisibility(View.GONE);
        }
    }

    private void showMachineDialog(int type, FragmentActivity mActivity, CompletionHandler<String> handler, CheckBasicMachineBean bean) {
        // The button completes the bridge handler before dismissing; dismissAllowingStateLoss
        // avoids the exception a normal dismiss throws after the activity's state is saved.
        AdDialogManager.getInstance().showDialog(
                new SureDialog.Builder(mActivity)
                        .setWidth(SureDialog.DILOG_WIDTH)
                        .setView(R.layout.dialog_exchange_machine, (fragment, v) -> {
                            fillMachineDialog(mActivity, v, bean);
                        })
                        .setBtnText(R.string.immediately_exchange)
                        .setBtnClickListener((fragment, v) -> {
                            handler.complete();
                            fragment.dismissAllowingStateLoss();
                        }));
    }

    /**
     * Frees the shared ExchangeApi; the singleton itself stays, and later requests use the same
     * api object.
     */
    public void release() {
        exchangeApi.release();
    }

    public void requestInfo(int type, FragmentActivity mActivity, CompletionHandler<String> handler) {
        // Only type 1 uses the primary check; every other value, including 0 or negatives, uses
        // the alternate one.
        if (type == 1) {
            requestPrimaryInfo(type, mActivity, handler);
        } else {
            requestSecondaryInfo(type, mActivity, handler);
        }
    }

    public void handleResult(FragmentActivity fragmentActivity, JSONObject object) {
        // A null object does nothing, with no toast and no event.
        if (object != null) {
            try {
                // Missing keys get defaults: no errCode gives -1, which reaches the default branch
                // and toasts the title, itself "" when absent.
                int errCode = object.has("errCode") ? object.getInt("errCode") : -1;
                String title = object.has("title") ? object.getString("title") : "";
                String subTitle = object.has("subTitle") ? object.getString("subTitle") : "";
                String type = object.has("type") ? object.getString("type") : "";
                switch (errCode) {
                    // For this code the dialog's button dismisses it and opens the home tab; no
                    // event is posted.
                    case 9541:
                        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(fragmentActivity)
                                .setIcon(R.mipmap.icon_dialog_no_power)
                                .setTitle(title)
                                .setContent(subTitle)
                                .setBtnText(R.string.now_get_power)
                                .setBtnClickListener((fragment, v) -> {
                                    fragment.dismissAllowingStateLoss();
                                    RouteNavigator.openHomeTab();
                                }));
                        break;
                    case 0:
                        // On success the type selects the dialog icon, and the dialog itself only
                        // offers an OK button.
                        int icon;
                        switch (type) {
                            case "machine":
                                icon = R.mipmap.icon_dialog_success;
                                break;
                            case "fragment":
                                icon = R.mipmap.icon_dialog_fragment;
                                break;
                            case "cash":
                                icon = R.mipmap.icon_dialog_cash;
                                break;
                            case "permanent":
                                icon = R.mipmap.icon_dialog_permanent;
                                break;
                            default:
                                // An unknown type has no icon, so only the title is toasted and
                                // the event is still posted.
                                ToastUtils.showToast(title);
                                EventBusUtils.post(new Event(2));
                                return;
                        }
                        AdDialogManager.getInstance().showDialog(new SureDialog.Builder(fragmentActivity)
                                .setIcon(icon)
                                .setTitle(title)
                                .setContent(subTitle)
                                .setBtnText(R.string.ok_text)
                                .setBtnClickListener((fragment, v) -> {
                                    fragment.dismissAllowingStateLoss();
                                }));
                        // Posted after the dialog is handed over, the same event the unknown-type
                        // branch posts.
                        EventBusUtils.post(new Event(2));
                        break;
                    default:
                        // Every other errCode only toasts the title.
                        ToastUtils.showToast(title);
                        break;
                }
            } catch (JSONException e) {
                // Raised when a present value cannot be read as the needed type, for example a
                // non-numeric errCode; appending "" makes a null message toast as "null".
                e.printStackTrace();
                ToastUtils.showToast(e.getMessage() + "");
            }
        }
    }
}
