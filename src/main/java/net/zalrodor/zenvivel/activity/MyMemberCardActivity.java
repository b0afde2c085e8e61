/*
 * Shows a web page, with JavaScript enabled, in the webView inherited from BaseWebActivity. Its
 * address comes from the extras vipUrl, user_agreement and bill_details. A loading dialog shown on
 * create is dismissed when a page finishes, and each received page title fills the header text.
 * Back navigation, from the back arrow or the system back key, walks the WebView history and
 * finishes the activity once none is left, while the finish button closes it directly.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

/**
 * （会员卡详情）
 */

public class MyMemberCardActivity extends BaseWebActivity implements View.OnClickListener {
    /**
     * Dismissed from onPageFinished, which fires again on later navigations; dismissing a dialog
     * that is no longer showing has no effect.
     */
    private Dialog mProgressDialog;
    private TextView webview_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card);
        String linkUrl = this.getIntent().getStringExtra("vipUrl");
        String userAgreement = this.getIntent().getStringExtra("user_agreement");
        String billDetails = this.getIntent().getStringExtra("bill_details");
        // webView is declared in BaseWebActivity and is assigned here before the clients that use
        // it are installed.
        webView = (WebView) findViewById(R.id.member_card_web);
        ImageView finish_btn = (ImageView) findViewById(R.id.finish_btn);
        finish_btn.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webview_title = (TextView) findViewById(R.id.webview_title);
        ImageView member_card_back = (ImageView) findViewById(R.id.member_card_back);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 关闭加载对话框
                mProgressDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every link navigation
                // inside this WebView rather than handing it to another app.
                view.loadUrl(url);
                VdsAgent.loadUrl((View) view, url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // On any SSL error the load is cancelled rather than continued.
                handler.cancel();
            }
        });
        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webview_title.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }


        };
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);

        // Each non-empty extra starts a load, in this order. When more than one is set, each call
        // replaces the load started before it, so the last non-empty one is the page shown.
        if (!TextUtils.isEmpty(linkUrl)) {
            webView.loadUrl(linkUrl);
            VdsAgent.loadUrl((View) webView, linkUrl);
        }
        if (!TextUtils.isEmpty(userAgreement)) {
            webView.loadUrl(userAgreement);
            VdsAgent.loadUrl((View) webView, userAgreement);
        }
        if (!TextUtils.isEmpty(billDetails)) {
            webView.loadUrl(billDetails);
            VdsAgent.loadUrl((View) webView, billDetails);
        }
        mProgressDialog = Iu4ProgressDialog.createLoadingDialog(MyMemberCardActivity.this, "正在加载页面",true,null);
        mProgressDialog.show();
        VdsAgent.showDialog((Dialog) mProgressDialog);
        member_card_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same rule as onBackPressed: step back through page history while possible,
                // otherwise finish.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    MyMemberCardActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, not only this one, so the
        // resumeTimers call in onResume is what restarts them.
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.finish_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
