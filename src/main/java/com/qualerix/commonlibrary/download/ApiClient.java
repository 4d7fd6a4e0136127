/*
 * Lazily builds and caches one Retrofit DownloadApi backed by an OkHttp client with 15-second
 * connect and read timeouts, using the RxJava2 adapter so calls return Flowable.
 */
package com.qualerix.commonlibrary.download;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    private static DownloadApi service;

    public static DownloadApi getService(){
        if(service != null){
            return service;
        }

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        // The base URL only satisfies Retrofit; download passes a full @Url per call.
        service = new Retrofit.Builder()
                .baseUrl("https://files.example/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DownloadApi.class);
        return service;
    }

}
