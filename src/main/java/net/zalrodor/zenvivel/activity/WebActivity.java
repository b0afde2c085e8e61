/*
 * Hosts a WebView that shows either a station-list page, whose URL is built from the stored
 * latitude and longitude, or any URL passed in the intent, as picked by the "flag" extra. onCreate
 * configures JavaScript, zoom, storage and geolocation, then installs a WebViewClient that hands
 * WeChat pay links to the system and offers every other link to Alipay's H5 pay interceptor. The
 * same client shows a loading dialog from page start to page finish and cancels loads that hit SSL
 * errors. The chrome client grants geolocation and copies each page title into the Navigation
 * header. Lifecycle callbacks forward resume, pause and destroy to the WebView and the analytics
 * agent.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.Navigation;

/** 进行页面展示WebActivity*/
public class WebActivity extends BaseWebActivity {
    /** 支持油站列表 */
    public static final int FLAG_STATIONSLISTS = 0;
    /** WebView */
    public static final int FLAG_WEBVIEW = 1;

    /**
     * Intent keys: FLAG_URL carries the address for FLAG_WEBVIEW, and FLAG picks the mode.
     */
    public static final String TAG = "WebActivity";
    public static final String FLAG_URL = "webUrl";
    public static final String FLAG = "flag";
    /** 获取列表，经纬度在使用时拼接 */
    public static final String GET_STATIONSLISTS_URL = "http://stations.example/wxmp/view/myStation.ac?selfLng=";
    /**
     * Created in onCreate. Cancelling it closes the whole activity rather than just hiding the
     * dialog.
     */
    private Dialog loadingDialog = null;

    // x 纬度 y经度
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate runs only at the end of this method, after the WebView is configured and
        // the first load has begun.
        setContentView(R.layout.webview);
        final Config config = new Config(this);
        loadingDialog = Iu4ProgressDialog.createLoadingDialog(WebActivity.this, "正在获取信息...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        String x = config.getString("mLatitude");//x
        String y = config.getString("mLongitude");//y
        // If either coordinate is missing, both become "0", so the list URL ends
        // "selfLng=0&selfLat=0" instead of carrying half a position.
        if (x == null || y == null) {
            x = "0";
            y = "0";
        }

        webView = (WebView) findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();

        // 设置Web视图
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDatabaseEnabled(true);
        // 允许加载混合内容
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // getDir creates the private "location_database" directory if needed. Its path becomes the
        // geolocation database location.
        String dir = this.getApplicationContext()
                .getDir("location_database", Context.MODE_PRIVATE).getPath();

        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // 微信支付链接交给系统打开，其余交给支付宝 H5 支付拦截处理
                Log.i(TAG, "加载的链接" + ":" + url);
                if (url.startsWith("weixin://wap/pay")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // A new PayTask checks each URL. The returned flag decides whether the URL is
                // taken over by Alipay (true) or loaded by WebView as usual (false).
                PayTask task = new PayTask(WebActivity.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // An empty return URL leaves the page as it is. Otherwise the load is
                        // posted with runOnUiThread, because WebView methods must run on the UI
                        // thread.
                        final String url = result.getReturnUrl();
                        Log.i(TAG, "url:" + url);
                        if (!TextUtils.isEmpty(url)) {
                            WebActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.i(TAG, "url:" +url);
                                    view.loadUrl(url);
                                    VdsAgent.loadUrl((View) view, url);
                                }
                            });

                        }
                    }
                });
                Log.i(TAG, "isIntercepted:" + isIntercepted);
                return isIntercepted;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The isShowing check keeps redirects, which start several pages in a row, from
                // showing the dialog again. The finishing check avoids showing a window on a dead
                // activity.
                if (!WebActivity.this.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                    VdsAgent.showDialog(loadingDialog);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses only a dialog that is still showing on a live activity, so a finish
                // without a matching start is harmless.
                if (!WebActivity.this.isFinishing() && loadingDialog != null &&
                        loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();

            }
        });


        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Grants location to every origin that asks (allow = true) without remembering the
                // grant (retain = false), so the page is asked again in later sessions.
                callback.invoke(origin, true, false);
            }

            // 获取Web页中的标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With a String argument this resolves to the private setTitle(String) below, so
                // the text goes into the Navigation header rather than the window title.
                WebActivity.this.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The VdsAgent start and end hooks wrap the default progress handling.
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);

        // A missing flag defaults to 0, which is FLAG_STATIONSLISTS, so the station list is shown.
        // Any value other than 0 or 1 loads nothing.
        int flag = getIntent().getIntExtra(FLAG, 0);
        String webUrl = getIntent().getStringExtra(FLAG_URL);
        if (flag == FLAG_STATIONSLISTS) {
            setTitle("支持油站列表");
            // x is the latitude and y the longitude, so y fills selfLng and x fills selfLat.
            showWeb(GET_STATIONSLISTS_URL + y + "&selfLat=" + x);
        } else  if (flag == FLAG_WEBVIEW) {
            setTitle("详情");
            showWeb(webUrl);
        }
        super.onCreate(savedInstanceState);
    }

    public void showWeb(String url) {

        // Each call registers an H5JavaInterface under the JavaScript name "Android" before
        // loading, so the page can call into it.
        webView.addJavascriptInterface(new H5JavaInterface(2), "Android");
        webView.loadUrl(url);
        VdsAgent.loadUrl((View) webView, url);
    }

    /**
     * 返回
     *
     * @param view
     */
    public void back(View view) {
        this.finish();
    }

    /**
     * 设置标题
     */
    private void setTitle(String tab) {
        // The header view and its text view are looked up again on every call.
        Navigation nav = (Navigation)findViewById(R.id.titlepart);
        TextView titleText = (TextView)nav.findViewById(R.id.tab_text_show);
        titleText.setText(tab);
    }


    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired so the analytics agent can measure time
        // spent on this screen.
        MobclickAgent.onResume(this);
        if (webView != null) {
            // Resumes the WebView along with the activity. onPause pauses it again, and the null
            // checks cover a webView that was never assigned.
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // destroy releases the WebView after the base class has finished its own teardown.
            webView.destroy();
        }
    }
}
