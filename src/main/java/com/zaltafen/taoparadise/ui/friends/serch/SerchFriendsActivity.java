/*
 * Screen for searching friends. onCreate has the presenter place its channels fragment in
 * fl_container, and the presenter later asks this activity, through creatHeadView, for a header
 * holding a nickname box and a search button. A click passes the raw text to the presenter, which
 * checks for an empty query and reports problems back through showToast.
 */
package com.zaltafen.taoparadise.ui.friends.serch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route(path = "/app/serchFriends")
public class SerchFriendsActivity extends BaseMvpActivity<SerchFriendsPresenter> implements SerchFriendsView {

    /**
     * Set only when creatHeadView inflates the header; the search click reads it.
     */
    private ClearEditText mEtNickName;

    @Override
    protected void initToolBar(ToolBar toolbar) {
        toolbar.newBuilder()
                .setTitle(R.string.serch_friends)
                .setShadowGone(false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.addChannelsFragment(R.id.fl_container, getSupportFragmentManager());
    }

    @Override
    public View creatHeadView(int resid) {
        // Inflated with no parent, so the XML layout parameters on the header's root are ignored.
        View mHeadView = LayoutInflater.from(this).inflate(resid, null, false);
        mEtNickName = mHeadView.findViewById(R.id.et_nickname);
        mHeadView.findViewById(R.id.btn_serch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.search(mEtNickName.getText().toString());
            }
        });
        return mHeadView;
    }

    @Override
    public void showToast(int resid) {
        ToastUtils.showToastRes(resid);
    }

    @NonNull
    @Override
    public SerchFriendsPresenter createPresenter() {
        return new SerchFriendsPresenter("serch_friends");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_serch_friend;
    }

}
