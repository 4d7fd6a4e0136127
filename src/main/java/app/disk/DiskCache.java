/*
 * Stores one Java-serialized object per key, as a file named by the key in the "read_cache" folder
 * under the app's cache dir. get and put both find the file through file(key), so
 * AppConfig.context must be set before either is called.
 */
package app.disk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.config.AppConfig;

/**
 * Disk half of CacheManager: one serialized object per key in the app's cache dir "read_cache".
 */
public class DiskCache {

    private static File file(String key) {
        File dir = new File(AppConfig.context.getCacheDir(), "read_cache");
        // mkdirs runs on every lookup so that the first put has a folder to write into; a folder
        // that already exists is fine.
        dir.mkdirs();
        return new File(dir, key);
    }

    public static Object get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void put(String key, Serializable data) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
