/*
 * Handles the server reply to a set-pay-password request from SetPayPasswordActivity, closing the
 * passed loading dialog first when it is not null. The body is parsed with Gson into
 * UpdatePwdBean. Code 200 with data status "1" counts as success: the activity's loading layout is
 * shown, two preference flags are stored as true, and ClearOldPwdTask is posted after one second.
 * Code 666 opens a non-cancelable dialog whose button, through DismissDialogClickListener, closes
 * it and sends the user to log in again. Every other outcome shows the server's msg, or a default
 * text when msg is empty.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.UpdatePwdBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class SetPayPasswordCallback implements ApiClient.StringCallback2 {
    final SetPayPasswordActivity activity;
    final Dialog dialog;

    SetPayPasswordCallback(SetPayPasswordActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Exception e) {
    // The dialog may be null, so it is checked before dismissing in every callback.
    if (dialog != null) {
            dialog.dismiss();
        }
        Toast toast = Toast.makeText(activity, R.string.net_work_fail,
                Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast toast = Toast.makeText(activity,
                R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // An empty body never reaches Gson and is reported as a server problem.
        if (TextUtils.isEmpty(response)) {
            Toast toast = Toast.makeText(activity,
                    R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
        else {

            UpdatePwdBean updatePwdBean = (new Gson()).fromJson(response,
                    UpdatePwdBean.class);
            // Gson returns null here for input such as a whitespace-only body, which passes the
            // isEmpty check above.
            if (updatePwdBean == null) {
                Toast toast = Toast.makeText(activity,
                        R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
            else {
                int code = updatePwdBean.getCode();
                String msg = updatePwdBean.getMsg();
                // Code 200 only means the request was accepted. The outcome of setting the
                // password is in data.status.
                if (code == 200) {
                    UpdatePwdBean.DataBean data = updatePwdBean.getData();
                    if (data == null) {
                        Toast toast = Toast.makeText(activity,
                                R.string.server_unusual_try_later,
                                Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    else {
                        String status = data.getStatus();
                        // Only the string "1" counts as success. Any other status, including null,
                        // falls through to the message branch.
                        if ("1".equals(status)) {
                            activity.loadingLayout.setVisibility(View.VISIBLE);
                            // Both flags are written before the delayed task runs, so they already
                            // hold true when ClearOldPwdTask executes one second later.
                            SpUtils.put(activity, "is_has_pay_pwd_myself", true);
                            SpUtils.put(activity, "myself_is_first", true);
                            new Handler().postDelayed(
                                    new ClearOldPwdTask(this), 1000);
                        }
                        else {
                            // An empty server message falls back to a fixed failure text.
                            if (TextUtils.isEmpty(msg)) {
                                Toast toast = Toast.makeText(activity, "设置密码失败请稍后再试",
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                            else {
                                Toast toast = Toast.makeText(activity, msg,
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }
                    }
                }
                else if (code == 666) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
                    if (TextUtils.isEmpty(msg)) {
                        confirmDialog.setMessage("您的账号已在其他设备登录，请重新登录");
                    }
                    else {
                        confirmDialog.setMessage(msg);
                    }
                    // Because the dialog cannot be cancelled, its positive button is the only way
                    // to close it, and that button always leads to re-login.
                    confirmDialog.setCancelable(false);
                    confirmDialog.setPositiveText("确定");
                    confirmDialog.setOnPositiveBtnClickListener(
                            new DismissDialogClickListener(this, confirmDialog));
                    confirmDialog.show();
                    VdsAgent.showDialog(confirmDialog);
                }
                else {
                    // Any code other than 200 and 666 shows msg, or the generic server-error text
                    // when msg is empty.
                    if (TextUtils.isEmpty(msg)) {
                        Toast toast = Toast.makeText(activity,
                                R.string.server_unusual_try_later,
                                Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    else {
                        Toast toast = Toast.makeText(activity, msg,
                                Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        }
    }
}
