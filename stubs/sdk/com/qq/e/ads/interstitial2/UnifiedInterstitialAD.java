// Stand-in for a GDT (Tencent ads) interstitial: loading answers "no ad" on the main thread, so there is never anything to show.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    static final int ERROR_NO_AD = -1;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onNoAD(new AdError(ERROR_NO_AD, "no ad for " + posId));
                }
            }
        });
    }

    /** Nothing was loaded, so nothing is shown. */
    public void show() {
    }

    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }
}
