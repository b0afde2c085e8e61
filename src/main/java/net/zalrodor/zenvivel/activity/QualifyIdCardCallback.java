/*
 * Typed callback for the ID-card check sent from QualifyCenterActivity. Every outcome first
 * dismisses the waiting dialog if it is showing. Status 1 finishes the activity, starting
 * SetPayPasswordActivity first in some cases. Failures store a message in the activity's
 * idCardError and call showIdCardError.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.CheckIdCardBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class QualifyIdCardCallback implements ApiClient.TypedCallback<CheckIdCardBean> {
    final QualifyCenterActivity owner;
    final Dialog dialog;

    QualifyIdCardCallback(QualifyCenterActivity qualifyCenterActivity, Dialog dialog) {
        this.owner = qualifyCenterActivity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(CheckIdCardBean checkIdCardBean) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Only status 1 counts as success. Any other status copies the server msg into idCardError
        // before showIdCardError runs.
        if (checkIdCardBean.getData().getStatus() == 1) {
            Toast toast;
            // If fromSetting or selectPay is set, SetPayPasswordActivity is started; otherwise a
            // success toast appears. The activity finishes in both cases.
            if (this.owner.fromSetting || this.owner.selectPay) {
                Intent intent = new Intent(this.owner, SetPayPasswordActivity.class);
                intent.putExtra("title_text", "设置密码");
                this.owner.startActivity(intent);
            } else {
                toast = Toast.makeText(this.owner, "信息认证成功", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
            this.owner.finish();
            return;
        }
        this.owner.idCardError = checkIdCardBean.getMsg();
        this.owner.showIdCardError();
    }

    @Override
    public void onError(Exception exception) {
        if (!(this.dialog == null || !this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        Toast toast = Toast.makeText(this.owner, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        // Only closes the dialog; no message is shown.
        if (!(this.dialog == null || !this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onGetErrorCode(int errCode, String msg) {
        if (!(this.dialog == null || !this.dialog.isShowing())) {
            this.dialog.dismiss();
        }
        // showIdCardError is called either way. When msg is empty, idCardError keeps its previous
        // value and a network toast is added.
        if (TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(this.owner, R.string.net_work_fail, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            this.owner.idCardError = msg;
        }
        this.owner.showIdCardError();
    }
}
