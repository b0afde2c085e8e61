// Stand-in for SenseTime's liveness result codes.
package com.sensetime.senseid.ccb.sdk.liveness.interactive.common.type;

public enum ResultCode {
    OK,
    STID_E_CALL_API_IN_WRONG_STATE,
    STID_E_CHECK_CONFIG_FAIL,
    STID_E_INVALID_ARGUMENTS,
    STID_E_DETECTION_MODEL_FILE_NOT_FOUND,
    STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND,
    STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND,
    STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND
}
