package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sends WeChat auth codes as broadcasts that receivers read from the "weixin_response_code" extra.
 */
public class BroadcastReceiverMaker {
    public static final String ACTION_WX_LOGIN = "net.zalrodor.zenvivel.WX_LOGIN";
    public static final String ACTION_BIND_WX = "net.zalrodor.zenvivel.BIND_WX";

    private BroadcastReceiverMaker() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void wxLogin(Context context, String code) {
        Intent intent = new Intent(ACTION_WX_LOGIN);
        // setPackage keeps delivery inside this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra("weixin_response_code", code);
        context.sendBroadcast(intent);
    }

    public static void bindWX(Context context, String code) {
        Intent intent = new Intent(ACTION_BIND_WX);
        intent.setPackage(context.getPackageName());
        intent.putExtra("weixin_response_code", code);
        context.sendBroadcast(intent);
    }
}
