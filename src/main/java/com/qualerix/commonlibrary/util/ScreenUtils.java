/*
 * Screen measurement and soft-keyboard helpers. They detect and size the navigation bar, read the
 * status bar height and screen width, and convert dp to px. They also hide the keyboard when a
 * touch falls outside a focused EditText, or test whether a touch lies inside given views. Helpers
 * without a Context argument read resources through AppContext.getContext(). Touch tests compare
 * event coordinates with each view's location in its window, so the event must use that same
 * window's coordinates.
 */
package com.qualerix.commonlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;

public class ScreenUtils {


    /**
     * Used below API 17. It starts from the framework resource config_showNavigationBar, then lets
     * the qemu.hw.mainkeys system property override it. "1" means hardware keys and no bar, "0"
     * forces a bar, and any other value keeps the resource answer.
     */
    private static boolean hasNavigationBarLegacy(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. Any failure is printed, and the resource
            // value stands.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    public static boolean hasNavigationBar(Activity activity) {
        // Display.getRealSize exists only from API 17, hence the fallback below that level.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return hasNavigationBarLegacy(activity);
        }

        Window window = activity.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();

        Point realDisplaySize = new Point();
        d.getRealSize(realDisplaySize);

        View decorView = window.getDecorView();

        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where the bar sits at the side. So
        // a content width smaller than the real width, such as 2208 against 2340, means a bar is
        // shown.
        if (2 == activity.getResources().getConfiguration().orientation) {//横屏
            View contentView = decorView.findViewById(android.R.id.content);

            if (realDisplaySize.x != (contentView.getWidth())) {
                return true;
            } else {
                return false;
            }

        } else {//竖屏
            // In portrait the visible frame ends where the bar begins. A bottom of 2208 against a
            // real height of 2340 means a bar; equal values mean none.
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            return rect.bottom != realDisplaySize.y;
        }

    }

    /**
     * dp转px
     * @param dpValue
     * @return
     */
    public static int dpToPx(float dpValue) {
        float density = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        // Returns 0 below Lollipop or when the system dimension is not found.
        int resourceId = 0;
        int rid = 0;
        Resources resources = context.getResources();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rid = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (rid > 0) {
                return resources.getDimensionPixelSize(rid);
            }
        }
        return resourceId;
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        // widthPixels follows the current orientation, so it is the long side in landscape.
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(){
        // getIdentifier returns 0 when the name is unknown, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int resourceId = AppContext.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return AppContext.getContext().getResources().getDimensionPixelSize(resourceId);
    }

    public static void hideKeyboardOnTouchOutside(MotionEvent event, View currentFocus) {
        if (currentFocus instanceof EditText) {
            int[] location = {0, 0};
            currentFocus.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + currentFocus.getWidth();
            int bottom = top + currentFocus.getHeight();
            // The bounds include the edges, so a touch exactly on the border counts as inside and
            // keeps the keyboard. A focus that is not an EditText is left alone.
            if (event.getX() < left || event.getX() > right || event.getY() < top
                    || event.getY() > bottom) {
                // 隐藏键盘
                hideKeyboard(currentFocus);
            }
        }
    }

    public static void hideKeyboard(View currentFocus) {
        InputMethodManager imm =
                (InputMethodManager) currentFocus
                        .getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument asks whether the input method is active at all. The hide
        // request then uses the focused view's application window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 0);
        }
    }

    public static void hideKeyboardForActivity(FragmentActivity activity) {
        InputMethodManager manager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides using the decor view's window token, so no focused view is needed.
        if ((manager.isActive())){
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    /**
     * 判断点击范围是否在view里面
     * @param event
     * @param views
     * @return
     */
    public static boolean isTouchInViews(MotionEvent event, View... views){
        // Returns true at the first view containing the touch, edges included. An empty array
        // returns false.
        for (View view : views) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            //区域判断
            float eventX = event.getX();
            float eventY = event.getY();
            //点击在区域内
            if (eventX >= left && eventX <= right
                    && eventY >= top && eventY <= bottom) {
                return true;
            }
        }
        return false;
    }

    public static void removeCallbacks(View view){
        if (view == null) {
            return;
        }
        Handler handler = view.getHandler();
        if (null == handler){
            return;
        }
        // A null token removes every pending callback and message on that handler, not only those
        // this view posted. A view without a handler is skipped.
        handler.removeCallbacksAndMessages(null);
    }
}
