/*
 * Reads configuration entries that ConfigServiceImpl cached: the list getters return an entry's
 * value list, and the single getters return its first element, with null when absent.
 */
package com.zaltafen.taoparadise.config;

import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.zaltafen.taoparadise.bean.config.ConfigBean;

import java.util.List;

public class ConfigUtils {
    /**
     * Uses cacheType 1, as getConfigList(String) does.
     */
    public static <T> T getConfig(String paramCode) {
        return getConfig(paramCode, 1);
    }

    public static <T> T getConfig(String paramCode, int cacheType) {
        List<T> list = getConfigList(paramCode, cacheType);
        // A missing or empty list gives null, not an exception.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static <T> List<T> getConfigList(String paramCode) {
        return getConfigList(paramCode, 1);
    }

    public static <T> List<T> getConfigList(String paramCode, int cacheType) {
        try {
            // A cached object that is not a ConfigBean fails the cast and yields null; T itself is
            // unchecked, so a wrong T fails later in the caller.
            ConfigBean cacheBean = (ConfigBean) CacheManager.getInstance().get(paramCode, cacheType);
            if (cacheBean == null) {
                return null;
            }
            return cacheBean.getParamValue();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
