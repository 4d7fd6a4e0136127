package com.zaltafen.taoparadise.image;

import com.qualerix.baselibrary.network.ResultCallback;
import com.qualerix.commonlibrary.bean.Response;
import com.qualerix.commonlibrary.rx.RxTransformers;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.api.CallbackResponseHandler;
import com.zaltafen.taoparadise.bean.ImageBean;
import com.zaltafen.taoparadise.service.ApiService;
import com.zaltafen.taoparadise.config.BaseService;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class ImageRepository extends BaseService implements ApiService {

    /**
     * Every call adds its observer to api, so the upload is held with this service's other
     * requests. The part is passed under the name "media" with the given file name.
     */
    private void uploadMultipart(RequestBody requestBody, String name, ResultCallback<ImageBean> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("media", name, requestBody);

        List parts = builder.build().parts();

        Single<Response<ImageBean>> observable = ApiClient
                .getInstance()
                .getApiService()
                .uploadImage(parts)
                .compose(RxTransformers::applySchedulers);
        CallbackResponseHandler<ImageBean> observer = new CallbackResponseHandler<>(callback);
        observable
                .subscribeWith(observer);
        api.add(observer);
    }

    public void uploadImage(String path, ResultCallback<ImageBean> callback) {
        File upload = new File(path);
        // The content type is always image/jpeg, whatever the file's real extension.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), upload);
        // The server gets a fixed base name. "/sdcard/pic.PNG" goes up as "upload.PNG", and
        // "photo" (no dot) as "upload.photo".
        String name = "upload." + getExtension(upload.getName());
        uploadMultipart(requestBody, name, callback);
    }

    // Returns the text after the last dot, or the name unchanged when there is none.
    private static String getExtension(String name) {
        if (name != null && name.length() > 0) {
            int idx = name.lastIndexOf('.');
            // A trailing dot has nothing after it, so "a." falls through and is returned whole.
            if (idx > -1 && (idx < (name.length() - 1))) {
                return name.substring(idx + 1);
            }
        }
        return name;
    }
}
