/*
 * Overlays a played video with a like animation and a product card that is loaded asynchronously.
 * onBind either requests goods for the video id or, for state 2, hides the card and the bottom
 * shadow. recommendVideoGoods fills in the image, name, price and reward on success and opens the
 * mall detail page on tap. The share and progress callbacks do nothing.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualerix.commonlibrary.util.NumberUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.glide.RoundedCornersTransform;
import com.lordara.videosdk.BaseVideoController;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.api.goods.GoodsApi;
import com.zaltafen.taoparadise.api.goods.GoodsApiImpl;
import com.zaltafen.taoparadise.api.report.ReportHelper;
import com.zaltafen.taoparadise.host.HostManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;

public class VideoControllerView extends BaseVideoController {

    private GoodsApi mGoodsModel;
    /**
     * Each new request increments it, and so does onBind in state 2. A callback compares its
     * captured value, so only the newest request updates the views: bind A (1), then B (2), and
     * A's late reply sees 1 != 2 and is dropped.
     */
    private int mGoodsRequestSeq;

    private View mLayoutGoods;
    private ImageView mGoodsImg;
    private TextView mGoodName;
    private TextView mGoodPrice;
    private TextView mGoodReward;
    private LikeAnimationView mIvLike;
    private ImageView mBottomShadows;

    public VideoControllerView(@NonNull Context context) {
        super(context);
        mGoodsModel = new GoodsApiImpl();
        View root = View.inflate(context, R.layout.view_video_controller, this);
        mIvLike = root.findViewById(R.id.iv_like);
        mBottomShadows = root.findViewById(R.id.bottom_shadows);
        mLayoutGoods = root.findViewById(R.id.layout_goods_info);
        mGoodsImg = root.findViewById(R.id.iv_good_img);
        mGoodName = root.findViewById(R.id.tv_goods_name);
        mGoodPrice = root.findViewById(R.id.tv_goods_current_price);
        mGoodReward = root.findViewById(R.id.tv_reward_power);
    }

    @Override
    public void onLikeClick(String videoId, int source, boolean isLike) {
        // The animation plays only when liking, while the selected state follows isLike either
        // way.
        if (isLike) {
            mIvLike.start();
        }
        mIvLike.setSelected(isLike);
    }

    @Override
    public void onShareClick(String videoId, int source, String shareUrl, String shareContent, String thumbnail) {

    }

    @Override
    public void onProgressUpdate(String videoId, int source, int currentPosition, int duration) {

    }

    @Override
    public void onBind(String videoId, int state) {
        // Any state other than 2 loads goods and shows the shadow. State 2 bumps the sequence so
        // pending replies are ignored, then hides both.
        if (2 != state) {
            recommendVideoGoods(videoId);
            mBottomShadows.setVisibility(VISIBLE);
        } else {
            mGoodsRequestSeq++;
            mBottomShadows.setVisibility(GONE);
            mLayoutGoods.setVisibility(GONE);
        }
    }

    /**
     * The argument is the video id passed to loadGoods; until the reply arrives, the card keeps
     * its previous visibility.
     */
    public void recommendVideoGoods(String dvalue) {
        final int seq = ++mGoodsRequestSeq;
        mGoodsModel.loadGoods(dvalue, (isSuccess, data, data2, error) -> {
            if (seq != mGoodsRequestSeq) {
                return;
            }
            if (isSuccess && data != null) {
                mLayoutGoods.setVisibility(VISIBLE);
                mLayoutGoods.setOnClickListener(v -> {
                    String id = data.getGoodsId();
                    // Builds the detail URL from the mall host and the goods id, reports the tap,
                    // then navigates.
                    String url = HostManager.getInstance().getMallUrl()+"/#/detail?id=" + id+"&mallType=pdd";
                    ReportHelper.reportEvent(320010, "n", data.getGoodsName(), "url", url);
                    RouteNavigator.openWebUrlWithFrom(url, "mall");
                });
                RoundedCornersTransform options = new RoundedCornersTransform(
                        getContext(), ScreenUtils.dpToPx(10f));
                options.setExceptCorner(true, false, true, false);
                ImageLoader.loadImage(getContext(), data.getGoodsThumbnailUrl(), R.drawable.ic_goods_default, mGoodsImg, options);
                mGoodName.setText(data.getGoodsName());
                // The shown price is the group price minus the coupon discount, for example 1999 -
                // 500 = 1499 passed to formatCents, then prefixed with the currency symbol string.
                String value = NumberUtils.formatCents(data.getMinGroupPrice() - data.getCouponDiscount());
                mGoodPrice.setText(getContext().getString(R.string.symbol_rmb) + value);
                mGoodReward.setText(getContext().getString(R.string.add_energy,
                        data.getRewardPower()));
            } else {
                // A failed request or null data hides the card.
                mLayoutGoods.setVisibility(GONE);
            }
        });
    }
}
