/*
 * Handles the server reply to the account-state check made from BindPhoneActivity and decides what
 * the bind screen does next. Every callback first calls dismissQueryDialog, so the progress dialog
 * is closed on every path. A code 200 reply that has a data block hands its checkResult to
 * validateAndSend. A code 666 reply shows a ConfirmDialog whose positive button is a
 * BindConfirmClickListener, which dismisses it and calls reLogin. Every other outcome ends in a
 * short toast: an empty body, a null parse result, missing data or any other code.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.CheckAccountStateBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class CheckAccountCallback implements ApiClient.StringCallback2 {
    /**
     * Owning screen. It is the toast context and the target of dismissQueryDialog and
     * validateAndSend, and BindConfirmClickListener reads it through this field.
     */
    final BindPhoneActivity activity;

    CheckAccountCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.dismissQueryDialog();
        // An empty or null body gets the same server-fault toast as an unknown code.
        if (TextUtils.isEmpty(response)) {
            Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            // A whitespace-only body passes the isEmpty check, but Gson returns null for it, so it
            // is caught by the null check below. Malformed JSON instead throws JsonSyntaxException
            // out of this method.
            CheckAccountStateBean bean = new Gson().fromJson(response, CheckAccountStateBean.class);
            if (bean == null) {
                Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                // Only the 200 branch reads dataBean, so a 666 reply needs no data block.
                int code = bean.getCode();
                CheckAccountStateBean.DataBean dataBean = bean.getData();
                if (code == 200) {
                    if (dataBean == null) {
                        Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        // Passed on as is, even when it is null.
                        String checkResult = dataBean.getCheckResult();
                        activity.validateAndSend(checkResult);
                    }
                } else if (code == 666) {
                    // account is logged in on another device
                    ConfirmDialog dialog = new ConfirmDialog(activity, true);
                    // The server's msg takes priority; the built-in text is used only when msg is
                    // null or empty.
                    String msg = bean.getMsg();
                    if (TextUtils.isEmpty(msg)) {
                        dialog.setContent("您的账号已在其他设备登录，请重新登录");
                    } else {
                        dialog.setContent(msg);
                    }
                    // Cancel is turned off, so the positive button, which leads to reLogin, is the
                    // way out of the dialog.
                    dialog.setCancelable(false);
                    dialog.setPositiveText("确定");
                    dialog.setOnPositiveBtnClickListener(new BindConfirmClickListener(this, dialog));
                    dialog.show();
                    // Reported to the GrowingIO agent only after show(), the same pattern used for
                    // every toast here.
                    VdsAgent.showDialog(dialog);
                } else {
                    Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    /**
     * Shows the same server-fault string as a bad reply.
     */
    @Override
    public void onException() {
        activity.dismissQueryDialog();
        Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * A request error gets its own retry message instead of the server-fault string.
     */
    @Override
    public void onError(Exception e) {
        activity.dismissQueryDialog();
        Toast toast = Toast.makeText(activity, "获取账户信息失败,请重试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
