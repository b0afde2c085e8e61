// Stand-in for the CCB wallet SDK's callbacks to the hosting screen.
package com.ccbsdk.api;

import java.util.Map;

public interface SDKInitListener {
    void onSuccess(String successInfo);

    void onFailed(String failInfo);

    void onReceiveH5Result(String result);

    void invokeOtherSDKWithHandle(String eventId, String fromH5Params, ResponseThirdSDKListener listener);

    void invokeOtherSDKWithHandle(String pdId, String scnId, String backColor, Map<Object, Object> h5Params);
}
