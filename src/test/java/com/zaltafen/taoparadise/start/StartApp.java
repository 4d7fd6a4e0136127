/*
 * Walks the app as a user would and records each screen: show prints the activity's class, title
 * and selected tab with all texts from User.texts, then draws the decor view into a bitmap and
 * writes it as a numbered PNG. The walk goes through the launcher's consent, each bottom tab
 * logged out, opening and closing any screen a tab starts, then each tab again after User.login.
 * NATIVE graphics and the fixed qualifiers give real drawing at 360 by 720 dp at xhdpi.
 */
package com.zaltafen.taoparadise.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zaltafen.taoparadise.R;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (README): starts the backend replacement with its seed, starts the app from
 * its launcher activity and walks through what a user sees, printing each screen's title and
 * texts and writing a screenshot of it to target/screens/. Not part of the test run (its name
 * matches none of surefire's test patterns).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private final File screens = new File("target/screens");
    /**
     * Incremented before formatting, so the first file gets the prefix 01.
     */
    private int count;

    @Test
    public void start() throws IOException {
        // The backend is stopped in the finally block, even when the walk fails.
        BackendServer backend = BackendServer.start(new File("stubs/backend/seed.json"));
        try {
            FragmentActivity splash = User.launch();
            DialogFragment consent = User.dialog(splash);
            show("launcher: first-run privacy consent", splash, consent);
            User.tap(consent.getDialog().findViewById(R.id.tv_sure));

            FragmentActivity main = User.follow();
            User.settle(3000);
            TabLayout tabs = User.bottomTabs(main);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                User.tap(tabs.getTabAt(i).view);
                User.settle(2000);
                // A tab that starts another screen, such as login, has it opened, shown and
                // finished; the main screen is then shown as that tab leaves it.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    FragmentActivity login = User.open(next);
                    User.settle(1000);
                    show("tab " + i + ": the app opens its login screen", login, null);
                    login.finish();
                }
                show("tab " + i + ", logged out", main, null);
            }

            System.out.println("\n== logging in as 13800000001 (the seed's first user), as the login screen does");
            User.login(backend, "13800000001");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                User.tap(tabs.getTabAt(i).view);
                User.settle(2000);
                show("tab " + i + ", logged in", main, null);
            }
        } finally {
            backend.stop();
        }
    }

    private void show(String what, Activity activity, DialogFragment dialog) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Runs of characters other than letters and digits become one dash: the first screen is
        // written as 01-launcher-first-run-privacy-consent.png.
        String name = String.format("%02d", ++count) + "-" + what.replaceAll("[^A-Za-z0-9]+", "-") + ".png";
        System.out.println("\n== " + what + ": " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\""
                + selectedTab(activity) + " -> " + new File(screens, name));
        for (String text : User.texts(screen)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        // The bitmap is the decor view's laid-out size, 720 by 1440 pixels at these qualifiers
        // when the view fills the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            View window = dialog.getDialog().getWindow().getDecorView();
            System.out.println("   [dialog]");
            for (String text : User.texts(window)) {
                System.out.println("   " + text.replace('\n', ' '));
            }
            // The screen is dimmed with half-opaque black and the dialog is drawn centred; for a
            // 600 pixel dialog on 720 the shift is (720 - 600) / 2 = 60.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        screens.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(screens, name))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String selectedTab(Activity activity) {
        // Screens without the content view get no tab suffix; the others name the text of the
        // selected tab's custom view.
        if (activity.findViewById(R.id.content) == null) {
            return "";
        }
        TabLayout tabs = User.bottomTabs(activity);
        TabLayout.Tab tab = tabs.getTabAt(tabs.getSelectedTabPosition());
        TextView text = tab.getCustomView().findViewById(R.id.text);
        return ", tab \"" + text.getText() + "\"";
    }
}
