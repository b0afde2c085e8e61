// Stand-in for the CCB wallet SDK's face-check settings; the wallet never opens here, so they are not used.
package com.ccbsdk.entity;

import android.app.Application;

public class ExtensionConfig {

    public void setApplication(Application application) {
    }

    public void setFaceSDK_appSecretS(String appSecret) {
    }

    public void setFaceSDK_safeConsoleAddr(String address) {
    }

    public void setFaceSDK_chnlId(String channelId) {
    }

    public void setFaceSDK_chnlTxnCd(String transactionCode) {
    }

    public void setFaceSDK_isDeteExepInfo(boolean detect) {
    }

    public void setFaceSDK_isDetectFailReg(boolean detect) {
    }
}
