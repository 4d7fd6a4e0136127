package com.zaltafen.taoparadise.api;

import com.qualerix.baselibrary.network.BaseRetrofitClient;
import com.qualerix.commonlibrary.util.LogUtils;

import okhttp3.OkHttpClient;

public class ApiClient extends BaseRetrofitClient {
    private ApiClient() {
    }

    /**
     * Each interceptor is passed to builder.addInterceptor in turn, so reordering these lines changes the order
     * in which they are handed over.
     */
    @Override
    protected void configureClient(OkHttpClient.Builder builder) {
        builder.addInterceptor(BaseUrlInterceptor.getInstance());
        builder.addInterceptor(new CommonHeaderInterceptor());
        builder.addInterceptor(new LoggingInterceptor(LogUtils::logError));
        builder.addInterceptor(new SignatureInterceptor());
    }

    public ApiService getApiService() {
        return getRetrofit("https://api.example/").create(ApiService.class);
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
