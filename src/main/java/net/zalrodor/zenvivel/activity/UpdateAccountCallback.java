/*
 * Handles the reply to the bind-phone account update; every callback first dismisses updateDialog.
 * Only a data status of 1 saves the new phone to prefs, returns RESULT_OK and finishes. Other
 * statuses show the server message or a retry text, while the error callbacks only dismiss the
 * dialog.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.model.UpdateAccountBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class UpdateAccountCallback implements ApiClient.TypedCallback<UpdateAccountBean> {
    // 代理手机号修改回调
    final BindPhoneActivity activity;

    UpdateAccountCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UpdateAccountBean bean) {
        this.activity.dismissDialog(this.activity.updateDialog);
        if (bean.getData().getStatus() == 1) {
            Toast toast = Toast.makeText(this.activity, "更换绑定手机号成功", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            // phone is the value BindPhoneVerifyClickListener stored before calling updateAccount;
            // it is saved under the key "phone".
            this.activity.prefs.putString("phone", this.activity.phone);
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } else {
            String message = bean.getMsg();
            if (TextUtils.isEmpty(message)) {
                // This fallback covers replies with no server message; the screen stays open so
                // the user can retry.
                Toast toast = Toast.makeText(this.activity, "更换绑定手机号失败,请重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // No toast is shown on this path, and the form is left as it was.
        this.activity.dismissDialog(this.activity.updateDialog);
    }

    @Override
    public void onException() {
        this.activity.dismissDialog(this.activity.updateDialog);
    }

    @Override
    public void onGetErrorCode(int code, String errorMsg) {
        this.activity.dismissDialog(this.activity.updateDialog);
    }
}
