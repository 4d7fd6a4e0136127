package com.qualerix.commonlibrary.bean;

import java.io.File;

/**
 * Progress of one download: bytes read so far out of the total, and the file being written.
 */
public class DownloadProgressBean {

    private long totalBytes;
    private long readBytes;
    private File downloadFile;

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getReadBytes() {
        return readBytes;
    }

    public File getDownloadFile() {
        return downloadFile;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setReadBytes(long readBytes) {
        this.readBytes = readBytes;
    }

    public void setDownloadFile(File downloadFile) {
        this.downloadFile = downloadFile;
    }
}
