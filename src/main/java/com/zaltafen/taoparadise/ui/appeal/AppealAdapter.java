/*
 * Grid adapter over strings in which each item is either an image path or the TAG_FOOTER sentinel.
 * A multi-type delegate maps the sentinel to the footer layout and every other string to the image
 * layout. Image cells load the picture and a rounded delete icon whose taps reach the activity's
 * child-click listener. Footer cells need no binding.
 */
package com.zaltafen.taoparadise.ui.appeal;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.widget.CustomMultipleItemRvAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

public class AppealAdapter extends CustomMultipleItemRvAdapter<String, BaseViewHolder> {

    /**
     * Sentinel compared by equals; any item equal to this string is rendered as the footer, not as
     * a picture.
     */
    public static final String TAG_FOOTER = "tag_footer";

    private final static int TYPE_IMAGE = 1;
    private final static int TYPE_FOOTER = 2;

    /**
     * 10 dp converted to pixels once; used as the corner radius of the delete icon's top-right
     * rounding.
     */
    private int mDp10;

    public AppealAdapter(@Nullable List<String> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<String>() {
            @Override
            protected int getItemType(String item) {
                if (TAG_FOOTER.equals(item)) {
                    return TYPE_FOOTER;
                } else {
                    return TYPE_IMAGE;
                }
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_IMAGE, R.layout.item_appeal_image)
                .registerItemType(TYPE_FOOTER, R.layout.item_appeal_footer);
        mDp10 = DensityUtils.dp2px(10.0F);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        switch (helper.getItemViewType()) {
            case TYPE_IMAGE:

                ImageView image = helper.getView(R.id.image);
                Context context = helper.itemView.getContext();
                ImageLoader.loadImage(context, item, image, 10);

                ImageView deleteIv = helper.getView(R.id.iv_delete);
                Glide.with(context)
                        .load(R.drawable.ic_delete)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(mDp10, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT)))
                        .into(deleteIv);
                // Registers the delete icon for child clicks, so taps arrive at
                // setOnItemChildClickListener with the item position.
                helper.addOnClickListener(R.id.iv_delete);

                break;
            case TYPE_FOOTER:
                // The footer layout is static, so there is nothing to bind.
                break;
        }
    }
}
