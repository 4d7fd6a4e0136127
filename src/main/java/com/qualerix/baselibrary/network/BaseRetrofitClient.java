/*
 * Lazily builds one Retrofit instance per client object. Its OkHttp client has 15-second connect,
 * read and write timeouts and retries on connection failure. Bodies are converted with Jackson
 * using the mapper from JsonUtils, and calls are adapted to RxJava 2. Subclasses adjust the OkHttp
 * builder through configureClient.
 */
package com.qualerix.baselibrary.network;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.qualerix.commonlibrary.util.JsonUtils;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public abstract class BaseRetrofitClient {

  private Retrofit retrofit2;

  protected abstract void configureClient(OkHttpClient.Builder builder);

  private OkHttpClient createHttpClient() {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    builder.connectTimeout(15L, TimeUnit.SECONDS);
    builder.readTimeout(15L, TimeUnit.SECONDS);
    builder.writeTimeout(15L, TimeUnit.SECONDS);
    builder.retryOnConnectionFailure(true);

    // Runs after the defaults, so a subclass can override any of them.
    configureClient(builder);

    return builder.build();
  }

  /** Builds the client only on the first call; later calls return it regardless of the URL. */
  protected Retrofit getRetrofit(String urlType) {
    if (retrofit2 == null) {
      ObjectMapper mapper = JsonUtils.createMapper();
      Retrofit.Builder builder = new Retrofit.Builder();
      // Retrofit throws IllegalArgumentException if this is not a valid HTTP URL or does not end
      // with a slash.
      builder.baseUrl(urlType);
      builder.client(createHttpClient());
      builder.addConverterFactory(JacksonConverterFactory.create(mapper));
      builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

      retrofit2 = builder.build();
    }
    return retrofit2;
  }
}
