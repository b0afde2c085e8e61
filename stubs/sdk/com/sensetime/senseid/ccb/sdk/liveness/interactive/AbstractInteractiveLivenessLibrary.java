// Stand-in for SenseTime's interactive liveness library base: its native engine is not available here, so starting a detection fails.
package com.sensetime.senseid.ccb.sdk.liveness.interactive;

public abstract class AbstractInteractiveLivenessLibrary {

    static final int NATIVE_UNAVAILABLE = -1;

    /** Returns 0 when the native detector begins; here it never can. */
    public static int nativeWrapperBegin(long handle, int complexity) {
        return NATIVE_UNAVAILABLE;
    }
}
