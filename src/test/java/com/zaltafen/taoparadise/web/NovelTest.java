package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordara.readsdk.read.ReadActivity;
import com.lordara.readsdk.widget.LoadingLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.novel.NovelActivity;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The novel reader, as a page opens it: the read SDK's reader for the user; its content server can't be had. */
@RunWith(RobolectricTestRunner.class)
public class NovelTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(new File("stubs/backend/seed.json"));
    }

    @After
    public void stop() throws Exception {
        UserManager.getInstance().logout();
        backend.stop();
    }

    @Test
    public void pageOpensTheReaderWhichShowsItsErrorView() {
        User.login(backend, "13800000001");
        Page.start();
        ARouter.getInstance().build("/app/web").withString("url", "http://127.0.0.1/novel").navigation();
        Page.call(Page.webView(User.follow()), "view.startNovel", null);
        FragmentActivity novel = User.follow();
        assertTrue(novel instanceof NovelActivity);
        assertTrue(novel.isFinishing());
        FragmentActivity reader = User.follow();
        assertTrue(reader instanceof ReadActivity);
        assertEquals("10001", ((ReadActivity) reader).readUserBean.getUserId());
        assertEquals("小说", ((TextView) reader.findViewById(com.lordara.readsdk.R.id.tv_title)).getText().toString());
        LoadingLayout loading = reader.findViewById(com.lordara.readsdk.R.id.layout_loading);
        User.await(() -> loading.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.loadingView.getVisibility());
    }
}
