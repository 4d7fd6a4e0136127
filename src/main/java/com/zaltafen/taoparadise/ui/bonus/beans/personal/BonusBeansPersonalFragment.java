/*
 * Shows a personal bonus tab with a vertical list of task-wall items, a rule text and a button
 * that opens the beans detail route. The presenter fills the tab through setTaskWallList and
 * setPersonalRule. initLayout first builds the list with an adapter that holds no data, so later
 * results only need to replace the adapter's contents. The views are bound to the annotated fields
 * before initLayout uses them.
 */
package com.zaltafen.taoparadise.ui.bonus.beans.personal;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.widget.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.adapter.BonusTaskWallAdapter;
import com.zaltafen.taoparadise.bean.config.ConfigItemBean;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import java.util.List;

public class BonusBeansPersonalFragment extends BaseTabFragment<BonusBeansPersonalPresenter> implements BonusBeansPersonalView {
    @BindView(R.id.mRecyclerViewTaskWall)
    RecyclerView mRecyclerViewTaskWall;
    @BindView(R.id.mBtnSeeDetail)
    TextView mBtnSeeDetail;
    @BindView(R.id.mBonusPersonalRule)
    TextView mBonusPersonalRule;

    /**
     * Created empty in initTaskWall and attached to the RecyclerView; setTaskWallList replaces its
     * data, so it has to exist before the presenter delivers any results.
     */
    private BonusTaskWallAdapter mTaskWallAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bonus_beans_personal;
    }

    @Override
    protected void initLayout(View rootView) {
        initTaskWall();
    }

    @Override
    protected BonusBeansPersonalPresenter createPresenter() {
        return new BonusBeansPersonalPresenterImpl();
    }

    private void initTaskWall() {
        mRecyclerViewTaskWall.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider of size 1 in colour e8 between rows, inset 15dp from both the left and
        // right edges.
        mRecyclerViewTaskWall.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.e8))
                .size(1)
                .margin(DensityUtils.dp2px(15f), DensityUtils.dp2px(15f))
                .build());
        mTaskWallAdapter = new BonusTaskWallAdapter(null);
        mTaskWallAdapter.bindToRecyclerView(mRecyclerViewTaskWall);
    }

    @OnClick(R.id.mBtnSeeDetail)
    public void onViewClicked() {
        RouteNavigator.openBeansDetails();
    }

    @Override
    public void setTaskWallList(List<ConfigItemBean> configItemBeans) {
        // A null or empty list is ignored, so the items already shown stay on screen instead of
        // being cleared.
        if (configItemBeans == null || configItemBeans.size() <= 0) return;
        mTaskWallAdapter.setNewData(configItemBeans);
    }

    @Override
    public void setPersonalRule(String rule) {
        mBonusPersonalRule.setText(rule);
    }
}
