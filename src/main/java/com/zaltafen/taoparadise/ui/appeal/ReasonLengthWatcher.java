/*
 * Caps an EditText's length and shows the current length in a counter view. On each change, text
 * beyond maxLength is cut to its first maxLength characters, the cursor moves to the end and a
 * toast states the limit.
 */
package com.zaltafen.taoparadise.ui.appeal;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerix.commonlibrary.util.ToastUtils;
import com.zaltafen.taoparadise.R;

/**
 * 用于申诉提交界面申诉描述的字数限制计算
 */
public class ReasonLengthWatcher implements TextWatcher {

    private EditText editText;
    private Context context;
    private int maxLength;
    private TextView counterView;

    public ReasonLengthWatcher(EditText editText, TextView counterView, int maxLength) {
        super();
        this.editText = editText;
        this.context = editText.getContext();
        this.maxLength = maxLength;
        this.counterView = counterView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Detached while editing so that setText below doesn't re-enter this method; it is
        // reattached at the end.
        this.editText.removeTextChangedListener(this);

        String editable = editText.getText().toString();
        int len = editable.length();

        // Length counts Java chars; e.g. with max 300, pasting up to 320 keeps the first 300,
        // places the cursor at 300 and shows "300".
        if (len > maxLength) {
            String newStr = editable.substring(0, maxLength);
            editText.setText(newStr);
            editText.setSelection(maxLength);
            ToastUtils.showToast(context.getString(R.string.text_reason_count_max, maxLength));
        }
        counterView.setText(editText.getText().toString().length() + "");

        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
