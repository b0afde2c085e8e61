/*
 * Enables the bind-phone submit button only when the code field holds exactly six characters, and
 * only after an SMS code was sent. Before that, edits leave the button untouched.
 */
package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class VerifyCodeWatcher implements TextWatcher {
    // 委派验证码输入监听
    final BindPhoneActivity activity;

    VerifyCodeWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.e(BindPhoneActivity.getLogTag(), "afterTextChanged");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.e(BindPhoneActivity.getLogTag(), "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // codeSent is set by SmsCodeCallback, so text typed earlier never changes the button, even
        // at six characters.
        if (!this.activity.codeSent) {
            return;
        }

        if (s.length() == 6) {
            this.activity.submitButton.setEnabled(true);
        } else {
            this.activity.submitButton.setEnabled(false);
        }
    }
}
