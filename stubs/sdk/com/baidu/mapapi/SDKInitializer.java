// Stand-in for the Baidu Map SDK's SDKInitializer: records the privacy consent and initialisation; no map engine loads.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean agreed;
    private static boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /** Initialisation counts only after the privacy consent was given. */
    public static void initialize(Context context) {
        initialized = agreed;
    }
}
