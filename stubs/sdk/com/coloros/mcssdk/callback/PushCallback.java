// Stand-in for the OPPO (ColorOS) push callback (code 0 means success).
package com.coloros.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerId);
}
