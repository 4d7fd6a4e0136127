/*
 * Tests the profile screen opened from the mine tab's header, logged in as the seed user whose
 * nickname starts as Lin: the texts and links it shows, changing the avatar through the picker,
 * uCrop and upload, and editing the nickname. profile() logs in through AppUser's mine, waits for
 * the level view, taps the header and opens the next started UserInfoActivity; it also keeps the
 * main screen in the main field. Server state is read back through serverUser, so each test checks
 * what the backend replacement stored as well as what the screens show.
 */
package com.zaltafen.taoparadise.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.constant.UrlConfig;
import com.zaltafen.taoparadise.start.User;
import com.zaltafen.taoparadise.ui.userinfo.UserInfoActivity;
import com.zaltafen.taoparadise.ui.userinfo.update.UpdateInfoInputActivity;
import com.zaltafen.taoparadise.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The profile from the mine tab's header: what it shows, its links, the avatar and the nickname. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppUser {

    /**
     * Kept from profile() so the nickname test can return to the mine tab once the profile screen
     * is destroyed.
     */
    private FragmentActivity main;

    private ActivityController<UserInfoActivity> profile() {
        main = mine("13800000001");
        // the header opens the profile with the level that comes with the mine tab's figures
        User.await(() -> main.findViewById(R.id.mine_level).isShown());
        User.tap(main.findViewById(R.id.mine_head_root));
        // next asserts that the started activity is UserInfoActivity before building it, so a
        // different screen fails here.
        return next(UserInfoActivity.class);
    }

    @Test
    public void profileShowsTheUserAndLinksToCreditAndLevelPages() {
        UserInfoActivity profile = profile().get();
        List<String> texts = User.texts(profile.getWindow().getDecorView());
        // Nickname, phone, the level label V2级 and the figure 100 must each appear among the
        // screen's texts; the failing string is the assertion message.
        for (String shown : new String[]{"Lin", "13800000001", "V2级", "100"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // the level badge sits at the row's end, beside its label
        assertTrue(profile.findViewById(R.id.userinfo_item_user_lever).findViewById(R.id.sv_left_text).getWidth() > 0);
        User.tap(profile.findViewById(R.id.userinfo_item_user_credit));
        // follow opens the next started screen; the credit row must pass UrlConfig's credit url in
        // its url extra, and the level row the level url.
        assertEquals(UrlConfig.getCreditUrl(), User.follow().getIntent().getStringExtra("url"));
        User.tap(profile.findViewById(R.id.userinfo_item_user_lever));
        assertEquals(UrlConfig.getLevelUrl(), User.follow().getIntent().getStringExtra("url"));
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndServedBack() throws Exception {
        UserInfoActivity profile = profile().get();
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        // A 400 by 300 JPEG in the app's files directory is the photo the picker will hand back.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        User.tap(profile.findViewById(R.id.userinfo_update_head));
        // The head tap starts an activity for result, which must ask for content with
        // ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // the system picker answers with the photo
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // After the picked photo, the profile must start UCropActivity for result with request
        // code 69.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // uCrop's own crop needs real graphics (Robolectric's legacy bitmaps miscompute its crop
        // rectangle): the test writes the cropped image to the output uCrop was given
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // A square 300 by 300 JPEG is written at uCrop's output path, then returned under the same
        // extra uCrop's own result uses.
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // the app keeps the new avatar once the server has taken it
        String avatar = User.await(() -> serverUser().getAvatar().isEmpty() ? null : serverUser().getAvatar());
        // Two waits in order: the server's avatar until it is non-empty, then the app's stored
        // user until it has the same value.
        User.await(() -> avatar.equals(UserManager.getInstance().getUserInfo().getAvatar()) ? avatar : null);
        // The avatar URL is fetched as a client would; it must answer 200 with a non-empty body.
        try (okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertEquals(200, image.code());
            assertTrue(image.body().bytes().length > 0);
        }
    }

    @Test
    public void nicknameEditRefusesEmptyAndShowsTheSavedNameOnProfileAndMineTab() {
        ActivityController<UserInfoActivity> profile = profile();
        User.tap(profile.get().findViewById(R.id.userinfo_update_nickname));
        UpdateInfoInputActivity edit = next(UpdateInfoInputActivity.class).get();
        EditText input = edit.findViewById(R.id.mInputInfo);
        // The edit screen opens filled with the current nickname.
        assertEquals("Lin", input.getText().toString());

        input.setText("");
        User.tap(edit.findViewById(R.id.toolbar_right));
        // An empty name yields the input_obtain_hint toast and keeps the screen open; a non-empty
        // one is saved, closes the screen and reaches the server.
        assertEquals(edit.getString(R.string.input_obtain_hint), toast());
        assertFalse(edit.isFinishing());
        input.setText("Lin Two");
        User.tap(edit.findViewById(R.id.toolbar_right));
        User.await(edit::isFinishing);
        assertEquals(edit.getString(R.string.candyp_tip_save_success), toast());
        assertEquals("Lin Two", serverUser().getNickName());

        // Pausing and resuming the profile makes it show the saved name.
        profile.pause().resume();
        assertTrue(User.texts(profile.get().getWindow().getDecorView()).contains("Lin Two"));
        profile.pause().stop().destroy();
        // The profile is destroyed first, then the mine tab is tapped again and awaited until it
        // shows the new name.
        User.tap(User.bottomTabs(main).getTabAt(4).view);
        User.await(() -> User.texts(main.getWindow().getDecorView()).contains("Lin Two"));
    }
}
