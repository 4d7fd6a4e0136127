package com.qualerix.commonlibrary.util.cache.disk;

import android.content.Context;

import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.EncryptUtils;
import com.qualerix.commonlibrary.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * One file per key under files/disk_cache, holding a serialized object. Lives outside the cache
 * directories, so CacheUtils.clearAllCache keeps it.
 */
public class DiskCache {

    private static DiskCache instance;

    private final File dir;

    private DiskCache(Context context) {
        dir = new File(context.getFilesDir(), "disk_cache");
    }

    public static synchronized DiskCache getInstance() {
        if (instance == null) {
            instance = new DiskCache(AppContext.getContext());
        }
        return instance;
    }

    /**
     * Null when the key is missing or holds something other than a String.
     */
    public String getString(String key) {
        Object value = getObject(key);
        return value instanceof String ? (String) value : null;
    }

    public void putString(String key, String value) {
        putObject(key, value);
    }

    /**
     * Null when the key is missing or its file cannot be read back.
     */
    public synchronized Object getObject(String key) {
        File file = getFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(fileIn);
        }
    }

    /**
     * The value must be Serializable; otherwise nothing is stored and the error is printed.
     */
    public synchronized void putObject(String key, Object value) {
        dir.mkdirs();
        File file = getFile(key);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public synchronized void remove(String key) {
        getFile(key).delete();
    }

    private File getFile(String key) {
        return new File(dir, EncryptUtils.encrypt(key));
    }
}
