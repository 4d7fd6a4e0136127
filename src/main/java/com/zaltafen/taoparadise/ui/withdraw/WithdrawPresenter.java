/*
 * Loads withdraw data for the screen, checks a chosen amount against the balance, submits it and
 * shows the outcome. onCreate runs loadData, which starts three loads: the amount list with the
 * balance, the tip text from config, and the account. withdraw reads the selected item from the
 * view, checks it, then fetches the account again. It either opens a name-entry route or submits
 * the request. The balance and list live here and are changed locally after a successful withdraw
 * or event code 7, without a reload.
 */
package com.zaltafen.taoparadise.ui.withdraw;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.event.EventBusUtils;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.dialog.LoadingDialog;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.bean.TextItemBean;
import com.zaltafen.taoparadise.bean.WithdrawBodyBean;
import com.zaltafen.taoparadise.bean.WithdrawItemBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100129;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.withdraw.WithdrawRepository;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.SureDialog;

import java.util.Iterator;
import java.util.List;

public class WithdrawPresenter extends BasePresenter<WithdrawView> implements WithdrawPresenterContract {

  /**
   * Local copy of the server balance; a withdraw and novice removal subtract from it instead of
   * reloading.
   */
  private double balance;
  /**
   * This is the same list reference handed to the view, so removals here change the adapter's data
   * before it is set again.
   */
  private List<WithdrawItemBean> withdrawList;
  private Handler handler = new Handler();
  private final WithdrawRepository withdrawRepository = new WithdrawRepository();
  private final ConfigServiceImpl configRepository = new ConfigServiceImpl();
  private LoadingDialog loadingDialog;

  private void loadData() {
    withdrawRepository.loadWithdrawInfo(((success, data, response, throwable) -> {
      if (success && data != null) {
        balance = data.getBalance();
        withdrawList = data.getList();
        mView.setWithdrawList(withdrawList);
        mView.setBalance(NumberUtils.formatMoney(data.getBalance()));
      }
    }));
    loadWithdrawTips();
    withdrawRepository.loadAlipayAccount(((success, response, resp, throwable) -> {
      if (success && !TextHelper.isEmpty(response)) {
        // Mask the middle part of the account
        String result = response;
        // Example: account "abcdefghij" becomes "abc****hij"; accounts of seven characters or
        // fewer are shown as they are.
        if (!TextHelper.isEmpty(response) && response.length() > 7) {
          result = response.substring(0, 3) + "****" + response.substring(7);
        }
        getView().setAlipayAccount("" + result);
      }
    }));
  }

  private WithdrawItemBean findNoviceItem() {
    if (withdrawList != null) {
      for (WithdrawItemBean itemBean : withdrawList) {
        if (itemBean.isNovice()) {
          return itemBean;
        }
      }
    }
    return null;
  }

