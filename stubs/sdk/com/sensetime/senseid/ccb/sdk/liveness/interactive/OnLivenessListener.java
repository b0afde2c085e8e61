// Stand-in for SenseTime's liveness callbacks.
package com.sensetime.senseid.ccb.sdk.liveness.interactive;

import com.sensetime.senseid.ccb.sdk.liveness.interactive.common.type.ResultCode;

public interface OnLivenessListener {
    void onInitialized();

    void onError(ResultCode resultCode);
}
