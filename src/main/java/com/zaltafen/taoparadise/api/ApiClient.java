package com.zaltafen.taoparadise.api;

import com.qualerix.baselibrary.network.BaseRetrofitClient;
import com.qualerix.commonlibrary.util.LogUtils;

import i.e0;

public class ApiClient extends BaseRetrofitClient {
    private ApiClient() {
    }

    /**
     * Each interceptor is passed to builder.a in turn, so reordering these lines changes the order
     * in which they are handed over.
     */
    @Override
    protected void configureClient(e0.b_2 builder) {
        builder.a(BaseUrlInterceptor.getInstance());
        builder.a(new CommonHeaderInterceptor());
        builder.a(new LoggingInterceptor(LogUtils::logError));
        builder.a(new SignatureInterceptor());
    }

    public ApiService getApiService() {
        return getRetrofit("https://api.example/").b(ApiService.class);
    }

    /**
     * The holder defers creating the instance until first use. JVM class initialization makes this
     * thread-safe.
     */
    private static class ApiClientHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return ApiClientHolder.INSTANCE;
    }
}
