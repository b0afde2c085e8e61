/*
 * Sends the code string it is given as a broadcast that setPackage limits to this app's own
 * package, so only receivers inside the app get it. Both methods put the code under the same extra
 * key and differ only in the action string.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.Intent;

public class WxBroadcastSender {
    public static final String WX_LOGIN_ACTION
            = "net.zalrodor.zenvivel.WX_LOGIN";
    public static final String BIND_WX_ACTION
            = "net.zalrodor.zenvivel.BIND_WX";

    private WxBroadcastSender() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void sendBindWxBroadcast(Context context, String weixinResponseCode) {
        Intent intent = new Intent(BIND_WX_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("weixin_response_code", weixinResponseCode);
        context.sendBroadcast(intent);
    }

    public static void sendWxLoginBroadcast(Context context, String code) {
        Intent intent = new Intent(WX_LOGIN_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra("weixin_response_code", code);
        context.sendBroadcast(intent);
    }
}
