/*
 * Shows the personal beans detail list. The presenter attaches the feed and pushes in a total and
 * a tip text. The activity shows the total in the bound view and the tip in a footer it builds on
 * demand. getTipFooterView returns null until setTipFooterView has been called once.
 */
package com.zaltafen.taoparadise.ui.details.beans;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route(path = "/app/beansDetails")
public class BeansDetailsActivity extends BaseMvpActivity<BeansDetailsPresenter> implements BeansDetailsView {

    /**
     * Filled in by the generated ViewBinding class. The presenter's data callback writes the total
     * into it through setPowerTotal.
     */
    @BindView(R.id.beans_details_total)
    TextView mBeansTotal;

    private View mTipFooterView;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_beans_details;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(R.string.toolbar_title_beans_details);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands off to the presenter, which attaches the feed fragment, its empty view and its
        // load listener.
        mPresenter.onCreate();
    }

    @Override
    public void setPowerTotal(String total) {
        mBeansTotal.setText(total);
    }

    @NonNull
    @Override
    public BeansDetailsPresenter createPresenter() {
        return new BeansDetailsPresenter();
    }

    @Override
    public View getTipFooterView() {
        return mTipFooterView;
    }

    @Override
    public void setTipFooterView(String tip) {
        // Inflated once and reused. Later calls only replace the text, so a footer already added
        // to the list updates in place.
        if (mTipFooterView == null) {
            mTipFooterView = View.inflate(this, R.layout.feed_footer_beans_details, null);
        }
        ((TextView)mTipFooterView.findViewById(R.id.feed_footer_beans_details_content))
                .setText(tip);
    }
}
