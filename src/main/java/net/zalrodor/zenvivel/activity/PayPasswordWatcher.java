/*
 * Starts the pay-password update as soon as the watched text reaches exactly six characters, first
 * storing the input field's text as oldPwd. The before and after hooks only log.
 */
package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

class PayPasswordWatcher implements TextWatcher {
    final ModifyPayPasswordActivity activity;

    PayPasswordWatcher(ModifyPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i(ModifyPayPasswordActivity.TAG, "afterTextChanged");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.i(ModifyPayPasswordActivity.TAG, "beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入完6位密码后执行密码修改请求
        if (s.length() == 6) {
            // Reads pwdInput rather than s, so oldPwd matches s only when this watcher is attached
            // to pwdInput.
            this.activity.oldPwd = this.activity.pwdInput.getText().toString();
            if (!TextUtils.isEmpty(this.activity.oldPwd)) {
                this.activity.requestUpdatePassword();
            }
        }
    }
}
