/*
 * Shows a poster image for sharing, with actions to send it to WeChat, save it or copy an invite
 * link. On creation it adds a hidden ShareLayout. When that layout signals it has finished, it is
 * drawn into a bitmap that fills the preview and is returned to SharePresenter through
 * getShareBitmap. Share clicks pass a platform number to the presenter, which builds the share
 * data from that bitmap.
 */
package com.zaltafen.taoparadise.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.util.ImageSaver;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.widget.SmartImageView;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.config.ConfigBean200120;
import com.zaltafen.taoparadise.config.ConfigUtils;
import com.zaltafen.taoparadise.utils.CommonUtils;
import com.zaltafen.taoparadise.utils.InviteUtils;
import com.zaltafen.taoparadise.widget.ShareLayout;

/**
 * 海报分享
 */
@Route(path = "/app/activityImage")
public class ShareActivity extends BaseMvpActivity<SharePresenter> implements ShareView {

    @BindView(R.id.iv_share)
    SmartImageView mIvShare;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.wechat_session)
    LinearLayout mWechatSession;
    @BindView(R.id.wechat_timeline)
    LinearLayout mWechatTimeline;
    @BindView(R.id.qq_session)
    LinearLayout mQqSession;
    @BindView(R.id.save)
    LinearLayout mSave;
    @BindView(R.id.copy)
    LinearLayout mCopy;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set from the intent extra "f" by ShareActivity$$ARouter$$Autowired.
     */
    @Autowired(name = "f")
    public String mFrom;

    /**
     * Stays null until the ShareLayout finish callback captures it, so a share before then hands
     * WeChatShareService a null bitmap, and it shares a webpage instead of an image.
     */
    private Bitmap mBitmap;
    
    @Override
    protected int getLayoutRes() {
        return R.layout.app_activity_image;
    }
    
    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setToolbarGone(false)
                .create();
    }
    
    @Override
    protected int getBackgroundColor() {
        return R.color.transparent;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addShareLayout();
        // Config entry "200120" may replace the title; a missing entry or an empty title keeps the
        // layout's own text.
        ConfigBean200120 bean200120 = (ConfigBean200120) ConfigUtils.getConfig("200120");
        if (bean200120 != null && !TextHelper.isEmpty(bean200120.getTitle())) {
            mTvTitle.setText(bean200120.getTitle());
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition when the activity is paused.
        overridePendingTransition(0, 0);
    }
    
    @OnClick({R.id.wechat_session, R.id.wechat_timeline, R.id.qq_session, R.id.save, R.id.copy, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_session:
                // Platforms 1 and 2 are the two types WeChatShareService acts on; the activity
                // closes right after handing off.
                mPresenter.shareToPlatform(1);
                finish();
                break;
            case R.id.wechat_timeline:
                mPresenter.shareToPlatform(2);
                finish();
                break;
            case R.id.save:
                // Saving keeps the activity open, unlike the share, copy and cancel actions.
                ImageSaver.saveBitmap(this, mBitmap);
                break;
            case R.id.copy:
                CommonUtils.copyToClipboard(InviteUtils.buildInviteUrl());
                finish();
                break;
            case R.id.cancel:
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public void addShareLayout() {
        ShareLayout shareLayout = new ShareLayout(ShareActivity.this);
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // INVISIBLE rather than GONE keeps the view measured and laid out, so it has a size to
        // capture while staying hidden.
        shareLayout.setVisibility(View.INVISIBLE);
        // Index 0 puts it first among the content's children, beneath the activity's own layout.
        viewGroup.addView(shareLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shareLayout.setOnFinishListener(() -> {
            // The capture height comes from the layout's first child, not from the screen.
            mBitmap = CommonUtils.captureView(shareLayout, shareLayout.getChildAt(0).getHeight());
            mIvShare.setImageBitmap(mBitmap);
        });
    }
    
    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    public Bitmap getShareBitmap() {
        return mBitmap;
    }
}
