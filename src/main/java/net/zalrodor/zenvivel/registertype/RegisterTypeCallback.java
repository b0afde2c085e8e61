/*
 * Handles the register type reply for RegisterTypeTask. Every outcome first closes the progress
 * dialog, errors show a toast, and a reply with code 200 opens the next screen chosen by
 * auditStatus. The task's finishAfter flag selects whether the calling activity is also finished,
 * and fromSource travels in the intents and decides whether finishing happens. A reply that
 * arrives after the task was cancelled from its dialog is dropped.
 */
package net.zalrodor.zenvivel.registertype;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.PartnerIdentityActivity;
import net.zalrodor.zenvivel.ktactivity.SubmitSuccessActivity;
import net.zalrodor.zenvivel.model.RegisterTypeBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class RegisterTypeCallback implements ApiClient.StringCallback2 {

    final RegisterTypeTask task;
    RegisterTypeCallback(RegisterTypeTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.dismissDialog();
        Logger.d("请求获取用户身份认证状态接口失败");
        //请求失败处理
        if (task.activity.isFinishing()) {
            return;
        }

        if (null != task.progressDialog && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
        Toast toast = Toast.makeText(task.activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        task.dismissDialog();
        Logger.d("请求获取用户身份认证状态接口数据异常");
        //请求数据异常
        if (task.activity.isFinishing()) {
            return;
        }
        if (null != task.progressDialog && task.progressDialog.isShowing()) {
            task.progressDialog.dismiss();
        }
        Toast toast = Toast.makeText(task.activity, "数据异常,请稍后再试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String string) {
        // The dialog is closed before the cancel check, so it goes away even when the reply is
        // ignored.
        task.dismissDialog();
        // A task cancelled with its dialog opens nothing.
        if (task.isCancelled()) {
            return;
        }

        Logger.d("onResponse:" + string);
        try {
            Gson gson = new Gson();
            // A malformed body, or a 200 reply without data, throws inside this try and ends in
            // the catch below.
            RegisterTypeBean registerTypeBean = gson.fromJson(string, RegisterTypeBean.class);
            int code = registerTypeBean.getCode();
            switch (code) {
                case 200:
                    RegisterTypeBean.DataBean dataBean = registerTypeBean.getData();
                    int registerType = dataBean.getRegisterType();
                    int auditStatus = dataBean.getAuditStatus();
                    ArrayList<Integer> list = dataBean.getCarTypes();
                    Logger.d("用户的身份集合:" + list);
                    String imgUrl = dataBean.getImgUrl();
                    // Without finishAfter, status 0 and any unlisted status open the car type
                    // chooser, 1 opens SubmitSuccessActivity, and 3 opens PartnerIdentityActivity
                    // with the image URL.
                    if (!task.finishAfter) {
                        if (auditStatus == 0) {
                            task.jumpToCarTypeChooser(registerType, task.fromSource, list);
                        } else if (auditStatus == 1) {
                            Intent intent = new Intent(task.activity, SubmitSuccessActivity.class);
                            intent.putExtra("auditstate", auditStatus);
                            intent.putExtra("fromSource", task.fromSource);
                            task.activity.startActivity(intent);
                        } else if (auditStatus == 3) {
                            Intent intent = new Intent(task.activity, PartnerIdentityActivity.class);
                            intent.putExtra("imgUrl", imgUrl);
                            task.activity.startActivity(intent);
                        } else {
                            task.jumpToCarTypeChooser(registerType, task.fromSource, list);
                        }
                    } else {
                        // With finishAfter, statuses 0, 1 and 3 open the same screens, an unlisted
                        // status opens nothing, and the activity finishes unless fromSource is 3.
                        if (auditStatus == 0) {
                            task.jumpToCarTypeChooser(registerType, task.fromSource, list);
                            if (task.fromSource != 3) {
                                task.activity.finish();
                            }
                        } else if (auditStatus == 1) {
                            Intent intent1 = new Intent(task.activity, SubmitSuccessActivity.class);
                            intent1.putExtra("auditstate", auditStatus);
                            intent1.putExtra("fromSource", task.fromSource);
                            task.activity.startActivity(intent1);
                            if (task.fromSource != 3) {
                                task.activity.finish();
                            }
                        } else if (auditStatus == 3) {
                            Intent intent = new Intent(task.activity, PartnerIdentityActivity.class);
                            // In this branch PartnerIdentityActivity gets the whole raw reply
                            // under threepartner instead of just imgUrl.
                            intent.putExtra("threepartner", string);
                            task.activity.startActivity(intent);
                            if (task.fromSource != 3) {
                                task.activity.finish();
                            }
                        }
                    }
                    break;
                default:
                    // The code is appended to the message, e.g. a reply with code 500 shows
                    // 服务器异常请稍后再试500.
                    Toast toast = Toast.makeText(task.activity, "服务器异常请稍后再试" + code, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Caught failures are reported to Bugly before the exception text is shown in a toast.
            CrashReport.postCatchedException(e);
            Toast toast = Toast.makeText(task.activity, "服务器异常请稍后再试" + e, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
