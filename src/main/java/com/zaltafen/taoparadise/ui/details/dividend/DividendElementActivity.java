/*
 * Shows one machine's dividend details. A header view, inflated in code rather than bound, holds
 * totals, friend and deposit counts, a deduction count and two lists, and the presenter fills it
 * through the DividendElementView setters. The machine id and name arrive as intent extras: the id
 * is handed to the presenter and the name titles the toolbar. onCreate builds the header before
 * the presenter sets up the list, and each onResume asks the presenter to reload. Tapping the
 * deduction button asks the presenter for a confirm dialog. This activity wires up that dialog's
 * custom view: a people count field with plus and minus buttons, and a rule line that shows the
 * count times the deduction rate, highlighted.
 */
package com.zaltafen.taoparadise.ui.details.dividend;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.qualerix.commonlibrary.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.adapter.DividendElementConditionsAdapter;
import com.zaltafen.taoparadise.adapter.ElementDividendMillDetailsAdapter;
import com.zaltafen.taoparadise.bean.DividendElementMachDetail;
import com.zaltafen.taoparadise.bean.DividendElementPreDeductionBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/app/dividendElement")
public class DividendElementActivity extends BaseMvpActivity<DividendDetailPresenter> implements DividendElementView {
    /**
     * The header widgets below are found in initHeaderView from the inflated header layout, not
     * from the activity layout, so they are null until that method runs.
     */
    TextView mAddBonusTimes;
    TextView mAmountTotal;

    LinearLayout mAmountTotalLayout;
    Button mBtnDeduction;
    TextView mDeductionNum;

    TextView mDepositNum;
    RecyclerView mDividendConditionRecycleView;
    View mDividendMillDetails;
    RecyclerView mDividendMillDetailsRecycleView;
    TextView mMineFriendNum;
    /**
     * Filled from the launch intent's extras by the ARouter autowired injector; mMachineId is
     * passed to the presenter and mMachineName titles the toolbar.
     */
    @Autowired(name = "machineRecordId")
    public String mMachineId;
    @Autowired(name = "machineName")
    public String mMachineName;
    private View mHeaderView;
    /**
     * Count field inside the confirm dialog; it is set by setDialogCustomView, so getInputTotal
     * needs that method to have run first.
     */
    private EditText mInputTotal;

