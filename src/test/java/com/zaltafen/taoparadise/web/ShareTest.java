/*
 * poster() opens the share sheet through RouteNavigator.openActivityImage and waits until the
 * poster bitmap exists. The test then checks the drawn poster against the seeded user and config,
 * and tries saving, copying the link and sharing to WeChat. Copying and sharing each finish the
 * sheet, so the poster is opened twice.
 */
package com.zaltafen.taoparadise.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.share.ShareActivity;
import com.zaltafen.taoparadise.share.ShareManager;
import com.zaltafen.taoparadise.start.AppTest;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share poster, as the invite buttons open it: drawn for the user, saved, its link copied, shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTest {

    private FragmentActivity poster() {
        RouteNavigator.openActivityImage();
        FragmentActivity share = User.follow();
        assertTrue(share instanceof ShareActivity);
        // The poster bitmap is ready only after its content is drawn, so the getter is polled
        // until it returns non-null.
        User.await(() -> ((ShareActivity) share).getShareBitmap());
        return share;
    }

    @Test
    public void posterIsDrawnSavedCopiedAndSharedToWeChat() {
        User.login(backend, "13800000001");
        Page.start();
        FragmentActivity share = poster();
        // the poster: the user's nickname and invite code, the QR of the invite link, the title of config 200120
        assertEquals("Lin", ((TextView) share.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("LIN8K2", ((TextView) share.findViewById(R.id.tv_invitation_code)).getText().toString());
        // A bitmap in the QR image view shows the code was generated.
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap());
        assertEquals("New user gift", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        Bitmap drawn = ((ShareActivity) share).getShareBitmap();
        assertTrue(drawn.getWidth() > 0 && drawn.getHeight() > 0);

        User.tap(share.findViewById(R.id.save));
        assertEquals("图片已保存", Page.toast());

        User.tap(share.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the same invite code shown on the poster.
        assertEquals("http://127.0.0.1/invite/register?invitationCode=LIN8K2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also closes the sheet, so a second poster is opened for the share.
        assertTrue(share.isFinishing());

        // WeChat is not installed: the SDK sends nothing and the sheet closes
        FragmentActivity again = poster();
        User.tap(again.findViewById(R.id.wechat_timeline));
        assertTrue(again.isFinishing());
        // The WeChat app is not installed in the test environment.
        assertTrue(!ShareManager.getInstance().getApi().isWXAppInstalled());
        // A null here means the share launched no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
