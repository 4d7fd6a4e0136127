/*
 * Provides an AppCompatEditText whose input connection turns the IME's one-character backward
 * delete into DEL key events and hands DEL presses to an optional listener.
 * onCreateInputConnection wraps every connection in ZanyInputConnection, which reroutes
 * deleteSurroundingText(1, 0) through sendKeyEvent. Key events that reach the view before the IME
 * gets them are also passed to an optional pre-IME listener.
 */
package com.zaltafen.taoparadise.widget.password.gridPasswordView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Description: 解决删除没有回调
 */
public class ImeDelBugFixedEditText extends AppCompatEditText {

    private OnDelKeyEventListener delKeyEventListener;
    private OnKeyPreoimeListener mOnKeyPreoimeListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new ZanyInputConnection(connection, true);
    }

    /**
     * The listener only observes the key. The default onKeyPreIme result is what gets returned.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (mOnKeyPreoimeListener != null) {
            mOnKeyPreoimeListener.disPatch(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }


    /**
     * Both overrides read the outer view's delKeyEventListener at call time, so a listener set
     * after the connection is created still takes effect.
     */
    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A delete of one character before the cursor is turned into a DEL down and up pair,
            // so it reaches the delete listener like a hardware key. Other lengths, such as (2, 0)
            // or (0, 1), go to the wrapped connection unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                // The down event returns true when intercepted, so the up event is also sent.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only ACTION_DOWN is intercepted. The matching ACTION_UP, and any DEL when no
            // listener is set, pass through to the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (delKeyEventListener != null) {
                        delKeyEventListener.onDeleteClick();
                        // Returning true reports the key as handled, and the DEL down is not
                        // passed on to the wrapped connection.
                        return true;
                    }
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }

    public void setDelKeyEventListener(OnDelKeyEventListener listener) {
        this.delKeyEventListener=listener;
    }

    public void setOnKeyPreimeListener(OnKeyPreoimeListener onKeyPreoimeListener) {
        this.mOnKeyPreoimeListener = onKeyPreoimeListener;
    }

    public interface OnKeyPreoimeListener {
        void disPatch(int keyCode, KeyEvent event);
    }
}
