/*
 * Drives a screen for giving a balance to an address: it loads donation limits and rule text from
 * config, fetches the balance, fee and fee tip from the transfer API, and pushes results into the
 * attached GivingView. onCreate starts the independent loads; their callbacks fill shared fields
 * (balance, minDonate, rule text, transfer limit) that validation and the intro text read later. A
 * give passes input checks and an exchange-password gate, then a password popup whose success
 * submits the transfer. A second flow fetches a fee-reduction rule, stores it in feeRule and opens
 * a dialog that trades power for a higher free quota.
 */
package com.zaltafen.taoparadise.ui.give;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.qualerix.baselibrary.mvp.MvpPresenter;
import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.util.EncryptUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.bean.DonateLimitBean;
import com.zaltafen.taoparadise.bean.IntroBean;
import com.zaltafen.taoparadise.bean.ReduceFeeRuleBean;
import com.zaltafen.taoparadise.bean.TextItemBean;
import com.zaltafen.taoparadise.bean.TransferFeeBean;
import com.zaltafen.taoparadise.bean.TransformBodyBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100122;
import com.zaltafen.taoparadise.bean.config.ConfigBean100136;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.transfer.TransferApiImpl;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;
import com.zaltafen.taoparadise.widget.password.PassValitationPopwindow;

import java.util.List;

/**
 * Several methods cast the attached view to FragmentActivity, Activity or Context, so the view
 * must be an activity; otherwise those casts throw ClassCastException.
 */
public class GivePresenter extends BasePresenter<GivingView> implements MvpPresenter<GivingView> {
    /**
     * Both repositories are released together in destroy().
     */
    private final ConfigServiceImpl configRepo = new ConfigServiceImpl();
    private final TransferApiImpl transferRepo = new TransferApiImpl();
    /**
     * Set from config in applyDonateConfig; its minimum feeds minDonate and the input hint.
     */
    private DonateLimitBean donateLimit;
    private String minDonate;
    /**
     * Config rule lines joined by newlines and still holding the "[n1]" placeholder; refreshIntro
     * substitutes transferLimit.
     */
    private String donateRuleText;
    /**
     * Parsed from the server in loadBalance, then reduced locally after each successful transfer
     * without refetching.
     */
    private double balance;
    private String transferLimit;
    /**
     * Null until loadFeeRule succeeds; updatePowerHint returns early while it is null, and the
     * confirm handler checks it too.
     */
    private ReduceFeeRuleBean feeRule;

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, with balance 100 and amount "150", the address and amount are non-empty, 150 > 100
     * fails, and the minimum check never runs.
     */
    private boolean isInputValid() {
        if (TextHelper.isEmpty(getView().getAddress())) {
            ToastUtils.showToastRes(R.string.give_pz_tx_address);
            return false;
        }
        String amount = getView().getAmount();
        if (TextHelper.isEmpty(amount)) {
            ToastUtils.showToastRes(R.string.give_pz_tx_amount);
            return false;
        }
        if (NumberUtils.parseDouble(amount) > balance) {
            ToastUtils.showToastRes(R.string.exchange_pz_err1);
            return false;
        }
        // Reads minDonate, so the result depends on the donate config having been applied; amounts
        // equal to the minimum pass because the comparison is strict.
        if (NumberUtils.parseDouble(amount) < NumberUtils.parseDouble(minDonate)) {
            ToastUtils.showToastRes(R.string.give_pz_err2);
            return false;
        }
        return true;
    }

    /**
     * Reads the cached "100122" config first. If nothing is cached, it fetches that key and reads
     * the cache again in the callback, so applyDonateConfig may still get null and then does
     * nothing.
     */
    private void loadDonateConfig() {
        ConfigBean100122 configBean = (ConfigBean100122) ConfigUtils.getConfig("100122");
        if (configBean != null) {
            applyDonateConfig(configBean);
            return;
        }
        configRepo.fetchConfigs(
                (map, e) -> applyDonateConfig((ConfigBean100122) ConfigUtils.getConfig("100122")),
                "100122");
    }

