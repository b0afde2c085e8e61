// Stand-in for the OPPO (ColorOS) push callback adapter: callbacks do nothing unless overridden.
package com.coloros.mcssdk.callback;

public class PushAdapter implements PushCallback {

    @Override
    public void onRegister(int responseCode, String registerId) {
    }
}
