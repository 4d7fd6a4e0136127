/*
 * Downloads a URL to a local file and reports progress, success or failure to a DownloadListener
 * on the main thread. start streams the response body on an io thread into a temp file, emitting
 * the same progress bean after each chunk, then renames the file and completes if not cancelled.
 * Progress is throttled and moved to the main thread before the subscriber turns it into a
 * percent. cancel disposes the stored subscriber, which stops the copy loop and skips the rename.
 */
package com.qualerix.commonlibrary.download;

import android.os.Environment;

import com.qualerix.commonlibrary.bean.DownloadProgressBean;
import com.qualerix.commonlibrary.rx.Disposer;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.IoUtils;
import com.qualerix.commonlibrary.util.TextHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

public class Downloader {

    private File downloadDir;
    private String url;
    private String fileName;
    private DownloadListener listener;
    /**
     * Subscriber of the running download, kept so cancel can dispose it.
     */
    private ResourceSubscriber<DownloadProgressBean> subscription;

    public Downloader() {
    }

    public Downloader(String url) {
        this.url = url;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    private File getDownloadDir() {
        File dir = downloadDir;
        // Without an explicit directory the app's external Downloads folder is used; it is created
        // if missing and may be null when external storage is unavailable.
        if (dir == null) {
            dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }

        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    private String getFileName() {
        if (!TextHelper.isEmpty(fileName)) {
            return fileName;
        }
        // Falls back to everything after the last slash of the URL, e.g. /files/app.apk gives
        // app.apk.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public void cancel() {
        Disposer.dispose(subscription);
    }

    public void start() {
        // An empty URL fails at once through the listener, with no request made.
        if (TextHelper.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure(new IllegalArgumentException("download url is empty"));
            }
            return;
        }

        // throttleLatest is told to emit the last item, so the final byte count reaches onProgress
        // before completion.
        Flowable<DownloadProgressBean> subscription = ApiClient.getService()
                .download(url)
                .subscribeOn(Schedulers.io())
                .flatMap((ResponseBody response) -> Flowable.create((FlowableEmitter<DownloadProgressBean> emitter) -> { // 流式请求结果在BackpressureStrategy中处理，create 构造的源需要指定背压策略
                    File downloadDir = getDownloadDir();
                    String fileName = getFileName();
                    // Bytes go to temp_ plus the name first, so the final file only appears after
                    // a full, uncancelled copy.
                    String tempFileName = "temp_" + fileName;
                    File tempFile = new File(downloadDir, tempFileName);
                    final File downloadFile = new File(downloadDir, fileName);

                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    try {
                        byte[] buffer = new byte[2048];
                        int totalBytes = 0;

                        final DownloadProgressBean downloadProgressBean = new DownloadProgressBean();

                        inputStream = response.byteStream();
                        outputStream = new FileOutputStream(tempFile);

                        downloadProgressBean.setTotalBytes(response.contentLength());
                        downloadProgressBean.setDownloadFile(downloadFile);

                        int readBytes;

                        // The loop ends at end of stream or once the subscriber cancels; with
                        // LATEST backpressure only the newest bean waits when the consumer falls
                        // behind.
                        while ((readBytes = inputStream.read(buffer)) != -1 && !emitter.isCancelled()) {
                            outputStream.write(buffer, 0, readBytes);
                            totalBytes += readBytes;
                            downloadProgressBean.setReadBytes(totalBytes);
                            emitter.onNext(downloadProgressBean);
                        }

                        outputStream.flush();
                        outputStream.close();

                        if (!emitter.isCancelled()) {
                            tempFile.renameTo(downloadFile);

                            emitter.onComplete();
                        }

                    } catch (Exception e) {
                        // tryOnError drops an error that arrives after cancellation instead of
                        // passing it to RxJava's global handler.
                        emitter.tryOnError(e);
                    } finally {
                        IoUtils.closeQuietly(inputStream, outputStream);
                    }
                }, BackpressureStrategy.LATEST))
                .throttleLatest(50, TimeUnit.MILLISECONDS, Schedulers.io(), true) // 限定进度刷新频率
                .observeOn(AndroidSchedulers.mainThread()); // 在主线程回调给业务层

        ResourceSubscriber<DownloadProgressBean> destination = new ResourceSubscriber<DownloadProgressBean>() {
            @Override
            public void onNext(DownloadProgressBean downloadProgressBean) {
                if (listener != null) {
                    // Multiplying by 100L before dividing keeps precision. Example: 512 of 2048
                    // bytes gives 25. An unknown total (zero or less) gives 0.
                    long total = downloadProgressBean.getTotalBytes();
                    int percent = total > 0 ? (int) (downloadProgressBean.getReadBytes() * 100L / total) : 0;
                    listener.onProgress(percent, downloadProgressBean.getReadBytes(), downloadProgressBean.getTotalBytes());
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {

                    // The path is rebuilt from the current directory and name rather than taken
                    // from the bean.
                    final File downloadFile = new File(getDownloadDir(), getFileName());
                    listener.onSuccess(downloadFile);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (listener != null) {
                    listener.onFailure(t);
                }
            }
        };

        subscription.subscribeWith(destination);
        this.subscription = destination;
    }

    public void download(String url) {
        setUrl(url);
        start();
    }


}
