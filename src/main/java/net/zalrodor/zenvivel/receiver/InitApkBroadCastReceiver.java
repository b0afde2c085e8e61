/*
 * Deletes the app's previously downloaded update APK when a package broadcast concerns this app's
 * own package. onReceive checks the action against added, removed and replaced, and passes each
 * match to deleteDownloadedApk. That method matches the data string, rebuilds the file name from
 * the stored download URL and removes that file from the external storage root.
 */
package net.zalrodor.zenvivel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.io.File;

import net.zalrodor.zenvivel.utils.SpUtils;

public class InitApkBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        Logger.d("推送测试 - > [InitApkBroadCastReceiver] onReceive ");
        // The three checks are separate ifs, so an action matches at most one of them and any
        // other action is ignored.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            deleteDownloadedApk(context, intent);
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            deleteDownloadedApk(context, intent);
        }
        //替换
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            deleteDownloadedApk(context, intent);
        }
    }

    private void deleteDownloadedApk(Context context, Intent intent) {
        Logger.d("推送测试 - > [InitApkBroadCastReceiver] deleteFile ");
        if (context == null || intent == null) {
            return;
        }

        String data = intent.getDataString();
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 包广播的 data 形如 "package:<包名>"
        if ("net.zalrodor.zenvivel".equals(data) || "package:net.zalrodor.zenvivel".equals(data)) {
            String apkDownloadUrl = (String) SpUtils.get(context, "new_version_url", "");
            if (!TextUtils.isEmpty(apkDownloadUrl)) {
                // The name is everything after the last slash, so "dl/v2/app.apk" gives "app.apk".
                // With no slash, lastIndexOf returns -1 and the whole string is used.
                String apkFileName = apkDownloadUrl.substring(apkDownloadUrl.lastIndexOf('/') + 1);
                File apkfile = new File(Environment.getExternalStorageDirectory(), apkFileName);
                if (apkfile.exists()) {
                    boolean isDeleted = apkfile.delete();
                    // A failed delete is only logged, and the file stays where it is.
                    if (!isDeleted) {
                        Log.i("InitApkBroad", "apkfile.delete() fail");
                    }
                }
            }
        }
    }

}
