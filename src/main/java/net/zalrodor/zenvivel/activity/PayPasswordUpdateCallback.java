/*
 * Handles the server reply to the pay-password update request started by
 * ModifyPayPasswordActivity. Every path first dismisses the progress dialog when one was given. It
 * then either moves on to SetPayPasswordActivity, or shows a toast or a forced re-login dialog.
 * Most failed replies clear the password field, which lets the user type six digits again and
 * retrigger the request through PayPasswordWatcher.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.UpdatePwdBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class PayPasswordUpdateCallback implements ApiClient.StringCallback2 {
    // 委托密码修改结果处理
    final ModifyPayPasswordActivity activity;
    /**
     * Progress dialog shown during the request; it may be null, so each callback checks before
     * dismissing it.
     */
    final Dialog dialog;

    PayPasswordUpdateCallback(ModifyPayPasswordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Exception e) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        // On a transport failure this shows the network-failure toast and leaves the password
        // field as typed.
        Toast toast = Toast.makeText(this.activity, R.string.net_work_fail, Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        // An empty body is treated like a server fault, and the field is not cleared on this path.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            UpdatePwdBean updatePwdBean = gson.fromJson(response, UpdatePwdBean.class);
            // Gson returns null for a body that holds no JSON value, such as one of only
            // whitespace.
            if (updatePwdBean == null) {
                Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                this.activity.pwdInput.setText("");
            } else {
                int code = updatePwdBean.getCode();
                String msg = updatePwdBean.getMsg();
                // Code 200 only means the request was handled. Data status "1" decides success;
                // anything else falls back to the server message or a generic failure text.
                if (code == 200) {
                    if ("1".equals(updatePwdBean.getData().getStatus())) {
                        Intent intent;
                        // Forwards oldPwd, the six characters captured by PayPasswordWatcher, and
                        // the title text. This screen then finishes, so Back skips it.
                        intent = new Intent(this.activity, SetPayPasswordActivity.class);
                        intent.putExtra("old_pay_pwd", this.activity.oldPwd);
                        intent.putExtra("title_text", this.activity.titleText);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    } else if (TextUtils.isEmpty(msg)) {
                        Toast toast = Toast.makeText(this.activity, "密码修改失败", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else if (code == 666) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, true);
                    if (TextUtils.isEmpty(msg)) {
                        confirmDialog.setMessage("您的账号已在其他设备登录，请重新登录");
                    } else {
                        confirmDialog.setMessage(msg);
                    }

                    confirmDialog.setCancelable(false);
                    confirmDialog.setPositiveText("确定");
                    confirmDialog.setOnPositiveBtnClickListener(new ForceLogoutClickListener(this));
                    confirmDialog.show();
                    VdsAgent.showDialog(confirmDialog);
                } else {
                    // Any other code clears the field. setText("") fires PayPasswordWatcher with
                    // length 0, so no new request starts until six characters are typed again.
                    this.activity.pwdInput.setText("");
                    if (TextUtils.isEmpty(msg)) {
                        Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        Toast toast = Toast.makeText(this.activity, msg, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        } else {
            Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
