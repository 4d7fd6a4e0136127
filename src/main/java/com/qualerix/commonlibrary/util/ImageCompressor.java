package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shrinks a picture to at most MAX_SIDE px on its longer side and saves it as a JPEG in the cache
 * directory, off the main thread. All calls share one background thread, so pictures are
 * compressed one at a time.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Callback {
        /**
         * Runs on the main thread. On failure file is the original picture and success is false.
         */
        void onResult(File file, boolean success);
    }

    public static void compress(Context context, String path, Callback callback) {
        File cacheDir = context.getApplicationContext().getCacheDir();
        Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            File out = new File(cacheDir, "compress_" + System.currentTimeMillis() + ".jpg");
            boolean success = compress(path, out);
            handler.post(() -> callback.onResult(success ? out : new File(path), success));
        });
    }

    private static boolean compress(String path, File out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(stream);
            bitmap.recycle();
        }
    }
}
