// Stand-in for Aliyun one-key phone-number login: there is no carrier gateway here, so pre-login and token requests fail (on the main thread).
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {

    static final String UNAVAILABLE = "one-key login is not available";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void preLogin(int timeoutSeconds, final PreLoginResultListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(null, UNAVAILABLE);
            }
        });
    }

    public void getLoginToken(int timeoutMillis) {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(UNAVAILABLE);
            }
        });
    }

    /** No auth screen is ever opened, so there is none to close. */
    public void quitAuthActivity() {
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        tokenListener = null;
    }
}
