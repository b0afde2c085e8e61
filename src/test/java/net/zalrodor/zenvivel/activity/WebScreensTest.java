package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.webkit.WebView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.webview.AdvertisementDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older H5 pages: the supported-stations page and details, the page after payment, the advertisement dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest extends ScreenCase {

    @Test
    public void stationsPageIsAskedForAroundTheStoredFixAndWeChatPayLeavesTheApp() {
        app.getSharedPreferences("account", 0).edit().putString("mLatitude", "22.54").putString("mLongitude", "113.95").commit();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra(WebActivity.FLAG, WebActivity.FLAG_STATIONSLISTS)).setup().get();
        WebView web = page.findViewById(R.id.web);
        assertEquals(WebActivity.GET_STATIONSLISTS_URL + "113.95&selfLat=22.54", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=2"));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        WebActivity details = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)
                .putExtra(WebActivity.FLAG, WebActivity.FLAG_WEBVIEW).putExtra(WebActivity.FLAG_URL, "https://www.fuelapp.example/notice/1")).setup().get();
        assertEquals("https://www.fuelapp.example/notice/1", shadowOf((WebView) details.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void pageAfterPaymentLoadsItsUrlOrCloses() {
        FloatWebView after = Robolectric.buildActivity(FloatWebView.class, new Intent(app, FloatWebView.class)
                .putExtra("urlAfterPay", "https://www.fuelapp.example/after-pay")).setup().get();
        WebView web = after.findViewById(R.id.float_webview_webView);
        assertEquals("https://www.fuelapp.example/after-pay", shadowOf(web).getLastLoadedUrl());
        assertEquals("android", shadowOf(web).getLastAdditionalHttpHeaders().get("osType"));

        FloatWebView none = Robolectric.buildActivity(FloatWebView.class, new Intent(app, FloatWebView.class)).setup().get();
        assertTrue(none.isFinishing());
    }

    @Test
    public void advertisementDialogLoadsTheAdForTheUser() {
        app.getSharedPreferences("account", 0).edit().putInt("user_id", 7).commit();
        AdvertisementDialogActivity ad = Robolectric.buildActivity(AdvertisementDialogActivity.class, new Intent(app, AdvertisementDialogActivity.class)
                .putExtra("url", "https://www.fuelapp.example/ad?id=3")).setup().get();
        WebView web = ad.findViewById(R.id.advertisement_web);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://www.fuelapp.example/ad?id=3&userId=7&user_id=7"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=3"));
        assertEquals("weixin://wap/pay?prepayid=3", nextStarted().getDataString());
    }
}
