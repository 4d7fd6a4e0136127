/*
 * These tests reach the novel reader the way a page does: through the view.startNovel bridge call,
 * via NovelActivity, to the SDK's ReadActivity. They check the reader's user, its title and its
 * loading layout. The static ReadPresenterImpl.contentServer decides whether content can load.
 * While it is null the reader ends on its error view. The second test sets it and then taps the
 * error view to retry. stop clears the field after each test so the value does not leak into
 * others.
 */
package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lordara.readsdk.read.ReadActivity;
import com.lordara.readsdk.widget.LoadingLayout;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.novel.NovelActivity;

import app.presenter.ReadPresenterImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The novel reader, as a page opens it: the read SDK's reader for the user; its content server can't be had (a test may play it). */
@RunWith(RobolectricTestRunner.class)
public class NovelTest extends AppTest {

    @After
    public void stop() throws Exception {
        // contentServer is static, so clearing it keeps a value set by one test from letting
        // another test's first load succeed.
        ReadPresenterImpl.contentServer = null;
    }

    @Test
    public void pageOpensTheReaderWhichShowsItsErrorView() {
        ReadActivity reader = openReader();
        // 10001 is the id of the user logged in by openReader.
        assertEquals("10001", reader.readUserBean.getUserId());
        assertEquals("小说", ((TextView) reader.findViewById(com.lordara.readsdk.R.id.tv_title)).getText().toString());
        LoadingLayout loading = reader.findViewById(com.lordara.readsdk.R.id.layout_loading);
        // The error view appears only after the load attempt fails, so its visibility is polled.
        User.await(() -> loading.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.loadingView.getVisibility());
    }

    @Test
    public void aTapOnTheErrorViewLoadsAgain() {
        ReadActivity reader = openReader();
        LoadingLayout loading = reader.findViewById(com.lordara.readsdk.R.id.layout_loading);
        User.await(() -> loading.errorView.getVisibility() == View.VISIBLE);
        // The server is set only after the error view shows, so the first load still fails and the
        // retry is what loads.
        ReadPresenterImpl.contentServer = "http://127.0.0.1/novel/read"; // the content server answers from now on
        User.tap(loading.errorView);
        User.await(() -> loading.contentView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.errorView.getVisibility());
        // The reader fragment loads the content server URL into its own web view.
        assertEquals("http://127.0.0.1/novel/read", shadowOf(reader.readFragment.webView).getLastLoadedUrl());
    }

    /** From the app's start: a web page's startNovel opens NovelActivity, which hands on to the reader and closes. */
    private ReadActivity openReader() {
        User.login(backend, "13800000001");
        Page.start();
        ARouter.getInstance().build("/app/web").withString("url", "http://127.0.0.1/novel").navigation();
        // The activity that follows is the web screen, and startNovel is called on its web view.
        Page.call(Page.webView(User.follow()), "view.startNovel", null);
        FragmentActivity novel = User.follow();
        assertTrue(novel instanceof NovelActivity);
        assertTrue(novel.isFinishing());
        // The cast expects the next started activity to be the reader and throws
        // ClassCastException otherwise.
        return (ReadActivity) User.follow();
    }
}
