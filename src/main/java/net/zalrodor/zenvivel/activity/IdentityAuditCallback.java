/*
 * Handles the server reply for an identity audit state request made from
 * PayPasswordManageActivity. Each of the three callbacks first dismisses the waiting dialog if it
 * exists and is showing. The reply then leads to one of four results, chosen by the parsed code
 * and status: an error toast, a camera and storage permission request, a QualifyCenterActivity
 * launch, or an uncancellable confirm dialog.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.IdentityAuditStateBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class IdentityAuditCallback implements ApiClient.StringCallback2 {
    /**
     * Context used for every toast, the permission request, the started activity and the confirm
     * dialog.
     */
    final PayPasswordManageActivity activity;
    /**
     * Waiting dialog. It may be null, and it is only dismissed while it is showing.
     */
    final Dialog dialog;

    IdentityAuditCallback(PayPasswordManageActivity payPasswordManageActivity, Dialog dialog) {
        this.activity = payPasswordManageActivity;
        this.dialog = dialog;
    }

    @Override
    public void onError(Exception e) {
        // The double negative reads as: dismiss only when the dialog is non-null and showing.
        if (!(this.dialog == null || !this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        Toast toast = Toast.makeText(this.activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        if (!(this.dialog == null || !this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String str) {
        if (!(this.dialog == null || !this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        // A null body is treated as a server fault, not parsed.
        if (str == null) {
            Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Gson returns null for an empty body, and the next check turns that into the same
        // server-fault toast.
        IdentityAuditStateBean identityAuditStateBean = new Gson().fromJson(str, IdentityAuditStateBean.class);
        if (identityAuditStateBean == null) {
            Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Code 200 carries a status to act on, and code 666 opens a blocking confirm dialog. Any
        // other code toasts the server msg, or the generic fault text when msg is empty.
        switch (identityAuditStateBean.getCode()) {
            case 200:
                IdentityAuditStateBean.DataBean data = identityAuditStateBean.getData();
                if (data == null) {
                    Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // The status is compared as text. A status of 1 becomes "1" and leads to the
                // permission request, 0 opens QualifyCenterActivity, and any other value does
                // nothing.
                str = String.valueOf(data.getStatus());
                if (TextUtils.equals(str, "1")) {
                    String[] strArr = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    // Request code 888 and the rationale text go to PermissionUtils. The outcome
                    // goes to UploadOilCardPermissionListener, which is given this callback.
                    PermissionUtils.requestPermissions(this.activity, strArr, 888, "需要访问相机和手机存储", new UploadOilCardPermissionListener(this));
                    return;
                } else if (TextUtils.equals(str, "0")) {
                    // The qualify_state and title extras travel with the intent. The current
                    // activity is not finished here.
                    Intent intent = new Intent(this.activity, QualifyCenterActivity.class);
                    intent.putExtra("qualify_state", 2);
                    intent.putExtra("title", "上传审核资料完成");
                    this.activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            case 666:
                // The dialog has only a positive button and cannot be cancelled, so the user must
                // press it. The button's BindDialogConfirmListener receives this callback and the
                // dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, true);
                str = identityAuditStateBean.getMsg();
                // An empty or null msg falls back to the fixed re-login message.
                if (TextUtils.isEmpty(str)) {
                    confirmDialog.setMessage("您的账号已在其他设备登录，请重新登录");
                } else {
                    confirmDialog.setMessage(str);
                }
                confirmDialog.setCancelable(false);
                confirmDialog.setPositiveText("确定");
                confirmDialog.setOnPositiveBtnClickListener(new BindDialogConfirmListener(this, confirmDialog));
                confirmDialog.show();
                VdsAgent.showDialog(confirmDialog);
                return;
            default:
                str = identityAuditStateBean.getMsg();
                if (TextUtils.isEmpty(str)) {
                    Toast toast = Toast.makeText(this.activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                } else {
                    Toast toast = Toast.makeText(this.activity, str, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
        }
    }
}