  /**
   * Returns the default tip string when the config, its rule list or the list is empty; otherwise
   * it joins each item's text.
   */
  private String buildRuleText(ConfigBean100129 configBean100129) {
    String def = MyApplication.getAppContext().getString(R.string.def_withdraw_tips);
    if (configBean100129 == null) {
      return def;
    }
    List<TextItemBean> list = configBean100129.getCashoutRuleList();
    if (list == null) {
      return def;
    }
    if (list.size() == 0) {
      return def;
    }
    StringBuilder sb = new StringBuilder();
    for (TextItemBean itemBean : list) {
      sb.append(itemBean.getText());
      sb.append("\n");
    }
    // Removes the newline after the last item, so items "A" and "B" give "A\nB"; the list is
    // non-empty here, so there is always a character to remove.
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

  private void loadWithdrawTips() {
    ConfigBean100129 configBean100129 = (ConfigBean100129) ConfigUtils.getConfig("100129");
    if (configBean100129 != null) {
      String rule = buildRuleText(configBean100129);
      mView.setWithdrawTips(rule);
    } else {
      // With no cached config, it fetches the config, then reads the cache again; if the fetch
      // brought nothing, buildRuleText still returns the default text.
      configRepository.fetchConfigs((configs, throwable) -> {
        ConfigBean100129 loaded = (ConfigBean100129) ConfigUtils.getConfig("100129");
        String rule = buildRuleText(loaded);
        mView.setWithdrawTips(rule);
      }, "100129");
    }
  }

  public void removeNoviceItem() {
    WithdrawItemBean itemBean = findNoviceItem();
    if (itemBean == null) {
      return;
    }
    // Subtracts the first novice item's amount once (for example, balance 10 with a novice item of
    // 1 shows 9), then drops every novice item from the list.
    balance = balance - itemBean.getAmount();
    mView.setBalance(NumberUtils.formatMoney(balance));
    Iterator<WithdrawItemBean> iterator = withdrawList.iterator();
    while (iterator.hasNext()) {
      WithdrawItemBean item = iterator.next();
      if (item.isNovice()) {
        iterator.remove();
      }
    }
    mView.setWithdrawList(withdrawList);
  }

  @Override
  public void onCreate() {
    loadData();
  }

  private void doWithdrawToAlipay(WithdrawItemBean bean) {
    withdrawRepository.loadAlipayAccount((success, alipayAccount, response, throwable) -> {
      if (success) {
        if (alipayAccount == null) {
          // A null account opens a route that takes the item id, the novice flag and the amount as
          // text; a failed account load does nothing.
          RouteNavigator.openWithdrawWithName((Activity) mView, bean.getId(), bean.isNovice(), bean.getAmount() + "");
        } else {
          // These casts require the view to be a FragmentActivity.
          loadingDialog = new LoadingDialog.Builder((FragmentActivity) mView).show2();
          // Only the item id and novice flag are filled in; the other two fields are sent as empty
          // strings.
          WithdrawBodyBean body = new WithdrawBodyBean("", bean.getId(), "", bean.isNovice());
          withdrawRepository.submitWithdraw("alipay", body, (succeeded, result, resp, error) -> {
            // Reported for both outcomes, with "r" set to "s" on success and "e" on failure.
            ReportHelper.reportEvent(320018,
                "t", "common",
                "amt", bean.getAmount(),
                "wt", "alipay",
                "r", succeeded ? "s" : "e");
            if (loadingDialog != null) {
              loadingDialog.dismissAllowingStateLoss();
            }
            if (succeeded) {
              if (result != null) {
                SureDialog.Builder builder = new SureDialog.Builder((FragmentActivity) mView)
                    .setIcon(R.mipmap.ic_dialog_sure).setTitle(result.getTitle())
                    .setContent(result.getContent()).setCancelable(false)
                    .setCanceledOnTouchOutside(false);
                AdDialogManager.getInstance().showDialog(builder);
              }
              // The balance is reduced only on success, and then event code 6 is posted on the
              // event bus.
              balance -= bean.getAmount();
              mView.setBalance(NumberUtils.formatMoney(balance));
              EventBusUtils.post(new Event(6));
            } else {
              // Error code 9005 shows a dialog without a cancel button directly; other failures
              // that carry a result go through AdDialogManager, as the success dialog does.
              if (resp.getErrCode() == 9005) {
                if (result != null) {
                  CancelSureDialog.Builder builder = new CancelSureDialog.Builder((FragmentActivity) mView);
                  builder.setTitle(result.getTitle());
                  builder.setContent(result.getContent());
                  builder.setShowCancel(false);
                  builder.show();
                }
              } else if (result != null) {
                SureDialog.Builder builder = new SureDialog.Builder((FragmentActivity) mView)
                    .setIcon(R.mipmap.ic_err).setTitle(result.getTitle())
                    .setContent(result.getContent()).setCancelable(false)
                    .setCanceledOnTouchOutside(false);
                AdDialogManager.getInstance().showDialog(builder);
              }
            }
          });
        }
      }
    });
  }

  private boolean isWithdrawValid(WithdrawItemBean itemBean) {
    if (itemBean == null) {
      return false;
    }
    // An amount equal to the balance passes: with balance 5, an amount of 5 is allowed but 5.5
    // shows a toast. A null item fails with no message.
    if (itemBean.getAmount() > balance) {
      ToastUtils.showToastRes(R.string.toast_balance_less);
      return false;
    }
    return true;
  }

  @Override
  public void handleReceiveEvent(Event event) {
    if (event == null) {
      return;
    }
    // Only code 7 is handled; it removes novice items and subtracts their amount from the balance.
    if (event.getCode() == 7) {
      removeNoviceItem();
    }
  }

  @Override
  public void withdraw() {
    WithdrawItemBean itemBean = mView.getSelectedItemBean();
    if (!isWithdrawValid(itemBean)) {
      return;
    }
    doWithdrawToAlipay(itemBean);
  }

  @Override
  public void destroy() {
    withdrawRepository.release();
    handler.removeCallbacksAndMessages(null);
    // Only a dialog that is still visible is dismissed.
    if (loadingDialog != null && loadingDialog.isVisible()) {
      loadingDialog.dismissAllowingStateLoss();
    }
    configRepository.release();
  }

}
