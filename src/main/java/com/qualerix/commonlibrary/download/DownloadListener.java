package com.qualerix.commonlibrary.download;

import java.io.File;

/**
 * 下载监听
 */
public interface DownloadListener {

    /**
     * 回调下载成功
     *
     * @param file 下载的文件
     */
    void onSuccess(File file);

    /**
     * 回调下载失败
     *
     * @param error 异常
     */
    void onFailure(Throwable error);

    /**
     * 回调下载进度
     *
     * @param progress    进度 0~100
     * @param readBytes   读取的字节数
     * @param totalBytes  总的字节数
     */
    void onProgress(int progress, long readBytes, long totalBytes);

}
