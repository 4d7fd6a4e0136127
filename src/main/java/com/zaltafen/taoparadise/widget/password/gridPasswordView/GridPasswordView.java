/*
 * Shows a six-digit numeric password as six bordered cells, with a transparent number EditText
 * stretched over them. That EditText takes the touches, focus and input. Its TextWatcher redraws
 * every cell from the current text after each change: a dot for each typed digit, blank after
 * that. It then tells the listener, and also signals completion when the text reaches six
 * characters. setEnabled and setFocusable are passed on to the EditText, because it alone takes
 * input.
 */
package com.zaltafen.taoparadise.widget.password.gridPasswordView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Description: 6位密码输入框，每格显示一个圆点
 */
public class GridPasswordView extends FrameLayout {

    /**
     * Sets the number of cells, the input length limit and the length that counts as finished.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final TextView[] mCells = new TextView[PASSWORD_LENGTH];
    private ImeDelBugFixedEditText mInputView;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout cells = new LinearLayout(context);
        GradientDrawable border = new GradientDrawable();
        // The outer border is drawn together with each cell's 1px border.
        border.setStroke(1, Color.parseColor("#d8d8d8"));
        cells.setBackground(border);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.parseColor("#333333"));
            GradientDrawable cellBorder = new GradientDrawable();
            cellBorder.setStroke(1, Color.parseColor("#d8d8d8"));
            cell.setBackground(cellBorder);
            // Zero width with weight 1 gives the six cells equal widths.
            cells.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mCells[i] = cell;
        }
        addView(cells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The typed text lives in a transparent edit text laid over the cells.
        mInputView = new ImeDelBugFixedEditText(context);
        mInputView.setBackground(null);
        mInputView.setTextColor(Color.TRANSPARENT);
        mInputView.setCursorVisible(false);
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Input is capped at six characters, so the text never gets longer than six and the finish
        // check can use equality.
        mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // Every cell is rewritten from the text; "123" puts dots in cells 0 to 2 and
                    // clears cells 3 to 5, which also handles deletions.
                    mCells[i].setText(i < password.length() ? "●" : "");
                }
                if (mListener != null) {
                    mListener.onTextChanged(password);
                    // Fires every time the text reaches six, so deleting the last digit and typing
                    // it again reports again.
                    if (password.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(password);
                    }
                }
            }
        });
        addView(mInputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mInputView.setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        mInputView.setFocusable(focusable);
    }

    public int getPasswordLength() {
        return PASSWORD_LENGTH;
    }

    public String getPassWord() {
        return mInputView.getText().toString();
    }

    /**
     * Shows the given digits; the listener hears only an actual change.
     */
    public void setPassword(String password) {
        // Skipping equal text avoids a setText that would run the TextWatcher and call the
        // listener again.
        if (!getPassWord().equals(password)) {
            mInputView.setText(password);
        }
    }

    public ImeDelBugFixedEditText getEditTextView() {
        return mInputView;
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
