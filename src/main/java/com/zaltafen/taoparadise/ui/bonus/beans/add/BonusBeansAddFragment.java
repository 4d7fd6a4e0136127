/*
 * Shows the exchange figures on a tab and runs the input side of the exchange dialog. The
 * presenter fills the tab's text views. When the start button is pressed, the presenter builds a
 * dialog and hands its view back through setDialogCustomView. That method takes the dialog's
 * amount field and result label, wires the plus and minus buttons to the presenter's adjustTotal,
 * and subscribes to the field's text so that a settled value is range-checked and sent to
 * calculateBeans. The fields taken from the dialog stay null until the first dialog is built, so
 * getInputTotal returns an empty string before then.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.add;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.ExchangeAddPowerBean;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.DecimalRangeFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BonusBeansAddFragment extends BaseTabFragment<BonusBeansAddPresenter> implements BonusBeansAddView {

    @BindView(R.id.bonus_add_ipnut_candy)
    TextView mBonusAddIpnutCandy;
    @BindView(R.id.bonus_add_get_beans)
    TextView mBonusAddGetBeans;
    @BindView(R.id.bonus_add_beans_explain)
    TextView mBonusAddBeansExplain;

    /**
     * Belongs to the dialog view, not the tab layout, and is set in setDialogCustomView, so
     * setBonusAddBeans can only be used after a dialog has been built.
     */
    private TextView mBonusAddBeans;
    private EditText mInputTotal;
    /**
     * Holds the single live text-change subscription; it is replaced each time a new dialog is
     * built and disposed in onDestroyView.
     */
    private Disposable mInputDisposable;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_beans_add;
    }

    @Override
    protected void initLayout(View view) {
    }

    /**
     * Both ids route here; the start button does nothing visible until the presenter has loaded
     * the exchange terms.
     */
    @OnClick({R.id.bonus_add_beans_explain, R.id.bonus_start_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.bonus_add_beans_explain:
                RouteNavigator.openWebUrl(UrlConfig.getLedouExtraHelpUrl());
                break;

            case R.id.bonus_start_add:
                mPresenter.showConfirmDialog();
                break;
        }
    }

    @Override
    protected BonusBeansAddPresenter createPresenter() {
        return new BonusBeansAddPresenterImpl();
    }

    @Override
    public void setBonusAddIpnutCandy(String invest) {
        mBonusAddIpnutCandy.setText(invest);
    }


    @Override
    public void setBonusAddGetBeans(String input) {
        mBonusAddGetBeans.setText(input);
    }

    @Override
    public void setBonusAddBeans(String input) {
        // Fills the get_coins_can_exchange format with the result, or with the text_empty string
        // when the result is empty.
        mBonusAddBeans.setText(getView().getContext().getString(R.string.get_coins_can_exchange,
                TextHelper.isEmpty(input) ? getView().getContext().getString(R.string.text_empty) : "" + input));
    }

    @Override
    public void setBonusAddBeansExplain(String rule) {
        mBonusAddBeansExplain.setVisibility(TextHelper.isEmpty(rule) ? View.GONE : View.VISIBLE);
        mBonusAddBeansExplain.setText(rule);
    }

    @Override
    public void setInputTotal(String beans) {
        mInputTotal.setText(beans);
        // Moves the cursor to the end of the text so that after a plus or minus press it sits
        // after the new number rather than at the start.
        int total = mInputTotal.getText().toString().trim().length();
        mInputTotal.setSelection(total);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void setDialogCustomView(View view, ExchangeAddPowerBean bean) {
        mInputTotal = view.findViewById(R.id.bonus_input_candy);
        TextView mRuleView = view.findViewById(R.id.bonus_add_rule);
        mBonusAddBeans = view.findViewById(R.id.bonus_add_beans);
        View mRuleTitle = view.findViewById(R.id.bonus_rule_title);
        // min, max and step are parsed from the bean's strings and captured by the button lambdas
        // and the subscriber below, so a newer bean only takes effect when a new dialog is built.
        double min = NumberUtils.parseDouble (bean.getMin());
        double max = NumberUtils.parseDouble (bean.getMax());
        double step = NumberUtils.parseDouble (bean.getIncreaseAmt());
        mInputTotal.setFilters(new InputFilter[] {new DecimalRangeFilter(5, min, max)});
        /*给减号添加点击事件*/
        view.findViewById(R.id.subtract_click).setOnClickListener(v -> onMinusClicked(min, max, step, v));
        /*给加号添加点击事件*/
        view.findViewById(R.id.add_click).setOnClickListener(v -> mPresenter.adjustTotal(true, min, max, step));
        if (!TextHelper.isEmpty(bean.getRule())) {
            mRuleTitle.setVisibility(View.VISIBLE);
            mRuleView.setText(bean.getRule());
        } else {
            mRuleTitle.setVisibility(View.GONE);
        }

        // Each dialog opening subscribes afresh; disposing the old subscription stops a closed
        // dialog's field from still triggering calculations.
        if (mInputDisposable != null) {
            mInputDisposable.dispose();
        }
        // Emits only after the text has been still for 1500 ms, and values at or below zero are
        // ignored. With min 10 and max 100, a settled "5" shows the minimum toast, "150" shows the
        // maximum toast, and "50" calls calculateBeans("50").
        mInputDisposable = RxTextView.textChanges(mInputTotal)
                .debounce(1500, TimeUnit.MILLISECONDS)// 1500毫秒之后执行
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(inputString -> {
                    double d = NumberUtils.parseDouble(inputString);
                    if (d <= 0) {
                        return;
                    }
                    if (d < min) {
                        showToast(getView().getContext().getString(R.string.text_notice_bonus_beans_min_count, min + ""));
                    } else if (d > max) {
                        showToast(getView().getContext().getString(R.string.text_notice_bonus_beans_max_count));
                    } else {
                        mPresenter.calculateBeans(inputString);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (mInputDisposable != null) {
            mInputDisposable.dispose();
            mInputDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public String getInputTotal() {
        // mInputTotal is null until the first dialog is built.
        return mInputTotal != null ? mInputTotal.getText().toString() : "";
    }

    public void onMinusClicked(double min, double max, double increaseAmt, View v) {
        mPresenter.adjustTotal(false, min, max, increaseAmt);
    }
}
