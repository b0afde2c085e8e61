/*
 * Fetches the user's registration and audit state from the server, optionally with the current
 * location, and opens the screen that state calls for. getUserAuditState shows a cancelable
 * loading dialog. It then either waits for a location fix or calls getRegisterType directly with
 * no location; getRegisterType posts latitude, longitude and type as fromSource. The response's
 * auditStatus picks the car-type chooser, the submit-success screen or the partner identity
 * screen. In the pay process, the calling activity is also finished unless type is 3. The
 * background step does nothing, and cancelling the dialog marks the task cancelled, so a late
 * successful response opens nothing.
 */
package net.zalrodor.zenvivel.icetask;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import androidx.annotation.NonNull;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.PartnerIdentityActivity;
import net.zalrodor.zenvivel.ktactivity.KChooseCarTypeActivity2;
import net.zalrodor.zenvivel.ktactivity.SubmitSuccessActivity;
import net.zalrodor.zenvivel.map.LocationService;
import net.zalrodor.zenvivel.model.RegisterTypeBean;
import net.zalrodor.zenvivel.utils.DebugLog;
import net.zalrodor.zenvivel.utils.MyOkhttpUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class GetUserInfoTask extends AsyncTask<Void, Void, Void> {
    /**
     * Serves as the context for the dialog and toasts and as the launcher of the next screen; in
     * the pay process it may be finished.
     */
    Activity activity;

    /**
     * Sent to the server as fromSource, passed on to the next screens, and in the pay process a
     * value of 3 keeps the activity open.
     */
    private int type;


    /**
     * Built at most once and shared by onPreExecute and getUserAuditState; whichever runs first
     * creates it, and it stays null if the activity was already finishing.
     */
    Dialog dialog;
    boolean isAllowGetLocation;
    /**
     * Left false by the three-argument constructor, which selects the non-pay branch.
     */
    boolean isPayProcess;

    public void getUserAuditState() {
        if (dialog == null && activity != null && !activity.isFinishing()) {
            dialog = Iu4ProgressDialog.createLoadingDialog(activity, "正在跳转", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // cancel(true) makes isCancelled return true, which onResponse checks before
                    // opening any screen.
                    cancel(true);
                }
            });
        }
        if (dialog != null) {
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
        // With location allowed, the request waits for the LocationService callback, and
        // getRegisterType runs from there.
        if (isAllowGetLocation){
            LocationService.getLocationService(activity).sendLocationRequest(new LocationService.LocationRequest() {
                @Override
                public void onLocationDone(BDLocation bdLocation) {
                    getRegisterType(bdLocation);
                }
            });
        }else {
            getRegisterType(null);
        }

    }

    private void getRegisterType(BDLocation bdLocation) {
        Map<String,String> params = new HashMap<>();
        // Without a location fix, both coordinates stay 0, so the server receives "0.0" for
        // latitude and longitude.
        double latitude = 0;
        double longitude = 0;
        if (bdLocation != null){
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        }
        params.put("latitude",String.valueOf(latitude));
        params.put("longitude",String.valueOf(longitude));
        params.put("fromSource",String.valueOf(type));
        MyOkhttpUtils.getInstance().postRequestNoTimeStamp(activity, "/oreo/rs/register/type/v3/", params, new MyOkhttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e) {
                dismissDialog();
                DebugLog.i("请求获取用户身份认证状态接口失败");
                // No toast is shown once the activity is finishing.
                if (activity.isFinishing()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                // A task cancelled with its dialog opens nothing.
                if (isCancelled()) {
                    return;
                }
                DebugLog.i("onResponse:" + response);
                try {
                    // Malformed JSON or a missing data object throws here; the catch below reports
                    // it to CrashReport and shows a toast.
                    RegisterTypeBean registerTypeBean = new Gson().fromJson(response, RegisterTypeBean.class);
                    int code = registerTypeBean.getCode();
                    // Only code 200 counts as success; any other code is appended to the toast
                    // text, so a 500 shows the message followed by 500.
                    if (code == 200) {
                        //正常
                        RegisterTypeBean.DataBean data = registerTypeBean.getData();
                        int registerType = data.getRegisterType();
                        int auditStatus = data.getAuditStatus();
                        ArrayList<Integer> carTypes = data.getCarTypes();
                        DebugLog.i("用户的身份集合:"+carTypes);
                        String imgUrl = data.getImgUrl();
                        // In the non-pay flow the calling activity always stays open.
                        if(!isPayProcess){
                            // Status 0, and any status other than 1 or 3 (including 2), opens the
                            // chooser; 1 opens the submit-success screen and 3 opens partner
                            // identity with imgUrl.
                            switch (auditStatus) {
                                case 0:
                                    toChooseCarType(registerType,type,carTypes);
                                    break;
                                case 1:
                                    Intent intent2 = new Intent(activity, SubmitSuccessActivity.class);
                                    intent2.putExtra("auditstate", auditStatus);
                                    intent2.putExtra("fromSource",type);
                                    activity.startActivity(intent2);
                                    break;
                                case 3:
                                    Intent intent = new Intent(activity, PartnerIdentityActivity.class);
                                    intent.putExtra("imgUrl", imgUrl);
                                    activity.startActivity(intent);
                                    break;
                                default:
                                    toChooseCarType(registerType,type,carTypes);
                                    break;
                            }
                        }else {
                            // In the pay flow, statuses 2, 4 and unknown values open nothing, and
                            // the dialog is already dismissed.
                            switch (auditStatus) {
                                case 0:
                                    toChooseCarType(registerType,type,carTypes);
                                    // Type 3 keeps the caller on the back stack; any other type
                                    // finishes it after the next screen starts.
                                    if (type != 3){
                                        activity.finish();
                                    }
                                    break;
                                case 1:
                                    Intent intent2 = new Intent(activity, SubmitSuccessActivity.class);
                                    intent2.putExtra("auditstate", auditStatus);
                                    intent2.putExtra("fromSource",type);
                                    activity.startActivity(intent2);if (type != 3){
                                        activity.finish();
                                    }
                                    break;
                                case 2:

                                    break;
                                case 3:
                                    Intent intent = new Intent(activity, PartnerIdentityActivity.class);
                                    // In the pay flow, partner identity receives the whole raw
                                    // response string rather than imgUrl.
                                    intent.putExtra("threepartner", response);
                                    activity.startActivity(intent);
                                    if (type != 3){
                                        activity.finish();
                                    }
                                    break;
                                case 4:
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        Toast toast = Toast.makeText(activity, "服务器异常请稍后再试" + code, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    Toast toast = Toast.makeText(activity, "服务器异常请稍后再试" + e, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onException() {
                dismissDialog();
                DebugLog.i("请求获取用户身份认证状态接口数据异常");
                if (activity.isFinishing()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast toast = Toast.makeText(activity, "数据异常,请稍后再试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Dismisses only a dialog that is showing, and not once the activity is finishing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    /**
     * The chooser gets fromSource and the carTypes list under the register_type key.
     */
    private void toChooseCarType(int registerType,int fromSource,ArrayList<Integer> carTypes){
        Intent intent = new Intent(activity, KChooseCarTypeActivity2.class);
        intent.putExtra("fromSource",fromSource);
        //极速认证多身份
        intent.putIntegerArrayListExtra("register_type", carTypes);
        activity.startActivity(intent);
    }


    public GetUserInfoTask(@NonNull Activity activity, int type,boolean isAllowGetLocation) {
        this.activity = activity;
        this.type = type;
        this.isAllowGetLocation = isAllowGetLocation;
    }

    public GetUserInfoTask(@NonNull Activity activity, int type,boolean isAllowGetLocation,boolean isPayProcess) {
        this.activity = activity;
        this.type = type;
        this.isAllowGetLocation = isAllowGetLocation;
        this.isPayProcess = isPayProcess;
    }

    /**
     * Runs on the UI thread when execute is called, and the dialog null check means only one
     * dialog exists if getUserAuditState also runs.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (dialog == null && activity != null && !activity.isFinishing()) {
            dialog = Iu4ProgressDialog.createLoadingDialog(activity, "正在跳转", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
        }
        if (dialog != null) {
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

}
