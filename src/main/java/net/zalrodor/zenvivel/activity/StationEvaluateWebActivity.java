/*
 * Shows a station's evaluation page in a WebView. onCreate binds the views, reads the station ids
 * from the intent and the user id and car type from preferences, then builds the page URL from
 * them. The page loads with JavaScript enabled. Umeng tracks pauses and resumes and logs a page
 * event on every resume.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.widget.Navigation;

/**
 * 站点评价 H5 界面
 */
public class StationEvaluateWebActivity extends BaseWebActivity {

    Navigation navigation;

    Dialog loadingDialog;

    public static final String EXTRA_STATION_ID = "station_id";
    public static final String EXTRA_STATION_TAG_ID = "station_tag_id";

    int userId;

    int carType;
    int stationId;
    private int stationTagId;

    /**
     * 读取界面Intent 传值中的参数
     */
    private void readIntentParams() {

        Intent intent = this.getIntent();
        // A missing extra defaults to 0, which is then sent in the URL unchanged.
        stationId = intent.getIntExtra(EXTRA_STATION_ID, 0);
        stationTagId = intent.getIntExtra(EXTRA_STATION_TAG_ID, 0);

        AppPreferences appPreferences = new AppPreferences(this);
        userId = appPreferences.getUserId();
        carType = appPreferences.getInt("cartype");

    }

    private void findViews() {

        navigation = (Navigation) findViewById(R.id.station_detail_navigation);
        // webView is inherited from BaseWebActivity and must be bound before loadEvaluateUrl runs.
        webView = (WebView) findViewById(R.id.webView);

    }


    private void loadEvaluateUrl() {

        webView.getSettings().setJavaScriptEnabled(true);
        // The page is drawn with a software layer instead of hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebViewClient(new PayWebViewClient(this));
        //评价的 URl
        String station_url = ServerConfig.getInstance().getBaseUrl() + "/wxmp/view/getEvaluates.ac?stationId=";
        Log.i("网址",station_url+stationId + "&userId=" + userId + "&carType=" + carType + "&stationTagId=" + stationTagId);
        WebView webViewVdsAgent = webView;
        // With stationId 12, userId 5, carType 1 and stationTagId 3, the query after the base URL
        // and path is ?stationId=12&userId=5&carType=1&stationTagId=3.
        String webViewUrl = station_url+stationId + "&userId=" + userId + "&carType=" + carType + "&stationTagId=" + stationTagId;
        webViewVdsAgent.loadUrl(webViewUrl);
        // Reports the same view and URL to the GrowingIO agent.
        VdsAgent.loadUrl(webViewVdsAgent, webViewUrl);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_evaluate_web);
        // Order matters: the WebView must be bound and the ids read before the URL is built.
        findViews();
        readIntentParams();
        loadEvaluateUrl();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            // Only the reference is dropped; nothing here dismisses a dialog.
            loadingDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The event is logged on every resume, not only on the first.
        MobclickAgent.onEvent(this, "Android_StationCommentsListPage");
    }
}
