/*
 * Applies key events from a KeyboardView to the EditText of a BaseKeyboardHelper and keeps that
 * helper's dashPressed and deletePressed flags in step with the '-' and delete keys. The helper
 * makes two of these, one per view, and both write to the same editText and flags.
 */
package net.zalrodor.zenvivel.inputmethod;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.orhanobut.logger.Logger;

/**
 * 键盘动作事件
 *
 */
class BaseKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    /**
     * Helper whose editText is edited and whose flags are set; shared by both listeners of that
     * helper.
     */
    final BaseKeyboardHelper owner;
    BaseKeyboardActionListener(BaseKeyboardHelper o) {
        owner = o;
    }
    @Override
    /**
     * keyCode与XML定义的Code匹配
     * 系统级别键keyCode是负数，比如-5代表退格键
     */
    public void onKey(int primaryCode, int[] keyCodes) {
        // owner.editText is assigned only in BaseKeyboardHelper.setup, so keys must not arrive
        // before setup has run.
        Editable editable =owner. editText.getText();
        int start =owner.editText.getSelectionStart();
        if (editable != null) {
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Removes the one character before the selection start, e.g. "12" with the cursor
                // at 2 becomes "1"; at position 0 or on empty text nothing changes.
                if (editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                // The code is cast to a char, so 49 inserts "1"; a selected range stays, with the
                // text inserted at its start.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }
    }

    /**
     * 记录'-'键和删除键的按下状态
     * @param primaryCode
     */
    @Override
    
    public void onPress(int primaryCode) {
        Logger.d("onPress:" + primaryCode);
        if (primaryCode == '-') {
            owner.dashPressed = true;
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            owner.deletePressed = true;
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Both flags are cleared whichever key was released, so a flag is true only between a
        // press and the next release or swipe.
        owner.setDeletePressed(false);
        owner.setDashPressed(false);
    }

    @Override
    public void onText(CharSequence text) {
        Logger.d("onText");
    }

    @Override
    public void swipeLeft() {
        // Each swipe clears both flags too, the same way onRelease does.
        owner.setDeletePressed(false);
        owner.setDashPressed(false);
        Logger.d("swipeLeft");
    }

    @Override
    public void swipeRight() {
        owner.setDeletePressed(false);
        owner.setDashPressed(false);
        Logger.d("swipeRight");
    }

    @Override
    public void swipeDown() {
        owner.setDeletePressed(false);
        owner.setDashPressed(false);
        Logger.d("swipeDown");
    }

    @Override
    public void swipeUp() {
        owner.setDeletePressed(false);
        owner.setDashPressed(false);
        Logger.d("swipeUp");
    }
}
