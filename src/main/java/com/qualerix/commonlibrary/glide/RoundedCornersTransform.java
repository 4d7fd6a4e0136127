/*
 * A Glide bitmap transformation that centre-crops to the target size, then rounds each corner with
 * one radius unless that corner is flagged square. state() packs the radius and flags into one
 * int, and equals, hashCode and updateDiskCacheKey all derive from it. So Glide's memory and disk
 * caches treat two instances with the same radius and flags as the same transformation.
 */
package com.qualerix.commonlibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Centre-crops the bitmap and rounds its corners with one radius in pixels; corners passed to
 * setExceptCorner stay square.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.qualerix.commonlibrary.glide.RoundedCornersTransform";

    /**
     * Radius in pixels. The Context passed to the constructor is not stored.
     */
    private final int radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * true leaves that corner square.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // roundedCorners takes its radii in the order top-left, top-right, bottom-right,
        // bottom-left. That is why the two bottom flags are passed in the reverse of
        // setExceptCorner's parameter order.
        return TransformationUtils.roundedCorners(pool, cropped,
                exceptLeftTop ? 0 : radius, exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius, exceptLeftBottom ? 0 : radius);
    }

    /** Packs the radius and the four corner flags into one int for equals, hashCode and the cache key. */
    private int state() {
        // The radius sits in the bits above the four flag bits. For example, radius 10 with only
        // the left-top corner square gives 10 << 4 | 8 = 168.
        return radius << 4 | (exceptLeftTop ? 8 : 0) | (exceptRightTop ? 4 : 0) | (exceptLeftBottom ? 2 : 0) | (exceptRightBottom ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).state() == state();
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + state();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(state()).array());
    }
}
