/*
 * Turns an incoming Uri into a screen launch. route chooses a handler by host. The hosts "native"
 * and "jump" use the first path segment as the key. The web host expects a path of app, then jump
 * or native, then the key. A push URI carries a JSON object after a fixed prefix, and its "type"
 * and "url" go to routeAction. routeNative opens the main screen, the coupon web page or station
 * detail. routeJump opens a web page or a mini program. routeAction requires the user to be logged
 * in first. The class also shows the relogin dialog and reads and writes the ad switch through
 * SpUtils.
 */
package net.zalrodor.zenvivel.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import net.zalrodor.zenvivel.ktactivity.MessageCenterActivity;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.registertype.RegisterTypeTask;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.ktactivity.OrderHistoryActivity;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

import org.json.JSONObject;

public class SchemeRouter {
    /**
     * appType and appUrl are static and overwritten by each routed link. Every read comes after an
     * assignment made in the same call.
     */
    private static int appType = -1;
    private static String appUrl;

    // 获取硬件名称
    public static String getBrand() {
        // Example: a brand of "Foo Bar" becomes "Foo_Bar".
        return Build.BRAND.replace(" ", "_");
    }

    private static void routeNative(final Context context, Uri uri, String param) {
        if ("home".equals(param)) {
            Intent intent = new Intent(context, KMainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets this launch work even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("coupon".equals(param)) {
            Intent intent = new Intent(context, KWebActivity.class);
            // The coupon page URL is the configured base URL plus the stored user id and osType 2.
            // The myCoupons branch of routeAction builds the same URL.
            String couponUrl = ServerConfig.getInstance().getBaseUrl() + "/wxmp/vip/mycoupon_v2.ac"
                    + "?userId=" + new AppPreferences(context).getUserId() +
                    "&osType=" + 2;
            intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), couponUrl);
            intent.putExtra(KWebActivity.WebExtras.getWebTitleKey(), "我的优惠券");
            context.startActivity(intent);
        } else if ("station_detail".equals(param)) {
            appUrl = uri.getQueryParameter("appurl");
            // The appurl query value is passed on as the station id; a missing or empty value
            // launches nothing. The fromsource here is "6", while routeAction passes "7".
            if (appUrl == null || TextUtils.isEmpty(appUrl))
                return;

            Intent intent = new Intent(context, KStationDetailActivity.class);
            intent.putExtra("stationId", appUrl);
            intent.putExtra("fromsource", "6");
            context.startActivity(intent);
        }
    }

