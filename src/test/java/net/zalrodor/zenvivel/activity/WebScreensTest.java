package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.webview.AdvertisementDialogActivity;
import net.zalrodor.zenvivel.base.BaseWebActivity;
import net.zalrodor.zenvivel.ktactivity.KLoginActivity;
import net.zalrodor.zenvivel.ktactivity.LogoutAccountDialogFragment;
import net.zalrodor.zenvivel.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older H5 pages: the supported-stations page and details, the page after payment, the advertisement dialog and its account cancellation. */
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
    public void pageAfterPaymentOpensTheSharesFollowUpPageOnReturn() {
        ActivityController<FloatWebView> after = Robolectric.buildActivity(FloatWebView.class, new Intent(app, FloatWebView.class)
                .putExtra("urlAfterPay", "https://www.fuelapp.example/after-pay")).setup();
        WebView web = after.get().findViewById(R.id.float_webview_webView);
        ((BaseWebActivity.H5JavaInterface) shadowOf(web).getJavascriptInterface("Android")).shareToWechat("{\"shareType\":\"1\","
                + "\"shareSuccessUrl\":\"https://www.fuelapp.example/shared\",\"shareUrl\":\"https://www.fuelapp.example/s\","
                + "\"shareTitle\":\"加油\",\"logoUrl\":\"\",\"shareContent\":\"加油\"}");
        after.newIntent(new Intent(app, FloatWebView.class));
        assertEquals("https://www.fuelapp.example/shared", shadowOf(web).getLastLoadedUrl());
        assertFalse(after.get().isFinishing());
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

    @Test
    public void accountCancellationFromThePageSignsTheUserOut() throws Exception {
        cancelFromPage("13800138071", false);
        assertEquals(KLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.get(app, "session_key", ""));
        assertEquals(0, app.getSharedPreferences("account", 0).getInt("is_login", 0));
    }

    @Test
    public void accountCancellationWithAnUnpaidOrderSaysItCannotBeDoneYet() throws Exception {
        AdvertisementDialogActivity page = cancelFromPage("13800138072", true);
        View notNow = waitFor(() -> dialogOf(page, 2));
        assertEquals(View.VISIBLE, notNow.findViewById(R.id.ll_no_logout).getVisibility());
        assertEquals(1, app.getSharedPreferences("account", 0).getInt("is_login", 0));
    }

    /** Signed in as phone (with an unpaid order), the page's bridge asks to cancel: 获取验证码, the code sent, 注销. */
    private AdvertisementDialogActivity cancelFromPage(String phone, boolean unpaidOrder) throws Exception {
        signIn(phone);
        app.getSharedPreferences("account", 0).edit().putString("phone", phone).commit();
        if (unpaidOrder) {
            String q = "/oreo/order/build/v1?sessionKey=" + SpUtils.get(app, "session_key", "")
                    + "&stationId=1001&oilId=1&oilgunId=11&originalCost=100&payType=3&orderSum=";
            Matcher due = Pattern.compile("应付([0-9.]+)元").matcher(get(q + "0").get("msg").getAsString());
            assertTrue(due.find());
            get(q + due.group(1));
        }
        AdvertisementDialogActivity page = Robolectric.buildActivity(AdvertisementDialogActivity.class, new Intent(app, AdvertisementDialogActivity.class)
                .putExtra("url", "https://www.fuelapp.example/cancel")).setup().get();
        WebView web = page.findViewById(R.id.advertisement_web);
        ((BaseWebActivity.H5JavaInterface) shadowOf(web).getJavascriptInterface("Android")).jsCallLogout("");
        View dialog = waitFor(() -> dialogOf(page, 1));
        int sent = http.log().size();
        clickText(dialog, "获取验证码");
        String code = waitFor(() -> {
            List<String> log = http.log();
            for (String line : log.subList(sent, log.size())) {
                if (line.startsWith("SMS code for " + phone)) return line.substring(line.lastIndexOf(": ") + 2);
            }
            return null;
        });
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        clickText(dialog, "注销");
        return page;
    }

    /** The shown cancellation dialog of the type, its view. */
    private static View dialogOf(AdvertisementDialogActivity page, int type) {
        LogoutAccountDialogFragment f = (LogoutAccountDialogFragment) page.getSupportFragmentManager().findFragmentByTag("logout");
        return f != null && f.getType() == type && f.getDialog() != null && f.getDialog().isShowing() ? f.getView() : null;
    }
}
