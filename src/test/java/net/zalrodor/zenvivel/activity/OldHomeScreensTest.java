package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.widget.autoScrollViewPager.AutoScrollViewPager;
import net.zalrodor.zenvivel.widget.autoScrollViewPager.ImagePagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home (Main20150608) with its station and me tabs, SMS login, profile, settings, about and account, over Ice. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeScreensTest extends ScreenCase {

    @Before
    public void iceUserSignedInAndLocated() {
        app.getSharedPreferences("account", 0).edit().putInt("user_id", 1).putInt("is_login", 1).putInt("cartype", 1).commit();
        System.setProperty("stub.location", "22.5405,113.9536");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void unlocated() {
        System.clearProperty("stub.location");
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void homeListsNearbyStationsAndOpensOne() {
        // A private-car user: the first list holds the app's own stations only (filter "5").
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        ListView stations = home.findViewById(R.id.station_list);
        // The headers, then the list's title row, then the stations.
        int first = stations.getHeaderViewsCount() + 1;
        waitFor(() -> stations.getAdapter() != null && stations.getAdapter().getCount() > first + stations.getFooterViewsCount());
        stations.performItemClick(null, first, 0);
        Intent detail = nextStarted();
        assertEquals(StationDeatil150608.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.hasExtra("stationDetail"));
    }

    @Test
    public void tappingTheBannerOrTheListTitleOpensNoStation() {
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        ListView stations = home.findViewById(R.id.station_list);
        int title = stations.getHeaderViewsCount();
        waitFor(() -> stations.getAdapter() != null && stations.getAdapter().getCount() > title + 1 + stations.getFooterViewsCount());
        stations.performItemClick(null, title - 1, 0);
        stations.performItemClick(null, title, 0);
        for (Intent each; (each = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(StationDeatil150608.class.getName().equals(each.getComponent() == null ? null : each.getComponent().getClassName()));
        }
    }

    @Test
    public void homeWithoutLoginOpensTheSmsLogin() {
        app.getSharedPreferences("account", 0).edit().putInt("is_login", 0).commit();
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        Intent login = nextStarted();
        assertEquals(IdentifyingCodeActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("submit_phone_falg"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void meTabOpensTheSettings() {
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        assertTrue(home.findViewById(R.id.tab_rb_4).getGlobalVisibleRect(new android.graphics.Rect()));
        home.findViewById(R.id.tab_rb_4).performClick();
        ListView menu = waitFor(() -> (ListView) home.findViewById(R.id.lists));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            android.view.View row = menu.getAdapter().getView(i, null, menu);
            if (Integer.valueOf(R.drawable.erefuel_me_icon_setting).equals(row.getTag())) menu.performItemClick(row, i, 0);
        }
        Intent next = null;
        for (Intent each; (each = shadowOf(app).getNextStartedActivity()) != null; ) next = each;
        assertEquals(SetingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void smsCodeSignsAnExistingUserInToTheHome() {
        app.getSharedPreferences("account", 0).edit().putInt("is_login", 0).commit();
        IdentifyingCodeActivity login = start(IdentifyingCodeActivity.class,
                new Intent(app, IdentifyingCodeActivity.class).putExtra("submit_phone_falg", "login"));
        ((EditText) login.findViewById(R.id.phone_number)).setText("13800000001");
        login.getIdentifyingCode(null);
        assertEquals("验证码发送成功!", waitFor(ShadowToast::getTextOfLatestToast));
        String code = ice.state().smsCodes.get("13800000001");
        ((EditText) login.findViewById(R.id.identifying_code)).setText(code);
        TextView check = login.findViewById(R.id.identify_textView);
        waitFor(() -> check.getText().toString().equals(app.getString(R.string.code_check_success)));
        login.findViewById(R.id.registerbtn).performClick();
        assertEquals(Main20150608.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("account", 0).getInt("is_login", 0));
    }

    @Test
    public void aMistypedSmsCodeIsCheckedAtTheServer() {
        app.getSharedPreferences("account", 0).edit().putInt("is_login", 0).commit();
        IdentifyingCodeActivity login = start(IdentifyingCodeActivity.class,
                new Intent(app, IdentifyingCodeActivity.class).putExtra("submit_phone_falg", "login"));
        ((EditText) login.findViewById(R.id.phone_number)).setText("13800000002");
        login.getIdentifyingCode(null);
        assertEquals("验证码发送成功!", waitFor(ShadowToast::getTextOfLatestToast));
        String wrong = "000000".equals(ice.state().smsCodes.get("13800000002")) ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.identifying_code)).setText(wrong);
        // the server answers the typed code
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(android.view.View.GONE, login.findViewById(R.id.car_type_group).getVisibility());
    }

    @Test
    public void wechatAnswerToTheLoginReachesTheLoginScreen() {
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        IdentifyingCodeActivity login = start(IdentifyingCodeActivity.class,
                new Intent(app, IdentifyingCodeActivity.class).putExtra("submit_phone_falg", "login"));
        login.findViewById(R.id.wxloginText).performClick();
        // WeChat answers with the transaction the request was sent with
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp answer = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        answer.code = "wx-code-1";
        answer.transaction = nextStarted().getStringExtra("_wxapi_basereq_transaction");
        start(net.zalrodor.zenvivel.wxapi.WXEntryActivity.class, new Intent()).onResp(answer);
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(net.zalrodor.zenvivel.utils.WxBroadcastSender.WX_LOGIN_ACTION, sent.getAction());
        assertEquals("wx-code-1", sent.getStringExtra("weixin_response_code"));
    }

    @Test
    public void profileShowsTheUserAndRenames() {
        Mymessage profile = start(Mymessage.class, new Intent(app, Mymessage.class));
        TextView name = profile.findViewById(R.id.nickName);
        waitFor(() -> name.getText().toString().equals("示例车主"));
        profile.changeNickName(null);
        ChangeNickNameActivity rename = start(ChangeNickNameActivity.class, nextStarted());
        ((EditText) rename.findViewById(R.id.nickName)).setText("新车主");
        rename.findViewById(R.id.confirmBtn).performClick();
        waitFor(rename::isFinishing);
        assertEquals("新车主", new IceForE().getUserInfo0918(new ZenvivelServer.BasicInfov2(2, 1, "1.0", 1)).UserInfoI.userName);
    }

    @Test
    public void newTaxiDriverAppliesForTheIdentityWithAPhoto() {
        app.getSharedPreferences("account", 0).edit().putInt("is_login", 0).commit();
        IdentifyingCodeActivity login = start(IdentifyingCodeActivity.class,
                new Intent(app, IdentifyingCodeActivity.class).putExtra("submit_phone_falg", "login"));
        ((EditText) login.findViewById(R.id.phone_number)).setText("13800000077");
        login.getIdentifyingCode(null);
        assertEquals("验证码发送成功!", waitFor(ShadowToast::getTextOfLatestToast));
        ((EditText) login.findViewById(R.id.identifying_code)).setText(ice.state().smsCodes.get("13800000077"));
        net.zalrodor.zenvivel.widget.CarTypeRadionGroup types = login.findViewById(R.id.car_type_group);
        waitFor(() -> types.getChild().size() == 4);
        // The taxi row instead of the private car checked first.
        types.getChild().get(1).performClick();
        login.findViewById(R.id.registerbtn).performClick();
        Intent apply = nextStarted();
        assertEquals(ApplyIdentityActivity.class.getName(), apply.getComponent().getClassName());
        ApplyIdentityActivity identity = start(ApplyIdentityActivity.class, apply);
        ShadowToast.reset();
        // The cropper hands back the photo, which is uploaded before the application is sent.
        identity.onActivityResult(112, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals("图片上传成功", waitFor(ShadowToast::getTextOfLatestToast));
        identity.submit(null);
        waitFor(() -> identity.findViewById(R.id.apply_result_layout).getVisibility() == android.view.View.VISIBLE);
        assertTrue(ice.state().users.values().stream().anyMatch(u -> "13800000077".equals(u.phone) && u.pendingCarType == 2));
    }

    @Test
    public void settingsLogOutBackToTheHome() {
        SetingActivity settings = start(SetingActivity.class, new Intent(app, SetingActivity.class));
        settings.toExit(null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent home = nextStarted();
        assertEquals(Main20150608.class.getName(), home.getComponent().getClassName());
        assertEquals(0, app.getSharedPreferences("account", 0).getInt("is_login", 0));
    }

    @Test
    public void aboutFindsTheNewerVersion() {
        AboutActivity about = start(AboutActivity.class, new Intent(app, AboutActivity.class));
        about.findViewById(R.id.checkNewVersion).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof net.zalrodor.zenvivel.widget.IuDialog);
    }

    @Test
    public void accountShowsTheBoundPhoneAndOpensItsChange() {
        AccountManageActivity account = start(AccountManageActivity.class, new Intent(app, AccountManageActivity.class));
        TextView phone = account.findViewById(R.id.phone_number);
        waitFor(() -> phone.getText().toString().equals("13800000001"));
        account.goToBindPhone(null);
        Intent bound = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneAccountActivity.class.getName(), bound.getComponent().getClassName());
        BindPhoneAccountActivity change = start(BindPhoneAccountActivity.class, bound);
        assertEquals("13800000001", ((TextView) change.findViewById(R.id.phone_number)).getText().toString());
        change.toChangeAccount(null);
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(change).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The detail of the station nearest the fix (1001), opened with the home list's entry for it. */
    private StationDeatil150608 stationDetail() {
        ZenvivelServer.BasicInfov2 info = new ZenvivelServer.BasicInfov2(2, 1, "1.0", 1);
        ZenvivelServer.HomePageStationDetail station = new IceForE().homePageStationInfoList("113.9536", "22.5405",
                new java.util.ArrayList<>(), 1, 1, info).homePageStationDetailListI.get(0);
        return start(StationDeatil150608.class, new Intent(app, StationDeatil150608.class)
                .putExtra("stationDetail", station).putExtra("cartype", 1));
    }

    @Test
    public void stationDetailLeadsToTheGunAndTheOrder() {
        StationDeatil150608 detail = stationDetail();
        // the scan button is for a station whose detail has come
        waitFor(() -> detail.findViewById(R.id.phone) != null && "0755-00000001".contentEquals(((TextView) detail.findViewById(R.id.phone)).getText()));
        detail.doScan(null);
        // Station 1001 greets its members first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof net.zalrodor.zenvivel.widget.IuDialog);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        Intent gun = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ChooseGun.class.getName(), gun.getComponent().getClassName());
        ChooseGun choose = start(ChooseGun.class, gun);
        ((EditText) choose.findViewById(R.id.gunEdit)).setText("1");
        choose.submit(null);
        assertEquals(MakeOrder.class.getName(), shadowOf(choose).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void carTypeChangeAsksForTheVehicleDetails() {
        ChooseCartype types = start(ChooseCartype.class, new Intent(app, ChooseCartype.class));
        ListView list = types.findViewById(R.id.lists);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        types.submit(null);
        Intent details = shadowOf(types).getNextStartedActivityForResult().intent;
        assertEquals(ChangeCarinfo.class.getName(), details.getComponent().getClassName());
        start(ChangeCarinfo.class, details);
    }

    @Test
    public void homeMapShowsTheStationsAroundTheFix() {
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        home.showBaiduMap(null);
        Intent map = nextStarted();
        assertEquals(StationMapActivity.class.getName(), map.getComponent().getClassName());
        start(StationMapActivity.class, map);
        waitFor(() -> logged("/oreo/rs/map/station/list/v1"));
    }

    @Test
    public void stationDetailShowsItsShopGoods() {
        StationDeatil150608 detail = stationDetail();
        waitFor(() -> detail.findViewById(R.id.id_gallery) != null && ((ViewGroup) detail.findViewById(R.id.id_gallery)).getChildCount() == 2);
    }

    @Test
    public void stationReviewsFilterByTheirTag() {
        StationDeatil150608 detail = stationDetail();
        ListView reviews = detail.findViewById(R.id.evaluateList);
        // The tags come with the first page of reviews; tag 2 is "速度快".
        View fast = waitFor(() -> detail.findViewById(R.id.evaluateInfos) == null ? null : detail.findViewById(R.id.evaluateInfos).findViewById(2));
        fast.performClick();
        waitFor(() -> reviews.getAdapter().getCount() - reviews.getHeaderViewsCount() - reviews.getFooterViewsCount() == 1);
        TextView review = reviews.getAdapter().getView(reviews.getHeaderViewsCount(), null, reviews).findViewById(R.id.evaluateTxt);
        assertEquals("加油很快", review.getText().toString());
    }

    @Test
    public void homeShowsTheUnreadMessageCount() {
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        TextView badge = home.findViewById(R.id.messageCout);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
    }

    @Test
    public void homeAdOpensTheCouponSale() {
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        AutoScrollViewPager ads = waitFor(() -> home.findViewById(R.id.viewpager));
        ImagePagerAdapter adapter = waitFor(() -> (ImagePagerAdapter) ads.getAdapter());
        adapter.getView(0, null, ads).findViewById(R.id.my_img).performClick();
        assertEquals(GroupCouponsAc.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeAdForAStationHandsOnTheBareStationId() {
        Main20150608 home = start(Main20150608.class, new Intent(app, Main20150608.class));
        AutoScrollViewPager ads = waitFor(() -> home.findViewById(R.id.viewpager));
        ImagePagerAdapter adapter = waitFor(() -> (ImagePagerAdapter) ads.getAdapter());
        adapter.getView(1, null, ads).findViewById(R.id.my_img).performClick();
        assertEquals("1001", nextStarted().getStringExtra("stationID"));
    }

    @Test
    public void privateCarIsTakenAtOnce() {
        app.getSharedPreferences("account", 0).edit().putInt("cartype", 2).commit();
        ChooseCartype types = start(ChooseCartype.class, new Intent(app, ChooseCartype.class));
        ListView list = types.findViewById(R.id.lists);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        types.submit(null);
        assertEquals("更换成功!", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void aTitleInsideAnotherIsAddedToTheList() {
        app.getSharedPreferences("account", 0).edit().putString("bill_names", "示例公司").commit();
        AddBill add = start(AddBill.class, new Intent(app, AddBill.class));
        ((EditText) add.findViewById(R.id.billName)).setText("示例");
        add.submit(null);
        assertEquals("示例&&示例公司", app.getSharedPreferences("account", 0).getString("bill_names", ""));
    }

    @Test
    public void chosenInvoiceTitleIsSaved() {
        app.getSharedPreferences("account", 0).edit().putString("bill_names", "示例公司&&新公司").commit();
        BillManager titles = start(BillManager.class, new Intent(app, BillManager.class));
        ((ListView) titles.findViewById(R.id.billList)).performItemClick(null, 1, 0);
        titles.submit(null);
        waitFor(() -> "新公司".equals(ice.state().users.get(1).defaultInvoiceHead));
    }
}
