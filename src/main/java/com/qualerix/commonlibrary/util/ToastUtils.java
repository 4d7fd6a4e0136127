/*
 * Shows short, centered toasts that use a custom white-text TextView on the application context.
 * One static Toast is created on first use and reused, with a new view for each message. Both
 * entry points return without showing anything when ActivityUtils.isValidContext rejects the
 * context.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.qualerix.commonlibrary.R;

public class ToastUtils {

    private static Toast toast;

    public static void showToastRes(int resId) {
        Context context = AppContext.getContext();
        if (!ActivityUtils.isValidContext(context)) {
            return;
        }
        showToast(context.getResources().getString(resId));
    }

    public static void showToast(String message) {
        Context context = AppContext.getContext();
        if (!ActivityUtils.isValidContext(context)) {
            return;
        }
        // The Toast's duration and centering are set only once; later calls just replace its view.
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        TextView view = createToastView(message);
        toast.setView(view);
        toast.show();
    }

    private static TextView createToastView(String message) {
        TextView view = new TextView(AppContext.getContext());
        view.setText(message);
        view.setBackgroundResource(R.drawable.toast_background);
        // setTextSize(float) uses sp units, so this is 13 sp.
        view.setTextSize(13);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
