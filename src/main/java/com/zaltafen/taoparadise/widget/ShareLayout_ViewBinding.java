/*
 * Implements ButterKnife's Unbinder for ShareLayout: the constructor finds the avatar, nickname,
 * invitation code, QR code and share image views by id under source and stores them in the
 * target's fields, and unbind sets the same five fields back to null.
 */
package com.zaltafen.taoparadise.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.commonlibrary.widget.SmartImageView;
import com.zaltafen.taoparadise.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareLayout_ViewBinding implements Unbinder {
    private ShareLayout target;

    @UiThread
    public ShareLayout_ViewBinding(ShareLayout target) {
        // With one argument the layout itself is the source searched for the child views.
        this(target, target);
    }

    @UiThread
    public ShareLayout_ViewBinding(ShareLayout target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type, and the quoted
        // field name goes into that error message.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHead'", CircleImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
        target.mInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mInvitationCode'", TextView.class);
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mQrCode'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", SmartImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareLayout target = this.target;
        // Clearing the target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mNickName = null;
        target.mInvitationCode = null;
        target.mQrCode = null;
        target.mIvShare = null;
    }
}
