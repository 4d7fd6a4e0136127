/*
 * Contract the dividend presenter uses to drive the machine dividend screen. It reads the header
 * view, the dialog's people count text and the fragment manager, and it pushes totals, counts,
 * condition and mill detail lists, dialog content and toasts.
 */
package com.zaltafen.taoparadise.ui.details.dividend;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.qualerix.baselibrary.mvp.MvpView;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;
import com.zaltafen.taoparadise.bean.DividendElementPreDeductionBean;

import java.util.List;

public interface DividendElementView extends MvpView {
  public View getHeaderView();

  /**
   * Returns the raw text of the dialog's count field and is valid only after setDialogCustomView
   * has bound that field.
   */
  public String getInputTotal();

  public FragmentManager getSupportFragmentManager();

  public void setAmountTotal(String total);

  public void setDepositNum(String depositNum);

  public void setDialogCustomView(View view, DividendElementPreDeductionBean preDeductionBean);

  public void setMineFriendNum(String num);

  public void setPowerDudNum(String num);

  public void setRecyclerViewDividendCondition(List<DividendElementMachDetail.ConditionsBean> data);

  public void setRecyclerViewMillDetails(List<String> list);

  public void showToast(String content);
}
