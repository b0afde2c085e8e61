/*
 * Checks and requests Android runtime permissions, and builds a device identifier string. The
 * app's own target SDK, read from the package manager, decides whether grant checks use
 * ActivityCompat or PermissionChecker. The request helpers call the listener at once when
 * everything is already granted. Otherwise they request the permissions, directly or after a
 * rationale dialog, and the result returns through onRequestPermissionsResult, where
 * verifyPermissions finds the first denied entry.
 */
package net.zalrodor.zenvivel.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.PermissionChecker;
import androidx.appcompat.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.UUID;

/**
 * 权限工具
 */
public abstract class PermissionUtil {

    /**
     * Returns the index of the first permission not granted, or -1 when all are granted. For
     * target M or higher it reads grantResults, e.g. {GRANTED, DENIED} gives 1. Below M it ignores
     * grantResults and checks each name again through checkSelfSinglePermission.
     */
    public static int verifyPermissions(Context context, @NonNull String[] permissions, @NonNull int[] grantResults) {
        int targetSdkVersion = getTargetSdkVersion(context);
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < permissions.length; i++) {
                if (!checkSelfSinglePermission(context, permissions[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns true only when every permission is granted; an empty array gives false, and the loop
     * stops at the first denial.
     */
    public static boolean checkSelfPermissions(Context context, String[] permissions) {
        if (permissions.length < 1) {
            return false;
        }
        int targetSdkVersion = getTargetSdkVersion(context);
        if (targetSdkVersion >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            for (String permission : permissions) {
                if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean checkSelfSinglePermission(Context context, String permission) {
        String[] permissions = {permission};
        return PermissionUtil.checkSelfPermissions(context, permissions);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, @NonNull String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * If this app's package lookup fails the result stays 0, which sends callers down the pre-M
     * branches.
     */
    public static int getTargetSdkVersion(Context context) {
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * Builds a UUID string from the Android ID, device ID and SIM serial, each replaced by "0"
     * when empty or unavailable.
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneSerialNumber(Context context) {

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = null;
        String tmSerial;
        String androidId;
        // If either call throws, tmSerial becomes null while tmDevice keeps what was assigned
        // before the throw (null when getDeviceId failed).
        try {
            tmDevice = tm.getDeviceId();
            tmSerial = tm.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
            tmSerial = null;
        }
        androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(androidId)) {
            androidId = "0";
        }

        if (TextUtils.isEmpty(tmDevice)) {
            tmDevice = "0";
        }

        if (TextUtils.isEmpty(tmSerial)) {
            tmSerial = "0";
        }

        // High bits come from the Android ID hash; low bits put the device ID hash in the upper 32
        // bits, ORed with the SIM serial hash. With every value "0" (hash 48) the result is
        // 00000000-0000-0030-0000-003000000030.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }

    public interface PermissionGrantedListener {
        void onPermissionGranted();
    }

    /**
     * 判断权限集合
     * @param context 上下文
     */
    public static void checkSelfPermissions(final Activity context, final String[] permissions, final int requestCode, String msg, PermissionUtil.PermissionGrantedListener listener) {
        // The listener runs only when everything is already granted; after a request the outcome
        // arrives in the activity's onRequestPermissionsResult under requestCode instead.
        if (PermissionUtil.checkSelfPermissions(context, permissions)) {
            listener.onPermissionGranted();
        } else {
            // The dialog appears only when a rationale is due for at least one permission and msg
            // is non-empty; only its positive button sends the request.
            if (PermissionUtil.shouldShowRequestPermissionRationale(context, permissions) && !TextUtils.isEmpty(msg)) {
                AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                ActivityCompat.requestPermissions(context, permissions, requestCode);
                            }
                        }).create();
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            } else {
                ActivityCompat.requestPermissions(context, permissions, requestCode);
            }
        }
    }

    /**
     * Grants are checked against the activity, but the request goes through the fragment, so the
     * fragment receives the result.
     */
    private static void checkSelfPermissions(final Fragment fragment, final Activity context, final String[] permissions, final int requestCode, String msg, PermissionGrantedListener listener) {
        if (PermissionUtil.checkSelfPermissions(context, permissions)) {
            listener.onPermissionGranted();
        } else {
            if (PermissionUtil.shouldShowRequestPermissionRationale(context, permissions) && !TextUtils.isEmpty(msg)) {
                AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                fragment.requestPermissions(permissions, requestCode);
                            }
                        }).create();
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            } else {
                fragment.requestPermissions(permissions, requestCode);
            }
        }
    }

}
