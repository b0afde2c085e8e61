/*
 * Shows a web page inside a centered, dialog-sized window with a load progress bar. onCreate sizes
 * the window, attaches AdvertisementWebViewClient and AdvertisementChromeClient, and enables
 * JavaScript with the "Android" bridge. It then loads the "url" extra after appending the user id
 * and the stored coordinates. Both clients reach back into progressBar, so it is found before they
 * are attached. The lifecycle overrides pause, resume and destroy the WebView along with the
 * activity.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.ShareHelper;
import net.zalrodor.zenvivel.utils.SpUtils;

public class AdvertisementDialogActivity extends BaseWebActivity {
    /**
     * Package-private so both WebView clients can update and hide it.
     */
    ProgressBar progressBar;
    public static final String WX_CALLBACK="wx_callback";
    public static final String WX_INVITE_CALLBACK="WX_CIRCLE_CALLBACK";
    public static final String WX_CIRCLE_CALLBACK="WX_circle_CALLBACK";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement_dialog);

        Intent intent = getIntent();
        // When this extra is null or empty, nothing is loaded and the dialog stays blank.
        String webUrl = intent.getStringExtra("url");

        progressBar = findViewById(R.id.dialog_progressBar);
        webView = findViewById(R.id.advertisement_web);

        Window window = getWindow();
        WindowManager wm = window.getWindowManager();

        //设置布局的位置
        window.getAttributes().gravity = Gravity.CENTER;
        //让布局的宽度 占用屏幕的宽度0.75
        Display d = wm.getDefaultDisplay();

        //拿到当前的布局参数
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // For a 1080-pixel-wide display the width is (int)(1080 * 0.75) = 810, and the height is
        // 810 * 9 / 7 = 1041 in integer arithmetic.
        wlp.width = (int) (d.getWidth() * 0.75);
        //让布局的高度 为宽度的9/7
        wlp.height= (int) (d.getWidth()*0.75)*9/7;
        window.setAttributes(wlp);

        webView.setWebViewClient(new AdvertisementWebViewClient(this));
        AdvertisementChromeClient chromeClient = new AdvertisementChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        // The same client instance is also registered with VdsAgent so its tracking covers this
        // WebView.
        VdsAgent.setWebChromeClient(webView, chromeClient);
        WebSettings webSettings = webView.getSettings();
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // Used only for pages that declare no charset of their own.
        webSettings.setDefaultTextEncodingName("GBK");

        webView.addJavascriptInterface(new BaseWebActivity.H5JavaInterface(1),"Android");

        Map<String, String> extraHeaders = new HashMap<>();
        // Sent only with the initial request made by loadUrl below, not with later navigation
        // inside the page.
        extraHeaders.put("osType", "android");

        if (!TextUtils.isEmpty(webUrl)) {
            int userId = new AppPreferences(this).getUserId();
            String  latitude = (String) SpUtils.get(this, "latitude", "");
            String  longitude = (String) SpUtils.get(this, "longitude", "");

            if (webUrl.contains("?")) {
                webUrl+="&userId="+userId+"&user_id="+userId+"&latitude="+latitude+"&longitude="+longitude;
            } else {
                webUrl+="?userId="+userId+"&user_id="+userId+"&latitude="+latitude+"&longitude="+longitude;
            }
            webView.loadUrl(webUrl, extraHeaders);
            // Reports the same URL and headers to VdsAgent after the real load.
            VdsAgent.loadUrl(webView, webUrl, extraHeaders);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is assigned only in onCreate, so the check covers an activity torn down before
        // that point.
        if (webView != null) {
            webView.destroy();
        }
    }


    /**
     * Finishes the dialog; the View parameter lets it serve as a click handler.
     */
    public void close(View v){
        finish();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i("tag", "AdvertisementDialogActivity--onSaveInstanceState被调用了");
        BuglyLog.i("tag", "AdvertisementDialogActivity--onSaveInstanceState被调用了");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to ShareHelper together with the inherited myIUListener, so QQ share
        // callbacks reach that listener.
        ShareHelper.handleQQActivityResult(requestCode, resultCode, data, myIUListener);
    }


    @Override
    public void onBackPressed() {
        // The default behavior finishes the dialog directly, without stepping back through the
        // page's history.
        super.onBackPressed();
        Log.i("tag", "AdvertisementDialogActivity--onBackPressed被调用了");
        BuglyLog.i("tag", "AdvertisementDialogActivity--onBackPressed被调用了");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity, and onResume resumes it; both are skipped if
        // it was never assigned.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

}
