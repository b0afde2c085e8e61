package net.zalrodor.zenvivel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ZenvivelServer.QueryOrderPayInfo;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;

/** The IceForE paths that need Android: the logged failure and the order list passed in a Bundle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IceAndroidTest extends IceServerCase {

	@Test
	public void callReturnsNullWhenNothingListens() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty(IceBase.PORT_PRESENT_SETTING, String.valueOf(socket.getLocalPort()));
		try {
			assertNull(ice.GetNewVersion());
		} finally {
			server.pointClientsHere();
		}
	}

	@Test
	public void orderListSurvivesBundleAsParcelables() {
		ice.createOrderUser0520(IceOrderTest.order(1001, "12"));
		ArrayList<QueryOrderPayInfo> list = (ArrayList<QueryOrderPayInfo>) ice.queryOrderPayInfoMore("1").QueryOrderPayInfoList;
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("queryOrderPayInfoList", list);
		Parcel parcel = Parcel.obtain();
		parcel.writeBundle(bundle);
		parcel.setDataPosition(0);
		Bundle read = parcel.readBundle(QueryOrderPayInfo.class.getClassLoader());
		QueryOrderPayInfo info = (QueryOrderPayInfo) read.getParcelableArrayList("queryOrderPayInfoList").get(0);
		assertEquals(list.get(0).orderId, info.orderId);
		assertEquals("2", info.oilGunCode);
	}
}
