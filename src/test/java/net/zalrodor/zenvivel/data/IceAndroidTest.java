package net.zalrodor.zenvivel.data;

import static org.junit.Assert.assertEquals;

import ZenvivelServer.CreateOrderInput0217;
import ZenvivelServer.QueryOrderPayInfo;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The IceForE path that needs Android: the order list passed in a Bundle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IceAndroidTest extends IceServerCase {

	@Test
	public void orderListSurvivesBundleAsParcelables() {
		CreateOrderInput0217 order = new CreateOrderInput0217();
		order.userId = 1;
		order.stationId = 1001;
		order.oilgunId = "12";
		order.money = "100";
		order.originalCost = "100";
		order.oilMass = "13.7";
		ice.createOrderUser0520(order);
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
