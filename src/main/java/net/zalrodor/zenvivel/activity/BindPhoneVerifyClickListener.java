/*
 * Validates the bind-phone form on click and hands the typed code to the activity's account update
 * only when it passes. Checks run in a fixed order: phone, then code, then whether an SMS code was
 * sent. The first check that fails shows its own toast and stops.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class BindPhoneVerifyClickListener implements View.OnClickListener {
    // 委派验证码校验逻辑
    final BindPhoneActivity activity;

    BindPhoneVerifyClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Strips the spaces that PhoneNumberFormatWatcher inserts. The field is written before any
        // check, so it changes even when validation then fails.
        this.activity.phone =
                this.activity.phoneInput.getText().toString().trim().replace(" ", "");
        final String inputCode = this.activity.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.phone)) {
            Toast toast = Toast.makeText(this.activity.context, "请输入手机号", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (TextUtils.isEmpty(inputCode)) {
            Toast toast = Toast.makeText(this.activity.context, "请输入验证码", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (!this.activity.codeSent) {
            Toast toast = Toast.makeText(this.activity.context, "验证码错误", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            // The server checks the typed code with the update.
            this.activity.code = inputCode;
            this.activity.updateAccount();
        }
    }
}
