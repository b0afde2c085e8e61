// Stand-in for the CCB (China Construction Bank) wallet SDK: developer verification always fails here, so the bank's H5 pages never open.
package com.ccbsdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ccbsdk.entity.ExtensionConfig;

import java.util.Map;

public class CCBSDK {

    private static final String TAG = "CCBSDKStandIn";
    private static final CCBSDK INSTANCE = new CCBSDK();

    private CCBSDK() {
    }

    public static CCBSDK instance() {
        return INSTANCE;
    }

    public static void setSignRequestHTTPHeader(Map<String, Object> headers) {
    }

    public static void configureExtendFuncParam(ExtensionConfig config) {
    }

    public void initSDK(Context context, String appId, String merchantSignUrl, String rsaPublicKey,
                        String openApiBaseUrl, String secondRsaPublicKey, final SDKInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed("CCB wallet is not available");
            }
        });
    }

    public void intoCustomizedH5Activity(Activity activity, String pdId, String scnId,
                                         Map<String, String> params, String activityClassName) {
        Log.i(TAG, "CCB wallet unavailable: " + pdId + "/" + scnId + " not opened");
    }

    public void intoH5Activity(Activity activity, String pdId, String scnId,
                               Map<Object, Object> params, String backColor) {
        Log.i(TAG, "CCB wallet unavailable: " + pdId + "/" + scnId + " not opened");
    }
}
