/*
 * Saves a bitmap into the device's shared image collection as a JPEG through MediaStore. The
 * bitmap is either passed in directly or first loaded from a URL with ImageLoader's Glide request
 * builder. Both public entry points first go through requestStoragePermission, and the save runs
 * only from its grant callback. saveBitmapToGallery inserts a row and streams the JPEG into it. It
 * then updates the row with the byte size and, on Q and later, clears the pending flag. It reports
 * the outcome with a toast.
 */
package com.qualerix.commonlibrary.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.dialog.DialogManager;
import com.qualerix.commonlibrary.glide.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageSaver {

    private static void requestStoragePermission(FragmentActivity activity,GrantCallback callback) {
        // Below Q the runtime storage permissions are requested first. On denial a dialog about
        // the storage permission is shown and the callback never runs, so nothing is saved. From Q
        // onward the callback runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtils.requestStoragePermissions(activity, new PermissionUtils.PermissionListener() {
                @Override
                public void onGranted() {
                    callback.onGranted();
                }

                @Override
                public void onDenied() {
                    DialogManager.showPermissionDialog(activity,R.string.permission_storage);
                }
            });
        } else {
            callback.onGranted();
        }
    }

    private static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        boolean success = false;
        try {
            // The current time in milliseconds serves as display name, title and description.
            // DATE_ADDED and DATE_MODIFIED take seconds, hence the division by 1000, while
            // DATE_TAKEN takes milliseconds.
            String fileName = System.currentTimeMillis() + "";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
            values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
            values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_ADDED, (System.currentTimeMillis() / 1000));
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.DATE_MODIFIED, (System.currentTimeMillis() / 1000));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the row is marked pending while its bytes are written. The update
                // at the end sets the flag back to 0.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
            }
            ContentResolver contentResolver = context.getContentResolver();
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri uri = contentResolver.insert(contentUri, values);
            OutputStream outputStream = contentResolver.openOutputStream(uri);
            // Quality 100 is the highest JPEG quality.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            // On a failed compression the inserted row is deleted so no empty entry remains. The
            // exception then sends control to the failure toast.
            if (!compressed) {
                contentResolver.delete(uri, null, null);
                throw new IOException("Bitmap compress failed");
            }

            values.clear();
            InputStream inputStream = contentResolver.openInputStream(uri);
            // The byte count that available() reports on a freshly opened stream is stored as the
            // SIZE column.
            int size = inputStream.available();
            inputStream.close();

            values.put(MediaStore.Images.Media.SIZE, size);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
            }
            contentResolver.update(uri, values, null, null);
            success = true;
        } catch (Exception e) {
            // Any exception on the way leaves success false.
            e.printStackTrace();
        }
        // A toast is shown for both success and failure.
        ToastUtils.showToastRes(success ? R.string.save_image_success : R.string.save_image_fail);
        return success;
    }

    /**
     * 保存bitmap
     *
     * @param activity
     * @param bitmap
     */
    public static void saveBitmap(FragmentActivity activity, Bitmap bitmap) {
        requestStoragePermission(activity, () ->
                saveBitmapToGallery(activity, bitmap));
    }

    /**
     * 保存图片 获取存储权限，保存图片到相册
     *
     * @param activity
     * @param imageUrl https://xxx格式
     */
    public static void saveImageFromUrl(FragmentActivity activity, String imageUrl) {
        requestStoragePermission(activity, () -> {
            com.bumptech.glide.RequestBuilder<Bitmap> bitmapBuilder =
                    ImageLoader.with(activity)
                            .asBitmap()
                            .load(imageUrl);
            com.bumptech.glide.request.target.CustomTarget<Bitmap> simpleTarget =
                    new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        // Saving starts only when Glide delivers the decoded bitmap. A failed load
                        // never reaches this method, so in that case nothing is saved and no toast
                        // appears.
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            saveBitmapToGallery(activity, bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };
            bitmapBuilder.into(simpleTarget);
        });
    }
    /**
     * Run once storage access is granted, or at once where no request is needed.
     */
    private interface GrantCallback{
        void onGranted();
    }
}
