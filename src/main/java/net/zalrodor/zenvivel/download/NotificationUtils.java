/*
 * Posts and updates one progress-bar notification under id 0, and helps the user check or open the
 * app's notification settings. The constructor fetches the system notification manager and a
 * single builder that showNotification and updateNotification both reuse. Because of that, values
 * set by one call carry into the next; auto-cancel is set only in showNotification but stays on
 * for updates. On API 26 and up, each post first creates the channel and points the builder at it.
 * clearNotification removes the same id 0, and every post is also reported to VdsAgent.
 */
package net.zalrodor.zenvivel.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;

public class NotificationUtils {

    private Context mContext;
    private NotificationManager manager;
    /**
     * Shared by every post, and its fields are never reset, so earlier settings persist.
     */
    private NotificationCompat.Builder builder;
    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
        manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this.mContext);
    }

    public void showNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            //当sdk版本大于等于26时需要通知渠道
            String id = "app_id";
            String name="app_name";
            // Creating a channel whose id already exists is allowed, so repeating this on every
            // post does not add channels.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            builder.setChannelId(id);
            manager.createNotificationChannel(channel);
        }
        builder.setSmallIcon(R.drawable.notifition_logo);
        builder.setContentTitle("示例应用");
        builder.setAutoCancel(true);
        // Starts a determinate bar on a scale of 100 at 0, so it is shown empty.
        builder.setProgress(100,0,false);
        // Repeated posts to the same id update the notification silently after the first alert.
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        // A fixed id of 0 means each post replaces the previous one, and clearNotification cancels
        // that same id.
        manager.notify(0, notification);
        VdsAgent.onNotify(manager, 0, notification);
    }

    public void updateNotification(int progress,String content) {
        if (Build.VERSION.SDK_INT >= 26) {
            //当sdk版本大于等于26时需要通知渠道
            String id = "app_id";
            String name="app_name";
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            builder.setChannelId(id);
            manager.createNotificationChannel(channel);
        }
        builder.setSmallIcon(R.drawable.notifition_logo);
        builder.setContentTitle("示例应用");

        // Progress is on the same 0–100 scale; for example, 45 draws the bar 45% full.
        builder.setProgress(100,progress,false);
        builder.setContentText(content);
        builder.setOnlyAlertOnce(true);
        Notification notification = builder.build();
        manager.notify(0, notification);
        VdsAgent.onNotify(manager, 0, notification);
    }

    /**
     * 判断是否打开了通知权限
     */
    public Boolean isNotificationEnabled() {
        boolean areNotificationsEnabled = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        return areNotificationsEnabled;
    }

    /**
     * 打开通知设置页面
     */
    public void openNotification() {
        String packageName = mContext.getPackageName();
        int uid = mContext.getApplicationInfo().uid;

        Intent intent = new Intent();
        // On API 26 and up, the app notification settings screen is opened with the package extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
            intent.putExtra("android.provider.extra.CHANNEL_ID", uid);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);
        } else {
            intent.setAction(Settings.ACTION_SETTINGS);
        }

        mContext.startActivity(intent);
    }

    public void clearNotification() {
        manager.cancel(0);
    }
}
