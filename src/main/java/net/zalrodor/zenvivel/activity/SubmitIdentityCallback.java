/*
 * Handles the server response to a truck identity submission. Each of the four outcomes first
 * closes the activity's upload dialog if it is showing. Status 1 then records the identity state
 * and calls the activity's success handler; every other outcome shows a toast.
 */
package net.zalrodor.zenvivel.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.SubmitIdentityBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppPreferences;

class SubmitIdentityCallback implements ApiClient.TypedCallback<SubmitIdentityBean> {
    final TruckCertificationActivity activity;

    SubmitIdentityCallback(TruckCertificationActivity activity) {
        this.activity = activity;
    }

    @Override // net.zalrodor.zenvivel.utils.ApiClient.TypedCallback
    public void onResponse(SubmitIdentityBean result) {
        // Each outcome closes the dialog before anything else, so the progress UI never stays up
        // after a reply or a failure.
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
        // Only status 1 counts as success; result and its data are read without a null check.
        if (result.getData().getStatus() == 1) {
            SharedPreferences.Editor editor = new AppPreferences(activity).edit();
            // Writes 3 under "identity_state", the key the app's preferences use for this state.
            editor.putInt("identity_state", 3);
            // apply() writes to disk in the background, but the in-memory value is updated at once
            // for later reads.
            editor.apply();
            activity.onRegisterSuccess();
            // The return keeps the failure toast below from showing after a success.
            return;
        }
        Toast toast = Toast.makeText(activity, "申请货车身份失败,请重试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override // net.zalrodor.zenvivel.utils.ApiClient.TypedCallback
    public void onError(Exception e) {
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
        // A transport error shows the network-failure message; the other two failure callbacks
        // show the server-unavailable message.
        Toast toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override // net.zalrodor.zenvivel.utils.ApiClient.TypedCallback
    public void onException() {
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
        Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override // net.zalrodor.zenvivel.utils.ApiClient.TypedCallback
    public void onGetErrorCode(int code, String message) {
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
        Toast toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
