// Stand-in for the older OPPO (ColorOS) push manager: this device has no OPPO push service, so it is unsupported and registration fails.
package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushCallback;

public class PushManager {

    static final int CODE_UNSUPPORTED = -1;

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (callback != null) {
            callback.onRegister(CODE_UNSUPPORTED, "OPPO push is not supported on this device");
        }
    }
}
