package com.zaltafen.taoparadise.ui.message.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordara.readsdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Connects ChatActivity's view fields to the matching views in its layout and routes clicks on the
 * add icon, the picture entry and the send button to onViewClicked. unbind clears the fields and
 * detaches those listeners.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private ChatActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View viewIvAdd;

  private View viewLayoutSelectPicture;

  private View viewBtnSend;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id or the view has the wrong
    // type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    viewIvAdd = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutSend = Utils.findRequiredViewAsType(source, R.id.layout_send, "field 'mLayoutSend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_select_picture, "field 'mLayoutSelectPicture' and method 'onViewClicked'");
    target.mLayoutSelectPicture = Utils.castView(view, R.id.layout_select_picture, "field 'mLayoutSelectPicture'", LinearLayout.class);
    viewLayoutSelectPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mEtMessage = null;
    target.mIvAdd = null;
    target.mLayoutSend = null;
    target.mLayoutSelectPicture = null;
    target.mLayoutMore = null;
    target.mBtnSend = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewLayoutSelectPicture.setOnClickListener(null);
    viewLayoutSelectPicture = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
