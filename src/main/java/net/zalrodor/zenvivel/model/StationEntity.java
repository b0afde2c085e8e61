/*
 * Holds one station entry as plain mutable fields, each with its own getter and setter, and can be
 * serialized together with its price list; for that to work, the list's elements must be
 * serializable too. The natural order uses distance alone, so sorting a list of these puts the
 * nearest station first. No field is checked or given a default: strings and the list stay null
 * and numbers stay zero until a setter runs. toString prints whatever is set at that moment.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.List;

public class StationEntity implements Comparable<StationEntity>, Serializable {
    /**
     * Held as a String, so a check compares against the text "1" and not the number 1.
     */
    private String cnpcMark;//是否是中石油加油站，1：中石油，0：其他
    private int distince; //米
    private String headDesc; //头部描述：加油享9.5折直减
    /**
     * The accessors for this field are isIsDiscount and setIsDiscount, so bean-style introspection
     * sees the property as isDiscount, with its prefix kept.
     */
    private boolean isDiscount;//是否有折扣
    private double latitude;  //纬度
    private double longitude; //经度
    private String lowestEnjoy;//国际 最低 享1.15折 中石油：周边 最低 9.6折
    private boolean maxDiscount;//是否折扣最大
    /**
     * Kept as text, not as a number. Any arithmetic on it needs parsing by the caller, and nothing
     * here guards against null or non-numeric text.
     */
    private String maxDiscountDesc;//具体的折扣值  0.96
    private boolean maxNear;//是否最近
    private String mySpecialOffer;//专属优惠
    private String picUrl; //图片Url
    private float starNum;//星级  5（5星） 0（其他）
    private String stationAddress;//加油站地址
    private int stationId;//加油站ID
    private String stationName;//加油站名称
    private boolean supportEJY;//是否有电子加油站
    /**
     * Kept as a raw int, so a test for private-car support has to accept both values named beside
     * it, not only 1.
     */
    private int supportPrivateCar;//1 3 都是支持私家车，其他不支持
    private List<OilPriceEntity> oilPriceListI;//油价列表，字段名与服务器端一致

    /**
     * Joins every field in declaration order. Strings are wrapped in single quotes, null fields
     * print as null, and the price list prints through its own toString.
     */
    @Override
    public String toString() {
        return "StationEntity{" +
                "cnpcMark='" + cnpcMark + '\'' +
                ", distince=" + distince +
                ", headDesc='" + headDesc + '\'' +
                ", isDiscount=" + isDiscount +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", lowestEnjoy='" + lowestEnjoy + '\'' +
                ", maxDiscount=" + maxDiscount +
                ", maxDiscountDesc='" + maxDiscountDesc + '\'' +
                ", maxNear=" + maxNear +
                ", mySpecialOffer='" + mySpecialOffer + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", starNum=" + starNum +
                ", stationAddress='" + stationAddress + '\'' +
                ", stationId=" + stationId +
                ", stationName='" + stationName + '\'' +
                ", supportEJY=" + supportEJY +
                ", supportPrivateCar=" + supportPrivateCar +
                ", oilPriceListI=" + oilPriceListI +
                '}';
    }

    public String getCnpcMark() {
        return cnpcMark;
    }

    public void setCnpcMark(String cnpcMark) {
        this.cnpcMark = cnpcMark;
    }

    public int getDistince() {
        return distince;
    }

    public void setDistince(int distince) {
        this.distince = distince;
    }

    public String getHeadDesc() {
        return headDesc;
    }

    public void setHeadDesc(String headDesc) {
        this.headDesc = headDesc;
    }

    public boolean isIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(boolean isDiscount) {
        this.isDiscount = isDiscount;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLowestEnjoy() {
        return lowestEnjoy;
    }

    public void setLowestEnjoy(String lowestEnjoy) {
        this.lowestEnjoy = lowestEnjoy;
    }

    public boolean isMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(boolean maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public String getMaxDiscountDesc() {
        return maxDiscountDesc;
    }

    public void setMaxDiscountDesc(String maxDiscountDesc) {
        this.maxDiscountDesc = maxDiscountDesc;
    }

    public boolean isMaxNear() {
        return maxNear;
    }

    public void setMaxNear(boolean maxNear) {
        this.maxNear = maxNear;
    }

    public String getMySpecialOffer() {
        return mySpecialOffer;
    }

    public void setMySpecialOffer(String mySpecialOffer) {
        this.mySpecialOffer = mySpecialOffer;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public float getStarNum() {
        return starNum;
    }

    public void setStarNum(float starNum) {
        this.starNum = starNum;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public boolean isSupportEJY() {
        return supportEJY;
    }

    public void setSupportEJY(boolean supportEJY) {
        this.supportEJY = supportEJY;
    }

    public int getSupportPrivateCar() {
        return supportPrivateCar;
    }

    public void setSupportPrivateCar(int supportPrivateCar) {
        this.supportPrivateCar = supportPrivateCar;
    }

    public List<OilPriceEntity> getOilPriceListI() {
        return oilPriceListI;
    }

    public void setOilPriceListI(List<OilPriceEntity> oilPriceListI) {
        this.oilPriceListI = oilPriceListI;
    }

    /**
     * Orders by distince ascending, using comparisons rather than subtraction, so the result is
     * always -1, 0 or 1. Example: a station at 300 m against one at 1200 m gives -1, so
     * Collections.sort places it first. Two stations at 500 m give 0 whatever their other fields
     * hold, and a stable sort keeps them in their original order. Passing null throws
     * NullPointerException when o.distince is read.
     */
    @Override
    public int compareTo(StationEntity o) {
        if (this.distince > o.distince) {
            return 1;
        } else if (this.distince < o.distince) {
            return -1;
        } else {
            return 0;
        }
    }
}
