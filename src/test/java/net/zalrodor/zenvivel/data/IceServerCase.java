package net.zalrodor.zenvivel.data;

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
}
