/*
 * When the attached dialog is cancelled, shows a long toast saying that changing the bound phone
 * number failed, using the bind-phone activity as the toast context.
 */
package net.zalrodor.zenvivel.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

class BindPhoneCancelListener implements DialogInterface.OnCancelListener {
    // 委托取消提示
    final BindPhoneActivity activity;

    BindPhoneCancelListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Toast toast = Toast.makeText(this.activity, "更换绑定手机号失败", Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
