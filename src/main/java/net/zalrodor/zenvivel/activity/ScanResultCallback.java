/*
 * Handles the server reply to a scanned QR code for ScanWindow. It dismisses the loading dialog,
 * parses the body with Gson into ScanQrcodeBean, and on code "200" opens either a mini program or
 * the station detail screen. Parse failures and network errors show the network-fail toast and
 * close the scan window; a code other than "200" only shows the server message.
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

class ScanResultCallback extends StringCallback {
    final ScanWindow scanWindow;
    final Dialog loadingDialog;
    final Gson gson;

    ScanResultCallback(ScanWindow scanWindow, Dialog loadingDialog, Gson gson) {
        this.scanWindow = scanWindow;
        this.loadingDialog = loadingDialog;
        this.gson = gson;
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            loadingDialog.dismiss();
            ScanQrcodeBean bean = gson.fromJson(response, ScanQrcodeBean.class);
            if (bean.getCode().equals("200")) {
                final ScanQrcodeBean.DataBean data = bean.getData();
                final ScanQrcodeBean.DataBean.MiniprogramBean mini = data.getMiniprogram();
                // A miniprogram entry takes priority; its type string must parse as an integer,
                // and the scan window is not finished on this path.
                if (mini != null) {
                    String appId = mini.getAppId();
                    String miniprogramType = mini.getMiniprogramType();
                    String path = mini.getUrl();
                    ShareHelper.launchMiniProgram(scanWindow, appId, path, Integer.parseInt(miniprogramType));
                } else {
                    // The station id goes as a string extra with fromsource "1", and the scan
                    // window closes after starting the detail screen.
                    String stationId = data.getStationId();
                    Intent intent = new Intent(scanWindow, KStationDetailActivity.class);
                    intent.putExtra("stationId", String.valueOf(stationId));
                    intent.putExtra("fromsource", "1");
                    scanWindow.startActivity(intent);
                    scanWindow.finish();
                }
            } else {
                Toast toast = Toast.makeText(scanWindow, bean.getMessage(), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (Exception e) {
            loadingDialog.dismiss();
            e.printStackTrace();
            Toast toast = Toast.makeText(scanWindow, R.string.net_work_fail, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            scanWindow.finish();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        loadingDialog.dismiss();
        Toast toast = Toast.makeText(scanWindow, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        scanWindow.finish();
    }
}
