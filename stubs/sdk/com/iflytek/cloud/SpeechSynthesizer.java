// Stand-in for iFlytek's speech synthesizer: no speech engine is available here, so init reports a non-zero code and speaking completes at once with an error.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ERROR_ENGINE_UNAVAILABLE);
                }
            });
        }
        return synthesizer;
    }

    /** Accepted; there is no engine for the settings to reach. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(new SpeechError(ERROR_ENGINE_UNAVAILABLE, "speech engine is not available"));
                }
            });
        }
        return ERROR_ENGINE_UNAVAILABLE;
    }

    public void stopSpeaking() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        return true;
    }
}
