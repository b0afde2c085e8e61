/*
 * On click, stores the spaceless phone number on the bind-phone activity before calling
 * queryAccount, so the activity's phone field is current when the query runs.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PhoneSubmitClickListener implements View.OnClickListener {
    // 委派手机号提交逻辑
    final BindPhoneActivity activity;

    PhoneSubmitClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Removes the spaces that PhoneNumberFormatWatcher inserts.
        this.activity.phone =
                this.activity.phoneInput.getText().toString().trim().replace(" ", "");
        this.activity.queryAccount();
    }
}
