/*
 * Keeps objects in an LruCache whose entries carry an optional expiry time, with each cache
 * registered by name in a static table. getInstance always uses the name 2560 and a cache of 2560
 * entries, so all callers share one instance, and the least recently used entries are evicted once
 * it holds more than 2560.
 */
package app.memcache;

import android.util.LruCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MemoryCache {
    // Table of caches, by name
    public static final Map<String, MemoryCache> caches =
            new ConcurrentHashMap<String, MemoryCache>();

    public final LruCache<String, Entry> lru;
    public final String name;

    public static MemoryCache getInstance() {
        String name = String.valueOf(2560);
        MemoryCache cache = caches.get(name);
        if (cache == null) {
            LruCache<String, Entry> lru = new LruCache<String, Entry>(2560);
            cache = new MemoryCache(name, lru);
            caches.put(name, cache);
        }
        return cache;
    }

    public MemoryCache(String name, LruCache<String, Entry> lru) {
        this.name = name;
        this.lru = lru;
    }

    /**
     * An expiry time equal to the current time still counts as live: with expiry 1000, a read at
     * 1000 returns the value and a read at 1001 removes the entry.
     */
    public <T> T get(String key) {
        // Return the value if the entry exists and has not expired;
        // expired entries are removed.
        Entry entry = lru.get(key);
        if (entry != null) {
            if (entry.expireTime == -1 || entry.expireTime >= System.currentTimeMillis()) {
                return (T) entry.data;
            }else {
                lru.remove(key);
            }
        }
        return null;
    }

    /**
     * Null data is ignored, leaving any earlier entry under the same key in place.
     */
    public void put(String key, Object data) {
        // Cache everything forever
        if (data != null) {
            Entry entry = new Entry(-1, data);
            lru.put(key, entry);
        }
    }

    @Override
    public String toString() {
        return name + "@" + Integer.toHexString(hashCode());
    }

    /**
     * expireTime is -1 for no expiry, otherwise a deadline in System.currentTimeMillis terms.
     */
    public static final class Entry {
        public long expireTime;
        public Object data;

        public Entry(long expireTime, Object data) {
            this.expireTime = expireTime;
            this.data = data;
        }
    }
}
