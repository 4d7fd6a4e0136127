/*
 * Shows the machine screen: a base-speed line, a channels container hosted by MyCandyPresenter and
 * a rule link. onCreate adds the channel fragment to mChannelsContainer and shows the injected
 * mBaseSpeed; later the presenter updates the speed through setBaseSpeed. Received events go first
 * to the base activity and then to the presenter, and tapping the rule view opens a web page
 * through the presenter.
 */
package com.zaltafen.taoparadise.ui.bonus.candy;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route2
@Route(path = "/app/machines")
public class MyCandyActivity extends BaseMvpActivity<MyCandyPresenter> implements MyCandyView {
    /**
     * Set from the "baseSpeed" intent extra by MyCandyActivity$$ARouter$$Autowired; it may be
     * null, and setBaseSpeed then shows "--".
     */
    @Autowired(name = "baseSpeed")
    public String mBaseSpeed;
    @BindView(R.id.machine_base_speed)
    TextView mMachineBaseSpeed;

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        mPresenter.handleReceiveEvent(event);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_machine;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.toolbar_title_my_machine).setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.addChannelsFragment(R.id.mChannelsContainer, getSupportFragmentManager());
        setBaseSpeed(mBaseSpeed);
    }

    @Override
    @NonNull
    public MyCandyPresenter createPresenter() {
        return new MyCandyPresenter("bonus");
    }

    @OnClick(R.id.mo_dify_power_rule)
    public void onViewClicked() {
        mPresenter.openSchema();
    }

    @Override
    public void setBaseSpeed(String baseSpeed) {
        // A null or empty value becomes "--", so there is always a value to show and to size with
        // the span.
        if (TextHelper.isEmpty(baseSpeed)) {
            baseSpeed = "--";
        }
        String txtBaseSpeed = getString(R.string.machine_base_speed);
        String suffix = getString(R.string.machine_speed_unit);
        // For example, with a label of length 5 and a speed of "12", the span covers characters 5
        // to 7, which is exactly "12", while the space and the unit keep their normal size.
        SpannableString ss = new SpannableString(txtBaseSpeed + baseSpeed + " " + suffix);
        // Enlarge only the speed value between the label and the suffix
        ss.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(20f)), txtBaseSpeed.length(), txtBaseSpeed.length() + baseSpeed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMachineBaseSpeed.setText(ss);
    }
}
