/*
 * A ScrollView that builds a share card when constructed: it inflates layout_share, binds its
 * views, fills avatar, nickname and invitation code from the current user and draws a QR code of
 * the invite URL. It then loads a background image with Glide from config entry "200120". Whether
 * that load delivers an image or fails, a runnable is posted that calls the OnFinishListener if
 * the context is still valid, which tells the caller the image step has ended. The listener is
 * read when that runnable runs.
 */
package com.zaltafen.taoparadise.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.qualerix.commonlibrary.glide.GlideApp;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.QrCodeUtils;
import com.qualerix.commonlibrary.widget.SmartImageView;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.UserInfoBean;
import com.zaltafen.taoparadise.bean.config.ConfigBean200120;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.utils.InviteUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareLayout extends ScrollView {
    @BindView(R.id.iv_head)
    CircleImageView mHead;
    @BindView(R.id.tv_nick_name)
    TextView mNickName;
    @BindView(R.id.tv_invitation_code)
    TextView mInvitationCode;
    @BindView(R.id.iv_qr_code)
    ImageView mQrCode;
    @BindView(R.id.iv_share)
    SmartImageView mIvShare;

    /**
     * Read inside the posted runnables rather than when the load starts, so a listener set after
     * the constructor returns is still called if it is set before the runnable runs.
     */
    private OnFinishListener mOnFinishListener;

    public ShareLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_share, this);
        // Binding must come before initView and loadShareBg, which write to the bound views.
        ButterKnife.bind(this);
        initView();
        loadShareBg();
    }

    private void initView() {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        ImageLoader.load(getContext(), userInfo.getAvatar(), mHead);
        mInvitationCode.setText(userInfo.getInvitationCode());
        mNickName.setText(userInfo.getNickName());
        String url = InviteUtils.buildInviteUrl();
        // The QR bitmap is a square of 90dp converted to pixels.
        int size = DensityUtils.dp2px(90.0F);
        Bitmap bitmap = QrCodeUtils.createQrCode(url, size, size);
        mQrCode.setImageBitmap(bitmap);
    }

    private void loadShareBg() {
        ConfigBean200120 shareConfig = (ConfigBean200120) ConfigUtils.getConfig("200120");
        // A missing config gives an empty URL rather than null.
        String url = shareConfig != null ? shareConfig.getImage() : "";

        // The same drawable serves as placeholder and as error image.
        GlideApp.with(getContext())
                .load(url)
                .placeholder(R.drawable.icon_share_error)
                .error(R.drawable.icon_share_error)
                .into(new ImageViewTarget<Drawable>(mIvShare) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Calling super lets ImageViewTarget show the error drawable.
                        super.onLoadFailed(errorDrawable);
                        // Deferred with post, and the listener is only called if the context is
                        // still valid when the runnable runs.
                        post(() -> {
                            if (ActivityUtils.isValidContext(getContext()) && mOnFinishListener != null) {
                                mOnFinishListener.onFinish();
                            }
                        });
                    }

                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        // A null resource returns without posting, so the listener is not called
                        // in that case.
                        if (resource == null) {
                            return;
                        }

                        // setDrawable is called directly because this anonymous target overrides
                        // setResource.
                        setDrawable(resource);
                        post(() -> {
                            if (ActivityUtils.isValidContext(getContext()) && mOnFinishListener != null) {
                                mOnFinishListener.onFinish();
                            }
                        });
                    }
                });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
    }

    /**
     * Called on the UI thread once the background image has loaded or failed.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
