package net.zalrodor.zenvivel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ZenvivelServer.CreateGrouponPack;
import ZenvivelServer.CreateOrderInput0217;
import ZenvivelServer.CreateOrderReturnGrouponPackInPut;
import ZenvivelServer.CreateOrderReturnGrouponPackOutPut;
import ZenvivelServer.GetOilGun0819OutPut;
import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.PayOrderByGrouponPackInPut;
import ZenvivelServer.PrizeActivity;
import ZenvivelServer.QueryOrderPayInfo;
import ZenvivelServer.UserOrderInfo;

import org.junit.Test;

import java.util.Arrays;

/** Fuel orders and groupons (fuel coupons) through IceForE; only the test itself marks orders paid. */
public class IceOrderTest extends IceServerCase {

	static CreateOrderInput0217 order(int stationId, String oilgunId) {
		CreateOrderInput0217 in = new CreateOrderInput0217();
		in.userId = 1;
		in.stationId = stationId;
		in.oilgunId = oilgunId;
		in.money = "100";
		in.originalCost = "100";
		in.oilMass = "13.7";
		return in;
	}

	QueryOrderPayInfo newestOrder() {
		return ice.queryOrderPayInfoMore("1").QueryOrderPayInfoList.get(0);
	}

	static String lastOrderId() {
		String id = null;
		for (String each : server.state().orders.keySet()) {
			id = each;
		}
		return id;
	}

	static boolean listed(UserOrderInfo[] orders, String orderId) {
		for (UserOrderInfo o : orders) {
			if (o.orderSign.equals(orderId)) {
				return true;
			}
		}
		return false;
	}

	MyGrouponAndPackInfo held(int groupId) {
		for (MyGrouponAndPackInfo g : ice.queryMyGrouponAndPack("1").notUseMyGrouponAndPackInfoListI) {
			if (g.groupId == groupId) {
				return g;
			}
		}
		return null;
	}

	@Test
	public void scanFindsGunsOnlyForKnownQrCode() {
		assertFalse(ice.getOilgunAddMoreStationInfo("QR-NONE", "1", "", "", info(1), 2).reasonOutputI.rst);
		GetOilGun0819OutPut gun = ice.getOilgunAddMoreStationInfo("QR1001", "1", "", "", info(1), 2);
		assertTrue(gun.isVip);
		assertEquals(3, gun.oilGunAndOils.length);
	}

	@Test
	public void orderRefusedAbovePointsOrWithUnknownCoupon() {
		CreateOrderInput0217 points = order(1001, "11");
		points.points = 100000;
		assertFalse(ice.createOrderUser0520(points).reasonOutputI.rst);
		CreateOrderInput0217 coupon = order(1001, "11");
		coupon.userCouponId = "999";
		assertFalse(ice.createOrderUser0520(coupon).reasonOutputI.rst);
	}

	@Test
	public void orderStaysUnpaidUntilPaidThenRefundsOnce() {
		assertTrue(ice.createOrderUser0520(order(1001, "11")).reasonOutputI.rst);
		QueryOrderPayInfo unpaid = newestOrder();
		assertEquals(0, unpaid.payStatus);
		String id = unpaid.orderId;
		assertFalse(ice.clientSupplementSingle(id, 1).rst);
		assertFalse(ice.CreateRefundApply(id, "不想加了").rst);
		assertTrue(server.state().markPaid(id));
		assertEquals(id, ice.getUserOrder0625(1, 0).userOrderInfo0625ListI.get(0).orderId);
		assertTrue(listed(ice.getUserRefundableOrder(1).UserOrderInfoSeqI, id));
		assertTrue(ice.CreateRefundApply(id, "不想加了").rst);
		assertFalse(ice.CreateRefundApply(id, "不想加了").rst);
		assertFalse(listed(ice.getUserRefundableOrder(1).UserOrderInfoSeqI, id));
	}

	@Test
	public void paidOrderDrawsLotteryOnce() {
		ice.createOrderUser0520(order(1003, "31"));
		String id = newestOrder().orderId;
		server.state().markPaid(id);
		PrizeActivity prize = (PrizeActivity) ice.queryActivitySubsidyByOrderId(id).activitySubsidyI;
		assertTrue(ice.submitLotteryActivity(id, prize.prizeId, prize.isBigPrize).rst);
		assertFalse(ice.submitLotteryActivity(id, prize.prizeId, prize.isBigPrize).rst);
	}

	@Test
	public void buyingGrouponNeedsPhoneStockAndPayment() {
		assertEquals("100", ice.createrGrouponAndPackOrder(501, 1, wechatUser("union-buy"), 1, 1).rOut.code);
		assertEquals("101", ice.createrGrouponAndPackOrder(503, 1, "1", 1, 1).rOut.code);
		assertTrue(ice.createrGrouponAndPackOrder(501, 1, "1", 1, 1).rOut.rst);
		assertNull(held(501));
		server.state().markPaid(lastOrderId());
		assertTrue(ice.refundByGrouponAndPack(String.valueOf(held(501).userGrouponId), 1).rst);
		assertNull(held(501));
	}

	@Test
	public void packPaysWithinMonthlyLimitAndUsedPackIsNotRefunded() {
		ice.createrGrouponAndPackOrder(502, 1, "1", 1, 2);
		server.state().markPaid(lastOrderId());
		int pack = held(502).userGrouponId;
		assertFalse(ice.createOrderReturnGrouponPack(packOrder(pack, 3)).reasonOutputI.rst);
		CreateOrderReturnGrouponPackOutPut out = ice.createOrderReturnGrouponPack(packOrder(pack, 2));
		assertTrue(ice.payOrderByGrouponPack(new PayOrderByGrouponPackInPut(out.orderId, out.stationId,
				out.choiceUserGroupIds, "13.7", "100", "")).rOut.rst);
		assertEquals(2, held(502).userLastNum);
		assertEquals(0, held(502).userPerTimeLastNum);
		assertFalse(ice.refundByGrouponAndPack(String.valueOf(pack), 2).rst);
	}

	static CreateOrderReturnGrouponPackInPut packOrder(int pack, int tickets) {
		return new CreateOrderReturnGrouponPackInPut(1001, 1, "11", "1", "7.30", "100",
				Arrays.asList(new CreateGrouponPack(pack, tickets, 2)));
	}
}
