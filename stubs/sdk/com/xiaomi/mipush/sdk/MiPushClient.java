// Stand-in for the Xiaomi push client: there is no Xiaomi push service here, so registering never yields an id.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public final class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Log.i("MiPushStandIn", "Xiaomi push unavailable: no registration");
    }
}
