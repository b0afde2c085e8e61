/*
 * Shows an oil-card web page under a title bar whose style follows the navigation state. onCreate
 * finds the views and applies the initial yellow title style. It then attaches
 * OilCardWebViewClient and OilCardWebChromeClient, shows a loading dialog and loads the "webUrl"
 * extra. After each page, the web view client dismisses the dialog and restyles the bar, calling
 * resetTitleBar when there is no history. The help button loads an explanation page chosen by
 * matching the intent title against card-name string resources.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.myview.ProgressWebview;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

public class OilCardWebActivity extends BaseWebActivity implements View.OnClickListener {
    static final String TAG = "OilCardWebActivity";

    /**
     * These views and loadingDialog are package-private so the WebView clients can restyle and
     * dismiss them.
     */
    RelativeLayout titleLayout;
    private ImageView closeButton;
    ImageView backButton;
    ImageView helpButton;
    View titleLine;
    TextView titleView;
    private int state;
    private int mode;

    /**
     * Starts empty so that resetTitleBar, called before the intent is read, leaves the title text
     * alone.
     */
    private String title = "";
    Dialog loadingDialog;


    /**
     * Loads the URL exactly as given, with no user parameters or extra headers. It must run after
     * setupWebView so the clients see the first page.
     */
    private void loadUrlFromIntent() {
        Intent intent = getIntent();
        String webUrl = intent.getStringExtra("webUrl");
        title = intent.getStringExtra("webTitle");
        titleView.setText(title);
        webView.loadUrl(webUrl);
        VdsAgent.loadUrl(webView, webUrl);
    }

    private void setupWebView() {
        webView.addJavascriptInterface(new BaseWebActivity.H5JavaInterface(2), "Android");
        // Renders this WebView in software rather than with hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        closeButton.setOnClickListener(new OilCardCloseClickListener(this));

        backButton.setOnClickListener(new OilCardBackClickListener(this));

        helpButton.setOnClickListener(this);
        // Created before the first load because OilCardWebViewClient.onPageFinished dismisses it.
        loadingDialog = ProgressDialogs.createLoadingDialog(this, "正在加载页面", true, null);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);


        webView.setWebViewClient(new OilCardWebViewClient(this));
        OilCardWebChromeClient chromeClient = new OilCardWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
    }

    private void initViews() {
        webView = (ProgressWebview) findViewById(R.id.tc_web);
        closeButton = findViewById(R.id.finish_btn);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.webview_title);
        titleLayout = findViewById(R.id.title_rl);
        helpButton = findViewById(R.id.iv_double);
        titleLine = findViewById(R.id.title_line);
        // Hidden here, but resetTitleBar runs right after this in onCreate and makes it visible.
        helpButton.setVisibility(View.INVISIBLE);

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
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the help button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.iv_double) {
            MobclickAgent.onEvent(this, "event10_clickHelp");
            // The intent title picks the page, and a null title or one matching no resource loads
            // nothing. The explanation page joins the WebView history, so back returns to the
            // previous page.
            if (getResources().getString(R.string.carTeamOilCard).equals(title)) {
                webView.loadUrl("https://img.fuel-app.example/wxmp/fleet-explain.html");
                VdsAgent.loadUrl(webView, "https://img.fuel-app.example/wxmp/fleet-explain.html");
            } else if (getResources().getString(R.string.personalOilCard).equals(title)) {
                webView.loadUrl("https://img.fuel-app.example/wxmp/store-explain.html");
                VdsAgent.loadUrl(webView, "https://img.fuel-app.example/wxmp/store-explain.html");
            } else if (getResources().getString(R.string.eOilCard).equals(title)) {
                webView.loadUrl("https://img.fuel-app.example/wxmp/ecard-explain.html");
                VdsAgent.loadUrl(webView, "https://img.fuel-app.example/wxmp/ecard-explain.html");
            } else if (getResources().getString(R.string.shanchengCard).equals(title)) {
                webView.loadUrl("https://img.fuel-app.example/wxmp/citycard-explain.html");
                VdsAgent.loadUrl(webView, "https://img.fuel-app.example/wxmp/citycard-explain.html");
            } else if (getResources().getString(R.string.nine_discount_card).equals(title)) {
                webView.loadUrl("https://img.fuel-app.example/wxmp/ninediscount.html");
                VdsAgent.loadUrl(webView, "https://img.fuel-app.example/wxmp/ninediscount.html");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_oil_card_web);
        initViews();
        // Order matters: views must be found before styling, and the clients and loading dialog
        // must be in place before the load.
        resetTitleBar();   //重置TitleBar状态
        setupWebView();
        loadUrlFromIntent();
    }

    /**
     * Sets the initial title-bar style, which OilCardWebViewClient also reapplies whenever a
     * finished page has no back history. It restores the intent title when that title is
     * non-empty.
     */
    public void resetTitleBar() {
        titleLayout.setBackgroundResource(R.color.yellow_color);
        backButton.setImageResource(R.drawable.icon_back_white);
        helpButton.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.GONE);
        titleView.setTextColor(getResources().getColor(R.color.white));
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
