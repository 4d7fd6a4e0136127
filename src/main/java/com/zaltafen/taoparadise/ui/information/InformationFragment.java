/*
 * Hosts the information tab. On layout, it has InformationPresenter place the channels fragment in
 * the fl_fragment_container frame through the child fragment manager. It passes each received
 * event to the base class first and then to the presenter.
 */
package com.zaltafen.taoparadise.ui.information;

import android.view.View;

import com.qualerix.commonlibrary.annotation.Route2;
import com.qualerix.commonlibrary.bean.Event;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.ui.main.BaseImmersionFragment;

@Route2
public class InformationFragment extends BaseImmersionFragment<InformationPresenter> implements InformationView {

    @Override
    protected void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        // The presenter turns pager swiping on or off when a login event arrives.
        mPresenter.handleReceiveEvent(event);
    }

    @Override
    protected void initLayout(View view) {
        mPresenter.addChannelsFragment(R.id.fl_fragment_container, getChildFragmentManager());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_information;
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter("information");
    }

}
