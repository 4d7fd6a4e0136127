/*
 * Checks CacheManager's storage modes and its memory limit, DiskCache's typed reads, PrefsManager
 * defaults and ApkInstallUtils' version flag. In the asserts, mode 1 is read back from memory only
 * and mode 2 from disk only, a put without a mode stores in both, and a get without a mode finds a
 * value in either.
 */
package com.qualerix.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualerix.TestApp;
import com.qualerix.common.PrefsManager;
import com.qualerix.commonlibrary.util.ApkInstallUtils;
import com.qualerix.commonlibrary.util.cache.CacheManager;
import com.qualerix.commonlibrary.util.cache.disk.DiskCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cache and preference helpers: what they keep, where, and what they drop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class CacheTest {

    @Test
    public void cacheModesKeepValuesInMemoryOnDiskOrBoth() {
        CacheManager cache = CacheManager.getInstance();
        cache.put("memory", "m", 1);
        cache.put("disk", "d", 2);
        cache.put("both", "b");
        // A plain Object put in both modes is not found on disk, because disk keeps only what it
        // could write.
        cache.put("view", new Object());
        assertEquals("m", cache.get("memory"));
        assertNull(cache.get("memory", 2));
        assertNull(cache.get("disk", 1));
        assertEquals("d", cache.get("disk"));
        assertNull(cache.get("view", 2));

        // Removing in mode 2 clears only the disk copy, and the memory copy stays readable.
        cache.remove("both", 2);
        assertEquals("b", cache.get("both"));
        assertNull(cache.get("both", 2));
        cache.remove("both");
        assertNull(cache.get("both"));
    }

    @Test
    public void memoryDropsTheEldestValueBeyond2560() {
        CacheManager cache = CacheManager.getInstance();
        cache.put("eldest", "e", 1);
        // 2560 fillers after "eldest" push it out, so memory holds at most 2560 entries and evicts
        // the oldest first.
        for (int i = 0; i < 2560; i++) {
            cache.put("filler" + i, i, 1);
        }
        assertNull(cache.get("eldest", 1));
        assertEquals(2559, cache.get("filler2559", 1));
    }

    @Test
    public void diskReadsBackOnlyWhatItCouldWrite() {
        DiskCache disk = DiskCache.getInstance();
        disk.putObject("count", 5);
        assertEquals(5, disk.getObject("count"));
        // getString on a stored Integer answers null rather than a converted string.
        assertNull(disk.getString("count"));

        disk.putString("name", "ann");
        // After an object that cannot be written is put over a string key, getObject answers null
        // for that key.
        disk.putObject("name", new Object());
        assertNull(disk.getObject("name"));
    }

    @Test
    public void prefsReadBackStringsAndDefaultMissingKeys() {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.put("ratio", 0.5d);
        assertEquals(0.5d, prefs.get("ratio", 0d), 0);
        // A missing key gives back the default, boxed as the default's type.
        assertEquals(Integer.valueOf(7), prefs.get("missing", 7));

        // isNewVersion answers true once, then false on the next call.
        assertTrue(ApkInstallUtils.isNewVersion());
        assertFalse(ApkInstallUtils.isNewVersion());
    }
}
