/*
 * Fetches the user's register type, optionally with the current location, and routes to the
 * matching screen through RegisterTypeCallback. start shows a cancellable progress dialog, then
 * either asks LocationManager2 for one fix via RegisterLocationCallback or posts the request with
 * no location. The AsyncTask lifecycle supplies the cancelled flag and, when the task is executed,
 * onPreExecute's dialog. doInBackground does no work, so the request is sent only from start.
 */
package net.zalrodor.zenvivel.registertype;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.ktactivity.KChooseCarTypeActivity2;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

public class RegisterTypeTask extends AsyncTask<Void, Void, Void> {

    /**
     * 标记完成后是否退出
     */
    boolean finishAfter;
    /**
     * 来源
     */
    int fromSource;
    /**
     * 是否需要请求定位
     */
    boolean needLocation;
    /**
     * 弹窗
     */
    Dialog progressDialog;
    /**
     * 界面
     */
    Activity activity;

    /**
     * Without finishAfter, a successful reply opens the next screen and leaves the activity open.
     */
    public RegisterTypeTask(@NonNull Activity activity, int fromSource, boolean needLocation) {
        this.activity = activity;
        this.fromSource = fromSource;
        this.needLocation = needLocation;
    }

    public RegisterTypeTask(@NonNull Activity activity, int fromSource, boolean needLocation, boolean finishAfter) {
        this.activity = activity;
        this.fromSource = fromSource;
        this.needLocation = needLocation;
        this.finishAfter = finishAfter;
    }

    public void start() {
        // The dialog is built once; a repeated start reuses it, and a finishing activity gets
        // none.
        if (null == progressDialog && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialogs.createLoadingDialog(activity, "正在跳转", true, new TaskCancelListener(this));
        }
        if (null != progressDialog) {
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);
        }
        if (needLocation) {
            // Cancelling the dialog does not withdraw this callback from LocationManager2; the fix
            // still triggers the request, and its reply is then dropped as cancelled.
            LocationManager2.getInstance(activity).requestLocation(new RegisterLocationCallback(this));
        } else {
            requestRegisterType(null);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Builds the same dialog as start but with ProgressCancelListener; a dialog already built
        // by start is only shown again.
        if (null == progressDialog && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialogs.createLoadingDialog(activity, "正在跳转", true, new ProgressCancelListener(this));
        }
        if (null != progressDialog) {
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);
        }
    }

    void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }

    void requestRegisterType(BDLocation location) {
        // A null location, as after a failed fix or with needLocation false, sends latitude and
        // longitude as "0.0".
        double latitude = 0;
        double longitude = 0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        Map<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("fromSource", String.valueOf(fromSource));
        ApiClient.getInstance().post(activity, "/oreo/rs/register/type/v3/", params, new RegisterTypeCallback(this));
    }

    void jumpToCarTypeChooser(int registerType, int fromSource, ArrayList<Integer> carTypes) {
        Intent intent = new Intent(activity, KChooseCarTypeActivity2.class);
        // registerType is not put in the intent; the register_type extra carries the car type
        // list.
        intent.putExtra("fromSource", fromSource);
        intent.putIntegerArrayListExtra("register_type", carTypes);
        activity.startActivity(intent);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
