/*
 * Logs the launching intent, then sets up the layout's WebView with JavaScript enabled and an
 * H5JavaInterface bridge, and loads the bundled asset page index.html, pairing each load with a
 * VdsAgent.loadUrl call.
 */
package test;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;

/**
 * 测试输入Web界面
 */
public class TestWebActivity extends BaseWebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_web);

        Intent mIntent = TestWebActivity.this.getIntent();

        if (mIntent != null) {
            String string = "" + mIntent;
            Logger.d(string);
        }

        // webView is not declared here, so it comes from BaseWebActivity, and it must be assigned
        // before the settings and bridge below touch it.
        webView = findViewById(R.id.web);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("");
        // The bridge is registered before any loadUrl so scripts in the page can reach it as
        // window.Android.
        webView.addJavascriptInterface(new H5JavaInterface(1), "Android");
        webView.loadUrl("file:///android_asset/index.html");
        VdsAgent.loadUrl(webView, "file:///android_asset/index.html");
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("osType", "android");
        // The same page is loaded a second time, now sending an osType header with the value
        // android.
        webView.loadUrl("file:///android_asset/index.html", extraHeaders);
        VdsAgent.loadUrl(webView, "file:///android_asset/index.html", extraHeaders);
    }
}
