// Stand-in for iFlytek's engine init callback (0 means success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
