/*
 * Hosts the page named by the urlAfterPay extra in a WebView with JavaScript and DOM storage
 * enabled, an "Android" JavaScript bridge, a page client, and a Chrome client tied to the progress
 * bars. Each load sends an osType=android header and is mirrored to VdsAgent. A missing URL
 * finishes the screen at once; otherwise a background ProgressPollTask thread starts. On a new
 * intent, the share values copied from BaseWebActivity decide between loading a follow-up page and
 * showing a centered toast before closing.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.utils.DensityUtils;
import net.zalrodor.zenvivel.widget.ToastHelper;

public class FloatWebView extends BaseWebActivity {

    /**
     * Shadows the BaseWebActivity field of the same name and is refreshed from it only in
     * onNewIntent.
     */
    private String mToastTextAfterShare; //分享成功后的提示文本
    Handler handler;
    ProgressBar loadingBar = null;


    /**
     * Also shadows the superclass field; an empty value in onNewIntent means toast-and-close
     * instead of loading a page.
     */
    private String urlAfterShare = ""; // 分享成功后的地址

    ProgressBar progressBar = null;

    /**
     * The View parameter matches the signature that an android:onClick layout attribute requires.
     */
    public void closeWebView(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.float_webview);
        handler = new Handler();
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("urlAfterPay");
        this.webView = (WebView) findViewById(R.id.float_webview_webView);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_float_webview);
        this.loadingBar = (ProgressBar) findViewById(R.id.pb_float_webpage);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        this.webView.addJavascriptInterface(new H5JavaInterface(1), "Android");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("osType", "android");
        this.webView.setWebViewClient(new FloatWebViewClient(this));
        WebView chromeTarget = this.webView;
        ProgressChromeClient chromeClient = new ProgressChromeClient(this);
        chromeTarget.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(chromeTarget, chromeClient);
        if (!TextUtils.isEmpty(stringExtra)) {
            WebView webView = this.webView;
            webView.loadUrl(stringExtra, hashMap);
            VdsAgent.loadUrl(webView, stringExtra, hashMap);
            new Thread(new ProgressPollTask(this)).start();
        } else {
            // finish() does not stop onCreate from returning; the WebView created above is later
            // released in onDestroy.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // The page's share call (H5JavaInterface.shareToWechat) leaves these on BaseWebActivity.
        this.urlAfterShare = super.urlAfterShare;
        this.mToastTextAfterShare = super.mToastTextAfterShare;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("osType", "android");
        if (!TextUtils.isEmpty(this.urlAfterShare)) {
            WebView webView = this.webView;
            String url = this.urlAfterShare;
            webView.loadUrl(url, hashMap);
            VdsAgent.loadUrl(webView, url, hashMap);
            // Adds a fresh H5JavaInterface under the same "Android" name, replacing the object
            // registered in onCreate.
            this.webView.addJavascriptInterface(new H5JavaInterface(1), "Android");
        } else {
            if (!TextUtils.isEmpty(this.mToastTextAfterShare)) {
                ToastHelper toastHelper = ToastHelper.makeText(this, this.mToastTextAfterShare, ToastHelper.DURATION_LONG);
                // Fixes the toast width at 250dp converted to pixels, with height wrapping the
                // text.
                toastHelper.setSize(DensityUtils.dp2px(this, 250.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
                toastHelper.setGravity(Gravity.CENTER, 0, 0);
                toastHelper.show();
            }
            // With no follow-up URL the screen closes whether or not a toast text was set.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.webView != null) {
            // Forwards the activity's resume and pause to the WebView so page activity follows the
            // screen lifecycle.
            this.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        WebView webView = this.webView;
        if (webView != null) {
            webView.onPause();
        }
    }
}
