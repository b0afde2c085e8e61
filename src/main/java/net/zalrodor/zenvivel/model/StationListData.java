/*
 * Wraps one station-list result: summary texts and flags for the screen, plus the list of
 * StationEntity objects. The constructor sets all of them at once, and setters can change them
 * afterwards. There is no no-argument constructor, so any code that builds one must supply all
 * eight values. The list reference is stored as given, so later changes the caller makes to that
 * list show up here.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.List;

public class StationListData implements Serializable {
    private String dieselDesc;//备注介绍 柴油 最便宜
    private String discountStr;//界面上的文字提示： 加油站 折扣文本 0 最大折扣 1 最近距离
    private int isVerifyFlag;//是否认证过 0 未认证 ,1 以认证 2 待 审核
    /**
     * Held as text, not as a number, so callers parse it themselves, and no range is enforced.
     */
    private String maxDiscountPercent;//最大折扣  35.0
    private String maxNearPercent;//最小距离 0.2
    private List<StationEntity> stationList;//加油站 列表
    private String gasolineDesc;//备注介绍 汽油 最便宜
    /**
     * Any int is accepted here, including values other than the two listed.
     */
    private int manyOilType;//0:没开通多油种 1:有开通任意多油种

    /**
     * The parameter order differs from the field order: manyOilType comes first, and dieselDesc
     * and gasolineDesc come last. Several parameters are Strings, so swapping two of them still
     * compiles without any error.
     */
    public StationListData(int manyOilType, String discountStr, int isVerifyFlag, String maxDiscountPercent, String maxNearPercent, List<StationEntity> stationList, String dieselDesc, String gasolineDesc) {
        this.manyOilType = manyOilType;
        this.discountStr = discountStr;
        this.isVerifyFlag = isVerifyFlag;
        this.maxDiscountPercent = maxDiscountPercent;
        this.maxNearPercent = maxNearPercent;
        this.stationList = stationList;
        this.dieselDesc = dieselDesc;
        this.gasolineDesc = gasolineDesc;
    }

    public String getDieselDesc() {
        return dieselDesc;
    }

    public void setDieselDesc(String dieselDesc) {
        this.dieselDesc = dieselDesc;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    public int getIsVerifyFlag() {
        return isVerifyFlag;
    }

    public void setIsVerifyFlag(int isVerifyFlag) {
        this.isVerifyFlag = isVerifyFlag;
    }

    public String getMaxDiscountPercent() {
        return maxDiscountPercent;
    }

    public void setMaxDiscountPercent(String maxDiscountPercent) {
        this.maxDiscountPercent = maxDiscountPercent;
    }

    public String getMaxNearPercent() {
        return maxNearPercent;
    }

    public void setMaxNearPercent(String maxNearPercent) {
        this.maxNearPercent = maxNearPercent;
    }

    public List<StationEntity> getStationList() {
        return stationList;
    }

    public void setStationList(List<StationEntity> stationList) {
        this.stationList = stationList;
    }

    public String getGasolineDesc() {
        return gasolineDesc;
    }

    public void setGasolineDesc(String gasolineDesc) {
        this.gasolineDesc = gasolineDesc;
    }

    public int getManyOilType() {
        return manyOilType;
    }

    public void setManyOilType(int manyOilType) {
        this.manyOilType = manyOilType;
    }

    /**
     * Prints the fields in constructor order. The station list prints through each StationEntity's
     * toString, so the output grows with every station.
     */
    @Override
    public String toString() {
        return "StationListData{" +
                "manyOilType=" + manyOilType +
                ", discountStr='" + discountStr + '\'' +
                ", isVerifyFlag=" + isVerifyFlag +
                ", maxDiscountPercent='" + maxDiscountPercent + '\'' +
                ", maxNearPercent='" + maxNearPercent + '\'' +
                ", stationList=" + stationList +
                ", dieselDesc='" + dieselDesc + '\'' +
                ", gasolineDesc='" + gasolineDesc + '\'' +
                '}';
    }
}
