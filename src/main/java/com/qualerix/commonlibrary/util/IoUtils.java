/*
 * Stream and file helpers for reading a whole stream into memory, copying a stream into a file,
 * closing resources without throwing, deleting a file, and building a shareable Uri for a file.
 * The read and copy methods close the input stream they are given, so callers must not reuse it
 * afterwards. Read and copy failures are printed and reported as null or false.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.qualerix.commonlibrary.provider.FileProviderConstants;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    public static void closeQuietly(Closeable... closables) {
        // A null or empty array does nothing. Null entries are skipped, and a failing close is
        // printed without stopping the remaining closes.
        if (closables == null || closables.length <= 0) {
            return;
        }
        for (Closeable closable : closables) {
            if (closable != null) {
                try {
                    closable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteFile(File file) {
        // A null or missing file is ignored.
        if (file != null && file.exists()) {
            file.delete();
        }
    }


    public static Uri getFileUri(File file) {
        Context context = AppContext.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                    context,
                    FileProviderConstants.AUTHORITY,
                    file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static ByteArrayOutputStream readToStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // The stream is read in 1 KB chunks until read returns -1. The finally block closes
            // the input whether reading succeeds or fails.
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for null input or a failed read; otherwise returns all bytes read.
     */
    public static byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream output = readToStream(inputStream);
        if (output == null) {
            return null;
        }
        return output.toByteArray();
    }

    public static void writeToFile(InputStream inputStream, File to) {
        try {
            // If the file cannot be opened, copyStream never runs, so the input is closed here
            // instead. On success copyStream closes both streams.
            FileOutputStream out = new FileOutputStream(to);
            copyStream(inputStream, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStream(InputStream in, FileOutputStream out) {
        BufferedOutputStream output = null;
        try {
            output = new BufferedOutputStream(out);
            // The stream is copied in 8 KB chunks through a buffer. The flush makes the buffered
            // bytes reach the file before true is returned.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, count);
            }
            output.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the buffered wrapper also closes the FileOutputStream it wraps.
            closeQuietly(in, output);
        }
    }

}
