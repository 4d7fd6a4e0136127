package com.zaltafen.taoparadise;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * Plays the host's part for ARouter where there is no dex to scan (Robolectric): seeds ARouter's
 * own route cache, which ARouter.init reads instead of scanning while the cached version matches
 * the manifest's. Call before ARouter.init.
 */
public final class RouterCacheHost {

    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    /** Seeds every route class found on the class path. */
    public static void seed(Context context) {
        seed(context, routeClasses());
    }

    public static void seed(Context context, Set<String> routeClasses) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routeClasses)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Names of the classes directly in ROUTES, from class directories and jars alike. */
    public static Set<String> routeClasses() {
        String path = ROUTES.replace('.', '/') + "/";
        Set<String> names = new HashSet<>();
        try {
            Enumeration<URL> urls = RouterCacheHost.class.getClassLoader().getResources(path);
            for (URL url : Collections.list(urls)) {
                if ("jar".equals(url.getProtocol())) {
                    for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                        addClass(names, path, e.getName());
                    }
                } else {
                    for (String file : new File(url.toURI()).list()) {
                        addClass(names, path, path + file);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static void addClass(Set<String> names, String path, String entry) {
        if (entry.startsWith(path) && entry.endsWith(".class") && entry.indexOf('/', path.length()) < 0) {
            names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
        }
    }
}
