package com.zaltafen.taoparadise.ui.novel;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordara.readsdk.bean.ReadUserBean;
import com.lordara.readsdk.read.ReadActivity;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.user.UserManager;

/**
 * 网易小说: opens the read SDK's reader for the signed-in user, then closes. The route is
 * login-gated by RouterIntercept, so a user id is present here.
 */
@Route(path = "/app/neteaseNovel")
public class NovelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadUserBean bean = new ReadUserBean();
        bean.setUserId(UserManager.getInstance().getUserInfo().getId());
        ReadActivity.startActivity(this, bean, getString(R.string.tab_novel));
        finish();
    }
}
