package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.webkit.WebView;


import net.zalrodor.zenvivel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A station's comments page: the H5 page of that station, with WeChat pay links handed to the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class StationEvaluateWebJobTest extends ScreenCase {

    @Test
    public void showsTheStationsCommentsPage() {
        StationEvaluateWebActivity page = Robolectric.buildActivity(StationEvaluateWebActivity.class,
                new Intent(app, StationEvaluateWebActivity.class).putExtra(StationEvaluateWebActivity.EXTRA_STATION_ID, 12)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/wxmp/view/getEvaluates.ac?stationId=12&"));

        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertTrue(handled);
        Intent wechat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", wechat.getDataString());
    }
}
