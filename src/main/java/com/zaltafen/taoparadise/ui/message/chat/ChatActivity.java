/*
 * Shows a one-to-one or group chat screen built on the Tencent IM UI kit. onCreate runs initView,
 * which sets up the refresh layout, adapter and list, then initMessage, which picks a C2C or group
 * manager kit from mChatInfo's type and gives it the adapter and list, then showSendLayout, and
 * last the presenter. Each pull-to-refresh runs loadMembersAndMessage: it loads members, then
 * messages, online or local, anchored on the oldest shown message, and the first page reaches the
 * adapter through setData. Text and picture sends all go through mMessageHandler into the active
 * kit. mChatInfo must be injected before onCreate, because nearly every method reads it.
 */
package com.zaltafen.taoparadise.ui.message.chat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.qualerix.baselibrary.base.activity.BaseMvpActivity;
import com.qualerix.commonlibrary.picker.ImagePicker;
import com.qualerix.commonlibrary.util.ActivityUtils;
import com.zaltafen.taoparadise.utils.CommonUtils;
import com.qualerix.commonlibrary.util.IoUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolBar;
import com.lordara.readsdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaltafen.taoparadise.MyApplication;
import com.zaltafen.taoparadise.ad.AdDialogManager;
import com.zaltafen.taoparadise.bean.GroupMemberInfoBean;
import com.zaltafen.taoparadise.ui.message.provider.C2CChatManagerKit;
import com.zaltafen.taoparadise.ui.message.provider.ChatManagerKit;
import com.zaltafen.taoparadise.ui.message.provider.GroupChatManagerKit;
import com.zaltafen.taoparadise.ui.message.provider.GroupMemberManager;
import com.zaltafen.taoparadise.ui.message.provider.MessageBuilder;
import com.zaltafen.taoparadise.widget.SureDialog;
import com.zaltafen.taoparadise.widget.WrapContentLinearLayoutManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The router opens this screen for path "/app/chat" and must supply the ChatInfo as extra "bean".
 */
