/*
 * Handles the reply to a bind-phone SMS code request. A success sets the activity's codeSent flag,
 * which unlocks VerifyCodeWatcher and the verify checks, and shows a short toast. A null data
 * block, a data code of 0, or any error callback routes to onSmsSendFailed.
 */
package net.zalrodor.zenvivel.activity;

import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.SmsBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class SmsCodeCallback implements ApiClient.TypedCallback<SmsBean> {
    // 委派发送验证码回调
    final BindPhoneActivity activity;

    SmsCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SmsBean bean) {
        SmsBean.DataBean dataBean = bean.getData();
        if (dataBean == null) {
            this.activity.onSmsSendFailed();
        } else {
            int code = dataBean.getCode();
            // A data code of 0 counts as failure; every other value, including negative ones,
            // counts as sent.
            if (code == 0) {
                this.activity.onSmsSendFailed();
            } else {
                // The code itself stays with the server, which checks the one typed at the update.
                this.activity.codeSent = true;
                Toast toast = Toast.makeText(this.activity, R.string.get_code_success, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // Only this path logs the exception before reporting the failure.
        Log.i(BindPhoneActivity.getLogTag(), e.toString());
        this.activity.onSmsSendFailed();
    }

    @Override
    public void onException() {
        this.activity.onSmsSendFailed();
    }

    @Override
    public void onGetErrorCode(int code, String errorMsg) {
        this.activity.onSmsSendFailed();
    }
}
