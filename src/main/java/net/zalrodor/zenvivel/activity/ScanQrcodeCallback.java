/*
 * Handles the reply to a scanned QR code lookup started from StationMapModeActivity, using the
 * Gson instance and the progress Dialog passed in. A "200" reply either launches a mini program
 * through ShareHelper, when the data carries one, or opens KStationDetailActivity for the returned
 * stationId and finishes the activity. Any other code toasts the server's message and keeps the
 * activity open. An exception while handling the reply, and any request error, toast the
 * network-failure string and finish the activity.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.model.ScanQrcodeBean;
import net.zalrodor.zenvivel.utils.ShareHelper;

import okhttp3.Call;

class ScanQrcodeCallback extends StringCallback {
    final StationMapModeActivity activity;
    final Dialog dialog;
    final Gson gson;

    ScanQrcodeCallback(StationMapModeActivity stationMapModeActivity, Dialog dialog, Gson gson) {
        super();
        this.activity = stationMapModeActivity;
        this.dialog = dialog;
        this.gson = gson;
    }

    @Override
    public void onResponse(String response, int id) {
        String stationId;
        try {
            this.dialog.dismiss();
            ScanQrcodeBean bean = this.gson.fromJson(response, ScanQrcodeBean.class);
            // getCode is called on the bean, so a null bean, a null code or a later null data
            // block throws into the catch, which finishes the activity.
            if (bean.getCode().equals("200")) {
                ScanQrcodeBean.DataBean data = bean.getData();
                ScanQrcodeBean.DataBean.MiniprogramBean miniprogram = data.getMiniprogram();
                if (miniprogram != null) {
                    String appId = miniprogram.getAppId();
                    String miniprogramType = miniprogram.getMiniprogramType();
                    String url = miniprogram.getUrl();
                    // miniprogramType is parsed as an int, so a null or non-numeric value throws
                    // NumberFormatException into the catch. On success this branch leaves the
                    // activity open, unlike the station branch.
                    ShareHelper.launchMiniProgram(this.activity, appId, url, Integer.parseInt(miniprogramType));
                } else {
                    stationId = data.getStationId();
                    Intent intent = new Intent(this.activity, KStationDetailActivity.class);
                    // String.valueOf turns a null stationId into the text "null" instead of
                    // throwing. fromsource is always "5" on this path.
                    intent.putExtra("stationId", String.valueOf(stationId));
                    intent.putExtra("fromsource", "5");
                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                Toast toast = Toast.makeText(this.activity, bean.getMessage(), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (Exception e) {
            // Dismissed again because the exception may have been thrown by the first dismiss at
            // the top, or before it took effect.
            this.dialog.dismiss();
            e.printStackTrace();
            Toast toast = Toast.makeText(this.activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            this.activity.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A request failure ends the same way as a failure while handling the reply: the dialog
        // closes, a toast shows and the activity finishes.
        this.dialog.dismiss();
        Toast toast = Toast.makeText(this.activity, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        this.activity.finish();
    }
}
