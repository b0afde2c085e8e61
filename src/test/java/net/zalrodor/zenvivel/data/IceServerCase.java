package net.zalrodor.zenvivel.data;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.WeiXinInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.server.ice.IceStandIn;

/** Starts the Ice stand-in on free ports for one test class and points the app's clients at it. */
public abstract class IceServerCase {

	static IceStandIn server;
	final IceForE ice = new IceForE();

	@BeforeClass
	public static void startServer() throws Exception {
		server = IceStandIn.start(IceStandIn.defaultSeed(), 0, 0).pointClientsHere();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	static BasicInfov2 info(int userId) {
		return new BasicInfov2(2, userId, "1.0", 1);
	}

	/** A user signed in through WeChat only, so without a phone. */
	String wechatUser(String unionId) {
		return ice.wecheatLogin1029("serial", "reg", unionId, new WeiXinInfo(unionId, "nick", ""), null).userId;
	}
}
