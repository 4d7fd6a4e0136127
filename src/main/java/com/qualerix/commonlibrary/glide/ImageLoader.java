package com.qualerix.commonlibrary.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.m_2;
import com.bumptech.glide.load.q.c.g_2;
import com.bumptech.glide.load.q.c.t;
import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.util.DensityUtils;

/**
 * 图片加载引擎
 */
public class ImageLoader {

    public static void loadCropped(Context context, String url, ImageView imageView) {
        GlideProvider.with(context)
                .load(url)
                .d()
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        GlideProvider.with(context)
                .load(url)
                .into(imageView);
    }

    public static void loadHead(Context context, String url, ImageView imageView) {
        GlideProvider.with(context)
                .load(url)
                .d()
                .W(R.mipmap.ic_def_head)
                .into(imageView);
    }

    /**
     * An int argument boxes to Integer, so load(Integer) is chosen over load(Object).
     */
    public static void loadRoundedRes(Context context, int res, final ImageView imageView, int radius) {
        GlideProvider.with(context)
                .load(res)
                .W(R.mipmap.ic_def_head)
                .l1(new g_2()
                        , new t(DensityUtils.dpToPx(radius)))
                .into(imageView);
    }


    /**
     * Same chain as loadRoundedRes, but the model is a URL string.
     */
    public static void loadRounded(Context context, String url, final ImageView imageView, int radius) {
        GlideProvider.with(context)
                .load(url)
                .W(R.mipmap.ic_def_head)
                .l1(new g_2()
                        , new t(DensityUtils.dpToPx(radius)))
                .into(imageView);
    }


    public static void loadWithPlaceholder(Context context, String url, int placeholderResId, ImageView imageView, m_2 transForm) {
        GlideProvider.with(context)
                .load(url)
                .W(placeholderResId)
                .i0(transForm)
                .into(imageView);
    }

}
