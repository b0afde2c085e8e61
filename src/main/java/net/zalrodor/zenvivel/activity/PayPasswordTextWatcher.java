/*
 * Watches the six-digit pay password input in SetPayPasswordActivity. It acts in two stages,
 * chosen by whether confirmedPwd is set. In the first stage it saves the digits under
 * "set_pay_old_pwd" and restarts the activity. In the second stage it records the entry and
 * enables the confirm button.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import net.zalrodor.zenvivel.utils.SpUtils;

class PayPasswordTextWatcher implements TextWatcher {
    final SetPayPasswordActivity activity;

    PayPasswordTextWatcher(SetPayPasswordActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a full six-character entry acts; any other length, such as 5 after a deletion,
        // disables the confirm button.
        if (s.length() == 6) {
            if (!TextUtils.isEmpty(activity.confirmedPwd)) {
                activity.inputPwd = s.toString();
                activity.hideKeyboard();
                activity.confirmButton.setEnabled(true);
                if (!TextUtils.isEmpty(activity.titleText)) {
                    // payType becomes 1 only when the title equals this exact string and 2 for any
                    // other non-empty title; with an empty title it is left as it was.
                    if ("设置密码".equals(activity.titleText)) {
                        activity.payType = 1;
                    } else {
                        activity.payType = 2;
                    }
                }
            } else {
                // The entry is saved before the new screen starts and the current one finishes, so
                // the next stage can read it.
                SpUtils.put(this.activity, "set_pay_old_pwd", s.toString());
                Intent intent = new Intent(activity, SetPayPasswordActivity.class);
                intent.putExtra("title_text", activity.titleText);
                intent.putExtra("old_pay_pwd", activity.oldPassword);
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            activity.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
