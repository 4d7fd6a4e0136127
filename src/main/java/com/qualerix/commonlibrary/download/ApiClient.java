package com.qualerix.commonlibrary.download;

import i.e0;

import java.util.concurrent.TimeUnit;

import m.s;
import m.v.a.h_2;

public class ApiClient {

    private static DownloadApi service;

    /**
     * Built on first call and cached; later calls reuse the same service and its two 15-second
     * timeout settings.
     */
    public static DownloadApi getService(){
        if(service != null){
            return service;
        }

        e0 okHttpClient = new e0.b_2()
                .h(15, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
                .b();

        service = new s.b_2()
                .c("https://files.example/")
                .g(okHttpClient)
                .a(h_2.d())
                .e().b(DownloadApi.class);
        return service;
    }

}
