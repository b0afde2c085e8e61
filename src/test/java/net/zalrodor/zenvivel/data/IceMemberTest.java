package net.zalrodor.zenvivel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import UserMessageServer.UserMessageUserAccount;
import ZenvivelServer.ActivityMesssageParaMap;
import ZenvivelServer.QueryUserVipDetailOutPut;
import ZenvivelServer.UserSuggestionInput;
import ZenvivelServer.UserSuggestionText;

import org.junit.Test;

import java.util.List;

/** Marketing, VIP cards, feedback through IceForE and push history through IceForUesrMsg. */
public class IceMemberTest extends IceServerCase {

	@Test
	public void messagesNewestFirstWithPrivateOnesForTheirUser() {
		List<ActivityMesssageParaMap> mine = ice.queryActivityMessage0525(1, 2, "1").activityMesssageParaMapListI;
		assertEquals(2, mine.get(0).messageId);
		assertEquals("ff6464", mine.get(0).paraMapI.get("htmlBottomColor"));
		assertEquals(1, ice.queryActivityMessage0525(1, 2, wechatUser("union-msg")).activityMesssageParaMapListI.size());
	}

	@Test
	public void newUserGiftAndInviteCodeGiveCouponsOnce() {
		assertTrue(ice.getNewUserSendGroupon(1, "1").rst);
		assertFalse(ice.getNewUserSendGroupon(1, "1").rst);
		assertFalse(ice.exchangeInviteCode0918("NOSUCH", 2, info(1)).reasonOutputI.rst);
		assertTrue(ice.exchangeInviteCode0918("FRIEND2015", 2, info(1)).reasonOutputI.rst);
		assertFalse(ice.exchangeInviteCode0918("FRIEND2015", 2, info(1)).reasonOutputI.rst);
		assertEquals(2, ice.queryMyCoupon0918("1", 1).myCouponInfoVonePrizeAllListI.size());
		assertEquals("邀请好友加油", ice.inviteFriendAddLimit0918(info(1)).title);
	}

	@Test
	public void redEnvelopeRunsOut() {
		for (int i = 0; i < 5; i++) {
			assertEquals("5", ice.getMyRedEnvelopes0525("R2001").money);
		}
		assertFalse(ice.getMyRedEnvelopes0525("R2001").reasonOutputI.rst);
	}

	@Test
	public void vipCardListAndDetail() {
		assertEquals("V1001", ice.queryUserVipList("1", "").vipInfoList.get(0).vipId);
		QueryUserVipDetailOutPut detail = ice.queryUserVipDetail("1", "V1001");
		assertEquals("示例加油站(科技园店)", detail.stationName);
		assertEquals(2, detail.AllianceStationList.size());
	}

	@Test
	public void vipSignUpRefusesTakenPhone() {
		String other = wechatUser("union-vip");
		assertEquals("3", ice.createVipForUser("V1001", other, "13800000001", false).rOut.code);
		assertTrue(ice.createVipForUser("V1001", other, "13900000009", false).rOut.rst);
		assertEquals("V1001", ice.queryUserVipList(other, "1001").vipInfoList.get(0).vipId);
	}

	@Test
	public void pointsDeductionRefusedAboveBalance() {
		assertEquals(500, ice.queryUserPoints("1", "1001").surplusPoints);
		assertFalse(ice.mainServerDeductPointsOpt("501", "1", "V1001", "1001", "G100", "").rst);
		assertTrue(ice.mainServerDeductPointsOpt("100", "1", "V1001", "1001", "G100", "").rst);
		assertEquals(400, ice.queryUserPoints("1", "1001").surplusPoints);
	}

	@Test
	public void feedbackIsListedNewestFirst() {
		assertTrue(ice.userSuggestion(new UserSuggestionInput(2, 1, "1.0", "希望支持支付宝")).rst);
		UserSuggestionText[] list = ice.userSuggestionReply(1).userSuggestionISeq;
		assertEquals(2, list.length);
		assertEquals("希望支持支付宝", list[0].suggestion);
	}

	@Test
	public void pushHistoryAddsMessages() {
		IceForUesrMsg msg = new IceForUesrMsg();
		assertTrue(msg.addUserMessage(new UserMessageUserAccount[] {new UserMessageUserAccount(1, 7, "2015-06-01",
				"2015-07-01", "13800000001", "标题", "副标题", "内容", "", 0)}).rst);
		assertFalse(msg.addUserMessage(new UserMessageUserAccount[0]).rst);
	}
}
