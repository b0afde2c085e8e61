/*
 * Callback object that SpeechManager.speak passes with each startSpeaking call. Every
 * SynthesizerListener method has an empty body, so speech start, pause, progress, completion and
 * events lead to no action.
 */
package net.zalrodor.zenvivel.myview;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 语音合成监听
 * */
class SpeechSynthListener implements SynthesizerListener {
    final SpeechManager manager;

    SpeechSynthListener(SpeechManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {

    }

    /**
     * The SpeechError passed here is ignored, so a failed synthesis is not reported anywhere.
     */
    @Override
    public void onCompleted(SpeechError speechError) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }
}
