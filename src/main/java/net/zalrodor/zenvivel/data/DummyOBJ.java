/*
 * Builds fixed in-memory sample objects of the server types for coupon offers, nearby stations and
 * a station detail, with no network or database access. getGoupons assembles four GrouponInfo
 * offers for one station and wraps them in a one-element GrouponStationInfo array.
 * getStationDetail takes its offer list from a fresh getGoupons call, so editing the offers there
 * changes both results. getStations returns three StationInfo0119 entries built through the
 * eight-argument constructor.
 */
package net.zalrodor.zenvivel.data;

import ZenvivelServer.GrouponInfo;
import ZenvivelServer.GrouponStationInfo;
import ZenvivelServer.ReasonOutput;
import ZenvivelServer.StationDetailOutPut;
import ZenvivelServer.StationInfo0119;
import ZenvivelServer.VipDispalyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建假数据
 */

public class DummyOBJ {

	public static GrouponStationInfo[] getGoupons() {
		List<GrouponInfo> infos = new ArrayList<GrouponInfo>();
		GrouponInfo grouponInfo = new GrouponInfo();
		grouponInfo.stationName = "石化坂田加油站";
		grouponInfo.value = "200";
		grouponInfo.price = "187";
		grouponInfo.surplusAmount = 18;
		// The usage-limit items are packed into one string separated by '@'.
		grouponInfo.usedLimt = "第一@第二@第三@你看着办吧！";
		grouponInfo.oilName = "92号汽油";
		grouponInfo.oilId = 1;
		// groupId differs for each offer (10001 to 10004), while oilId is 1 for the first two
		// offers and 2 for the last two.
		grouponInfo.groupId = 10001;

		GrouponInfo grouponInfo1 = new GrouponInfo();
		grouponInfo1.stationName = "石化坂田加油站";
		grouponInfo1.value = "100";
		grouponInfo1.price = "90";
		grouponInfo1.surplusAmount = 12;
		grouponInfo1.usedLimt = "第一@第二@第三@你看着办吧！";
		grouponInfo1.oilName = "92号汽油";
		grouponInfo1.oilId = 1;
		grouponInfo1.groupId = 10002;

		GrouponInfo grouponInfo2 = new GrouponInfo();
		grouponInfo2.stationName = "石化坂田加油站";
		grouponInfo2.value = "200";
		grouponInfo2.price = "180";
		grouponInfo2.surplusAmount = 12;
		grouponInfo2.usedLimt = "第一@第二@第三@你看着办吧！";
		grouponInfo2.oilName = "95号汽油";
		grouponInfo2.oilId = 2;
		grouponInfo2.groupId = 10003;

		GrouponInfo grouponInfo3 = new GrouponInfo();
		grouponInfo3.stationName = "石化坂田加油站";
		grouponInfo3.value = "100";
		grouponInfo3.price = "80";
		grouponInfo3.surplusAmount = 12;
		grouponInfo3.usedLimt = "第一@第二@第三@你看着办吧！";
		grouponInfo3.oilName = "95号汽油";
		grouponInfo3.oilId = 2;
		grouponInfo3.groupId = 10004;

		infos.add(grouponInfo);
		infos.add(grouponInfo1);
		infos.add(grouponInfo2);
		infos.add(grouponInfo3);

		GrouponStationInfo coupon = new GrouponStationInfo();
		coupon.areaId = 0;
		coupon.areaName = "";
		coupon.grouponInfoListI = infos;
		coupon.recommendReason = "您3天前在此加过油";
		coupon.stationName = "石化坂田加油站";
		coupon.territoryId = 2;
		coupon.territoryName = "龙岗-坂田";

		// The single station is returned in an array, so callers index it, as getStationDetail
		// does with [0].
		GrouponStationInfo[] dummy = { coupon };
		return dummy;
	}

	public static StationInfo0119[] getStations() {
		StationInfo0119 station1 = new StationInfo0119(1, "一号油站", "龙岗", "坂田",
				"500米", false, false, false);
		StationInfo0119 station2 = new StationInfo0119(2, "二号油站", "龙岗", "布吉",
				"2公里", false, true, false);
		StationInfo0119 station3 = new StationInfo0119(3, "三号号油站", "龙岗", "横岗",
				"3.5公里", true, true, true);
		StationInfo0119[] stations = { station1, station2, station3 };
		return stations;
	}

	public static StationDetailOutPut getStationDetail() {
		VipDispalyInfo vInfo = new VipDispalyInfo();
		vInfo.vipImageUrl = "http://ubmcmm.baidustatic.com/media/v1/0f000a4mVnxUFsRL8IwjZ0.jpg";
		// Here the instruction items are separated by '##', not by the '@' used in the coupon
		// usage limits.
		vInfo.instruction = "第一##第二##第三##你看着办吧！";

		StationDetailOutPut sd = new StationDetailOutPut();
		sd.rOut = new ReasonOutput("", true, null);
		sd.stationId = 1;
		sd.stationName = "银龙油站";
		sd.stationAddress = "深圳市龙岗区 536号";
		sd.phone = "123456789";
		sd.introduction = "踏实，拼搏，奋进，fighting!";
		sd.isStationVip = false;
		// getGoupons builds new objects on each call, so this list is not shared with any earlier
		// getGoupons result.
		sd.grouponInfoListI = DummyOBJ.getGoupons()[0].grouponInfoListI;
		sd.vipDispalyInfoI = vInfo;

		return sd;

	}

}
