package com.qualerix.baselibrary.network;

import c.a.a.c.u;

import com.qualerix.commonlibrary.util.JsonUtils;

import i.e0;

import java.util.concurrent.TimeUnit;

import m.s;
import m.v.a.h_2;

/**
 * Base for the network client; the first getRetrofit call builds and caches it.
 */
public abstract class BaseRetrofitClient {

  private s retrofit2;

  protected abstract void configureClient(e0.b_2 builder);

  private e0 createHttpClient() {
    final e0.b_2 builder = new e0.b_2();

    builder.c(15L, TimeUnit.SECONDS);
    builder.h(15L, TimeUnit.SECONDS);
    builder.j(15L, TimeUnit.SECONDS);
    builder.i(true);

    // Runs after the three 15-second defaults, so subclass calls come later on the same builder.
    configureClient(builder);

    return builder.b();
  }

  /** Builds the client only on the first call; later calls return it regardless of the URL. */
  protected s getRetrofit(String urlType) {
    if (retrofit2 == null) {
      u mapper = JsonUtils.createMapper();
      s.b_2 builder = new s.b_2();
      builder.c(urlType);
      builder.g(createHttpClient());
      builder.b(m.w.a.a_2.f(mapper));
      builder.a(h_2.d());

      retrofit2 = builder.e();
    }
    return retrofit2;
  }
}
