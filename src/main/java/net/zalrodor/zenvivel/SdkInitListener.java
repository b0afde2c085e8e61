/*
 * Receives the end of an asynchronous SDK initialisation; both callbacks are empty, so success and
 * failure are ignored.
 */
package net.zalrodor.zenvivel;

import com.kepler.jd.Listener.AsyncInitListener;

class SdkInitListener implements AsyncInitListener {

    final SampleApplicationLike app;

    SdkInitListener(SampleApplicationLike app) {
        this.app = app;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
