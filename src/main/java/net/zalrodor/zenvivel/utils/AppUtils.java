package net.zalrodor.zenvivel.utils;

import ZenvivelServer.BasicInfov2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import net.zalrodor.zenvivel.receiver.RecodeUserInfoBroadcastReceiver;

/**
 * The app's version and the signed-in user's id, car type and phone, as the requests send them,
 * plus screen and bar sizes.
 */
public class AppUtils {

    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The version the server knows the app by: its version name. */
    public String getVersionId() {
        return getVersionName();
    }

    public int getVersionBuild() {
        return getVersionCode();
    }

    public int getUserId() {
        return new AppPreferences(context).getUserId();
    }

    public int getAppUserId() {
        return getUserId();
    }

    public int getCarType() {
        return new AppPreferences(context).getInt("cartype");
    }

    /** The Ice calls' client header: Android (2), user id, version name, car type. */
    public BasicInfov2 getBasicInfo() {
        return new BasicInfov2(2, getUserId(), getVersionName(), getCarType());
    }

    /** The launch flag the older screens keep under "flag" (0 when none is set). */
    public int getFlag() {
        return new AppPreferences(context).getInt("flag");
    }

    /** The splash ad type kept under "adType" (0 when none is set). */
    public int getAdType() {
        return new AppPreferences(context).getInt("adType");
    }

    public String getTelephone() {
        return new AppPreferences(context).getString("phone");
    }

    public String getPhone() {
        return getTelephone();
    }

    public String getPhoneNumber() {
        return getTelephone();
    }

    public int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int getNavHeight(Context context) {
        return getNavigationBarHeight(context);
    }

    private static int dimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** Records where the app was entered from (e.g. "2": a push), with the device's location. */
    public static void recordSource(Context context, String source) {
        Intent intent = new Intent(context, RecodeUserInfoBroadcastReceiver.class);
        intent.putExtra("source", source);
        context.sendBroadcast(intent);
    }
}