    /**
     * Only a successful call with a body updates state. It stores the balance both as a number for
     * validation and as raw text for display, then retries the intro because the transfer limit
     * may be the last piece it needs.
     */
    private void loadBalance() {
        transferRepo.getCandyDetails((isSuccess, respBean, response, e) -> {
            if (isSuccess && respBean != null) {
                String balanceText = respBean.getBalance();
                balance = NumberUtils.parseDouble(balanceText);
                transferLimit = respBean.getTransferLimit();
                view.setAvailableNum(balanceText);
                refreshIntro();
            }
        });
    }

    /**
     * Hands the amount EditText to the repository, which calls back with fee results as the input
     * changes; each result goes through updateFeeDisplay.
     */
    private void bindAmountInput() {
        transferRepo.searchTransferFee(view.getNumberEditText(),
                (isSuccess, respBean, response, e) -> updateFeeDisplay(isSuccess, respBean, response));
    }

    private void loadDestroyTip() {
        transferRepo.getTransferFeeTip((isSuccess, respBean, response, e) -> {
            if (isSuccess && respBean != null) {
                view.setDestroyTip(respBean.getFeeTips());
            }
        });
    }

    /**
     * Focus is cleared before the text changes. Input that parses to 12 becomes "13" or "11", and
     * the cursor moves to the end. Neither bound is checked here; the dialog's text-change
     * subscriber enables or disables the buttons.
     */
    private void stepAmount(EditText editText, boolean isIncrease) {
        editText.clearFocus();
        int amount = NumberUtils.parseInt(editText.getText().toString().trim());
        amount = isIncrease ? ++amount : --amount;
        String newAmount = String.valueOf(amount);
        editText.setText(newAmount);
        editText.setSelection(newAmount.length());
    }

    /**
     * On success, total and fee show in the normal colour. On failure only error code -10000
     * changes the display, to the not-available text in red; other failures leave the previous
     * values and colours in place.
     */
    private void updateFeeDisplay(boolean isSuccess, TransferFeeBean respBean, Response<TransferFeeBean> response) {
        Context context = MyApplication.getAppContext();
        if (isSuccess) {
            view.setTotalNum(respBean.getTotal());
            view.setTotalNumColor(ContextCompat.getColor(context, R.color._33));
            view.setDestroyNum(respBean.getFee());
            view.setDestroyNumColor(ContextCompat.getColor(context, R.color._33));
        } else {
            if (response.getErrCode() == -10000) {
                view.setTotalNum(context.getString(R.string.now_not_available));
                view.setTotalNumColor(ContextCompat.getColor(context, R.color.red));
                view.setDestroyNum(context.getString(R.string.now_not_available));
                view.setDestroyNumColor(ContextCompat.getColor(context, R.color.red));
            }
        }
    }