    private void initHeaderView() {
        // The decor view is passed only to build layout params; attachToRoot is false, so the
        // header is not added to the window here.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.item_dividend_machine_details_header, (ViewGroup) getWindow().getDecorView(), false);
        this.mAmountTotal = (TextView) this.mHeaderView.findViewById(R.id.amount_total);
        this.mAmountTotalLayout = (LinearLayout) this.mHeaderView.findViewById(R.id.layout_amount_total);
        this.mAddBonusTimes = (TextView) this.mHeaderView.findViewById(R.id.add_bonus_times);
        this.mMineFriendNum = (TextView) this.mHeaderView.findViewById(R.id.dividend_mine_friend_num);
        this.mDepositNum = (TextView) this.mHeaderView.findViewById(R.id.dividend_deposit_num);
        this.mDividendConditionRecycleView = (RecyclerView) this.mHeaderView.findViewById(R.id.dividend_machine_detail_recycleview);
        this.mDividendMillDetailsRecycleView = (RecyclerView) this.mHeaderView.findViewById(R.id.dividend_mill_details_recycleview);
        this.mDividendMillDetails = this.mHeaderView.findViewById(R.id.dividend_mill_details);
        this.mBtnDeduction = (Button) this.mHeaderView.findViewById(R.id.btn_deduction);
        this.mDeductionNum = (TextView) this.mHeaderView.findViewById(R.id.deduction_num);
        this.mDividendConditionRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Transparent dividers act as spacing: 10dp between condition rows and 15dp between mill
        // detail rows.
        this.mDividendConditionRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, com.lordara.readsdk.R.color.transparent)).size(DensityUtils.dp2px(10.0f)).build());
        this.mDividendMillDetailsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        this.mDividendMillDetailsRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(ContextCompat.getColor(this, com.lordara.readsdk.R.color.transparent)).size(DensityUtils.dp2px(15.0f)).build());
        // ignore repeated taps within 1.5 seconds
        RxView.clicks(this.mBtnDeduction).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(aVoid -> this.mPresenter.showSureDialog());
    }

    private void setDialogRuleTxt(TextView textView, String appendix, String value) {
        // An empty appendix leaves the TextView unchanged, and an appendix without %s is shown as
        // it is.
        if (!TextHelper.isEmpty(appendix)) {
            int start = appendix.indexOf("%s");
            if (start < 0) {
                textView.setText(appendix);
                return;
            }
            // Example: appendix "Deduct %s points" with value "30" gives start 7, end 9 and the
            // text "Deduct 30 points", with only "30" colored. The span follows the first %s; any
            // later %s is replaced but not colored.
            int end = start + value.length();
            String html = appendix.replace("%s", value);
            SpannableString spannableString = new SpannableString(html);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff0200")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    private void setPeopleTotalValues(int peopleNum, int deductRate, TextView peopleTotalView, String ruleText) {
        // Setting the text fires the dialog's TextWatcher, which recomputes the rule line as well;
        // the cursor then moves to the end. Example: 3 people at rate 10 show "3" and the value
        // 30.
        mInputTotal.setText(peopleNum + "");
        mInputTotal.setSelection(mInputTotal.length());
        setDialogRuleTxt(peopleTotalView, ruleText, (peopleNum * deductRate) + "");
    }

    @Override
    public View getHeaderView() {
        return this.mHeaderView;
    }

    @Override
    public String getInputTotal() {
        // Returns the raw field text; parsing and range checks are left to the caller.
        return this.mInputTotal.getText().toString();
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(this.mMachineName).setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeaderView();
        // The header is built before setupList, so getHeaderView returns it rather than null if
        // the presenter reads it there.
        this.mPresenter.setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the data is
        // reloaded whenever the screen comes back.
        this.mPresenter.reload();
    }

    @Override
    public void setAmountTotal(String amountTotal) {
        this.mAmountTotal.setText(amountTotal);
    }

    @Override
    public void setDepositNum(String num) {
        this.mDepositNum.setText(num);
    }

    @Override
    public void setDialogCustomView(View view, final DividendElementPreDeductionBean preDeductionBean) {
        TextView ruleText = (TextView) view.findViewById(R.id.num_dialog_rule_txt);
        View ruleView = view.findViewById(R.id.num_dialog_rule_body);
        final TextView peopleTotalText = (TextView) view.findViewById(R.id.tv_people_total_num);
        mInputTotal = (EditText) view.findViewById(R.id.input_people_total_num);
        // Each edit recomputes the rule value. An empty field counts as 0, so the line shows 0
        // until a number is typed.
        mInputTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                int num;
                if (editable == null || TextHelper.isEmpty(editable.toString())) {
                    num = 0;
                } else {
                    num = NumberUtils.parseInt(editable.toString());
                }
                setDialogRuleTxt(peopleTotalText, preDeductionBean.getAppendix(), (num * preDeductionBean.getDeductRate()) + "");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // Starts at the bean's default count, or at 1 when that default is 1 or less; for example,
        // a default of 0 opens the dialog with 1.
        setPeopleTotalValues(preDeductionBean.getDftPsnNum() > 1 ? preDeductionBean.getDftPsnNum() : 1, preDeductionBean.getDeductRate(), peopleTotalText, preDeductionBean.getAppendix());
        (view.findViewById(R.id.people_total_add)).setOnClickListener(v -> setPeopleTotalValues(mPresenter.stepAmount(mInputTotal, false), preDeductionBean.getDeductRate(), peopleTotalText, preDeductionBean.getAppendix()));
        (view.findViewById(R.id.people_total_less)).setOnClickListener(v -> setPeopleTotalValues(mPresenter.stepAmount(mInputTotal, true), preDeductionBean.getDeductRate(), peopleTotalText, preDeductionBean.getAppendix()));
        // The rule body is shown, rendered from HTML, only when rule text exists; otherwise it is
        // hidden.
        if (!TextHelper.isEmpty(preDeductionBean.getRuleTxt())) {
            ruleView.setVisibility(View.VISIBLE);
            ruleText.setText(TextHelper.fromHtml(preDeductionBean.getRuleTxt()));
            return;
        }
        ruleView.setVisibility(View.GONE);
    }

    @Override
    public void setMineFriendNum(String mineFriendsNum) {
        this.mMineFriendNum.setText(mineFriendsNum);
    }

    @Override
    public void setPowerDudNum(String num) {
        // Inserts num into a formatted string resource instead of showing the number bare.
        this.mDeductionNum.setText(getString(R.string.dividend_element_deduction_num, num));
    }

    @Override
    public void setRecyclerViewDividendCondition(List<DividendElementMachDetail.ConditionsBean> conditionsBeans) {
        // A new adapter is created and bound on every call, replacing the one from any earlier
        // call.
        BaseQuickAdapter<DividendElementMachDetail.ConditionsBean, BaseViewHolder> quickAdapter = new DividendElementConditionsAdapter(null);
        quickAdapter.bindToRecyclerView(this.mDividendConditionRecycleView);
        // A null or empty list hides only the RecyclerView, while the mill details case below
        // hides its whole section.
        if (conditionsBeans == null || conditionsBeans.size() <= 0) {
            this.mDividendConditionRecycleView.setVisibility(View.GONE);
            return;
        }
        this.mDividendConditionRecycleView.setVisibility(View.VISIBLE);
        quickAdapter.setNewData(conditionsBeans);
    }

    @Override
    public void setRecyclerViewMillDetails(List<String> millDetailsBeans) {
        BaseQuickAdapter<String, BaseViewHolder> quickAdapter = new ElementDividendMillDetailsAdapter(null);
        quickAdapter.bindToRecyclerView(this.mDividendMillDetailsRecycleView);
        // Hides the mill details section container, not just the list, when there is nothing to
        // show.
        if (millDetailsBeans == null || millDetailsBeans.size() <= 0) {
            this.mDividendMillDetails.setVisibility(View.GONE);
            return;
        }
        this.mDividendMillDetails.setVisibility(View.VISIBLE);
        quickAdapter.setNewData(millDetailsBeans);
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    @NonNull
    public DividendDetailPresenter createPresenter() {
        // The presenter gets the machine id read from the intent; the id is null if that extra was
        // not injected before this call.
        return new DividendDetailPresenter(mMachineId);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dividend_machine_details;
    }
}
