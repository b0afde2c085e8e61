/*
 * Downloads the file at the intent's url to external storage, keeping progress in package-visible
 * fields that FileDownloadCallback writes and DownloadHandlerCallback reads on the handler's
 * thread. Screens register through the static setters so completion and error messages can reach
 * them. Each start resets the download_complete preference and builds a new NotificationHelper
 * before the download begins.
 */
package net.zalrodor.zenvivel.download;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import fenlera.me.module.ui.MeFragment;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.ktactivity.KotlinAboutActivity;
import net.zalrodor.zenvivel.utils.SpUtils;

/**
 * 后台执行下载更新任务的service
 */

public class DownloadService extends Service {

    private String url;
    /**
     * These static references outlive service instances; each is called only while non-null, so
     * setting one to null stops its callbacks.
     */
    static KMainActivity mainActivity;//主界面在下载完成后提示安装
    static KotlinAboutActivity aboutActivity;//设置界面实现进度条以及按钮状态更新
    static MeFragment fragment;
    String filePath;
    private boolean showNotify;//是否显示通知
    boolean notifyEnabled = false;//是否允许通知
    int progress;
    int notifiedSteps; // 上一次通知过的进度步长索引
    private static final String TAG = "DownloadService";
    /**
     * These match the literal codes 1, 2 and 3 that FileDownloadCallback sends and
     * DownloadHandlerCallback switches on.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_COMPLETE = 2;
    private static final int MSG_ERROR = 3;
    NotificationHelper notificationHelper;
    /**
     * Built at field initialization with no Looper argument, so it binds to the thread that
     * constructs the service.
     */
    Handler handler = new Handler(new DownloadHandlerCallback(this));

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("tag", "DownloadService. stop");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        SpUtils.put(this, "download_complete", false);
        notificationHelper = new NotificationHelper(this);
        //获取传递的值
        if (intent != null) {
            url = intent.getStringExtra("url");
            // Only decides whether the first notification appears; progress updates check the
            // showNotify preference instead.
            showNotify = intent.getBooleanExtra("isShowNotify", false);
            if (showNotify) {
                boolean isEnabled = notificationHelper.isNotificationEnabled();
                // 首先判断允不允许通知
                if (isEnabled) {
                    // 允许的话就弹出通知
                    Log.i(TAG, "调用了showNotification()方法");
                    notificationHelper.showNotification();
                }
            }
            if (!TextUtils.isEmpty(url)) {
                SpUtils.put(DownloadService.this, "new_version_url", url);
                startDownload(url);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private String fileNameFromUrl(String url) {
        int lastIndexSlash = url.lastIndexOf('/');
        // Keeps what follows the last slash, so a/b/app.apk gives app.apk; with no slash
        // lastIndexOf returns -1 and the whole url is used.
        return url.substring(lastIndexSlash + 1);
    }

    private void startDownload(String url) {
        // OkHttpUtils runs the request and drives FileDownloadCallback, which writes the file
        // under that name at the root of external storage.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileDownloadCallback(this, Environment.getExternalStorageDirectory().getAbsolutePath(), fileNameFromUrl(url)));
    }

    public static void setMainActivity(KMainActivity mainActivity2) {
        mainActivity = mainActivity2;
        Log.i("tag", "" + mainActivity2);
    }

    public static void setAboutActivity(KotlinAboutActivity aboutActivity2) {
        aboutActivity = aboutActivity2;
    }

    public static void setFragment(MeFragment fragment2) {
        fragment = fragment2;
    }
}
