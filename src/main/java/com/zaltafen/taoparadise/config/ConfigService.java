/*
 * Declares a request for remote configuration entries by code, answered through ConfigListener.
 */
package com.zaltafen.taoparadise.config;

import com.zaltafen.taoparadise.bean.config.ConfigBean;
import com.zaltafen.taoparadise.service.ApiService;

import java.util.Map;

public interface ConfigService extends ApiService {
    interface ConfigListener {
        /**
         * On failure configs is null and error is set; otherwise error is null.
         */
        void onConfigsLoaded(Map<String, ConfigBean> configs, Throwable error);
    }

    void fetchConfigs(ConfigListener listener, String... paramCodes);
}