@Route(path = "/app/chat")
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatView,
        GroupChatManagerKit.GroupChatManagerListener {

    /**
     * Upper limit passed to the image picker for one selection.
     */
    public static final int MAX_PICTURE_COUNT = 3;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.iv_add)
    ImageView mIvAdd; // 更多
    @BindView(R.id.layout_send)
    LinearLayout mLayoutSend;// 输入布局
    @BindView(R.id.layout_select_picture)
    LinearLayout mLayoutSelectPicture; // 选择图片
    @BindView(R.id.layout_more)
    LinearLayout mLayoutMore; // 更多布局
    @BindView(R.id.btn_send)
    TextView mBtnSend;   // 发送
    /**
     * Set from the Intent before onCreate. The toolbar title, the id used for loading, and the
     * choice of conversation type all read it.
     */
    @Autowired(name = "bean")
    public ChatInfo mChatInfo;
    /**
     * The kit for the current conversation type. Loading, sending and destroy all go through this
     * reference.
     */
    private ChatManagerKit mChatManagerKit;
    /**
     * Non-null only for group chats; it is the same object as mChatManagerKit.
     */
    private GroupChatManagerKit mCustomGroupChatManagerKit;
    private ChatAdapter mChatAdapter;
    /**
     * The two send/icon animations are kept so that each one can cancel the other before it
     * starts.
     */
    private AnimatorSet mShowIconAnimation;
    private AnimatorSet mShowSendBtnAnimator;
    /**
     * Set in initMessage from the conversation type. It decides the send layout and which members
     * get loaded.
     */
    private boolean isGroup;
    /**
     * Null until initMessage runs. The send paths and onActivityResult depend on it.
     */
    private InputLayout.MessageHandler mMessageHandler;
    /**
     * Non-null only for C2C chats. onDestroy uses it to know whether the global receipt listener
     * was registered.
     */
    private C2CChatManagerKit mCustomChatManagerKit;

    /**
     * Picks the kit from the conversation type and gives it the adapter and list, so mChatAdapter
     * must already exist (initView runs first).
     */
    private void initMessage() {
        if (mChatInfo.getType() == TIMConversationType.C2C) {
            isGroup = false;
            mCustomChatManagerKit = new C2CChatManagerKit();
            mChatManagerKit = mCustomChatManagerKit;
            mCustomChatManagerKit.setAdapter(mChatAdapter);
            mCustomChatManagerKit.setRecyclerView(mRecyclerView);
            mCustomChatManagerKit.setChatInfo(mChatInfo);
            // Registers a listener on the shared TIMManager user config, not on this activity, so
            // onDestroy must clear it. The guards drop receipts that arrive after teardown.
            TIMManager.getInstance().getUserConfig().setMessageReceiptListener(list -> {
                if (mCustomChatManagerKit == null) {
                    return;
                }
                if (ActivityUtils.isActivityAlive(ChatActivity.this)) {
                    mCustomChatManagerKit.handleMessageReceipts(list);
                }
            });
        } else {
            isGroup = true;
            mCustomGroupChatManagerKit = new GroupChatManagerKit();
            mChatManagerKit = mCustomGroupChatManagerKit;
            mCustomGroupChatManagerKit.setGroupChatManagerListener(this);
            mCustomGroupChatManagerKit.setAdapter(mChatAdapter);
            mCustomGroupChatManagerKit.setRecyclerView(mRecyclerView);
            // The group kit gets a fresh GroupInfo that carries only the id and chat name from
            // mChatInfo.
            ChatInfo groupChatInfo = new GroupInfo();
            groupChatInfo.setId(mChatInfo.getId());
            groupChatInfo.setChatName(mChatInfo.getChatName());
            mCustomGroupChatManagerKit.setChatInfo(groupChatInfo);
        }
        // Every outgoing message, text or picture, goes through this handler to the active kit,
        // with a ScrollToEndCallback tied to this activity.
        mMessageHandler = messageInfo -> mChatManagerKit.sendMessage(messageInfo, false,
                new ScrollToEndCallback(ChatActivity.this));
    }

    private void initView() {
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // Pull-down is the only load trigger. loadChatMessages anchors on the oldest shown
        // message, so each pull fetches the history before it. Load-more at the bottom is off.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadMembersAndMessage());
        // Starts the first load by pretending the user pulled down.
        mSmartRefreshLayout.autoRefresh();
        mChatAdapter = new ChatAdapter(this, null);
        LinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom, next to the input
        // bar.
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        mChatAdapter.bindToRecyclerView(mRecyclerView);
        // Long-pressing a text bubble, own or other's, copies its text to the clipboard.
        mChatAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            MessageInfo info = (MessageInfo) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.content_tv:
                case R.id.other_content_tv:
                    // 复制
                    TIMMessage message = info.getTIMMessage();
                    // Only the message's first element is checked, so a message whose first
                    // element is not text copies nothing.
                    if (message.getElement(0) instanceof TIMTextElem) {
                        String clip = ((TIMTextElem) message.getElement(0)).getText();
                        CommonUtils.copyToClipboard(clip);
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
        mChatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPresenter.onItemChildClick(adapter, view, position);
        });

        // recyclerView 监听键盘弹起事件
        mRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop,
                oldRight, oldBottom) -> {
            // The list's bottom edge moves up when the keyboard opens; for example, bottom 1800
            // with old bottom 2400 means it shrank, so the view jumps to the newest message.
            if (bottom < oldBottom) {
                scrollToEnd();
            }
        });
    }

    /**
     * Scrolls to the last adapter position after the next layout pass. The post runs later, so the
     * views and adapter are checked for null again inside it.
     */
    final void scrollToEnd() {
        if (mRecyclerView != null) {
            mRecyclerView.post(() -> {
                if (mRecyclerView != null && mChatAdapter != null) {
                    mRecyclerView.scrollToPosition(mChatAdapter.getItemCount() - 1);
                }
            });
        }
    }

    private void sendMessage() {
        // Trimmed, so input made only of whitespace sends nothing and stays in the field. A real
        // send clears the field.
        String msg = mEtMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            mMessageHandler.sendMessage(MessageBuilder.buildTextMessage(msg));
            mEtMessage.setText("");
        }
    }

    /**
     * Replaces the adapter's whole list with the provider's data source after 300 ms on the main
     * handler. A null provider does nothing, and a missing adapter at that moment aborts the
     * update.
     */
    private void setData(ChatProvider data) {
        MyApplication.getMainHandler().postDelayed(() -> {
            if (data != null) {
                if (mChatAdapter == null) {
                    return;
                }
                List<MessageInfo> infos = data.getDataSource();
                mChatAdapter.setNewData(infos);
            }
        }, 300);
    }

    /**
     * Switches back from the send button to the add icon: it fades the icon in and the button out
     * while shrinking the button's width, then marks the button GONE.
     */
    private void showIconAnimation() {
        // The opposite animation is cancelled first, so the two never run at once.
        if (mShowSendBtnAnimator != null) {
            mShowSendBtnAnimator.cancel();
        }
        if (mShowIconAnimation != null && mShowIconAnimation.isRunning()) {
            return;
        }
        // Already in icon state (button gone, icon shown), so there is nothing to animate.
        if (mBtnSend.getVisibility() == View.GONE && mIvAdd.getVisibility() == View.VISIBLE) {
            return;
        }
        int start = mIvAdd.getWidth();
        int end = getResources().getDimensionPixelOffset(R.dimen.spacing_30);
        mIvAdd.setVisibility(View.VISIBLE);
        mIvAdd.setAlpha(0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvAdd, "alpha", 0f, 1f);
        ObjectAnimator btnSendAnimator = ObjectAnimator.ofFloat(mBtnSend, "alpha", 1f, 0f);
        // Width runs from end to start, that is from the spacing_30 size down to the icon's
        // current width; for example, 90 px down to 60 px when the icon measures 60 px.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(end, start);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            int animatorValue = (int) valueAnimator1.getAnimatedValue();
            ViewGroup.LayoutParams params = mBtnSend.getLayoutParams();
            params.width = animatorValue;
            mBtnSend.setLayoutParams(params);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (mBtnSend == null) {
                    return;
                }
                // The button ends GONE whether the set finishes or is cancelled by
                // showSendBtnAnimation, so the state check there sees a settled layout.
                mBtnSend.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (mBtnSend == null) {
                    return;
                }
                mBtnSend.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mShowIconAnimation = new AnimatorSet();
        mShowIconAnimation.playTogether(objectAnimator, btnSendAnimator, valueAnimator);
        mShowIconAnimation.setDuration(250);
        mShowIconAnimation.start();
    }

    /**
     * Switches from the add icon to the send button: the icon hides at once, and the button starts
     * at the icon's width and 0.4 alpha, then fades to 1 while widening.
     */
    private void showSendBtnAnimation() {
        if (mShowIconAnimation != null) {
            mShowIconAnimation.cancel();
        }
        if (mShowSendBtnAnimator != null && mShowSendBtnAnimator.isRunning()) {
            return;
        }
        // Already in send state, so it returns without restarting.
        if (mIvAdd.getVisibility() == View.GONE && mBtnSend.getVisibility() == View.VISIBLE) {
            return;
        }
        // The names are swapped against the animation: it runs from the icon width (end) to the
        // spacing_30 size (start); for example, 60 px up to 90 px.
        int end = mIvAdd.getWidth();
        int start = getResources().getDimensionPixelOffset(R.dimen.spacing_30);
        ViewGroup.LayoutParams params = mBtnSend.getLayoutParams();
        params.width = end;
        mBtnSend.setLayoutParams(params);
        mBtnSend.setVisibility(View.VISIBLE);
        mBtnSend.setAlpha(0.4f);
        mIvAdd.setVisibility(View.GONE);
        ObjectAnimator btnSendAnimator = ObjectAnimator.ofFloat(mBtnSend, "alpha", 0.4f, 1f);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(end, start);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            int animatorValue = (int) valueAnimator1.getAnimatedValue();
            ViewGroup.LayoutParams params1 = mBtnSend.getLayoutParams();
            params1.width = animatorValue;
            mBtnSend.setLayoutParams(params1);
        });
        mShowSendBtnAnimator = new AnimatorSet();
        mShowSendBtnAnimator.playTogether(btnSendAnimator, valueAnimator);
        mShowSendBtnAnimator.setDuration(250);
        mShowSendBtnAnimator.start();
    }

    /**
     * Group chats always show the send button with no animation. One-to-one chats switch between
     * button and icon each time the text becomes empty or non-empty.
     */
    @SuppressLint("CheckResult")
    private void showSendLayout() {
        // 群聊直接显示发送按钮
        if (isGroup) {
            mIvAdd.setVisibility(View.GONE);
            mBtnSend.setVisibility(View.VISIBLE);
        } else {
            // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
            // empty field at start calls showIconAnimation, which returns early if already in icon
            // state.
            Observable<CharSequence> sendTextObservable = RxTextView.textChanges(mEtMessage);
            sendTextObservable.subscribe((CharSequence charSequence) -> {
                if (!charSequence.toString().isEmpty()) {
                    showSendBtnAnimation();
                } else {
                    showIconAnimation();
                }
            });
        }
    }

    /**
     * Any touch-down outside both the input bar and the more panel hides the more panel. The event
     * is still dispatched as normal.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!ScreenUtils.isTouchInViews(ev, mLayoutSend, mLayoutMore)) {
                mLayoutMore.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the conversation id for the group kit's listener; this is the same id used to load
     * group members.
     */
    @Override
    public String getGroupId() {
        return mChatInfo.getId();
    }

    /**
     * The title comes from mChatInfo, so injection must be done before the base class builds the
     * toolbar.
     */
    @Override
    protected void initToolBar(ToolBar toolBar) {
        toolBar.newBuilder()
                .setTitle(mChatInfo.getChatName());
    }

    @Override
    public boolean isGroup() {
        return isGroup;
    }

    /**
     * The first item is the oldest loaded message and serves as the anchor for the next page. An
     * empty list gives a null anchor, which means the first load. Online or local loading is
     * chosen by the IM SDK connection flag.
     */
    public void loadChatMessages() {
        MessageInfo item = null;
        if (mChatAdapter.getData().size() > 0) {
            item = mChatAdapter.getItem(0);
        }
        // Effectively final copy for the callbacks. It records whether this request was the first
        // load.
        MessageInfo requestItem = item;
        if (NetWorkUtils.sIMSDKConnected) {
            mChatManagerKit.loadMessagesOnline(item, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Callbacks may arrive after the views were unbound, so a null refresh layout
                    // ends the handling.
                    if (mSmartRefreshLayout == null) {
                        return;
                    }
                    // Shows the error, stops the spinner, and passes the error code to the
                    // presenter.
                    ToastUtils.showToast(errMsg);
                    mSmartRefreshLayout.finishRefresh();
                    if (mPresenter != null) {
                        mPresenter.handleEvent(errCode);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    if (mSmartRefreshLayout == null) {
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh();
                    // A null result is taken as no more history, so pull-down is turned off for
                    // the rest of this screen.
                    if (data == null) {
                        mSmartRefreshLayout.setEnableRefresh(false);
                        return;
                    }
                    // Only the first load replaces the adapter's data here; results for later
                    // pages are not passed to setData.
                    if (requestItem == null) {
                        setData((ChatProvider) data);
                    }
                }
            });
        } else {
            mChatManagerKit.loadMessagesLocal(item, new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Same handling as the online error path: toast, stop the spinner, forward the
                    // code.
                    if (mSmartRefreshLayout == null) {
                        return;
                    }
                    ToastUtils.showToast(errMsg);
                    mSmartRefreshLayout.finishRefresh();
                    if (mPresenter != null) {
                        mPresenter.handleEvent(errCode);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    if (mSmartRefreshLayout == null) {
                        return;
                    }
                    mSmartRefreshLayout.finishRefresh();
                    // Same rule as online: no data disables further pulls.
                    if (data == null) {
                        mSmartRefreshLayout.setEnableRefresh(false);
                        return;
                    }
                    if (requestItem == null) {
                        setData((ChatProvider) data);
                    }
                }
            });
        }
    }

    /**
     * Loads group members or friend members for the conversation id first. Messages load in both
     * success and failure callbacks, so a member failure does not block the chat.
     */
    public void loadMembersAndMessage() {
        String groupId = mChatInfo.getId();
        if (isGroup) {
            GroupMemberManager.getInstance().loadGroupMembers(groupId, new GroupMemberManager.MemberLoadCallback() {
                @Override
                public void onLoaded(Map<String, GroupMemberInfoBean> beanMap) {
                    loadChatMessages();
                }

                @Override
                public void onFailed() {
                    loadChatMessages();
                }
            });
        } else {
            GroupMemberManager.getInstance().loadFriendMembers(groupId, new GroupMemberManager.MemberLoadCallback() {
                @Override
                public void onLoaded(Map<String, GroupMemberInfoBean> beanMap) {
                    loadChatMessages();
                }

                @Override
                public void onFailed() {
                    loadChatMessages();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with RESULT_OK. A null Intent or an empty path list ends it
        // with no change.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<String> images = Matisse.obtainPathResult(data);
            if (images == null || images.size() == 0) {
                return;
            }
            // Each selected path becomes its own picture message built from the file's Uri and
            // path, sent in selection order. Paths are skipped if the handler is not ready.
            for (String path : images) {
                MessageInfo info = MessageBuilder.buildPictureMessage(IoUtils.getFileUri(new File(path)), true, path);
                if (mMessageHandler == null) {
                    continue;
                }
                mMessageHandler.sendMessage(info);
            }
            // The more panel closes only after images were actually returned.
            mLayoutMore.setVisibility(View.GONE);
        }
    }

    /**
     * The order matters: initView creates the adapter that initMessage hands to the kit, and
     * initMessage sets isGroup, which showSendLayout reads.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initMessage();
        showSendLayout();
        mPresenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // Stops any recording or playback first, so audio does not outlive the screen.
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
        mChatManagerKit.destroy();
        // Only the C2C path registered the global receipt listener, so only then is it cleared.
        if (mCustomChatManagerKit != null) {
            TIMManager.getInstance().getUserConfig().setMessageReceiptListener(null);
        }
        // Running animations are cancelled so their listeners do not touch views after destroy.
        if (mShowIconAnimation != null) {
            mShowIconAnimation.cancel();
        }
        if (mShowSendBtnAnimator != null) {
            mShowSendBtnAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onGroupForceExit() {
        finish();
    }

    @Override
    public void onGroupNameChanged(String newGroupName) {
        // Keeps the toolbar title in step with a group rename.
        setToolBarTitle(newGroupName);
    }

    @Override
    protected void onPause() {
        // Recording and playback stop whenever the screen leaves the foreground, not only on
        // destroy.
        super.onPause();
        AudioPlayer.getInstance().stopRecord();
        AudioPlayer.getInstance().stopPlay();
    }

    @OnClick({R.id.btn_send, R.id.iv_add, R.id.layout_select_picture})
    public void onViewClicked(View v) {
        // Send submits the typed text, the add icon toggles the more panel, and the picture entry
        // opens the picker for up to MAX_PICTURE_COUNT images.
        switch (v.getId()) {
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.iv_add:
                final boolean isShowMore = mLayoutMore.getVisibility() == View.VISIBLE;
                mLayoutMore.setVisibility(isShowMore ? View.GONE : View.VISIBLE);
                break;
            case R.id.layout_select_picture:
                // 选择图片
                ImagePicker.pickImages(this, MAX_PICTURE_COUNT);
                break;
            default:
                break;
        }
    }

    @Override
    public void setToolBarAfterGetData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolBar.Builder builder = new ToolBar.Builder(ChatActivity.this, toolbar);
        builder.create()
                .newBuilder()
                .setTitle(mChatInfo.getChatName())
                .setRightTitle(R.string.complaint)
                .setRightTitleColor(R.color._33)
                .setRightTitleSize(14)
                .setToolbarRightListener(view -> {
                    SureDialog.Builder complaintBuilder = new SureDialog.Builder(
                            ChatActivity.this)
                            .setIcon(R.mipmap.ic_complaint_mgs)
                            .setTitle(R.string.complaint)
                            .setContent(R.string.tv_complaint_content_mgs)
                            .setBtnText(R.string.tv_complaint_i_know)
                            .setBtnClickListener((dialog, v) -> dialog.dismissAllowingStateLoss());
                    AdDialogManager.getInstance().showDialog(complaintBuilder);
                });
    }

    @Override
    @NonNull
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_chat;
    }

    public void onApplied(int unReadCount) {
    }
}
