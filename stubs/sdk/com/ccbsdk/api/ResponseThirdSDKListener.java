// Stand-in for the CCB wallet SDK's reply channel back to its H5 page.
package com.ccbsdk.api;

public interface ResponseThirdSDKListener {
    void onRespSDKWithHandle(String response);
}
