package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.content.Intent;

import ZenvivelServer.HomePageStationInfoDetailListOutput;

/**
 * Sends the app's own broadcasts: WeChat auth codes (receivers read the "weixin_response_code"
 * extra), the login state and loaded home station lists.
 */
public class BroadcastReceiverMaker {
    public static final String ACTION_WX_LOGIN = "net.zalrodor.zenvivel.WX_LOGIN";
    public static final String ACTION_BIND_WX = "net.zalrodor.zenvivel.BIND_WX";
    public static final String ACTION_LOGIN_SUCCESS = "net.zalrodor.zenvivel.LOGIN_SUCCESS";
    /** Heard by CoreService, which then starts the app update. */
    public static final String ACTION_UPDATE_APP = "net.zalrodor.zenvivel.update_app";
    /** Heard by the home drawer (MainDrawer150608), which reads the extras datas, addState, cartype, loc. */
    public static final String ACTION_LOAD_DATAS = "net.zalrodor.zenvivel.mainview.loadDatas";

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

    /** Tells the app's screens that the login state changed. */
    public static void login_SUCCESS(Context context) {
        Intent intent = new Intent(ACTION_LOGIN_SUCCESS);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Asks CoreService to download and install the new version. */
    public static void sendUPDATE_APPBroadCast(Context context) {
        Intent intent = new Intent(ACTION_UPDATE_APP);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Hands a loaded home station list to the drawer. */
    public static void loadDatas(Context context, HomePageStationInfoDetailListOutput datas, boolean addState, int cartype, boolean loc) {
        Intent intent = new Intent(ACTION_LOAD_DATAS);
        intent.setPackage(context.getPackageName());
        intent.putExtra("datas", datas);
        intent.putExtra("addState", addState);
        intent.putExtra("cartype", cartype);
        intent.putExtra("loc", loc);
        context.sendBroadcast(intent);
    }
}
