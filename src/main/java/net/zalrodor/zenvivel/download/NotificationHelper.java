/*
 * Manages one progress notification, id 0, through a single builder kept across calls.
 * showNotification starts it at 0, updateProgress replaces it with a new percent and text, and
 * cancelNotification removes it. Because the builder is reused, settings from showNotification
 * such as auto-cancel stay in later updates. isNotificationEnabled and openNotificationSettings
 * let callers check and change the user's permission.
 */
package net.zalrodor.zenvivel.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;

/**
 * 下载通知管理类
 */

public class NotificationHelper {

    private NotificationCompat.Builder builder;
    private Context context;
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        //获取系统Notification管理
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        //实例化通知栏构造器
        builder = new NotificationCompat.Builder(this.context);
    }

    // 更新下载进度
    public void updateProgress(int progress, String text) {
        //8.0特性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and up need a channel; creating one again with an existing id does not
            // duplicate it.
            NotificationChannel channel = new NotificationChannel("app_id", "app_name", NotificationManager.IMPORTANCE_DEFAULT);
            builder.setChannelId("app_id");
            notificationManager.createNotificationChannel(channel);
        }
        // 设置小图标
        builder.setSmallIcon(R.drawable.notifition_logo);
        // 设置标题
        builder.setContentTitle("易加油");
        // 设置下载进度
        builder.setProgress(100, progress, false);
        // 设置通知内容
        builder.setContentText(text);
        // Keeps repeated progress updates from sounding or vibrating again.
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        // Reusing id 0 replaces the earlier notification instead of adding another.
        notificationManager.notify(0, notification);
        VdsAgent.onNotify(notificationManager, 0, notification);
    }

    //校验是否允许通知
    public Boolean isNotificationEnabled() {
        // Reflects the app-level notification switch as reported by NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    //跳转到设置页
    public void openNotificationSettings() {
        String packageName = context.getPackageName();
        int uid = context.getApplicationInfo().uid;
        Intent intent = new Intent();
        //跳入以个人APP 为单位的设置情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上
            // On 8.0 and up the app's notification page is found through the standard package
            // extra.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0以上到8.0以下
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Before 8.0 the page reads the package and uid from these plain extra keys.
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);
        } else {
            // Older versions only get the general settings screen.
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        context.startActivity(intent);
    }


    //下载开始时调用
    public void showNotification() {
        //8.0特性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("app_id", "app_name", NotificationManager.IMPORTANCE_DEFAULT);
            builder.setChannelId("app_id");
            notificationManager.createNotificationChannel(channel);
        }
        // 设置小图标
        builder.setSmallIcon(R.drawable.notifition_logo);
        // 设置标题
        builder.setContentTitle("易加油");
        // 打开的时候，直接清除通知
        builder.setAutoCancel(true);
        // 设置下载进度
        builder.setProgress(100, 0, false);
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        notificationManager.notify(0, notification);
        VdsAgent.onNotify(notificationManager, 0, notification);
    }

    //取消通知
    public void cancelNotification() {
        // Removes whatever id 0 currently shows, whether it came from showNotification or
        // updateProgress.
        notificationManager.cancel(0);
    }
}
