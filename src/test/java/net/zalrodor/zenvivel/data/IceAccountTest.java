package net.zalrodor.zenvivel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ZenvivelServer.CheckSmsCode1029;
import ZenvivelServer.QueryMyInfo0730Input;
import ZenvivelServer.SetUserInfo;
import ZenvivelServer.SpecialIdentity;
import ZenvivelServer.UserInfo0918;

import org.junit.Test;

/** App info, sign-in and profile through IceForE. */
public class IceAccountTest extends IceServerCase {

	@Test
	public void appInfo() {
		assertEquals("9.9.0", ice.GetNewVersion().version);
		assertTrue(ice.getPayState().payWeiXin);
	}

	@Test
	public void smsCodeSignsInOnceAndWrongCodeIsRefused() {
		String phone = "13900000002";
		String code = ice.sendVerificationCode(phone).smsCode;
		assertFalse(ice.checkSmsCode(phone, "x" + code, info(0)).rOut.rst);
		CheckSmsCode1029 check = ice.checkSmsCode(phone, code, info(0));
		assertTrue(check.rOut.rst && check.isNew);
		assertTrue(ice.loginOrRegisterUserSend("s", 2, 1, "r", phone, code, 0).reasonOutputI.rst);
		assertFalse(ice.loginOrRegisterUserSend("s", 2, 1, "r", phone, code, 0).reasonOutputI.rst);
		assertFalse(ice.checkSmsCode(phone, code, info(0)).isNew);
	}

	@Test
	public void loginByUserPhoneBindsPhone() {
		int userId = Integer.parseInt(wechatUser("union-bind"));
		String phone = "13900000003";
		String code = ice.sendVerificationCode(phone).smsCode;
		assertEquals(String.valueOf(userId), ice.loginByUserPhone(userId, phone, code, true).userId);
		assertEquals(phone, ice.getAccountInfo1029(info(userId)).accountInfoI.userPhone);
	}

	@Test
	public void profileUpdatesOnlyFlaggedFields() {
		UserInfo0918 in = new UserInfo0918();
		in.userName = "新名";
		in.userNameUpd = true;
		in.birthDate = "2000-01-01";
		assertTrue(ice.updateUserInfo0918(in, info(1)).rst);
		UserInfo0918 got = ice.getUserInfo0918(info(1)).UserInfoI;
		assertEquals("新名", got.userName);
		assertEquals("1990-01-01", got.birthDate);
	}

	@Test
	public void privateCarAppliesAtOnceOthersWaitForAudit() {
		SetUserInfo set = new SetUserInfo();
		set.userId = 1;
		set.carType = "3";
		set.carTypeUpd = true;
		assertTrue(ice.updateUserInfo(set).rst);
		assertEquals(3, ice.getUserIdType(1).carType);
		assertTrue(ice.applySpecialIdentity(new SpecialIdentity(1, 1, 0, "", "", "")).reasonOutputI.rst);
		assertEquals(1, ice.getUserIdType(1).carType);
		assertTrue(ice.applySpecialIdentity(new SpecialIdentity(2, 1, 0, "甲", "粤B1", "img")).reasonOutputI.rst);
		assertEquals(1, ice.getUserIdType(1).carType);
		assertEquals(1, ice.getUserInfo0918(info(1)).UserInfoI.auditState);
	}

	@Test
	public void myInfoCountsUnreadMessages() {
		assertEquals("2条未读", ice.queryMyInfo0730(new QueryMyInfo0730Input("1", 0, 0, 0)).myInfoListI.get(0).value);
		assertEquals("0条未读", ice.queryMyInfo0730(new QueryMyInfo0730Input("1", 2, 1, 0)).myInfoListI.get(0).value);
	}
}
