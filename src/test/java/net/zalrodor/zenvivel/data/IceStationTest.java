package net.zalrodor.zenvivel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ZenvivelServer.Evaluates;
import ZenvivelServer.HomePageStationDetail;
import ZenvivelServer.StationDetailInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Station lists, ads, detail, goods and reviews through IceForE. */
public class IceStationTest extends IceServerCase {

	// A point in Futian, next to station 1002.
	static final String LON = "114.0500", LAT = "22.5400";

	@Test
	public void homeListSortsByDistanceFiltersOilAndPages() {
		List<HomePageStationDetail> all = ice.homePageStationInfoList(LON, LAT, Collections.<String>emptyList(), 1, 1, info(1)).homePageStationDetailListI;
		assertEquals(Arrays.asList(1002, 1001, 1003), Arrays.asList(all.get(0).stationId, all.get(1).stationId, all.get(2).stationId));
		List<HomePageStationDetail> diesel = ice.homePageStationInfoList(LON, LAT, Arrays.asList("0#"), 1, 1, info(1)).homePageStationDetailListI;
		assertEquals(1, diesel.size());
		assertEquals(1002, diesel.get(0).stationId);
		assertTrue(ice.homePageStationInfoList(LON, LAT, null, 1, 2, info(1)).homePageStationDetailListI.isEmpty());
	}

	@Test
	public void adsAndNearbyStations() {
		assertEquals("grouponList", ice.homePageAdsByVersion(info(1)).homePageAdListI.get(0).url);
		assertEquals(1002, ice.queryStationInfo(LON, LAT, 1).stationInfoList.get(0).stationId);
	}

	@Test
	public void stationDetailAndShopGoods() {
		StationDetailInfo detail = ice.getStationDetailInfo(1001, 1).stationDetailInfoI;
		assertEquals("QR1001", detail.qrCode);
		assertEquals(2, detail.evaluateNum);
		assertNull(ice.getStationDetailInfo(9999, 1).stationDetailInfoI);
		assertEquals(2, ice.getShopGoodsByStaionId(info(1), 1001).shopGoodsListI.size());
	}

	@Test
	public void reviewsFilterByTag() {
		List<Evaluates> fast = ice.getEvaluateByTitile(1001, 1, info(1), 2).evaluatesListI;
		assertEquals(1, fast.size());
		assertEquals("加油很快", fast.get(0).content);
		assertEquals("感谢支持", fast.get(0).evaluateAndReplyListI.get(0).appendConent);
	}
}
