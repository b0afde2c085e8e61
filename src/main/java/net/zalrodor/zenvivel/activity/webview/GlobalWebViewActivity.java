/*
 * Hosts a general-purpose web page with a back button, a close button and a title. onCreate
 * inflates the layout, initViews wires the views, settings and chrome client, and loadWebUrl then
 * loads the "webUrl" extra. That URL gets the user id and coordinates appended, plus an "ejylog"
 * header built from common event parameters. titleView is package-private so GlobalWebChromeClient
 * can replace the title with the page's own.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.SpUtils;

public class GlobalWebViewActivity extends BaseWebActivity {

    private static final String TAG = "GlobalWebViewActivity";
    private ImageView backButton;
    private ImageView finishButton;
    TextView titleView;
    private Dialog loadingDialog;
    private String title;

    /**
     * Runs after initViews, since it uses titleView and the webView that initViews assigns.
     */
    private void loadWebUrl() {
        Intent intent = getIntent();
        String webUrl = intent.getStringExtra("webUrl");
        int userId = new AppPreferences(this).getUserId();
        String latitude = (String) SpUtils.get(this, "latitude", "");
        String longitude = (String) SpUtils.get(this, "longitude", "");
        // An empty or missing URL is left unchanged. Otherwise the separator is chosen as in
        // "a?x=1" plus "&userId=..." versus "a" plus "?userId=...".
        if (!TextUtils.isEmpty(webUrl)) {
            if (webUrl.contains("?")) {
                webUrl += "&userId=" + userId + "&user_id=" + userId + "&latitude=" + latitude + "&longitude=" + longitude;
            } else {
                webUrl += "?userId=" + userId + "&user_id=" + userId + "&latitude=" + latitude + "&longitude=" + longitude;
            }
        }
        // Shown only when non-empty; a later non-empty page title from the chrome client replaces
        // it.
        title = intent.getStringExtra("webTitle");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        webView.addJavascriptInterface(new BaseWebActivity.H5JavaInterface(2), "Android");

        // Each common parameter is appended as "&key=value", so the result starts with "&", e.g.
        // "&RF=...&k=v" in the map's iteration order.
        StringBuffer buffer = new StringBuffer();
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("RF", URLEncoder.encode(webUrl, "UTF-8"));
            Map<String, String> commonParams = EventReporter.Companion.getInstance().buildCommonParams(hashMap);
            for (Map.Entry<String, String> stringStringEntry : commonParams.entrySet()) {
                buffer.append("&" + stringStringEntry.getKey() + "=" + stringStringEntry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ejylog", buffer.toString());

        webView.loadUrl(webUrl, extraHeaders);
        VdsAgent.loadUrl(webView, webUrl, extraHeaders);
    }

    private void initViews() {
        webView = findViewById(R.id.member_card_web);
        backButton = findViewById(R.id.member_card_back);
        finishButton = findViewById(R.id.finish_btn);
        titleView = findViewById(R.id.webview_title);

        WebSettings webSettings = webView.getSettings();
        // Geolocation is enabled here so that GlobalWebChromeClient's permission grant can take
        // effect.
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        finishButton.setOnClickListener(new GlobalCloseClickListener(this));

        backButton.setOnClickListener(new GlobalBackClickListener(this));

        GlobalWebChromeClient chromeClient = new GlobalWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history first and finishes only when none is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        // initViews must come before loadWebUrl, which depends on the views it finds.
        initViews();
        loadWebUrl();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity is torn down.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
