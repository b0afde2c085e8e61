package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer callers' name for PermissionUtil: request with a rationale, check, read results.
 */
public class PermissionUtils {

    public static final String[] PERMISSION_LOAD_PICTURE_GROUP = {
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] PERMISSION_READ_PHONE_OF_QUERY_STATION = {
            "android.permission.READ_PHONE_STATE"};

    private PermissionUtils() {
    }

    public interface PermissionGrantedCallback {
        void onPermissionGranted();
    }

    public interface OnPermissionCallback {
        void onPermissionSuccess();

        void onPermissionFailure();
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String msg, PermissionGrantedCallback callback) {
        PermissionUtil.checkSelfPermissions(activity, permissions, requestCode, msg, callback::onPermissionGranted);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String msg, OnPermissionCallback callback) {
        PermissionUtil.checkSelfPermissions(activity, permissions, requestCode, msg, callback::onPermissionSuccess);
    }

    /** Answers (permissions, index of the first ungranted one); -1 when all are granted already. Otherwise they are requested. */
    public interface PermissionResultCallback {
        void onResult(String[] permissions, int ungrantedIndex);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, String msg, PermissionResultCallback callback) {
        PermissionUtil.checkSelfPermissions(activity, permissions, requestCode, msg, () -> callback.onResult(permissions, -1));
    }

    /**
     * Asks at once for every permission of the groups not yet granted. When all are granted already,
     * the activity gets its onRequestPermissionsResult at once with all granted, as on a phone.
     */
    public static void requestMultiplePermissions(Activity activity, int requestCode, String[]... groups) {
        List<String> all = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                all.add(permission);
                if (!hasPermissions(activity, new String[]{permission})) {
                    missing.add(permission);
                }
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        } else {
            // new int[] holds 0, PackageManager.PERMISSION_GRANTED, for each one
            activity.onRequestPermissionsResult(requestCode, all.toArray(new String[0]), new int[all.size()]);
        }
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return PermissionUtil.checkSelfPermissions(context, permissions);
    }

    /** The index of the first permission refused, or -1 when all are granted. */
    public static int getFirstUngrantedIndex(Context context, String[] permissions, int[] grantResults) {
        return PermissionUtil.verifyPermissions(context, permissions, grantResults);
    }

    public static int checkPermissionResult(Context context, String[] permissions, int[] grantResults) {
        return getFirstUngrantedIndex(context, permissions, grantResults);
    }

    public static String getDeviceUuid(Context context) {
        return DeviceUtils.getDeviceUuid(context);
    }

    public static void startSystemSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
