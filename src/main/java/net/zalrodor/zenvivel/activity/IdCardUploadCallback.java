/*
 * Receives the result of uploading ID card photos from UpLoadOilCardPicActivity2. Each outcome
 * first dismisses the activity's upload dialog if it is showing. Status 1 shows a success toast
 * and then, after 300 ms on the activity's handler, runs ShowUploadDoneRunnable, which leads on to
 * UploadDoneRunnable. Other statuses show the server message or a generic failure text. Error
 * codes and errors show their own toasts, and onException only closes the dialog.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.UploadIdCardBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class IdCardUploadCallback implements ApiClient.TypedCallback<UploadIdCardBean> {
    final UpLoadOilCardPicActivity2 activity;
    final String frontPhoto;
    final String oppositePhoto;

    IdCardUploadCallback(UpLoadOilCardPicActivity2 upLoadOilCardPicActivity2, String frontPhoto, String oppositePhoto) {
        this.activity = upLoadOilCardPicActivity2;
        this.frontPhoto = frontPhoto;
        this.oppositePhoto = oppositePhoto;
    }

    @Override
    public void onGetErrorCode(int errCode, String msg) {
        Dialog dialog = this.activity.uploadDialog;
        // The null and isShowing checks let the dialog be absent or already closed without
        // failing.
        if (dialog != null && dialog.isShowing()) {
            this.activity.uploadDialog.dismiss();
        }
        final Toast toast = Toast.makeText(this.activity, "上传图片信息失败请稍后再试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(UploadIdCardBean uploadIdCardBean) {
        Dialog dialog = this.activity.uploadDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.uploadDialog.dismiss();
        }
        // Any status other than 1 falls through to the message branch; getData() must be non-null
        // here.
        if (uploadIdCardBean.getData().getStatus() == 1) {
            final Toast toast = Toast.makeText(this.activity, "资料上传成功!", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            this.activity.handler.postDelayed(new ShowUploadDoneRunnable(this), 300);
            return;
        }
        String msg = uploadIdCardBean.getMsg();
        // An empty server msg would give a blank toast, so a fixed failure text is used instead.
        if (TextUtils.isEmpty(msg)) {
            Toast failToast = Toast.makeText(this.activity, "资料上传失败", Toast.LENGTH_SHORT);
            failToast.show();
            VdsAgent.showToast(failToast);
            return;
        }
        Toast msgToast = Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT);
        msgToast.show();
        VdsAgent.showToast(msgToast);
    }

    @Override
    public void onError(Exception exc) {
        Dialog dialog = this.activity.uploadDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.uploadDialog.dismiss();
        }
        Toast toast = Toast.makeText(this.activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        Dialog dialog = this.activity.uploadDialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.uploadDialog.dismiss();
        }
    }
}
