/*
 * Applies key events from a KeyboardView to the EditText of an AltKeyboardHelper and keeps that
 * helper's dashPressed and deletePressed flags in step with the '-' and delete keys. onPress sets
 * one flag; onRelease and every swipe clear both.
 */
package net.zalrodor.zenvivel.inputmethod;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

import com.orhanobut.logger.Logger;

class AltKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {
    final AltKeyboardHelper owner;
    AltKeyboardActionListener(AltKeyboardHelper o) {
        owner = o;
    }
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
    public void onKey(int primaryCode, int[] keyCodes) {
        // owner.editText is assigned only in AltKeyboardHelper.setup, so keys must not arrive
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
                // The key code is cast to a char, so code 49 inserts "1"; a selected range is not
                // replaced, the text goes in at its start.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }
    }

    @Override
    public void onText(CharSequence text) {
        Logger.d("onText");
    }

    @Override
    public void swipeLeft() {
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
