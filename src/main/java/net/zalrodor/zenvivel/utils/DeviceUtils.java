package net.zalrodor.zenvivel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import net.zalrodor.zenvivel.AppContext;

/**
 * Static helpers for device details, identifiers and a network type label.
 */
public class DeviceUtils {

    public static String uuidKey = "PREF_KEY_UUID";
    public static String sessionIdKey = "PREF_KEY_SESSION_ID";

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getOsVersion() {
        // There is no separator, so release "10" gives "Android10".
        return "Android" + Build.VERSION.RELEASE;
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }


    private static String getAndroidId() {
        Context context = AppContext.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "" so that callers can call hashCode on it.
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * @return AndroidId转化成UUID方法
     */
    private static String getUuidFromAndroidId() {
        String androidId = getAndroidId();
        // Both halves come from one 32-bit hash, and the low 32 bits of the second half are always
        // zero. Ids with equal hashCode give the same UUID. For example, hash 1 gives
        // "00000000-0000-0001-0000-000100000000".
        UUID uuid = new UUID(androidId.hashCode(), ((long)androidId.hashCode() << 32));
        return uuid.toString();
    }

    public static String getHashedAndroidId(Context ctx) {
    // Reads through Settings.System using the Secure key name. If the hash algorithm is
    // unavailable, the unhashed value is lowercased and returned.
    String androidId = Settings.System.getString( ctx.getContentResolver(), Settings.Secure.ANDROID_ID );
        try {
        androidId = HashUtils.md5(androidId);
    } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
    }
        androidId = androidId.toLowerCase();
        return androidId;
}

    /**
     * Any exception is caught, and whatever imei holds at that point is returned. A null or empty
     * device id is returned unhashed.
     */
    @SuppressLint("MissingPermission")
    public static String getHashedImei( Context ctx ) {
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService( Context.TELEPHONY_SERVICE );
        String imei = "";
        try {
            imei = telephonyManager.getDeviceId();
            Logger.d("加了注释的版本:start");
            if (!TextUtils.isEmpty(imei)) {
                Logger.d("加了注释的版本:toLower");
                imei = HashUtils.md5(imei).toLowerCase();
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Returns "WIFI", "2G", "3G", "4G", a raw subtype name, or "未知" when there is no connection or
     * the type is neither Wi-Fi nor mobile. The initial "3G" is always overwritten.
     */
    public static String getNetworkType(Context mContext) {
        String strNetworkType = "3G";
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String _strSubTypeName = networkInfo.getSubtypeName();
                int networkType = networkInfo.getSubtype();
                switch (networkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;
                    default:
                        // Subtypes not listed above fall back to a name match. Anything else
                        // passes the raw subtype name through, so callers must accept free-form
                        // strings.
                        if (_strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                                || _strSubTypeName.equalsIgnoreCase("WCDMA")
                                || _strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else {
                            strNetworkType = _strSubTypeName;
                        }
                        break;
                }
            } else {
                strNetworkType = "未知";
            }
        } else {
            strNetworkType = "未知";
        }

        return strNetworkType;
    }
    /**
     *
     *
     * @return sessionId
     */
    public static String getSessionId(Context context) {
        // Created once and then reused from SpUtils. The format is "Android_" followed by 8 random
        // uppercase letters, "_" and the epoch millis, for example "Android_ABCDEFGH_<millis>".
        String sessionIds = (String) SpUtils.get(context, DeviceUtils.sessionIdKey, "");
        if (TextUtils.isEmpty(sessionIds)) {
            Random random = new Random();
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < 8; i++) {
                String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                int number = random.nextInt(26);
                s.append(letters.charAt(number));
            }
            sessionIds = "Android_" + s.toString() +"_"+System.currentTimeMillis();
            SpUtils.put(context, DeviceUtils.sessionIdKey, sessionIds);
        }
        return sessionIds;
    }

    /**
     *
     *
     * @return 经过UUID混淆转化的AndroidId
     */
    public static String getDeviceUuid(Context context) {
        String uuid = getUuidFromAndroidId();
        if (TextUtils.isEmpty(getAndroidId())) {
            uuid = getStoredUuid(context);
        }
        return uuid;
    }

    /**
     * Generates a random UUID on first use and persists it, so later calls return the same value.
     */
    private static String getStoredUuid(Context context) {
        String uuid = (String) SpUtils.get(context, uuidKey, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.put(context, uuidKey, uuid);
        }
        return uuid;
    }
}
