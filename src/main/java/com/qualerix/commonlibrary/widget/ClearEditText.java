/*
 * EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * holds text, and empties itself when that icon is tapped. The icon's visibility comes from two
 * callbacks. onTextChanged shows the icon whenever the text is non-empty, and onFocusChange hides
 * it on focus loss. onTouchEvent treats an ACTION_UP inside the icon's horizontal band as a tap on
 * the icon. An optional OnTextClearListener is notified after the text is cleared.
 */
package com.qualerix.commonlibrary.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.qualerix.commonlibrary.R;
import com.qualerix.commonlibrary.util.DensityUtils;

/**
 * 带删除图标的编辑框
 *
 */
public class ClearEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {
    /**
     * 搜索框的删除图片
     */
    private Drawable mClearDrawable;

    /**
     * Optional; when null, clearing still happens but nobody is notified.
     */
    private OnTextClearListener mOnTextClearListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        // Runs after init, so the 5dp gap applies to the icon once it is shown.
        setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
    }

    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources()
                    .getDrawable(R.mipmap.ic_clear);

        }

        // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with the drawable's own bounds.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距
     * - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Reads the currently shown right drawable, which is null while the icon is hidden, so
        // taps then never clear the text.
        final Drawable im = getCompoundDrawables()[2];
        if (im != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Only X is tested. For example, with width 600, right padding 20 and icon width 48,
            // taps with 532 < x < 600 count, including the padding.
            boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth())) && (event.getX() < ((getWidth())));

            if (isInnerWidth) {
                // Emptying the text fires onTextChanged with length 0, which hides the icon.
                this.setText("");
                if (mOnTextClearListener != null) {
                    mOnTextClearListener.onTextClear();
                }
            }
        }

        // The event always reaches the superclass, so cursor placement and focus still work after
        // a clear.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus shows the icon only if there is text to clear.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the left, top and bottom drawables and replaces only the right slot.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // The icon tracks the text even without focus, so text set in code can show it on an
        // unfocused field.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public interface OnTextClearListener {
        void onTextClear();
    }

    public void setOnTextClearListener(OnTextClearListener onTextClearListener) {
        this.mOnTextClearListener = onTextClearListener;
    }
}
