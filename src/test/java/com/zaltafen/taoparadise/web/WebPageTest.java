/*
 * A single test opens the feedback page from the mine tab and then drives the web view's
 * WebChromeClient and WebViewClient by hand, since Robolectric's web view runs no page. It checks
 * the loaded URL and the title. It checks alert and confirm dialogs that answer their JsResult,
 * including a cancelled alert. It also checks the no-network view and its reload, the routing of
 * the app's own links, and back handling against a history pushed by the test.
 */
package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.shandian.ShanDianGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wendu.dsbridge.DWebView;

/** The web screen, as the mine tab's feedback entry opens it: the page, its title, dialogs, errors, links and history. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTest {

    @Test
    public void feedbackPageLoadsWithTitleDialogsNoNetworkViewRouterLinksAndHistory() {
        User.login(backend, "13800000001");
        FragmentActivity main = Page.start();
        // Tab index 4 is the fifth bottom tab, which holds the feedback entry.
        User.tap(User.bottomTabs(main).getTabAt(4).view);
        User.await(() -> ConfigUtils.getConfig("100120") != null);
        User.tap(main.findViewById(R.id.mine_feedback));
        FragmentActivity page = User.follow();
        assertTrue(page instanceof WebActivity);
        DWebView web = Page.webView(page);
        assertEquals("http://127.0.0.1/feedback", shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Feedback");
        assertEquals("Feedback", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        // alert and confirm: the page waits for the user's answer
        List<String> answers = new ArrayList<>();
        // The JsResult's receiver runs when the result is confirmed or cancelled, so answers
        // records which dialogs answered, and in what order.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Sent", new JsResult(r -> answers.add("alert")) { });
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sent", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms the alert's result.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "Delete?", new JsResult(r -> answers.add("confirm")) { });
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertEquals("取消", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        User.settle(100);
        // Both results were confirmed, alert first, after settle let any posted work run.
        assertEquals(List.of("alert", "confirm"), answers);
        // an alert left with the back key answers too
        JsResult left = new JsResult(r -> { }) { };
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Left", left);
        // Cancelling the dialog acts like the back key, and the result must still be answered, as
        // a cancel.
        ShadowDialog.getLatestDialog().cancel();
        User.settle(100);
        assertTrue(shadowOf(left).wasCancelled());

        // a failed main frame shows the no-network view; a tap on it reloads
        shadowOf(web).getWebViewClient().onReceivedError(web, request("http://127.0.0.1/feedback"), new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        View noNetwork = page.findViewById(R.id.no_network_layout);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());
        // The web view is made INVISIBLE rather than GONE while the no-network view shows.
        assertEquals(View.INVISIBLE, web.getVisibility());
        User.tap(noNetwork);
        // The tap brings the web view back and hides the no-network view.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(noNetwork.isShown());

        // the app's own links go to its router
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bitwires://taoparadise/app/game"));
        assertTrue(User.follow() instanceof ShanDianGameActivity);

        // back walks the page's history, then closes the screen
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/feedback");
        shadowOf(web).pushEntryToHistory("http://127.0.0.1/feedback/list");
        page.onBackPressed();
        // The first back press goes back one page, and the screen stays open.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After that goBack there is no earlier entry, so this press finishes the screen.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * The request is built as a main-frame GET for the given URL, so the error above is treated as
     * a failed page load.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
