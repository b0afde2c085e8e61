package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.widget.IuDialog;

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

/** The old screens' fuel coupons, coupons, station VIP cards and points, against the Ice stand-in (user 1 of its seed). */
@RunWith(RobolectricTestRunner.class)
public class CouponScreensTest extends ScreenCase {

    @Before
    public void iceUserSignedIn() {
        app.getSharedPreferences("account", 0).edit().putInt("user_id", 1).putInt("is_login", 1).putString("phone", "13800000001").commit();
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView filled(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    /** A fuel coupon (grouponType 1) or pack (2) of the seed bought and paid for a user, as the user now holds it. */
    private static ZenvivelServer.MyGrouponAndPackInfo ownCoupon(String userId, int groupId, int grouponType) {
        IceForE iceClient = new IceForE();
        iceClient.createrGrouponAndPackOrder(groupId, 1, userId, 1, grouponType);
        String last = null;
        for (String id : ice.state().orders.keySet()) last = id;
        assertTrue(ice.state().markPaid(last));
        java.util.List<ZenvivelServer.MyGrouponAndPackInfo> held = iceClient.queryMyGrouponAndPack(userId).notUseMyGrouponAndPackInfoListI;
        return held.get(held.size() - 1);
    }

    /** A new user signed in by SMS code, whose partly used packs leave user 1's coupons (and the other screens' tests) as they were. */
    private String newUserSignedIn(String phone) {
        IceForE iceClient = new IceForE();
        int userId = iceClient.checkSmsCode(phone, iceClient.sendVerificationCode(phone).smsCode, new ZenvivelServer.BasicInfov2(2, 0, "1.0", 1)).userId;
        app.getSharedPreferences("account", 0).edit().putInt("user_id", userId).putString("phone", phone).commit();
        return String.valueOf(userId);
    }

    @Test
    public void browsesTheCouponSaleAndBuysOneWithWeChat() {
        ListView sale = filled(start(GroupCouponsAc.class, new Intent(app, GroupCouponsAc.class)), R.id.stations);
        sale.getAdapter().getView(0, null, sale).performClick();
        Intent details = nextStarted();
        assertEquals(GroupCouponDetails.class.getName(), details.getComponent().getClassName());
        GroupCouponDetails buy = start(GroupCouponDetails.class, details);
        TextView price = buy.findViewById(R.id.strickMoney);
        // the coupon has come when its price shows
        waitFor(() -> price.getText().toString().endsWith("元") ? price : null);
        int before = ice.state().orders.size();
        buy.submit(null);
        waitFor(() -> ice.state().orders.size() > before);
        // the order's answer goes on to WeChat
        waitFor(() -> buy.ToWXDialog);
    }

    @Test
    public void saleStartingLaterCountsDownToItsStart() {
        stubs.server.ice.IceState.GrouponSale sale = ice.state().seed.grouponSale;
        long seeded = sale.startTime;
        sale.startTime = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
        try {
            org.robolectric.android.controller.ActivityController<GroupCouponsAc> screen =
                    Robolectric.buildActivity(GroupCouponsAc.class, new Intent(app, GroupCouponsAc.class)).setup();
            filled(screen.get(), R.id.stations);
            // the first refresh of the countdown has run
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(android.view.View.VISIBLE, screen.get().findViewById(R.id.prompt_time).getVisibility());
            assertTrue(((TextView) screen.get().findViewById(R.id.status)).getText().toString().endsWith("开始抢购"));
            assertEquals("2", ((TextView) screen.get().findViewById(R.id.day)).getText().toString());
            screen.pause().stop().destroy();
        } finally {
            sale.startTime = seeded;
        }
    }

    @Test
    public void saleStartingLaterStillSwitchesFuelType() {
        stubs.server.ice.IceState.GrouponSale sale = ice.state().seed.grouponSale;
        long seeded = sale.startTime;
        sale.startTime = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L;
        try {
            org.robolectric.android.controller.ActivityController<GroupCouponsAc> screen =
                    Robolectric.buildActivity(GroupCouponsAc.class, new Intent(app, GroupCouponsAc.class)).setup();
            ListView list = filled(screen.get(), R.id.stations);
            android.widget.ListAdapter first = list.getAdapter();
            screen.get().findViewById(R.id.areaSpinners).performClick();
            android.view.ViewGroup menu = (android.view.ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
            // the "95#汽油" entry
            menu.getChildAt(1).performClick();
            waitFor(() -> list.getAdapter() != first);
            screen.pause().stop().destroy();
        } finally {
            sale.startTime = seeded;
        }
    }

    @Test
    public void ownCouponOpensItsDetailAndRefunds() {
        ownCoupon("1", 501, 1);
        ListView own = filled(start(MyGroupCoupos.class, new Intent(app, MyGroupCoupos.class)), R.id.groupcoupos);
        own.performItemClick(own.getAdapter().getView(0, null, own), 0, 0);
        Intent detail = nextStarted();
        assertEquals(MyGroupCoupsDetail.class.getName(), detail.getComponent().getClassName());
        MyGroupCoupsDetail coupon = start(MyGroupCoupsDetail.class, detail);
        coupon.refundBtn(null);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请");
        waitFor(() -> new IceForE().queryMyGrouponAndPack("1").refundMyGrouponAndPackInfoListI.size() > 0);
    }

    @Test
    public void exchangesAnInviteCodeForACouponThenListsIt() {
        CouponCodeExchange exchange = start(CouponCodeExchange.class, new Intent(app, CouponCodeExchange.class));
        ((EditText) exchange.findViewById(R.id.coupon_code)).setText("FRIEND2015");
        exchange.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> shadowOf(exchange).getResultCode() == Activity.RESULT_OK);
        filled(start(MyPresent.class, new Intent(app, MyPresent.class)), R.id.list);
    }

    @Test
    public void vipCardsOpenTheirPointsRecord() {
        ListView cards = filled(start(MyVipCards.class, new Intent(app, MyVipCards.class)), R.id.vipCards);
        cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
        Intent detail = nextStarted();
        assertEquals("V1001", detail.getStringExtra("vipid"));
        VIPCardDetails card = start(VIPCardDetails.class, detail);
        android.widget.LinearLayout records = card.findViewById(R.id.integralChange);
        waitFor(() -> records.getChildCount() > 0);
    }

    @Test
    public void stationVipCardIsTakenWithTheStoredPhone() {
        VIPPhone signUp = start(VIPPhone.class, new Intent(app, VIPPhone.class).putExtra("VIPID", "V1002"));
        signUp.submit(null);
        waitFor(() -> ice.state().users.get(1).vipCards.stream().anyMatch(c -> "V1002".equals(c.vipId) && "13800000001".equals(c.phone)));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IuDialog);
    }

    @Test
    public void pointsAreDeductedWithTheSmsCode() {
        IntegralExchange points = start(IntegralExchange.class, new Intent(app, IntegralExchange.class).putExtra("stationID", "1001"));
        TextView desc = points.findViewById(R.id.intergral_desc);
        waitFor(() -> desc.getText().toString().contains("500") ? desc : null);
        ((EditText) points.findViewById(R.id.ingergral_edit)).setText("100");
        points.submit(null);
        Intent verify = shadowOf(points).getNextStartedActivityForResult().intent;
        assertEquals("integral_exchange", verify.getStringExtra("submit_phone_falg"));
        String code = new IceForE().sendVerificationCode("13800000001").smsCode;
        shadowOf(points).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("identifying_code", code));
        assertEquals("积分扣除成功", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void aClearedAmountDeductsNoPoints() {
        IntegralExchange points = start(IntegralExchange.class, new Intent(app, IntegralExchange.class).putExtra("stationID", "1001"));
        TextView desc = points.findViewById(R.id.intergral_desc);
        waitFor(() -> desc.getText().length() > 0 ? desc : null);
        int before = ice.state().users.get(1).vipCards.stream().mapToInt(c -> c.points).sum();
        EditText amount = points.findViewById(R.id.ingergral_edit);
        amount.setText("100");
        amount.setText("");
        points.submit(null);
        Intent verify = shadowOf(points).getNextStartedActivityForResult().intent;
        String code = new IceForE().sendVerificationCode("13800000001").smsCode;
        shadowOf(points).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("identifying_code", code));
        waitFor(ShadowToast::getTextOfLatestToast);
        assertEquals(before, ice.state().users.get(1).vipCards.stream().mapToInt(c -> c.points).sum());
    }

    @Test
    public void stationsForACouponAreListed() {
        app.getSharedPreferences("account", 0).edit().putString("mLongitude", "113.95").putString("mLatitude", "22.54").commit();
        ListView stations = filled(start(StationLists.class, new Intent(app, StationLists.class)), R.id.list);
        stations.getAdapter().getView(0, null, stations).performClick();
        assertEquals(StationDeatil150608.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void partlyUsedPackRefundIsRefused() {
        String user = newUserSignedIn("13800000161");
        ZenvivelServer.MyGrouponAndPackInfo pack = ownCoupon(user, 502, 2);
        // one of its four tickets paid an order at the pump
        java.util.ArrayList<ZenvivelServer.CreateGrouponPack> tickets = new java.util.ArrayList<>();
        tickets.add(new ZenvivelServer.CreateGrouponPack(pack.userGrouponId, 1, 2));
        ZenvivelServer.CreateOrderReturnGrouponPackOutPut order = new IceForE().createOrderReturnGrouponPack(
                new ZenvivelServer.CreateOrderReturnGrouponPackInPut(1001, 1, "11", user, "7.30", "50", tickets));
        assertTrue(new IceForE().payOrderByGrouponPack(new ZenvivelServer.PayOrderByGrouponPackInPut(order.orderId, 1001,
                order.choiceUserGroupIds, "6.85", "50", "")).rOut.rst);
        MyGroupCoupsDetail coupon = start(MyGroupCoupsDetail.class, new Intent(app, MyGroupCoupsDetail.class).putExtra("groupcoupon", pack));
        coupon.refundBtn(null);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请");
        assertEquals("系统繁忙，请稍后再试!", waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(ice.state().userGroupons.get(pack.userGrouponId).refunded);
    }

    @Test
    public void couponIsUsedAtThePumpAndPaid() {
        String user = newUserSignedIn("13800000162");
        net.zalrodor.zenvivel.EjyApp ejy = (net.zalrodor.zenvivel.EjyApp) app;
        // one ticket of a pack of four
        ejy.selectCoupon = ownCoupon(user, 502, 2);
        // What the station's QR code gave the scan: its guns, and the coupons usable there.
        ejy.getDataBox().setOilgunInfo(new IceForE().getOilgunAddMoreStationInfo("QR1001", user, "113.95", "22.54",
                new ZenvivelServer.BasicInfov2(2, 1, "1.0", 1), 2));
        ChooseGun gun = start(ChooseGun.class, new Intent(app, ChooseGun.class));
        ((EditText) gun.findViewById(R.id.gunEdit)).setText("1");
        gun.submit(null);
        Intent choose = nextStarted();
        assertEquals(GroupCouponChoose.class.getName(), choose.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<GroupCouponChoose> chosen = Robolectric.buildActivity(GroupCouponChoose.class, choose).setup();
        Intent pay = nextStarted();
        assertEquals(GroupCouponPay.class.getName(), pay.getComponent().getClassName());
        start(GroupCouponPay.class, pay).submit(null);
        assertEquals(net.zalrodor.zenvivel.wxapi.WXPayEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // back on the coupon choice nothing more is ordered (the app's tasks run one after another)
        int orders = ice.state().orders.size();
        chosen.pause().resume();
        java.util.concurrent.FutureTask<Void> after = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(after);
        try { after.get(); } catch (Exception e) { throw new AssertionError(e); }
        assertEquals(orders, ice.state().orders.size());
    }
}
