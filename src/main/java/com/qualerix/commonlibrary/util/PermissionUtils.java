/*
 * Requests groups of Android runtime permissions through RxPermissions and reports the combined
 * answer to a PermissionListener. Each request method builds an RxPermissions for the given
 * fragment or activity, then passes a fixed permission list to requestPermissions. openAppSettings
 * opens this app's system settings page, where the user can change a denied permission by hand.
 */
package com.qualerix.commonlibrary.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 *
 * 运行时权限请求工具类
 */

public class PermissionUtils {


    /**
     * Asks for camera plus read and write storage. This overload ties the request to the fragment,
     * and the one below ties it to the activity.
     */
    public static void requestCameraStorage(Fragment fragment, final PermissionListener listener) {
        requestPermissions(new RxPermissions(fragment), listener, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraStorage(FragmentActivity activity, final PermissionListener listener) {
        requestPermissions(new RxPermissions(activity), listener, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @SuppressLint("CheckResult")
    public static void requestPermissions(RxPermissions rxPermissions, final PermissionListener listener, String... permissions) {
        // request emits one Boolean that is true only when every listed permission was granted. So
        // a single refusal among three permissions leads to onDenied. The subscription is not
        // kept, which is why the CheckResult lint warning is suppressed.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean == null) {
                    return;
                }
                if (aBoolean) {
                    // A null listener means the answer is dropped without notice.
                    if (listener != null) {
                        listener.onGranted();
                    }
                } else {
                    if (listener != null) {
                        listener.onDenied();
                    }
                }
            }
        });
    }

    public static void requestLocationPermissions(FragmentActivity activity, final PermissionListener listener) {
        // Phone state and storage are requested together with both location permissions, so
        // denying any of the five reports onDenied.
        requestPermissions(new RxPermissions(activity), listener, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestStoragePermissions(FragmentActivity activity, final PermissionListener listener) {
        requestStoragePermissionsRx(new RxPermissions(activity), listener);
    }

    private static void requestStoragePermissionsRx(RxPermissions rxPermissions, PermissionListener listener) {
        requestPermissions(rxPermissions,  listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 跳转权限设置
     */
    public static void openAppSettings(Context context){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A package: Uri with this app's own package name selects this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }


    public interface PermissionListener{

        void onGranted();

        void onDenied();

    }
}
