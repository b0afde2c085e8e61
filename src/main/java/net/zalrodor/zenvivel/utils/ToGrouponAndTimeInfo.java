/*
 * Copies server groupon records into their time-aware counterparts field by field, with one
 * converter for a single groupon and one for a station together with its list of groupons. The
 * station converter calls the groupon converter for each entry in that list. Both converters
 * return null when given null.
 */
package net.zalrodor.zenvivel.utils;

import ZenvivelServer.GrouponAndTimeInfo;
import ZenvivelServer.GrouponAndTimeStationInfo;
import ZenvivelServer.GrouponInfo;
import ZenvivelServer.GrouponStationInfo;

import java.util.ArrayList;
import java.util.List;

public class ToGrouponAndTimeInfo {


    //将GrouponInfo借口的数据改为GrouponAndTimeInfo
    static public GrouponAndTimeInfo grouponInfoToGrouponAndTimeInfo(GrouponInfo grouponInfo) {
        // Stays null when the input is null, so callers must handle a null result.
        GrouponAndTimeInfo grouponAndTimeInfo = null;
        if (null != grouponInfo) {
            grouponAndTimeInfo = new GrouponAndTimeInfo();
            grouponAndTimeInfo.groupId = grouponInfo.groupId;
            grouponAndTimeInfo.oilId = grouponInfo.oilId;
            grouponAndTimeInfo.oilName = grouponInfo.oilName;
            grouponAndTimeInfo.value = grouponInfo.value;
            grouponAndTimeInfo.price = grouponInfo.price;
            grouponAndTimeInfo.surplusAmount = grouponInfo.surplusAmount;
            grouponAndTimeInfo.usedLimt = grouponInfo.usedLimt;
            grouponAndTimeInfo.stationId = grouponInfo.stationId;
            grouponAndTimeInfo.stationName = grouponInfo.stationName;
            grouponAndTimeInfo.startMillisecond = grouponInfo.startMillisecond;
            grouponAndTimeInfo.endMillisecond = grouponInfo.endMillisecond;
        }
        return grouponAndTimeInfo;
    }

    //将GrouponStationInfo借口的数据改为GrouponAndTimeStationInfo
    static public GrouponAndTimeStationInfo stationInfoToStationAndTimeInfo(GrouponStationInfo grouponStationInfo) {
        GrouponAndTimeStationInfo grouponAndTimeInfo = null;
        if (null != grouponStationInfo) {
            grouponAndTimeInfo = new GrouponAndTimeStationInfo();
            grouponAndTimeInfo.stationId = grouponStationInfo.stationId;
            grouponAndTimeInfo.stationName = grouponStationInfo.stationName;
            grouponAndTimeInfo.areaId = grouponStationInfo.areaId;
            grouponAndTimeInfo.areaName = grouponStationInfo.areaName;
            grouponAndTimeInfo.territoryId = grouponStationInfo.territoryId;
            grouponAndTimeInfo.territoryName = grouponStationInfo.territoryName;
            grouponAndTimeInfo.distance = grouponStationInfo.stationId;
            grouponAndTimeInfo.recommendReason = grouponStationInfo.recommendReason;
            // A new list is built in the source order, and a null entry in the source becomes a
            // null entry here; grouponInfoListI itself must be non-null, or the enhanced for loop
            // throws a NullPointerException.
            List<GrouponAndTimeInfo> grouponAndTimeStationInfos = new ArrayList<>();
            for (GrouponInfo grouponInfo : grouponStationInfo.grouponInfoListI) {
                grouponAndTimeStationInfos.add(grouponInfoToGrouponAndTimeInfo(grouponInfo));
            }
            grouponAndTimeInfo.grouponAndTimeInfoListI = grouponAndTimeStationInfos;
        }
        return grouponAndTimeInfo;
    }

}
