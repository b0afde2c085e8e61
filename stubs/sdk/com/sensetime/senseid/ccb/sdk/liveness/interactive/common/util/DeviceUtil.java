// Stand-in for SenseTime's device check: a device counts as rooted when an su binary is present.
package com.sensetime.senseid.ccb.sdk.liveness.interactive.common.util;

import java.io.File;

public final class DeviceUtil {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    private DeviceUtil() {
    }

    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
