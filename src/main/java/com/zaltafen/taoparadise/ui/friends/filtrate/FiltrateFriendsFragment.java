/*
 * Hosts the friend-filter tabs: the layout supplies a container, and once the view exists the
 * presenter, tagged "filtrate_friends", adds its channels fragment there through this fragment's
 * child fragment manager.
 */
package com.zaltafen.taoparadise.ui.friends.filtrate;

import android.view.View;

import com.qualerix.baselibrary.base.fragment.BaseTabFragment;
import com.zaltafen.taoparadise.R;

public class FiltrateFriendsFragment extends BaseTabFragment<FiltrateFriendsPresenter> {

    @Override
    protected void initLayout(View view) {
        mPresenter.addChannelsFragment(R.id.fl_container, getChildFragmentManager());
    }

    @Override
    protected FiltrateFriendsPresenter createPresenter() {
        return new FiltrateFriendsPresenter("filtrate_friends");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_filtrate_friends;
    }

}
