// Stand-in for JD Kepler: the JD app is not available here, so opening a JD page reports a failure status (not 0 or 1) to the caller.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {

    static final int STATUS_JD_UNAVAILABLE = 3;

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    private KeplerApiManager() {
    }

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public static final class WebViewService {

        public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
            action.onStatus(STATUS_JD_UNAVAILABLE, "JD app is not available: " + url);
        }
    }
}
