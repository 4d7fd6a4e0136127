/*
 * Singleton in front of a process-wide LruCache and the DiskCache singleton that routes each get,
 * put and remove by mode number; the overloads without a mode use mode 3. Every call adds the
 * prefix to the key first, so one caller key always maps to the same memory entry and disk file.
 */
package com.qualerix.commonlibrary.util.cache;

import android.util.LruCache;

import com.qualerix.commonlibrary.util.cache.disk.DiskCache;

import java.io.Serializable;

/**
 * Memory and disk cache by key. Mode 1 is memory only, 2 disk only, 3 both (memory read first).
 * Only Serializable values reach the disk.
 */
public class CacheManager {

    private static final String KEY_PREFIX = "key_cache_";

    private static CacheManager instance;

    /**
     * LruCache counts entries by default, so this holds up to 2560 values and evicts the least
     * recently used.
     */
    private final LruCache<String, Object> memory = new LruCache<>(2560);

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public Object get(String key) {
        return get(key, 3);
    }

    public Object get(String key, int cacheMode) {
        key = KEY_PREFIX + key;
        Object value = null;
        if (cacheMode == 1 || cacheMode == 3) {
            value = memory.get(key);
        }
        // In mode 3 a disk hit is returned without being copied into memory, so the next read goes
        // to disk again.
        if (value == null && (cacheMode == 2 || cacheMode == 3)) {
            value = DiskCache.getInstance().getObject(key);
        }
        return value;
    }

    public void put(String key, Object data) {
        put(key, data, 3);
    }

    public void put(String key, Object data, int cacheMode) {
        key = KEY_PREFIX + key;
        if (cacheMode == 1 || cacheMode == 3) {
            memory.put(key, data);
        }
        // In mode 2 a non-Serializable value is stored nowhere. Mode numbers other than 1 to 3 do
        // nothing in get, put or remove.
        if ((cacheMode == 2 || cacheMode == 3) && data instanceof Serializable) {
            DiskCache.getInstance().putObject(key, data);
        }
    }

    public void remove(String key) {
        remove(key, 3);
    }

    public void remove(String key, int cacheMode) {
        key = KEY_PREFIX + key;
        if (cacheMode == 1 || cacheMode == 3) {
            memory.remove(key);
        }
        if (cacheMode == 2 || cacheMode == 3) {
            DiskCache.getInstance().remove(key);
        }
    }
}
