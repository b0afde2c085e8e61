/*
 * Static checks of connectivity and location state through Android system services. Only
 * checkNetworkAvailable has a side effect: it can show a toast when there is no usable network.
 * The network checks read the active network, except isWifiConnected, which reads the Wi-Fi
 * network directly.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.AppContext;

/**
 * 网络相关的帮助类
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 检查当前网络是否可用
     */
    public static boolean checkNetworkAvailable(Context context,
                                                boolean needToast, String message) {
        // The ConnectivityManager comes from the application instance, so the passed context is
        // used only to show the toast.
        ConnectivityManager cm = (ConnectivityManager) AppContext.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Both a missing active network and one reported as unavailable count as offline and
        // return false.
        if (network == null || !network.isAvailable()) {
            if (needToast) {
                // A null message and an empty message both show the built-in text; any other
                // message is shown as given.
                if (message == null) {
                    Toast toast = Toast
                            .makeText(context, "您的网络有些问题哦,请稍后再试",
                                    Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else if (message.equals("")) {
                    Toast toast = Toast
                            .makeText(context, "您的网络有些问题哦,请稍后再试",
                                    Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    Toast toast = Toast.makeText(context, message,
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 检查当前网络是否为2G网络(GPRS,EDGE,CDMA)
     */
    public static boolean is2GNetwork(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Only the subtype is compared, and GPRS, CDMA or EDGE give true; with no active network
        // the result is false.
        if (network != null
                && (network.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
                || network.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA || network
                .getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE)) {
            return true;
        }
        return false;
    }

    public static boolean isMobileDataNetwork(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // True only when the active network is of mobile type, so while Wi-Fi is the active
        // network this is false even if mobile data is on.
        if (network != null
                && network.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }

        return false;
    }

    public static boolean isWifiConnected(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reads the Wi-Fi network itself rather than the active one, so the result does not depend
        // on which network currently carries traffic.
        NetworkInfo networkState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkState != null && networkState.isConnected();
    }

    /**
     * 返回定位服务事件否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled =
                locationManager.isProviderEnabled((LocationManager.GPS_PROVIDER));

        boolean isNetWorkEnabled =
                locationManager.isProviderEnabled((LocationManager.NETWORK_PROVIDER));

        // Either provider being on is enough; only with both GPS and network location off does
        // this return false.
        if (isGPSEnabled || isNetWorkEnabled) {
            return true;
        }

        return false;
    }


}
