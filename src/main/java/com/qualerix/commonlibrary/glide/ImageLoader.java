/*
 * Static helpers for loading images into an ImageView through the generated GlideApp entry point.
 * Each loader gets a request manager for the given context, sets the model, and optionally sets
 * centre-cropping, a placeholder or transformations. It then starts the load with into(imageView).
 * The loadImage, loadRoundedImage and loadImageWithPlaceholder overloads at the end do no work of
 * their own and forward to the named loaders above them. Nothing is cached or held between calls.
 */
package com.qualerix.commonlibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.util.DensityUtils;

/**
 * 图片加载引擎
 */
public class ImageLoader {

    /**
     * centerCrop scales the image to fill the view and trims the overflow, keeping the aspect
     * ratio.
     */
    public static void loadCropped(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * The default head image from R.mipmap.ic_def_head shows until the URL loads.
     */
    public static void loadHead(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.ic_def_head)
                .into(imageView);
    }

    /**
     * Loads a resource id rather than a URL and uses the same head placeholder as the other
     * loaders.
     */
    public static void loadRoundedRes(Context context, int res, final ImageView imageView, int radius) {
        GlideApp.with(context)
                .load(res)
                .placeholder(R.mipmap.ic_def_head)
                .transform(new CenterCrop()
                        , new RoundedCorners(DensityUtils.dp2px(radius)))
                .into(imageView);
    }


    public static void loadRounded(Context context, String url, final ImageView imageView, int radius) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_def_head)
                .transform(new CenterCrop()
                        , new RoundedCorners(DensityUtils.dp2px(radius)))
                .into(imageView);
    }


    /**
     * The caller chooses both the placeholder resource and the single bitmap transformation.
     */
    public static void loadWithPlaceholder(Context context, String url, int placeholderResId, ImageView imageView, Transformation<Bitmap> transForm) {
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .transform(transForm)
                .into(imageView);
    }

    /**
     * Returns a manager tied to the activity's lifecycle, for callers that build their own
     * requests.
     */
    public static RequestManager with(FragmentActivity activity) {
        return GlideApp.with(activity);
    }

    /**
     * asBitmap is called before load, so the request decodes to a Bitmap, and the GIF drawable
     * path is not used.
     */
    public static void loadBitmap(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(imageView);
    }

    // Other names the callers use for the loaders above.

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Plain load with no crop or placeholder.
        load(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int radius) {
        // Same result as loadRoundedImage, including the head placeholder.
        loadRounded(context, url, imageView, radius);
    }

    public static void loadImage(Context context, String url, int placeholderResId, ImageView imageView, Transformation<Bitmap> transForm) {
        loadWithPlaceholder(context, url, placeholderResId, imageView, transForm);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        loadRounded(context, url, imageView, radius);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        // Maps to loadHead, so the placeholder is always the default head image and the image is
        // centre-cropped.
        loadHead(context, url, imageView);
    }
}
