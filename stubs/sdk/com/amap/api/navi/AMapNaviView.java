// Stand-in for the AMap Navi SDK's AMapNaviView.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View (no navigation map is drawn) that reports itself loaded to its listener once attached.
 */
public class AMapNaviView extends View {

    private AMapNaviViewListener listener;
    private boolean loaded;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
        if (loaded && listener != null) {
            post(listener::onNaviViewLoaded);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loaded = true;
        if (listener != null) {
            post(listener::onNaviViewLoaded);
        }
    }
}