    public static void route(final Context context, Uri data) {
        // Logs the whole URI, query included, at error level on every call.
        Log.e("SSS", "uri:" + data.toString());
        String domain = data.getHost();
        if ("native".equals(domain)) {
            List<String> param = data.getPathSegments();
            // An empty path launches nothing.
            if (param != null && param.size() > 0) {
                String typeParam = param.get(0);
                routeNative(context, data, typeParam);
            }
        } else if ("jump".equals(domain)) {
            List<String> param = data.getPathSegments();
            if (param != null && param.size() > 0) {
                String typeParam = param.get(0);
                routeJump(context, data, typeParam);
            }
        } else if (data.toString().startsWith("fenlera")) {
            try {
                // Everything after the prefix must be JSON object text, for example
                // {"type":"grade_msg","url":""}. If the prefix is missing, index 1 is out of
                // bounds. That error, bad JSON and a missing "type" or "url" key are all caught
                // below, and nothing is launched.
                String json = data.toString().split("fenlera://AppPush")[1];
                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    String type = jsonObject.getString("type");
                    String stationId = jsonObject.getString("url");
                    routeAction(context, type, stationId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("www.fenlera.com".equals(domain)) {
            List<String> path = data.getPathSegments();
            if (path == null) {
                return;
            }
            try {
                // get(1) and get(2) throw IndexOutOfBoundsException when the path is shorter than
                // three segments, for example just /app; the catch turns that into no action.
                if (path.size() > 0) {
                    String param = path.get(0);
                    if (!"app".equals(param)) {
                        return;
                    }
                    param = path.get(1);
                    if (param.equals("jump")) {
                        String key = path.get(2);
                        routeJump(context, data, key);
                    } else if (param.equals("native")) {
                        String key = path.get(2);
                        routeNative(context, data, key);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void routeJump(final Context context, Uri data, String typeParam) {
        if ("h5".equals(typeParam)) {
            String appTypeS = data.getQueryParameter("apptype");
            if (appTypeS == null || TextUtils.isEmpty(appTypeS))
                return;
            try {
                // apptype must parse as an int, otherwise routing stops silently.
                appType = Integer.parseInt(data.getQueryParameter("apptype"));
            } catch (NumberFormatException e) {
                return;
            }
            appUrl = data.getQueryParameter("appurl");
            // Only a web page (http or https) opens in the app's web screen.
            String appUrlScheme = appUrl == null ? null : Uri.parse(appUrl).getScheme();
            // A missing appurl has a null scheme, so it also returns here.
            if (!"http".equalsIgnoreCase(appUrlScheme) && !"https".equalsIgnoreCase(appUrlScheme))
                return;

            // Only apptype 1 and 4 launch anything. Any other number passes every check and then
            // does nothing.
            switch (appType) {
                case 1:
                    if (!TextUtils.isEmpty(appUrl)) {
                        Intent intent = new Intent();
                        intent.setClass(context, KWebActivity.class);
                        intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), appUrl);
                        context.startActivity(intent);
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(appUrl)) {
                        Intent intent = new Intent();
                        intent.setClass(context, KWebActivity.class);
                        int uid = new AppPreferences(context).getUserId();
                        StringBuilder sb = new StringBuilder(appUrl);
                        // The user id goes only to a page on the app's own server.
                        String trustedHost = Uri.parse(ServerConfig.getInstance().getBaseUrl()).getHost();
                        // The hosts are compared case-insensitively. The id is appended as digits
                        // directly after the last character of appUrl, so the URL must end exactly
                        // where the id belongs.
                        if (trustedHost != null && trustedHost.equalsIgnoreCase(Uri.parse(appUrl).getHost())) {
                            sb.append(uid);
                        }
                        intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), sb.toString());
                        context.startActivity(intent);
                    }
                    break;
            }
        } else if ("mini".equals(typeParam)) {
            String sWeiXinId = data.getQueryParameter("userName");
            String sPath = data.getQueryParameter("path");
            String sType = data.getQueryParameter("miniprogramType");
            // All three query values are required, and miniprogramType must parse as an int, or
            // nothing launches.
            if (!TextUtils.isEmpty(sWeiXinId) && !TextUtils.isEmpty(sPath) && !TextUtils.isEmpty(sType)) {
                int miniType;
                try {
                    miniType = Integer.parseInt(sType);
                } catch (NumberFormatException e) {
                    return;
                }
                ShareHelper.launchMiniProgram(context, sWeiXinId, sPath, miniType);
            }
        }
    }

    public static void routeAction(final Context context, String type, String stationId) {

        // A logged-out user is sent to login; type and stationId are not passed along.
        if (!LoginStateUtils.isLoggedIn(context)) {
            LoginNavigator.toLogin(context, 0);
        } else {
            if (TextUtils.isEmpty(type)) {
                return;
            }

            // stationId holds the JSON "url" field. It is a station id for the station detail type
            // and a page URL for the web types.
            switch (type) {
                case "fenlera://stationDetail":
                    if (TextUtils.isEmpty(stationId)) {
                        return;
                    }

                    Intent intent = new Intent(context, KStationDetailActivity.class);
                    intent.putExtra("stationId", stationId);
                    intent.putExtra("fromsource", "7");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "fenlera://historyList":
                    Intent historyIntent = new Intent(context, OrderHistoryActivity.class);
                    historyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(historyIntent);
                    break;
                case "fenlera://myCoupons":
                    Intent couponIntent = new Intent(context, KWebActivity.class);
                    String couponUrl = ServerConfig.getInstance().getBaseUrl() + "/wxmp/vip/mycoupon_v2.ac"
                            + "?userId=" + new AppPreferences(context).getUserId() +
                            "&osType=" + 2;
                    couponIntent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), couponUrl);
                    couponIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    couponIntent.putExtra(KWebActivity.WebExtras.getWebTitleKey(), "我的优惠券");
                    context.startActivity(couponIntent);
                    break;
                case "fenlera://stationList":
                    Intent stationListIntent = new Intent(context, KMainActivity.class);
                    stationListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stationListIntent);
                    break;
                case "fenlera://messageCenter":
                    Intent messageCenterIntent = new Intent(context, MessageCenterActivity.class);
                    messageCenterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(messageCenterIntent);
                    break;
                case "webUrlNeedIdentify":
                    if (TextUtils.isEmpty(stationId)) {
                        return;
                    }
                    Intent webUrlNeedIdentify = new Intent(context, KWebActivity.class);
                    // The user id is appended directly to the end of the given URL.
                    webUrlNeedIdentify.putExtra(KWebActivity.WebExtras.getWebUrlKey(), stationId + new AppPreferences(context).getUserId());
                    webUrlNeedIdentify.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webUrlNeedIdentify);
                    break;
                case "webUrl":
                    if (TextUtils.isEmpty(stationId)) {
                        return;
                    }
                    Intent webIntent = new Intent(context, KWebActivity.class);
                    webIntent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), stationId);
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(webIntent);
                    break;
                case "monthly_order_activity":
                    if (TextUtils.isEmpty(stationId)) {
                        return;
                    }
                    Intent monthly_order_activity = new Intent(context, KWebActivity.class);
                    monthly_order_activity.putExtra(KWebActivity.WebExtras.getWebUrlKey(), stationId);
                    context.startActivity(monthly_order_activity);
                    break;
                case "grade_msg":
                    Intent grade_msg = new Intent(context, KMainActivity.class);
                    grade_msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(grade_msg);
                    break;
                case "fenlera://registerIdentify":
                    // Casts context to Activity, so this type needs an Activity context; any other
                    // context throws ClassCastException.
                    new RegisterTypeTask((Activity) context, 6, false).start();
                    break;
            }
        }
    }

    @SuppressLint("NewApi")
    public static void showReloginDialog(Context context, String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(context, true);
        if (TextUtils.isEmpty(msg)) {
            dialog.setMessage("您的账号已在其他设备登录，请重新登录");
        } else {
            dialog.setMessage(msg);
        }
        dialog.setCancelable(false);
        dialog.setPositiveText("确定");
        dialog.setOnPositiveBtnClickListener(new DismissClickListener(dialog, context));

        // Showing is skipped while the Activity is finishing.
        if (!dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }


    public static boolean isAdSwitchOn(Context context) {
        // The Boolean default makes SpUtils.get read a boolean. The cast unboxes the result, so a
        // null context, which makes get return null, throws NullPointerException here.
        return (boolean) SpUtils.get(context, "ad_switch", false);
    }

    public static void setAdSwitch(Context context, boolean value) {
        SpUtils.put(context, "ad_switch", value);
    }
}
