/*
 * Stores and fetches objects by key in the shared MemoryCache, in DiskCache, or in both, chosen on
 * each call by a numeric mode. Both methods prefix the key with key_cache_, so callers pass the
 * plain key and user is stored as key_cache_user. One lazily created instance is shared through
 * the synchronized getInstance.
 */
package app.cache;

import app.memcache.MemoryCache;

import java.io.Serializable;
import java.util.HashMap;

import app.disk.DiskCache;

public class CacheManager {
    /**
     * The mode last passed to put for each prefixed key.
     */
    public HashMap<String, Integer> modes = new HashMap<String, Integer>();
    public static CacheManager instance;
    public MemoryCache memory = MemoryCache.getInstance();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Any exception, and any mode other than 1, 2 or 3, yields null; the cast is unchecked, so a
     * wrong T fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, int cacheMode) {
        Object value = null;
        try {
            key = "key_cache_" + key;
            switch (cacheMode) {
                case 1: // memory only
                    value = memory.get(key);
                    break;
                case 2: // disk only
                    value = DiskCache.get(key);
                    break;
                // A disk hit is not copied into memory, so later reads in this mode go to disk
                // again.
                case 3: // memory first, then disk
                    value = memory.get(key);
                    if (value == null) {
                        value = DiskCache.get(key);
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return (T) value;
    }

    /**
     * 对象加入到缓存
     *
     * @param key          缓存键
     * @param data         缓存数据
     * @param cacheMode 存储方式
     */
    public void put(String key, Object data, int cacheMode) {
        key = "key_cache_" + key;
        modes.put(key, cacheMode);
        // An unknown mode is still recorded in modes but stores nothing.
        switch (cacheMode) {
            case 1:
                memory.put(key, data);
                break;
            case 2:
                // Disk takes only Serializable data; anything else is skipped, so mode 2 stores
                // nothing for it.
                if (data instanceof Serializable)
                    DiskCache.put(key, (Serializable) data);
                break;
            case 3:
                memory.put(key, data);

                // Mode 3 keeps data that is not Serializable in memory only.
                if (data instanceof Serializable)
                    DiskCache.put(key, (Serializable) data);
                break;
        }
    }
}
