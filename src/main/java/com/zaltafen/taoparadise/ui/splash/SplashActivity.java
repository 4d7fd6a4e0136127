package com.zaltafen.taoparadise.ui.splash;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zaltafen.taoparadise.config.ConfigServiceImpl;
import com.zaltafen.taoparadise.host.HostFetcher;
import com.zaltafen.taoparadise.host.HostManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.utils.PrivacyPolicyHelper;

/**
 * Launcher, and the screen MyApplication restarts from when the system recreates an activity.
 * Asks for privacy consent on the first run, then refreshes the server hosts and the default
 * configs, then opens the main screen. A failed fetch keeps what is cached and still goes on.
 */
public class SplashActivity extends AppCompatActivity {

    private final HostFetcher mHostFetcher = new HostFetcher();
    private final ConfigServiceImpl mConfigService = new ConfigServiceImpl();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PrivacyPolicyHelper(this, "splash", this::fetchHost).checkPolicy();
    }

    private void fetchHost() {
        mHostFetcher.fetchHost((data, throwable) -> {
            HostManager.getInstance().updateHost(data, throwable);
            // Requested after the host update, so the configs come from the current api host.
            mConfigService.fetchDefaultConfigs((configs, error) -> openMain());
        });
    }

    private void openMain() {
        RouteNavigator.openHomeTab();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the fetches end drops their results, so the main screen is not opened.
        mHostFetcher.release();
        mConfigService.release();
    }
}
