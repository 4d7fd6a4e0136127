/*
 * Binds chat messages to a multi-type recycler list. Each message is mapped to a system, text or
 * picture layout. convert then draws the time label, puts the user's own messages in the
 * right-hand bubble and others' in the left, and fills in text, picture, avatar and send state.
 * Pictures load from a local file when one exists, and otherwise from the image element's
 * thumbnail URL. Tapping a picture gathers every picture message in the adapter into a preview
 * gallery. Text bubbles and the sender avatar are registered as child views so the owning screen
 * receives their clicks.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.qualerix.commonlibrary.glide.GlideApp;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.TextHelper;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.R;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;
import com.zaltafen.taoparadise.user.UserManager;
import com.zaltafen.taoparadise.ui.message.provider.GroupMemberManager;
import com.zaltafen.taoparadise.ui.schema.RouteNavigator;
import com.zaltafen.taoparadise.widget.CustomMultipleItemRvAdapter;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends CustomMultipleItemRvAdapter<MessageInfo, BaseViewHolder> {

    /**
     * View type for every message whose type is 256 or more; these rows only show centered HTML
     * text.
     */
    private static final int TYPE_SYSTEM_MESSAGE = 1;
    private static final int TYPE_DEFAULT = 0;
    /**
     * Host activity, used as the Glide request scope and checked for liveness before any picture
     * load.
     */
    private FragmentActivity mFragmentActivity;

    public ChatAdapter(FragmentActivity fragmentActivity, @Nullable List<MessageInfo> data) {
        super(data);
        mFragmentActivity = fragmentActivity;

        setMultiTypeDelegate(new MultiTypeDelegate<MessageInfo>() {
            @Override
            protected int getItemType(MessageInfo messageInfo) {
                int msgType = messageInfo.getMsgType();
                // Types from 256 upward collapse into the single system layout, so 257 becomes 1.
                // Lower types are used as they are and must match a registered layout id: 0 for
                // text, 32 for pictures.
                if (msgType >= 256) {
                    return TYPE_SYSTEM_MESSAGE;
                }
                return msgType;
            }
        });
        getMultiTypeDelegate().registerItemType(TYPE_SYSTEM_MESSAGE, R.layout.item_chat_system)
                .registerItemType(0, R.layout.item_chat_message)
                .registerItemType(32, R.layout.item_chat_picture);
    }

    /**
     * Sets the bubble's top margin to 13 dp when topDp is true and to 0 otherwise. showTime picks
     * the value depending on whether the time label is visible.
     */
    private void setLayoutParams(BaseViewHolder holder, boolean topDp) {
        View messageLayout = holder.getView(R.id.message_layout);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageLayout.getLayoutParams();
        if (topDp) {
            params.topMargin = DensityUtils.dp2px(13.0F);
        } else {
            params.topMargin = 0;
        }
        messageLayout.setLayoutParams(params);
    }

    private void showPicture(MessageInfo info, ImageView imageView) {
        // Glide rejects loads for a destroyed activity, so rows bound after the screen has closed
        // skip the picture entirely.
        if (!ActivityUtils.isActivityAlive(mFragmentActivity)) {
            return;
        }
        String path = info.getDataPath();
        // A readable local file is preferred; otherwise the thumbnail URL from the SDK image
        // element is used.
        if (TextHelper.isEmpty(path) || !new File(path).exists()) {
            TIMElem elem = info.getElement();
            // Without an image element nothing is loaded and no click listener is attached.
            if (!(elem instanceof TIMImageElem)) {
                return;
            }
            TIMImageElem e = (TIMImageElem) elem;
            List<TIMImage> imageList = e.getImageList();
            // no thumbnail found leaves an empty path
            path = "";
            for (int i = 0; i < imageList.size(); i++) {
                TIMImage image = imageList.get(i);
                TIMImageType type = image.getType();
                if (type == TIMImageType.Thumb) {
                    path = image.getUrl();
                    break;
                }
            }
        }

        GlideApp.with(mFragmentActivity).load(path).transform(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(10.0F)))
                .into(imageView);

        // A fresh listener on each bind captures this row's message, so a recycled view opens the
        // gallery at the message it currently shows.
        imageView.setOnClickListener(new PictureClickListener(info));
    }

    /**
     * Opens a preview of all picture messages in the adapter, starting at the tapped one.
     */
    private class PictureClickListener implements View.OnClickListener {

        private final MessageInfo clickedInfo;

        PictureClickListener(MessageInfo clickedInfo) {
            this.clickedInfo = clickedInfo;
        }

        @Override
        public void onClick(View view) {
            // thumbs and originals are parallel lists: entry i of each belongs to the i-th picture
            // message in adapter order.
            ArrayList<String> thumbs = new ArrayList<>();
            ArrayList<String> originals = new ArrayList<>();
            List<MessageInfo> list = getData();
            // Stays 0 if the tapped message is no longer in the adapter data.
            int position = 0;
            List<MessageInfo> imageMessage = new ArrayList<>();
            for (MessageInfo info : list) {
                if (info.getMsgType() == 32) {
                    imageMessage.add(info);
                }
            }
            for (int i = 0; i < imageMessage.size(); i++) {
                MessageInfo info = imageMessage.get(i);
                String path = info.getDataPath();
                TIMElem elem = info.getElement();
                if (!(elem instanceof TIMImageElem)) {
                    return;
                }
                TIMImageElem elem1 = (TIMImageElem) elem;
                List<TIMImage> imageList = elem1.getImageList();
                // When a local file exists, largePicture stays the file path and original stays
                // empty; the SDK URLs are used only when there is no local file.
                String original = "", largePicture = path;
                for (TIMImage image : imageList) {
                    TIMImageType type = image.getType();
                    boolean noLocal = TextHelper.isEmpty(path) || !new File(path).exists();
                    if (type == TIMImageType.Original && noLocal) {
                        original = image.getUrl();
                    }
                    if (type == TIMImageType.Thumb && noLocal) {
                        largePicture = image.getUrl();
                    }
                }
                thumbs.add(largePicture);
                originals.add(original);
                // Identity comparison, because the listener holds the exact MessageInfo instance
                // that was bound to the row.
                if (info == clickedInfo) {
                    position = i;
                }
            }
            RouteNavigator.openPicturePreviewWithOriginal(position, thumbs, originals);
        }
    }

    /**
     * Shows the time label for the first item, or when a message comes 300 seconds or more after
     * the previous one. For example, timestamps 1000 and 1299 differ by 299, so the label is
     * hidden and the bubble gets a 13 dp top margin instead; at 1300 the label would show and the
     * margin would be 0.
     */
    private void showTime(@NonNull BaseViewHolder helper, MessageInfo msg) {
        TIMMessage timMessage = msg.getTIMMessage();
        int position = helper.getAdapterPosition();
        // SDK timestamps are in seconds, while Date expects milliseconds.
        Date date = new Date(timMessage.timestamp() * 1000L);
        String timeString = DateTimeUtil.getTimeFormatText(date);

        // Position 0 always shows the label through the else branch.
        if (position > 0) {
            MessageInfo preInfo = getItem(position - 1);
            TIMMessage preTimMessage = preInfo.getTIMMessage();
            // When the previous item has no SDK message, the label and margin keep whatever the
            // row held before.
            if (preTimMessage != null) {
                long result = timMessage.timestamp() - preTimMessage.timestamp();
                if (result >= 5 * 60) {
                    // In this view holder, setGone(id, true) makes the view visible and false sets
                    // it to GONE.
                    helper.setText(R.id.time_tv, timeString).setGone(R.id.time_tv, true);
                    setLayoutParams(helper, false);
                } else {
                    helper.setGone(R.id.time_tv, false);
                    setLayoutParams(helper, true);
                }

            }
        } else {
            helper.setText(R.id.time_tv, timeString).setGone(R.id.time_tv, true);
            setLayoutParams(helper, true);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo msg) {
        // Already resolved by the multi-type delegate: 1 for system, 0 for text, 32 for picture.
        int itemType = helper.getItemViewType();
        Context context = MyApplication.getAppContext();
        // Message text, rendered as HTML for system rows.
        String content = msg.getExtra().toString();

        // Runs for every type, so system rows get the same time label and spacing.
        showTime(helper, msg);

        // System layouts only have centered text, so the bubble, avatar and status steps are
        // skipped.
        if (itemType == TYPE_SYSTEM_MESSAGE) {
            helper.setText(R.id.center_tv, Html.fromHtml(content));
            return;
        }

        // Own messages use the right-hand bubble. The left one is hidden so a recycled row never
        // shows both.
        if (msg.isSelf()) {
            helper.setGone(R.id.right_ll, true).setGone(R.id.left_ll, false);

            // 判断消息类型
            if (itemType == 0) {
                TextView tv = helper.getView(R.id.content_tv);
                FaceManager.handlerEmojiText(tv, msg.getExtra().toString(), false);
            } else {
                // Any other non-system type reaching here uses the picture layout.
                ImageView imageView = helper.getView(R.id.image_iv);
                showPicture(msg, imageView);
            }

            ImageView headPortrait = helper.getView(R.id.messagesend_head_portrait_iv);
            // The user's own avatar always comes from the logged-in profile, not from group member
            // data.
            ImageLoader.loadRoundedImage(context, UserManager.getInstance().getUserInfo().getAvatar(), headPortrait, 10);

            // The send icon shows only when the status is neither 2 nor 3 and the peer has not
            // read the message. The progress bar shows only at status 3.
            helper.setGone(R.id.send_iv, !(msg.getStatus() == 3
                    || msg.getStatus() == 2
                    || msg.isPeerRead()));
            helper.setGone(R.id.sending_pb, msg.getStatus() == 3);

            if (!msg.isGroup()) {
                // 是否展示消息的已读
                if (msg.isPeerRead()) {
                    helper.setText(R.id.read_status_tv, R.string.has_read).setVisible(R.id.read_status_tv, true);
                } else {
                    helper.setText(R.id.read_status_tv, R.string.unread).setVisible(R.id.read_status_tv, true);
                }
            } else {
                // 群聊下不显示已读
                helper.setGone(R.id.read_status_tv, false);
            }
        } else {
            helper.setGone(R.id.right_ll, false).setGone(R.id.left_ll, true);

            // 判断消息类型
            if (itemType == 0) {
                TextView tv = helper.getView(R.id.other_content_tv);
                FaceManager.handlerEmojiText(tv, msg.getExtra().toString(), false);
            } else {
                ImageView imageView = helper.getView(R.id.other_image_iv);
                showPicture(msg, imageView);
            }

            ImageView headPortrait = helper.getView(R.id.messagereceive_head_portrait_iv);

            // Other senders' avatars come from the cached group member list; with no cached entry
            // an empty path goes to the loader.
            GroupMemberInfoBean memberInfo = GroupMemberManager.getInstance().getMemberInfo(msg.getFromUser());

            String avatar = "";
            if (memberInfo != null) {
                avatar = memberInfo.getAvatar();
            }
            ImageLoader.loadRoundedImage(context, avatar, headPortrait, 10);
        }

        // Long presses on either text bubble and taps on the other sender's avatar reach the
        // adapter's item-child listeners. ChatPresenter.onItemChildClick handles the avatar tap.
        helper.addOnLongClickListener(R.id.content_tv)
                .addOnLongClickListener(R.id.other_content_tv)
                .addOnClickListener(R.id.messagereceive_head_portrait_iv);
    }
}
