/*
 * Shows a full-screen, bottom-anchored popup that collects a numeric code and reports it through
 * OnInputNumberCodeCallback. The constructor builds, configures and displays the popup in one go,
 * so creating the object is enough to show it. In keyboard mode, taps on a 12-key grid edit
 * mCodeBuilder, and each change is pushed into the GridPasswordView, whose finish event reports
 * the code. Otherwise the system IME types into the grid view, and its Done action checks the
 * length before reporting. Tips from a JSONArray become centred text lines, and a close button, a
 * forget link or a release above the content area end or redirect the flow.
 */
package com.zaltafen.taoparadise.widget.password;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.commonlibrary.util.DensityUtils;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.lordara.readsdk.R;
import com.zaltafen.taoparadise.widget.GridSpacingItemDecoration;
import com.zaltafen.taoparadise.widget.password.gridPasswordView.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Description: 密码输入键盘
 */
public class PassValitationPopwindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mMenuView;
    private LinearLayout mLayoutTip;
    private GridPasswordView mPasswordView;
    private RecyclerView mKeyboardRecyclerView;
    private KeyboardAdapter mKeyboardAdapter;
    private OnInputNumberCodeCallback mCallback;
    /**
     * The code typed on the custom keyboard, used only in keyboard mode; after every key press it
     * is copied into mPasswordView.
     */
    private StringBuilder mCodeBuilder = new StringBuilder();

    /**
     * parent is used only as the anchor for showAtLocation, and tips may be null or empty. The
     * callback is called without a null check on the success paths, while onClick checks it.
     */
    public PassValitationPopwindow(Context context, final View parent, boolean keyboard, JSONArray tips, OnInputNumberCodeCallback callback) {
        super(context);

        this.mContext = context;
        this.mCallback = callback;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.pass_validator_layout, null);

        mMenuView.findViewById(R.id.layout_close).setOnClickListener(this);
        mMenuView.findViewById(R.id.tv_forget_pass_value).setOnClickListener(this);
        mLayoutTip = mMenuView.findViewById(R.id.layout_tip);
        initTipLayout(tips);

        mPasswordView = mMenuView.findViewById(R.id.gridPassword);
        // The grid view is disabled and unfocusable here, so the system IME is not opened for it
        // and only the RecyclerView keys change its contents.
        if (keyboard) {
            mPasswordView.setEnabled(false);
            mPasswordView.setFocusable(false);
            mKeyboardRecyclerView = mMenuView.findViewById(R.id.rv_keyboard);
            mKeyboardRecyclerView.setVisibility(View.VISIBLE);
            mKeyboardRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            List<String> keyboardItems = new ArrayList<>();
            // Builds 12 keys for the 3-column grid: i from 1 to 9 gives "1" to "9" at positions 0
            // to 8, i 10 gives a blank key at position 9, i 11 gives "0" at position 10 and i 12
            // gives "delete" at position 11. The click handler and convert depend on these
            // positions.
            for (int i = 1; i <= 12; i++) {
                if (i == 10) {
                    keyboardItems.add("");
                } else if (i == 11) {
                    keyboardItems.add("0");
                } else if (i == 12) {
                    keyboardItems.add("delete");
                } else {
                    keyboardItems.add(i + "");
                }
            }
            mKeyboardAdapter = new KeyboardAdapter(R.layout.item_keyboard, keyboardItems);
            mKeyboardRecyclerView.setAdapter(mKeyboardAdapter);
            mKeyboardRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(1.0F), false));
            mKeyboardAdapter.setOnItemClickListener((baseViewHolder, view) -> {
                int position = baseViewHolder.getAdapterPosition();
                // Position 9 is the blank key, so a tap on it changes nothing and skips
                // setPassword.
                if (position == 9) {
                    return;
                }
                if (position == 10) {
                    // Appending stops at the grid's length. If getPasswordLength() returns 6, a
                    // seventh digit leaves the buffer unchanged, but setPassword still runs.
                    if (mCodeBuilder.length() < mPasswordView.getPasswordLength()) {
                        mCodeBuilder.append("0");
                    }
                } else if (position == 11) {
                    // Delete on an empty buffer returns early, so nothing is sent to the view.
                    if (mCodeBuilder.length() <= 0) {
                        return;
                    }
                    mCodeBuilder.deleteCharAt(mCodeBuilder.length() - 1);
                } else {
                    String item = mKeyboardAdapter.getItem(position);
                    if (mCodeBuilder.length() < mPasswordView.getPasswordLength()) {
                        mCodeBuilder.append(item);
                    }
                }
                mPasswordView.setPassword(mCodeBuilder.toString());
            });
            mPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onInputFinish(String psd) {
                    // Reports mCodeBuilder's contents rather than psd and does not dismiss. The
                    // popup itself is handed to the callback.
                    mCallback.onSuccess(PassValitationPopwindow.this, mCodeBuilder.toString());
                }

                @Override
                public void onTextChanged(String str) {

                }
            });
            // This cast requires mContext to be a FragmentActivity; any other Context throws
            // ClassCastException.
            ScreenUtils.hideKeyboardForActivity((FragmentActivity) mContext);
        } else {
            //设置按键监听,隐藏pop
            mPasswordView.getEditTextView().setOnKeyPreimeListener((keyCode, event) -> {
                // Only the Back key seen before the IME dismisses the popup.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
            });

            //设置点击确定
            mPasswordView.getEditTextView().setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // If only 4 of 6 digits are entered, the popup stays open and focus returns to
                    // the field. A full code dismisses first and then reports the code.
                    if (TextUtils.isEmpty(mPasswordView.getPassWord()) || mPasswordView.getPassWord().length() != mPasswordView.getPasswordLength()) {
                        mPasswordView.getEditTextView().requestFocus();
                    } else {
                        dismiss();
                        mCallback.onSuccess(PassValitationPopwindow.this, mPasswordView.getPassWord());
                    }
                    // Returning true consumes Done, so the IME's default action for it does not
                    // run.
                    return true;
                }
                return false;
            });
        }


        //允许弹窗超出屏幕边界
        setClippingEnabled(false);

        // The height is heightPixels plus the navigation bar height, so a 2000 px display and a
        // 120 px bar give 2120 px. The half-transparent background set below, Integer.MIN_VALUE
        // (0x80000000, black at alpha 0x80), then spans that whole area.
        int navigationBarHeight = ScreenUtils.getNavigationBarHeight(mContext);
        int height = mContext.getResources().getDisplayMetrics().heightPixels + navigationBarHeight;
        // 设置弹窗的View
        this.setContentView(mMenuView);
        // 设置弹窗的宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(height);
        // 设置弹窗可点击
        this.setFocusable(true);
        // 设置弹窗动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(Integer.MIN_VALUE);
        // 设置弹窗的背景
        this.setBackgroundDrawable(dw);

        //有导航栏时向上偏移导航栏高度
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, mContext instanceof Activity && ScreenUtils.hasNavigationBar((Activity) mContext) ? navigationBarHeight : 0);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener((v, event) -> {

            // The touch y and frame_content's top are both in mMenuView's coordinates. Lifting a
            // finger above the content, over the dimmed area, dismisses the popup.
            int height1 = mMenuView.findViewById(R.id.frame_content).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height1) {
                    dismiss();
                }
            }
            // Returning true consumes every touch that reaches the root view, and only ACTION_UP
            // is acted on.
            return true;
        });
    }

    /**
     * Shows layout_tip only when at least one tip exists, then adds a 12sp centred TextView for
     * each non-empty string.
     */
    private void initTipLayout(JSONArray tips) {
        try {
            if (tips == null || tips.length() == 0) {
                return;
            } else {
                mLayoutTip.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < tips.length(); i++) {
                String tip = tips.getString(i);
                if (TextUtils.isEmpty(tip)) {
                    continue;
                }
                TextView tipTextView = new TextView(mContext);
                tipTextView.setTextSize(12);
                tipTextView.setTextColor(ContextCompat.getColor(mContext, R.color._85));
                tipTextView.setGravity(Gravity.CENTER);
                tipTextView.setText(tip);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margin test uses the raw array index. If tips[0] is empty and skipped, the
                // first visible tip, at index 1, still gets the 7 dp top margin.
                if (i != 0) {
                    layoutParams.topMargin =ScreenUtils.dpToPx(7.0F);
                }
                mLayoutTip.addView(tipTextView, layoutParams);
            }
        } catch (JSONException e) {
            // A bad entry stops the loop, but tips added before it stay visible.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The close button dismisses the popup. The forget link does not dismiss it; it only hands
        // the popup to onForget.
        int id = v.getId();
        if (id == R.id.layout_close) {
            dismiss();
        } else if (id == R.id.tv_forget_pass_value) {
            if (mCallback != null) {
                mCallback.onForget(this);
            }
        }
    }

    /**
     * Binds key labels into item_keyboard views and forwards clicks with the holder, so the
     * handler can read the holder's current adapter position.
     */
    private static class KeyboardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private OnItemClickListener mOnItemClickListener;

        public KeyboardAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            baseViewHolder.setText(R.id.tv_keyboard_value, s);
            // The click listener is set again on every bind, so each recycled view holds one
            // listener for its current holder.
            baseViewHolder.getView(R.id.layout_keyboard).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(baseViewHolder, v);
                }
            });

            // Position 9 gets only a transparent background. Position 11 hides its "delete" text
            // and shows the img_delete icon instead.
            if (baseViewHolder.getAdapterPosition() == 9) {
                baseViewHolder.getView(R.id.layout_keyboard).setBackgroundResource(R.color.transparent);
            } else if (baseViewHolder.getAdapterPosition() == 11) {
                baseViewHolder.getView(R.id.layout_keyboard).setBackgroundResource(R.color.transparent);
                baseViewHolder.setVisible(R.id.tv_keyboard_value, false);
                baseViewHolder.setVisible(R.id.img_delete, true);
            }
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(BaseViewHolder baseViewHolder, View view);
        }
    }

    /**
     * onSuccess receives the popup and the entered code. onForget receives the popup when the
     * forget link is tapped.
     */
    public interface OnInputNumberCodeCallback {
        void onSuccess(PopupWindow popupWindow, String pass);

        void onForget(PopupWindow popupWindow);
    }
}
