package com.qualerix.commonlibrary.download;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载
 */
public interface DownloadApi {

    /**
     * 下载数据
     */
    @Streaming
    @GET
    Flowable<ResponseBody> download(@Url String url);

}
