/*
 * Shows the notice-message screen opened through the "/app/systemMessage" route. It supplies the
 * simple message layout and the toolbar title and creates a SystemMessagePresenter. Once the base
 * onCreate has run, it asks that presenter to put a feed fragment into the R.id.fragment
 * container.
 */
package com.zaltafen.taoparadise.ui.message.system;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.baselibrary.mvp.MvpView;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;

@Route(path = "/app/systemMessage")
public class SystemMessageActivity extends BaseMvpActivity<SystemMessagePresenter> implements MvpView {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_message_simple;
    }

    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder().setTitle(R.string.message_title_notice);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "systemMessage" string and the activity's own fragment manager are handed to the
        // presenter along with the container id.
        mPresenter.attachFeedsFragment(R.id.fragment, "systemMessage", getSupportFragmentManager());
    }

    @Override
    @NonNull
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }
}
