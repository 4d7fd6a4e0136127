package com.zaltafen.taoparadise.start;

import com.qualerix.baselibrary.network.BaseRetrofitClient;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.api.ApiClient;
import com.zaltafen.taoparadise.user.UserManager;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** A test of the app against a fresh backend replacement: a first run (no consent stored yet; the app's singletons outlive a test here), logged out after. */
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(new File("stubs/backend/seed.json"));
        CacheManager.getInstance().remove("user_privacy_policy_tip");
    }

    @After
    public void stopBackend() throws Exception {
        UserManager.getInstance().logout();
        backend.stop();
        // the app's client outlives the test: its pooled connections to this backend go with it
        Field field = BaseRetrofitClient.class.getDeclaredField("retrofit2");
        field.setAccessible(true);
        Retrofit retrofit = (Retrofit) field.get(ApiClient.getInstance());
        if (retrofit != null) {
            ((OkHttpClient) retrofit.callFactory()).connectionPool().evictAll();
        }
    }
}
