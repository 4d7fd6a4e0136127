package com.callarex.ad.download;

import com.callarex.ad.core.AdManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    public FileDownloader() {
    }

    /**
     * Any failure while connecting or writing is rethrown as DownloadException carrying the target
     * path.
     */
    public void downloadFile(String url, File mFile) throws DownloadException {
        HttpURLConnection conn = null;
        InputStream is = null;

        try {
            conn = this.openConnection2(url);
            is = conn.getInputStream();
            StreamUtils.writeToFile(is, mFile);
            // This runs only after the file was fully written, so resolveCache maps url to this
            // path and the listener is notified only on success.
            AdManager.getInstance().putCache(url,mFile.getAbsolutePath());
            AdManager.getInstance().notifyPreSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            throw new DownloadException("保存文件失败:" + mFile.getAbsolutePath(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            IoUtils.close(is);
        }

    }

    // Redirects are followed to their Location up to three times before giving up
    private HttpURLConnection openConnection2(String uriString) throws DownloadException, IOException {
        int recs = 0;

        while(true) {
            URL uri = new URL(uriString);
            HttpURLConnection conn = (HttpURLConnection)uri.openConnection();
            // Each attempt gets 5000 ms to connect and 5000 ms to read.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            int status = conn.getResponseCode();
            boolean temp = status == 301 || status == 302 || status == 303;
            if (temp) {
                ++recs;
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                uriString = new URL(uri, location).toString();
            }

            // recs counts redirect responses. With four redirects in a row, the first three are
            // followed and the fourth throws.
            if (temp && recs <= 3) {
                continue;
            }

            if (temp) {
                throw new DownloadException("连接网络失败，已超过最大重试次数");
            }

            // The returned connection is still open. downloadFile disconnects it.
            return conn;
        }
    }
}
