/*
 * Serializable data holder for one station in the station list, carrying location, privilege,
 * advert and closure fields exactly as the caller sets them. Its natural order uses distance
 * alone, so sorting a list of these puts the smallest distance first. Most fields are Strings
 * stored as given; distance, closeType, activitiesHeight and privateVipStationFlag are ints that
 * read 0 until set. advertList holds PropagateBean entries, which are also Serializable.
 */
package net.zalrodor.zenvivel.model.stationlist;

import java.io.Serializable;
import java.util.List;

/**
 * Comparable reads only distance, so two stations at the same distance compare as 0 even when
 * every other field differs. A TreeSet or TreeMap ordered this way keeps only one of them.
 */
public class StationBean implements Serializable,Comparable<StationBean> {

    private String graded;
    private String landmark;
    private String latitude;
    private String longitude;
    private String privilegeFlag;
    private String privilegeMoney;
    private String privilegeMsg;
    private String privilegeOilValue;
    private String stationId;
    private String stationName;
    private String stationPicUrl;
    /**
     * The only field compareTo reads; no unit is fixed here, and nothing in this class computes
     * it.
     */
    private int distance;
    private String stationFlagUrl;
    /**
     * Null until setAdvertList is called; the setter stores the given list reference itself.
     */
    private List<PropagateBean> advertList;
    private String isForceScanCode;
    /**
     * Int code that reads 0 when never set; closeReason is a separate free-text field.
     */
    private int closeType;
    private String closeReason;
    private String isSupportVipCard;
    private String privilegeAdvertMsg;
    private String oilType;

    private int activitiesHeight;//活动显示区域的高度值

    private int privateVipStationFlag;  // 是否是一加油专营店

    public int getPrivateVipStationFlag() {
        return privateVipStationFlag;
    }

    public void setPrivateVipStationFlag(int privateVipStationFlag) {
        this.privateVipStationFlag = privateVipStationFlag;
    }

    /**
     * Lists the fields from graded through isSupportVipCard. privilegeAdvertMsg, oilType,
     * activitiesHeight and privateVipStationFlag do not appear, so logs of this string lack them.
     */
    @Override
    public String toString() {
        return "StationBean{" +
                "graded='" + graded + '\'' +
                ", landmark='" + landmark + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", privilegeFlag='" + privilegeFlag + '\'' +
                ", privilegeMoney='" + privilegeMoney + '\'' +
                ", privilegeMsg='" + privilegeMsg + '\'' +
                ", privilegeOilValue='" + privilegeOilValue + '\'' +
                ", stationId='" + stationId + '\'' +
                ", stationName='" + stationName + '\'' +
                ", stationPicUrl='" + stationPicUrl + '\'' +
                ", distance=" + distance +
                ", stationFlagUrl='" + stationFlagUrl + '\'' +
                ", advertList=" + advertList +
                ", isForceScanCode='" + isForceScanCode + '\'' +
                ", closeType=" + closeType +
                ", closeReason='" + closeReason + '\'' +
                ", isSupportVipCard='" + isSupportVipCard + '\'' +
                '}';
    }

    /**
     * Returned as the raw String; callers compare its text, because no boolean is derived here.
     */
    public String getIsForceScanCode() {
        return isForceScanCode;
    }

    public void setIsForceScanCode(String isForceScanCode) {
        this.isForceScanCode = isForceScanCode;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getGraded() {
        return graded;
    }

    public void setGraded(String graded) {
        this.graded = graded;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * Latitude and longitude are Strings, so any distance calculation has to parse them first; the
     * int distance field is only ever set, never worked out from these.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPrivilegeFlag() {
        return privilegeFlag;
    }

    public void setPrivilegeFlag(String privilegeFlag) {
        this.privilegeFlag = privilegeFlag;
    }

    public String getPrivilegeMoney() {
        return privilegeMoney;
    }

    public void setPrivilegeMoney(String privilegeMoney) {
        this.privilegeMoney = privilegeMoney;
    }

    public String getPrivilegeMsg() {
        return privilegeMsg;
    }

    public void setPrivilegeMsg(String privilegeMsg) {
        this.privilegeMsg = privilegeMsg;
    }

    public String getPrivilegeOilValue() {
        return privilegeOilValue;
    }

    public void setPrivilegeOilValue(String privilegeOilValue) {
        this.privilegeOilValue = privilegeOilValue;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationPicUrl() {
        return stationPicUrl;
    }

    public void setStationPicUrl(String stationPicUrl) {
        this.stationPicUrl = stationPicUrl;
    }

    public String getStationFlagUrl() {
        return stationFlagUrl;
    }

    public void setStationFlagUrl(String stationFlagUrl) {
        this.stationFlagUrl = stationFlagUrl;
    }

    public List<PropagateBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<PropagateBean> advertList) {
        this.advertList = advertList;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * Raw String, not a boolean, like the other is- and flag fields.
     */
    public String getIsSupportVipCard() {
        return isSupportVipCard;
    }

    public void setIsSupportVipCard(String isSupportVipCard) {
        this.isSupportVipCard = isSupportVipCard;
    }

    public String getPrivilegeAdvertMsg() {
        return privilegeAdvertMsg;
    }

    public void setPrivilegeAdvertMsg(String privilegeAdvertMsg) {
        this.privilegeAdvertMsg = privilegeAdvertMsg;
    }

    public String getOilType() {
        return oilType;
    }

    public void setOilType(String oilType) {
        this.oilType = oilType;
    }

    /**
     * Uses explicit greater-than and less-than checks, returning 1, -1 or 0, so no int subtraction
     * can overflow. Example: this.distance 300 against 500 gives -1, so this one sorts first; 500
     * against 300 gives 1. Equal distances give 0, and a stable sort such as Collections.sort
     * keeps them in input order. A null argument throws NullPointerException on the field read.
     */
    @Override
    public int compareTo(StationBean stationBean) {
        if(this.distance>stationBean.distance){
            return 1;
        }
        if(this.distance<stationBean.distance){
            return -1;
        }
        return 0;
    }

    public int getActivitiesHeight() {
        return activitiesHeight;
    }

    public void setActivitiesHeight(int activitiesHeight) {
        this.activitiesHeight = activitiesHeight;
    }
}
