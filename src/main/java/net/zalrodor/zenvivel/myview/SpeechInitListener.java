/*
 * Receives the iFlytek synthesizer's init result for a SpeechManager. A nonzero code shows a short
 * toast containing that code, and zero calls manager.configure to set the synthesis parameters.
 */
package net.zalrodor.zenvivel.myview;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.iflytek.cloud.InitListener;

/**
 * 语音合成初始化监听
 * */
class SpeechInitListener implements InitListener {
    final SpeechManager manager;

    SpeechInitListener(SpeechManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInit(int code) {
        // Only code zero is success; configure runs on that path alone.
        if (code != 0) {
            Toast toast = Toast.makeText(manager.appContext,
                    "初始化失败,错误码：" + code, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            // 初始化成功，设置合成参数
            manager.configure();
        }
    }
}
