/*
 * Cancel listener for the bind-phone screen whose onCancel does nothing, so cancelling only closes
 * the dialog.
 */
package net.zalrodor.zenvivel.activity;

import android.content.DialogInterface;

class BindPhoneNoOpCancelListener implements DialogInterface.OnCancelListener {
    final BindPhoneActivity activity;

    BindPhoneNoOpCancelListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // 对话框取消时无需额外操作
    }
}
