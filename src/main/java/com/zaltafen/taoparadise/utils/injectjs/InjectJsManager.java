/*
 * Resolves versioned JavaScript files, named like name.N.js, into Base64 text for injection. It
 * chooses among three sources: a cache folder, bundled assets and a download. The single eagerly
 * created instance reads the asset names under injectJs and sets up the injectJs folder in the app
 * cache, which the Downloader also writes to. getInjectJs splits the file name taken from a URL
 * into a base name and a version. It asks the cache and then the assets for a copy at least that
 * new; when neither has one, it requests a download and falls back to any older copy either source
 * holds.
 */
package com.zaltafen.taoparadise.utils.injectjs;

import android.content.res.Resources;

import com.qualerix.commonlibrary.util.LogUtils;

import com.qualerix.commonlibrary.download.Downloader;
import com.qualerix.commonlibrary.util.TextHelper;
import com.zaltafen.taoparadise.MyApplication;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class InjectJsManager {
    public static final String TAG = "a";
    /**
     * Created when the class is first used, so the constructor needs the application context to be
     * available by then.
     */
    private static InjectJsManager instance = new InjectJsManager();
    private final File cacheDir;
    private HashSet<String> assetFiles = new HashSet<>();
    private final Downloader downloader;

    private InjectJsManager() {
        loadAssetList();
        downloader = new Downloader();
        cacheDir = new File(MyApplication.getAppContext().getCacheDir(), "injectJs");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The download folder is the same folder that findCachedScript scans, which is how
        // downloaded scripts become visible to later lookups.
        downloader.setDownloadDir(cacheDir);
    }

    /**
     * Accepts only a last path segment with a non-empty first dot segment, an integer
     * second-to-last segment and a .js suffix; .../abc.3.js passes, abc.js fails with version -1,
     * and a string with no slash fails because its file name is empty.
     */
    private boolean isInjectJsFile(String absolutePath) {
        String fileName = ScriptUtils.getFileName(absolutePath);
        if (TextHelper.isEmpty(fileName)) {
            return false;
        }
        String baseName = getBaseName(fileName);
        int version = getVersion(fileName);
        if (TextHelper.isEmpty(baseName) || version == -1) {
            return false;
        }
        return fileName.matches(".+\\.\\d+\\.js");
    }

    private void loadAssetList() {
        try {
            Resources resources = MyApplication.getAppContext().getResources();
            String[] list = resources.getAssets().list("injectJs");
            if (list != null && list.length > 0) {
                assetFiles.addAll(Arrays.asList(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String assetPathOf(String name) {
        return "injectJs/" + name;
    }

    /**
     * Returns the first asset name that contains the base name as a substring and whose version is
     * at least the requested one, or any containing name when needVersion is false; the order is
     * HashSet iteration order, so with several matches which one is returned is not fixed.
     */
    private String findAssetScript(String url, boolean needVersion) {
        String fileName = ScriptUtils.getFileName(url);
        int version = getVersion(fileName);
        String baseName = getBaseName(fileName);
        for (String name : assetFiles) {
            if (name.contains(baseName) && (!needVersion || getVersion(name) >= version)) {
                return name;
            }
        }
        return "";
    }

    /**
     * With needVersion, the first listed file whose version reaches the requested one is returned
     * at once; otherwise the scan keeps the highest version seen, and because maxVersion starts at
     * 0 a file with version 0 or -1 is never chosen.
     */
    private String findCachedScript(String url, boolean needVersion) {
        String fileName = ScriptUtils.getFileName(url);
        int version = getVersion(fileName);
        String baseName = getBaseName(fileName);
        String absolutePath = null;
        int maxVersion = 0;
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String name = file.getName();
                    if (name.contains(baseName)) {
                        int tmpVersion = getVersion(name);
                        if (needVersion && tmpVersion >= version) {
                            return file.getAbsolutePath();
                        }
                        if (tmpVersion > maxVersion) {
                            maxVersion = tmpVersion;
                            absolutePath = file.getAbsolutePath();
                        }
                    }
                }
            }
        }
        // Without needVersion, a cached file older than the request is still returned; with
        // needVersion, reaching this point means nothing new enough was found.
        if (!needVersion && !TextHelper.isEmpty(absolutePath)) {
            return absolutePath;
        }
        return "";
    }

    /**
     * Takes the text before the first dot, so abc.3.js gives abc; a name with no dot yields an
     * empty string.
     */
    private String getBaseName(String fileName) {
        if (TextHelper.isEmpty(fileName)) {
            return "";
        }
        try {
            String[] split = fileName.split("\\.");
            return split.length >= 2 ? split[0] : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Parses the second-to-last dot segment: abc.3.js splits into abc, 3 and js and gives 3; a
     * non-numeric segment throws inside the try and yields -1.
     */
    private int getVersion(String fileName) {
        if (TextHelper.isEmpty(fileName)) {
            return -1;
        }
        try {
            String[] split = fileName.split("\\.");
            return split.length >= 2 ? Integer.parseInt(split[split.length - 2]) : -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static InjectJsManager getInstance() {
        return instance;
    }

    /**
     * 根据网络获取相关的注入js算法
     *
     * @return Base64格式编码的数据
     */
    public String getInjectJs(String url) {
        if (!isInjectJsFile(url)) {
            return "";
        }
        // Both first lookups require a version at least the one named in the URL.
        String inCache = findCachedScript(url, true);
        String inAssets = findAssetScript(url, true);
        LogUtils.logDebug(TAG+"  getInjectJs: inCacheVersion " + inCache + " inAssetsVersion :" + inAssets);
        // Neither source is new enough, so a download is requested and the code falls through to
        // whatever older copy exists.
        if (TextHelper.isEmpty(inCache) && TextHelper.isEmpty(inAssets)) {
            downloader.download(url);
        } else if (TextHelper.isEmpty(inCache)) {
            return ScriptUtils.readAsset(assetPathOf(inAssets), true);
        }
        // Reached when the cache had a new enough copy or after a download request; this lookup
        // returns the highest cached version, which may not be the file found above.
        inCache = findCachedScript(url, false);
        LogUtils.logDebug(TAG+"  getInjectJs: inCache: " + inCache);
        if (!TextHelper.isEmpty(inCache)) {
            // readFileAsBase64 returns null rather than an empty string if the file cannot be
            // read.
            return ScriptUtils.readFileAsBase64(inCache);
        }
        inAssets = findAssetScript(url, false);
        LogUtils.logDebug(TAG+"  getInjectJs: inAssets " + inAssets);
        if (!TextHelper.isEmpty(inAssets)) {
            return ScriptUtils.readAsset(assetPathOf(inAssets), true);
        }
        return "";
    }

    /**
     * 获取插入的js
     */
    public String getInsertScript() {
        // Returned as plain text, unlike the versioned scripts, which come back as Base64.
        return ScriptUtils.readAsset("insertScript.js", false);
    }
}
