// Stand-in for the Heytap (OPPO) push manager: this device has no Heytap push service, so it is unsupported and registration fails.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {

    static final int CODE_UNSUPPORTED = -1;

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_UNSUPPORTED, "Heytap push is not supported on this device");
        }
    }
}
