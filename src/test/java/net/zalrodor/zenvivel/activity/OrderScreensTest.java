package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ZenvivelServer.CreateOrderInput0217;
import ZenvivelServer.PrizeActivity;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old screens' orders and refunds, the after-scan chooser, messages and red envelopes, invitations, lottery and feedback, over Ice. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest extends ScreenCase {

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

    /** A fuel order of user 1 at a station, paid when asked; answers its id. */
    private static String order(int stationId, String gunId, boolean paid) {
        CreateOrderInput0217 in = new CreateOrderInput0217();
        in.userId = 1;
        in.stationId = stationId;
        in.oilgunId = gunId;
        in.money = "100";
        in.originalCost = "100";
        in.oilMass = "13.7";
        IceForE client = new IceForE();
        assertTrue(client.createOrderUser0520(in).reasonOutputI.rst);
        String id = client.queryOrderPayInfoMore("1").QueryOrderPayInfoList.get(0).orderId;
        if (paid) assertTrue(ice.state().markPaid(id));
        return id;
    }

    @Test
    public void orderHistoryLeadsToARefund() {
        String id = order(1001, "11", true);
        MyOrderList orders = start(MyOrderList.class, new Intent(app, MyOrderList.class));
        filled(orders, R.id.messageList);
        orders.refund(null);
        Intent refund = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());
        ListView refundable = filled(start(RefundActivity.class, refund), R.id.list);
        refundable.performItemClick(null, 0, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请");
        waitFor(() -> {
            for (ZenvivelServer.UserOrderInfo o : new IceForE().getUserRefundableOrder(1).UserOrderInfoSeqI) if (o.orderSign.equals(id)) return null;
            return true;
        });
    }

    @Test
    public void afterScanTheLatestOrderIsShownAndOpensPointsAndLottery() {
        order(1002, "21", false);
        ScanChoose choose = start(ScanChoose.class, new Intent(app, ScanChoose.class)
                .putExtra("isSupportLuck", true).putExtra("isSupportIntegral", true).putExtra("stationID", "1001"));
        choose.error(null);
        Intent latest = nextStarted();
        assertEquals(UserNearOrderInfo.class.getName(), latest.getComponent().getClassName());
        start(UserNearOrderInfo.class, latest);
        choose.socer(null);
        assertEquals("1001", nextStarted().getStringExtra("stationID"));
        choose.luckdraw(null);
        assertEquals(LuckActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void paidLatestOrderIsCheckedAgainForALatePayment() {
        order(1002, "22", true);
        ScanChoose choose = start(ScanChoose.class, new Intent(app, ScanChoose.class).putExtra("stationID", "1002"));
        choose.error(null);
        UserNearOrderInfo latest = start(UserNearOrderInfo.class, nextStarted());
        latest.findViewById(R.id.latePlay).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "补单");
        assertEquals("补单成功！", waitFor(org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void newUserGiftIsClaimedFromTheMessagesAndItsRedEnvelopeOpens() {
        // What a new user's sign-up leaves: the gift not yet taken, its coupon template and value.
        app.getSharedPreferences("account", 0).edit().putString("newUser_OK", "newUser_NON")
                .putInt("createUser_couponId", 1).putString("createUser_sValue", "10").commit();
        MessageLists messages = start(MessageLists.class, new Intent(app, MessageLists.class));
        ListView list = filled(messages, R.id.list);
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("10", ((TextView) messages.findViewById(R.id.red5)).getText().toString());
        messages.findViewById(R.id.redpage).performClick();
        Intent red = nextStarted();
        assertEquals(GetRedPage.class.getName(), red.getComponent().getClassName());
        assertEquals("newUser_OK", app.getSharedPreferences("account", 0).getString("newUser_OK", null));
        start(GetRedPage.class, red).showDetail(null);
        Intent detail = nextStarted();
        assertEquals(RedpagerDetail.class.getName(), detail.getComponent().getClassName());
        start(RedpagerDetail.class, detail);
    }

    @Test
    public void paidOrderDrawsTheLottery() {
        String id = order(1003, "31", true);
        PrizeActivity prize = (PrizeActivity) new IceForE().queryActivitySubsidyByOrderId(id).activitySubsidyI;
        LuckActivity luck = start(LuckActivity.class, new Intent(app, LuckActivity.class)
                .putExtra("activitySubsidyI", prize).putExtra("orderId", id).putExtra("stationID", 1003));
        luck.start(null);
        waitFor(() -> !new IceForE().submitLotteryActivity(id, prize.prizeId, prize.isBigPrize).rst);
    }

    @Test
    public void lotteryShareCarriesThePrizeOfTheDraw() throws Exception {
        String id = order(1003, "31", true);
        PrizeActivity prize = (PrizeActivity) new IceForE().queryActivitySubsidyByOrderId(id).activitySubsidyI;
        LuckActivity luck = start(LuckActivity.class, new Intent(app, LuckActivity.class)
                .putExtra("activitySubsidyI", prize).putExtra("orderId", id).putExtra("stationID", 1003));
        java.lang.reflect.Field shared = LuckActivity.class.getDeclaredField("prizeId");
        shared.setAccessible(true);
        assertEquals(prize.prizeId, shared.getInt(luck));
    }

    @Test
    public void messagesOpenTheRedEnvelopeToShare() {
        ListView messages = filled(start(MessageLists.class, new Intent(app, MessageLists.class)), R.id.list);
        for (int i = 0; i < messages.getAdapter().getCount(); i++) {
            android.view.View row = messages.getAdapter().getView(i, null, messages);
            if (row.getTag() instanceof ZenvivelServer.ActivityMesssageParaMap
                    && ((ZenvivelServer.ActivityMesssageParaMap) row.getTag()).useMessgeType == 1) row.performClick();
        }
        Intent share = nextStarted();
        assertEquals(ShareRedPager.class.getName(), share.getComponent().getClassName());
        ShareRedPager red = start(ShareRedPager.class, share);
        assertEquals("5", ((TextView) red.findViewById(R.id.sums)).getText().toString());
    }

    @Test
    public void inviteFriendsShowsTheOffer() {
        InviteFriendsActivity invite = start(InviteFriendsActivity.class, new Intent(app, InviteFriendsActivity.class));
        ListView list = invite.findViewById(R.id.lists);
        waitFor(() -> list.getHeaderViewsCount() > 0);
        TextView money = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getView(0, null, list).findViewById(R.id.money);
        assertEquals("10", money.getText().toString());
    }

    @Test
    public void feedbackIsSentAndItsRepliesListed() throws Exception {
        SuggestionActivity feedback = start(SuggestionActivity.class, new Intent(app, SuggestionActivity.class));
        ListView log = feedback.findViewById(R.id.list_list);
        waitFor(() -> log.getAdapter().getCount() > log.getHeaderViewsCount());
        EditText text = feedback.findViewById(R.id.suggestion);
        text.setText("希望支持夜间加油");
        feedback.submit(null);
        // Waited for at the server only: the screen's answer hides the keyboard of the focused field, which has no focus here.
        for (int i = 0; i < 100 && ice.state().users.get(1).suggestions.size() < 2; i++) Thread.sleep(50);
        assertEquals("希望支持夜间加油", ice.state().users.get(1).suggestions.get(1).suggestion);
    }

    @Test
    public void redEnvelopeOpensToItsAmount() {
        ReceiveRedActivity red = start(ReceiveRedActivity.class, new Intent(app, ReceiveRedActivity.class).putExtra("userRedenvelopeId", "R2001"));
        red.openRed(null);
        Intent result = nextStarted();
        assertEquals(ReceiveRedResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("5", result.getStringExtra("redMoeny"));
    }

    @Test
    public void amountAtThePumpBecomesAnOrderPaidWithWeChat() {
        ((net.zalrodor.zenvivel.EjyApp) app).getDataBox().setOilgunInfo(new IceForE().getOilgunAddMoreStationInfo("QR1001", "1",
                "113.95", "22.54", new ZenvivelServer.BasicInfov2(2, 1, "1.0", 1), 2));
        ChooseGun gun = start(ChooseGun.class, new Intent(app, ChooseGun.class));
        // The 95# gun: no coupon of user 1 fits it, so no coupon prompt comes first.
        ((EditText) gun.findViewById(R.id.gunEdit)).setText("3");
        gun.submit(null);
        MakeOrder amount = start(MakeOrder.class, shadowOf(gun).getNextStartedActivityForResult().intent);
        ((EditText) amount.findViewById(R.id.moneyEdit)).setText("100");
        amount.submit(null);
        ChoosePayWay pay = start(ChoosePayWay.class, shadowOf(amount).getNextStartedActivityForResult().intent);
        int before = ice.state().orders.size();
        pay.submit(null);
        waitFor(() -> ice.state().orders.size() > before);
        // the order is handed to WeChat Pay, which then reports it paid: the rating opens
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        net.zalrodor.zenvivel.wxapi.WXPayEntryActivity result = start(net.zalrodor.zenvivel.wxapi.WXPayEntryActivity.class, new Intent());
        result.onResp(new com.tencent.mm.opensdk.modelpay.PayResp());
        assertEquals(net.zalrodor.zenvivel.ktactivity.KEvaluateActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutPointsSignInWithThePhone() {
        app.getSharedPreferences("account", 0).edit().putInt("is_login", 0).remove("user_id").remove("phone").commit();
        ScanChoose choose = start(ScanChoose.class, new Intent(app, ScanChoose.class).putExtra("stationID", "1001"));
        choose.socer(null);
        Intent verify = shadowOf(choose).getNextStartedActivityForResult().intent;
        assertEquals(IdentifyingCodeActivity.class.getName(), verify.getComponent().getClassName());
        String code = new IceForE().sendVerificationCode("13800000001").smsCode;
        shadowOf(choose).receiveResult(verify, 1, new Intent().putExtra("phone", "13800000001").putExtra("identifying_code", code));
        waitFor(() -> app.getSharedPreferences("account", 0).getInt("user_id", 0) == 1);
    }

    @Test
    public void signedOutPointsOpenTheExchangeOnceSignedIn() {
        app.getSharedPreferences("account", 0).edit().putInt("is_login", 0).remove("user_id").remove("phone").commit();
        ScanChoose choose = start(ScanChoose.class, new Intent(app, ScanChoose.class).putExtra("stationID", "1001"));
        choose.socer(null);
        Intent verify = shadowOf(choose).getNextStartedActivityForResult().intent;
        new IceForE().sendVerificationCode("13800000001");
        String code = ice.state().smsCodes.get("13800000001");
        shadowOf(choose).receiveResult(verify, 1, new Intent().putExtra("phone", "13800000001").putExtra("identifying_code", code));
        // no exchange screen before the login has saved the user
        for (Intent each; (each = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (IntegralExchange.class.getName().equals(each.getComponent().getClassName())) {
                assertEquals(1, app.getSharedPreferences("account", 0).getInt("user_id", 0));
            }
        }
        waitFor(() -> app.getSharedPreferences("account", 0).getInt("user_id", 0) == 1);
        Intent exchange = nextStarted();
        assertEquals(IntegralExchange.class.getName(), exchange.getComponent().getClassName());
        assertEquals("1001", exchange.getStringExtra("stationID"));
    }

    @Test
    public void pushHistorySendsItsMessages() {
        int before = ice.state().userMessages.size();
        start(PushHistory.class, new Intent(app, PushHistory.class)).addUM(null);
        assertEquals(before + 3, ice.state().userMessages.size());
    }
}
