/*
 * Base view holder for exchangeable machine items. A throttled click on the exchange button goes
 * to the presenter. The setters fill cost, validity and an owned/total count, and showNotOpen
 * swaps the button for a not-open image. When the presenter shows the conditions dialog,
 * setDialogCustomView fills it from the check result. The tips and rules under it come from config
 * "100132", which is fetched first when it is not cached, then matched by machine id and joined
 * into styled text.
 */
package com.zaltafen.taoparadise.feed.mill.exchange;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.adapter.DialogExchangeConditionsAdapter;
import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.bean.CheckBonusConditionBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean100132;
import com.zaltafen.taoparadise.feed.mill.MillBaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseExchangeViewHolder<P extends BaseExchangeFeedContract.Presenter> extends MillBaseViewHolder<P> implements BaseExchangeFeedContract.View<P> {
    private ConfigServiceImpl mConfigModel=new ConfigServiceImpl();

    public BaseExchangeViewHolder(View itemView) {
        super(itemView);
        // throttleFirst lets the first tap through and drops further taps for 1.5 seconds, so a
        // double tap cannot open two dialogs. mPresenter is read when the tap happens, not at
        // construction.
        RxView.clicks(getView(R.id.tv_exchange)).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(v -> mPresenter.clickExchange() );
    }




    @Override
    public void setExchange(String exchange) {
        setText(R.id.tv_exchange,exchange);
    }


    @Override
    public void setExpendNum(String expendNum) {
        setText(R.id.tv_expend_num,expendNum);
    }

    @Override
    public void setValidity(String validity) {
        setText(R.id.tv_validity,getContext().getString(R.string.mills_validity,validity));
    }

    @Override
    public void setMachineNum(String machineNum, String total) {
        // The owned count is wrapped in a font tag so that only that number is colored. For
        // example, 3 and 10 give a fixed label, then a colored 3, then "/10".
        String numStr="矿机数量："+"<font color='#ffff0200'>"+machineNum+"</font>/"+total;
        // The two-argument fromHtml exists from API 24. Flag 0 is the legacy mode, and older
        // devices use the one-argument form.
        setText(R.id.tv_machine_num , Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?Html.fromHtml(numStr, 0):Html.fromHtml(numStr));
    }

    @Override
    public void showNotOpen(boolean isShow, String text) {
        // The not-open image and the exchange button are shown one at a time, never together.
        setVisible(R.id.iv_not_open,isShow);
        setVisible(R.id.tv_exchange,!isShow);
    }


    @Override
    public void setDialogCustomView(String machineId,View view, CheckBonusConditionBean bean) {
        TextView tv_name=view.findViewById(R.id.tv_machine_name);
        TextView tv_time=view.findViewById(butterknife.R.id.time);
        TextView tv_process=view.findViewById(R.id.process);
        TextView tv_top_tips=view.findViewById(R.id.tv_top_tips);
        TextView tv_bottom_tips=view.findViewById(R.id.tv_bottom_tips);
        View ll_content=view.findViewById(R.id.ll_content);
        RecyclerView recycler=view.findViewById(R.id.recycler);

        tv_name.setText(bean.getMachineName());
        // An empty valid time hides the row instead of leaving a blank line.
        tv_time.setVisibility(TextHelper.isEmpty(bean.getValidTime())?View.GONE:View.VISIBLE);
        tv_time.setText(bean.getValidTime());

        // Tips config is fetched first when it is not cached yet
        List<ConfigBean100132> configList100132 = ConfigUtils.getConfigList("100132");
        // A null list means the config is not cached yet. The callback reads the cache again after
        // the fetch, and showTips handles a list that is still null.
        if (configList100132==null){
            mConfigModel.fetchConfigs((data, e) -> {
                List<ConfigBean100132> configList =  ConfigUtils.getConfigList("100132") ;
                showTips(configList,machineId,tv_top_tips,tv_bottom_tips);
            },"100132");
        }else {
            showTips(configList100132,machineId,tv_top_tips,tv_bottom_tips);
        }

        tv_process.setVisibility(TextHelper.isEmpty(bean.getBonusMsg())?View.GONE:View.VISIBLE);
        // The plain text set here is replaced by the styled version on the next line whenever the
        // message contains "%s".
        tv_process.setText(bean.getBonusMsg());
        // The bonus amount replaces "%s" in the message. A numeric amount is drawn at 20sp and any
        // other amount at 15sp.
        setDifText(tv_process,bean.getBonusMsg(),bean.getBonusAmount(),20,15);
        // The conditions container shows only when there is at least one condition, and then a
        // fresh adapter is bound to the list.
        if (bean.getCheckList()!=null&&bean.getCheckList().size()>0) {
            ll_content.setVisibility(View.VISIBLE);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            DialogExchangeConditionsAdapter adapter = new DialogExchangeConditionsAdapter(bean.getCheckList());
            recycler.setAdapter(adapter);
        }else {
            ll_content.setVisibility(View.GONE);
        }
    }

    private void showTips(List<ConfigBean100132> configList,String machineId,TextView tv_top_tips,TextView tv_bottom_tips){
        if (configList!=null&&configList.size()>0){
            // Every entry whose id equals machineId is applied. If several match, the last one
            // sets the text. When a list is null or empty, its view keeps its current text and
            // visibility.
            for (ConfigBean100132 b:configList){
                if (b!=null&&machineId.equals(b.getId())){
                    List<ConfigBean100132.RuleListBean> tipsList=b.getTipsList();
                    List<ConfigBean100132.RuleListBean> ruleList=b.getRuleList();
                    if (tipsList!=null&&tipsList.size()!=0){
                        CharSequence tips=getTipsContent(tipsList);
                        tv_top_tips.setVisibility(TextHelper.isEmpty(tips)? View.GONE : View.VISIBLE);
                        tv_top_tips.setText(tips);
                        // Style 2 puts the tips flush left with 10dp of top padding. Any other
                        // style indents them 15dp with 5dp of top padding.
                        if(b.getStyle() == 2){
                            tv_top_tips.setPadding(0, DensityUtils.dp2px(10),0,0);
                        }else{
                            tv_top_tips.setPadding(DensityUtils.dp2px(15),DensityUtils.dp2px(5),0,0);
                        }
                    }
                    if (ruleList!=null&&ruleList.size()!=0){
                        CharSequence rules=getTipsContent(ruleList);
                        tv_bottom_tips.setVisibility(TextHelper.isEmpty(rules)? View.GONE : View.VISIBLE);
                        tv_bottom_tips.setText(rules);
                    }
                }
            }
        }
    }












    /**
     * Joins the non-empty texts line by line. Entries styled "bold" are drawn bold in #333333, and
     * null entries or entries with empty text are skipped. For example, [bold "A", null, "B"]
     * gives "A\nB" with A bold.
     */
    private CharSequence getTipsContent(List<ConfigBean100132.RuleListBean> tipsList){
        SpannableStringBuilder ssb=new SpannableStringBuilder();
        for (int i = 0; i < tipsList.size(); i++) {
            ConfigBean100132.RuleListBean ruleBean=tipsList.get(i);

            if (ruleBean!=null&&!TextHelper.isEmpty(ruleBean.getText())){
                // A newline goes in only after existing text, so the result has no leading or
                // trailing break.
                if (ssb.length() != 0) ssb.append("\n");
                if ("bold".equals(ruleBean.getStyle())){
                    SpannableString spannableString=new SpannableString(ruleBean.getText());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,ruleBean.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorSpan,0,ruleBean.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(spannableString);
                }else {
                    ssb.append(ruleBean.getText());
                }
            }
        }
        return ssb;
    }


    // Replaces "%s" in text1 with text2 and highlights the inserted part
    private void setDifText(TextView tv, String text1, String text2, int defaultSize, int smallSize){
        if (!TextHelper.isEmpty(text1)){
            int indexStart=text1.indexOf("%s");

            if (indexStart<0){
                tv.setText(text1);
            }else {
                // The end is measured in the replaced string. For example, with "Get %s points"
                // and "8", the span is 4..5.
                int indexEnd=indexStart+text2.length();

                String allStr=text1.replace("%s",text2);
                SpannableString spannableString=new SpannableString(allStr);
                // A numeric value gets defaultSize and any other value gets smallSize.
                int fontSize=StringUtils.isNumeric(text2)?defaultSize:smallSize;
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(fontSize)),indexStart,indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff0200")),indexStart,indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),indexStart,indexEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv.setText(spannableString);
            }
        }

    }

}
