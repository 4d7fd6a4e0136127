/*
 * Loads the current user's profile from UserManager into a UserInfoView and runs the avatar change
 * flow. pickAvatar starts the image picker. handleActivityResult then takes the first selected
 * image, copies it into the cache on Android 10 and later, and hands it to the cropper. The crop
 * result is compressed and uploaded through ImageRepository. The returned thumbnail url is saved
 * through UserRepository before the view is told to redraw the avatar. The level string comes from
 * the constructor rather than from the user info, and destroy releases both repositories.
 */
package com.zaltafen.taoparadise.ui.userinfo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.FragmentActivity;

import com.qualerix.baselibrary.mvp.BasePresenter;
import com.qualerix.commonlibrary.picker.ImageCropper;
import com.qualerix.commonlibrary.picker.ImagePicker;
import com.qualerix.commonlibrary.util.ImageCompressor;
import com.qualerix.commonlibrary.util.IoUtils;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.image.ImageRepository;
import com.zaltafen.taoparadise.user.UserApi;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.user.UserRepository;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.List;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    private UserRepository updater;
    private ImageRepository imageUploader;
    /**
     * Set once from the activity's injected extra and shown unchanged on every refresh.
     */
    private String lever;

    public UserInfoPresenter(String lever) {
        updater = new UserRepository();
        imageUploader = new ImageRepository();
        this.lever = lever;
    }


    private void updateAvatar(String avatar) {
        UserInfoBean infoBean = new UserInfoBean();
        infoBean.setAvatar(avatar);
        // Only the avatar is set on the request bean, and transform writes the same avatar into
        // the user info it is handed.
        updater.updateUserInfo(infoBean, new UserApi.UserUpdateCallback() {

            @Override
            public UserInfoBean transform(UserInfoBean userInfo) {
                userInfo.setAvatar(avatar);
                return userInfo;
            }

            @Override
            public void onResult(boolean success, String errorMsg) {
                if (success) {
                    // The avatar is read back from UserManager rather than taken from the local
                    // argument.
                    UserInfoBean info = UserManager.getInstance().getUserInfo();
                    getView().setHead(info.getAvatar());
                } else {
                    getView().showToast(errorMsg);
                }
            }
        });
    }

    private void compressAndUpload(String path) {
        // success reports the result of compression, while success1 reports the result of the
        // upload.
        ImageCompressor.compress(getView().getContext(), path, (file, success) -> {
            imageUploader.uploadImage(file.getAbsolutePath(), (success1, info, error, msg) -> {
                // The compressed file is removed once the upload finishes, whether or not the
                // upload worked, as long as compression reported success.
                if (success) {
                    IoUtils.deleteFile(file);
                }
                // A failed upload ends here without updating the profile or showing a message.
                if (success1) {
                    updateAvatar(info.getThumbnail());
                }
            });
        });
    }

    @Override
    public void destroy() {
        updater.release();
        imageUploader.release();
    }

    public void pickAvatar() {
        // The view's context is cast to FragmentActivity here, so the view must be a
        // FragmentActivity.
        ImagePicker.pickImages((FragmentActivity) getView().getContext(), 1);
    }

    public void openNicknameEditor() {
        UserInfoBean info = UserManager.getInstance().getUserInfo();
        RouteNavigator.openUpdateInfoInput(info.getNickName());
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // This branch needs request code 1, RESULT_OK and non-null data, and only the first
            // selected uri is cropped.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
                List<Uri> selected = Matisse.obtainResult(data);
                if (selected != null && selected.size() > 0) {
                    Uri uri = selected.get(0);
                    // getView() is cast to Activity for the cropper, so the view implementation
                    // has to be an Activity.
                    ImageCropper.crop((Activity) getView(), copyToCache(uri));
                }
            }
            // crop result
            if (requestCode == 69 && data != null) {
                // This branch is not gated on RESULT_OK, so the null check on the output uri is
                // what skips a crop that produced no output.
                Uri output = UCrop.getOutput(data);
                if (output != null) {
                    compressAndUpload(new File(output.getPath()).getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // Any exception from reading, copying or cropping is printed and swallowed, which
            // leaves the avatar unchanged.
            e.printStackTrace();
        }
    }

    public void refresh() {
        loadUserInfo();
    }

    private void loadUserInfo() {
        UserInfoBean info = UserManager.getInstance().getUserInfo();
        // All eight rows are redrawn from the cached user info on each call.
        getView().setHead(info.getAvatar());
        getView().setLever(lever);
        getView().setNickName(info.getNickName());
        getView().setPhonNum(info.getMobilePhone());
        getView().setWechatCode(info.getWxAccount());
        getView().setTaobao(info.getTaobaoAccount());
        getView().setAlipay(info.getAlipayAccount());
        getView().setCredit(info.getCredit());
    }


    // On Android 10 and later the picked image is copied into the cache directory first
    private Uri copyToCache(Uri uri) throws Exception {
        // Below Android 10 the original uri is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return uri;
        ContentResolver r = MyApplication.getAppContext().getContentResolver();
        Context context = MyApplication.getAppContext();
        // The file name is fixed, so each selection overwrites the previous copy.
        File cacheFile = new File(context.getCacheDir(), "selected.jpg");
        // try-with-resources closes the descriptor after the copy, even if writing fails.
        try (ParcelFileDescriptor pfd = r.openFileDescriptor(uri, "r")) {
            FileDescriptor fd = pfd.getFileDescriptor();
            FileInputStream inputStream = new FileInputStream(fd);
            IoUtils.writeToFile(inputStream, cacheFile);
        }
        // The cropper receives a file uri for the cache copy instead of the content uri.
        return Uri.fromFile(cacheFile);
    }

}