    /**
     * Computes the power cost of raising the quota. Example: typed 15, current quota 10,
     * powerPerCandy 1.5 gives 5 * 1.5 = 7.5, which the int cast truncates to 7. A typed value
     * below the quota is clamped to 0 extra, so the cost is 0.
     */
    private void updatePowerHint(TextView amountText, TextView hintText) {
        if (null == feeRule) {
            return;
        }
        int reducedCandy = NumberUtils.parseInt(amountText.getText().toString().trim()) - feeRule.getCurrentQuota();
        if (reducedCandy < 0) {
            reducedCandy = 0;
        }
        int consumePoints = (int) (reducedCandy * feeRule.getPowerPerCandy());
        // 设置消耗体力数量字段样式
        Activity context = (FragmentActivity) view;
        SpannableString ss = new SpannableString(context.getString(R.string.reduce_power_remain,
                consumePoints,
                feeRule.getPowerBalance()));
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_se8));
        // The colour span starts at character 6 and spans as many characters as consumePoints has
        // digits. For 120 that is indices 6 to 9, so the formatted resource string must put the
        // number at that offset.
        ss.setSpan(span, 6, String.valueOf(consumePoints).length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(ss);
    }

    /**
     * Called from both the config path and the balance path because either may finish first; only
     * the call that finds both the rule text and the limit renders. Example: a rule "max [n1] per
     * day" with limit "500" becomes "max 500 per day".
     */
    private void refreshIntro() {
        if (TextHelper.isEmpty(donateRuleText) || TextHelper.isEmpty(transferLimit)) {
            return;
        }
        String text = donateRuleText.replace("[n1]", transferLimit);
        setIntroText(text);
    }

    /**
     * Only the first occurrence of each localized link label becomes clickable; a label that is
     * absent is skipped and its link is not added.
     */
    private void setIntroText(String introText) {
        TextView tv_intro = view.getIntroTextView();
        SpannableString spannableString = new SpannableString(introText);
        String mark = MyApplication.getAppContext().getString(R.string.user_agreement);
        int start = introText.indexOf(mark);
        if (start != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    RouteNavigator.openWebUrlWithFrom(UrlConfig.getAgreementUrl(), "giving");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.blue_se4));
                    ds.setUnderlineText(false);
                }
            }, start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String mark2 = MyApplication.getAppContext().getString(R.string.privacy_policy_txt);
        int start2 = introText.indexOf(mark2);
        if (start2 != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    RouteNavigator.openWebUrlWithFrom(UrlConfig.getPrivacyPolicyUrl(), "giving");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.blue_se4));
                    ds.setUnderlineText(false);
                }
            }, start2, start2 + mark2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_intro.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight stops the tapped span from showing a selection colour.
        tv_intro.setMovementMethod(LinkMovementMethod.getInstance());
        tv_intro.setHighlightColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.transparent));
    }

    /**
     * Rule text is rebuilt only when the list is non-empty, so an empty list keeps any earlier
     * text. trim() removes the trailing newline left by the loop.
     */
    private void applyDonateConfig(@Nullable ConfigBean100122 configBean) {
        if (configBean == null) {
            return;
        }
        donateLimit = configBean.getDonateLimit();
        List<IntroBean> ruleList = configBean.getDonateRuleList();
        if (null != ruleList && ruleList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (IntroBean introBean : ruleList) {
                sb.append(introBean.getText());
                sb.append("\n");
            }
            donateRuleText = sb.toString().trim();
        }
        refreshIntro();
        minDonate = donateLimit.getMin();
        view.setInputHint(minDonate);
    }

    /**
     * Returns without a dialog if the config or its rule list is missing or empty.
     */
    private void showDestroyRules(ConfigBean100136 configBean) {
        if (configBean == null) {
            return;
        }
        List<TextItemBean> list = configBean.getDonateDestroyRule();
        if (null == list || list.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (TextItemBean bean : list) {
            sb.append(bean.getText());
            sb.append("\n");
        }
        // The non-empty list guarantees at least one newline, so deleting the final character
        // removes the last separator and cannot underflow.
        sb.deleteCharAt(sb.length() - 1);
        SureDialog.Builder builder = new SureDialog.Builder((FragmentActivity) view)
                .setTitle(R.string.destroy_rule_txt)
                .setContent(sb)
                .setContentGravity(Gravity.LEFT)
                .setBtnText(R.string.ok)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        AdDialogManager.getInstance().showDialog(builder);
    }

    /**
     * Must run only after feeRule is set, since the content setup reads it without a null check;
     * loadFeeRule calls it only after storing a successful result.
     */
    private void showDonateDialog() {
        FragmentActivity context = (FragmentActivity) view;
        SureDialog.Builder builder = new SureDialog.Builder(context)
                .setView(R.layout.dialog_transfer_candy_confirm, (dialog, contentView) -> {
                    TextView tv_reduce_quota = contentView.findViewById(R.id.tv_reduce_quota);
                    TextView tv_reduce_quota_plus = contentView.findViewById(R.id.tv_reduce_quota_plus);
                    EditText et_reduce_quota = contentView.findViewById(R.id.et_reduce_quota);
                    TextView tv_reduce_left = contentView.findViewById(R.id.tv_reduce_left);
                    TextView tv_rule = contentView.findViewById(R.id.tv_rule);

                    // The field starts at the current free quota, and the length filter caps entry
                    // at five digits, i.e. 99999.
                    et_reduce_quota.setText("" + feeRule.getCurrentQuota());
                    et_reduce_quota.setSelection(et_reduce_quota.getText().toString().trim().length());
                    et_reduce_quota.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    tv_rule.setText(feeRule.getRule());
                    tv_reduce_quota.setOnClickListener(v -> stepAmount(et_reduce_quota, false));
                    tv_reduce_quota_plus.setOnClickListener(v -> stepAmount(et_reduce_quota, true));
                    // Each text change re-enables the step buttons against the bounds and
                    // refreshes the power hint. With current quota 10 and no-fee limit 50, a value
                    // of 10 disables minus, 50 disables plus, and 30 enables both.
                    RxTextView.textChanges(et_reduce_quota).subscribe(v -> {
                        int quota = NumberUtils.parseInt(v.toString().trim());
                        tv_reduce_quota.setEnabled(quota > feeRule.getCurrentQuota());
                        tv_reduce_quota_plus.setEnabled(quota < feeRule.getNoFeeLimit());
                        updatePowerHint(et_reduce_quota, tv_reduce_left);
                    });
                })
                .setBtnText(R.string.sure_transfer_candy)
                .setBtnClickListener((dialog, contentView) -> {
                    if (null == feeRule) {
                        return;
                    }
                    // The value is re-read from the dialog's field at click time, so typed edits
                    // count as well as button steps.
                    int targetQuota = NumberUtils.parseInt(((TextView) contentView.findViewById(R.id.et_reduce_quota)).getText().toString().trim());
                    // 不能小于等于免费额度
                    if (targetQuota <= feeRule.getCurrentQuota()) {
                        ToastUtils.showToastRes(R.string.reduce_quota_err1);
                        return;
                    }
                    // 超过最大免费额度
                    int reduceNum = targetQuota - feeRule.getCurrentQuota();
                    // reduceNum is computed before this limit check but is used only after it, in
                    // the power check and the request.
                    if (targetQuota > feeRule.getNoFeeLimit()) {
                        ToastUtils.showToastRes(R.string.reduce_quota_err2);
                        return;
                    }
                    // 体力不足
                    if (reduceNum * feeRule.getPowerPerCandy() > feeRule.getPowerBalance()) {
                        ToastUtils.showToastRes(R.string.reduce_quota_err);
                        return;
                    }
                    // Sends reduceNum through getGivingRecord. Only on success does the dialog
                    // close; the fee for the amount already entered on the main screen is then
                    // refetched, and the tip is reloaded, so both reflect the new quota.
                    transferRepo.getGivingRecord(reduceNum, (isSuccess, respBean, response, e) -> {
                        if (isSuccess) {
                            dialog.dismissAllowingStateLoss();
                            ToastUtils.showToastRes(R.string.reduce_quota_suc);
                            String amount = view.getNumberEditText().getText().toString().trim();
                            if (!TextHelper.isEmpty(amount)) {
                                transferRepo.getTransferFee(amount, (isSuccess1, respBean1, response1, e1) -> updateFeeDisplay(isSuccess1, respBean1, response1));
                            }
                            loadDestroyTip();
                        }
                    });
                });
        AdDialogManager.getInstance().showDialog(builder);
    }

    /**
     * Entry point for the quota dialog: fetches the rule each time, stores it, then opens the
     * dialog, so the dialog always uses the latest rule.
     */
    public void loadFeeRule() {
        transferRepo.getReduceFeeRule((isSuccess, respBean, response, e) -> {
            if (isSuccess && respBean != null) {
                this.feeRule = respBean;
                showDonateDialog();
            }
        });
    }

    @Override
    public void destroy() {
        transferRepo.release();
        configRepo.release();
    }

    /**
     * Uses the same cache-then-fetch pattern as loadDonateConfig, for config key "100136".
     */
    public void loadDestroyRules() {
        ConfigBean100136 configBean = (ConfigBean100136) ConfigUtils.getConfig("100136");
        if (configBean != null) {
            showDestroyRules(configBean);
            return;
        }
        configRepo.fetchConfigs(
                (map, e) -> showDestroyRules((ConfigBean100136) ConfigUtils.getConfig("100136")),
                "100136");
    }

    /**
     * Input is validated first. Users without an exchange password get a dialog whose confirm
     * button opens password setup instead of continuing. Everyone else gets the password popup,
     * which submits the transfer.
     */
    public void onGiveClick() {
        if (!isInputValid()) {
            return;
        }
        // 判断在是否设置过兑换密码
        if (!UserManager.getInstance().getUserInfo().isHasExchangePwd()) {
            FragmentActivity activity = (FragmentActivity) view;
            CancelSureDialog.Builder builder = new CancelSureDialog.Builder(activity);
            builder.setTitleRes(R.string.replace_set_pwd);
            builder.setContentRes(R.string.without_exch_pwd_tip);
            builder.setPositiveListener((dialog, contentView) -> {
                dialog.dismissAllowingStateLoss();
                RouteNavigator.openSettingPwd();
            });
            builder.show();
            return;
        }
        PassValitationPopwindow.OnInputNumberCodeCallback callback = new PassValitationPopwindow.OnInputNumberCodeCallback() {
            @Override
            public void onSuccess(PopupWindow popupWindow, String pwd) {
                popupWindow.dismiss();
                // The password is passed through EncryptUtils before it goes into the request body
                // together with the address and amount from the view.
                String md5Pwd = EncryptUtils.encrypt(pwd);
                TransformBodyBean body = new TransformBodyBean(view.getAddress(), view.getAmount(), md5Pwd);
                transferRepo.transform(body, (FragmentActivity) view, (isSuccess, respBean, response, e) -> {
                    if (isSuccess && respBean != null) {
                        // On success, Event(5) is posted and the local balance is reduced by the
                        // amount still in the field. For example, 100 minus "30" shows 70
                        // formatted as money, without a server reload.
                        EventBusUtils.post(new Event(5));
                        balance = balance - NumberUtils.parseDouble(view.getAmount());
                        view.setAvailableNum(NumberUtils.formatMoney(balance));
                        loadDestroyTip();
                        SureDialog.Builder builder = new SureDialog.Builder((FragmentActivity) view)
                                .setIcon(R.drawable.transfer_success)
                                .setTitle(R.string.transfer_successful)
                                .setContent(respBean.getTips())
                                .setBtnText(R.string.know_it)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setOnCreateViewListener(contentView -> {
                                    TextView tvContent = contentView.findViewById(R.id.tv_content);
                                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
                                    layoutParams.leftMargin = DensityUtils.dp2px(18.0F);
                                    layoutParams.rightMargin = DensityUtils.dp2px(18.0F);
                                    tvContent.setLayoutParams(layoutParams);
                                })
                                .setBtnClickListener((dialog, contentView) -> {
                                    dialog.dismissAllowingStateLoss();
                                    // Opens the detail for the returned record id and then
                                    // finishes the current activity, so the user cannot return to
                                    // this form.
                                    RouteNavigator.openGivingDetail(respBean.getId());
                                    ((FragmentActivity) view).finish();
                                });
                        AdDialogManager.getInstance().showDialog(builder);
                    }
                });
            }

            @Override
            public void onForget(PopupWindow popupWindow) {
                RouteNavigator.openSettingPwd();
                popupWindow.dismiss();
            }
        };
        // The popup is created here with the callback above and attached to the view's root view.
        new PassValitationPopwindow((Context) view, view.getRootView(), true, null, callback);
    }

    /**
     * Starts four independent requests whose callbacks can complete in any order; refreshIntro
     * tolerates this by waiting until both of its inputs are present.
     */
    public void onCreate() {
        loadDonateConfig();
        loadBalance();
        bindAmountInput();
        loadDestroyTip();
    }
}
