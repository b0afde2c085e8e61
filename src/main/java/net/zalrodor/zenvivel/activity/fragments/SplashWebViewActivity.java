/*
 * Shows the page from the "onClickUrl" extra in a JavaScript-enabled WebView with an
 * H5JavaInterface exposed as "Android", and routes its navigation through SplashWebViewClient.
 * Back presses leave the page via SplashExitTask on a Timer, which is cancelled again on destroy.
 */
package net.zalrodor.zenvivel.activity.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Timer;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;

public class SplashWebViewActivity extends BaseWebActivity {
    private Timer exitTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_web_view);
        String onClickUrl = getIntent().getStringExtra("onClickUrl");
        webView = (WebView) findViewById(R.id.web);
        // Without the web view nothing further is set up.
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new H5JavaInterface(2), "Android");
        if (!TextUtils.isEmpty(onClickUrl)) {
            webView.loadUrl(onClickUrl);
            VdsAgent.loadUrl(webView, onClickUrl);
        }
        webView.setWebViewClient(new SplashWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; other keys and auto-repeated back events return false,
        // leaving them unhandled here.
        if (keyCode != 4 || event.getRepeatCount() != 0) {
            return false;
        }
        SplashExitTask exitTask = new SplashExitTask(this);
        // A previous pending exit is cancelled so a quick second back press schedules only one
        // navigation.
        if (exitTimer != null) {
            exitTimer.cancel();
        }
        exitTimer = new Timer();
        exitTimer.schedule(exitTask, 100);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
        super.onDestroy();
    }
}
