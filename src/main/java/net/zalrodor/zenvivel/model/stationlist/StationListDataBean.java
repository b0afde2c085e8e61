/*
 * Serializable holder for a station-list response. It carries the car type, a list of
 * ContryPriceBean prices, the stations themselves, a discount string, the default oil id and a
 * flag string for the change-car-type button. Getters and setters hand the list references through
 * directly, with no copying.
 */
package net.zalrodor.zenvivel.model.stationlist;

import java.io.Serializable;
import java.util.List;

public class StationListDataBean implements Serializable{

    /**
     * carType, discountStr and defaultShowOilId are package-private, so other classes in this
     * package can read or change them without using the accessors.
     */
    String carType;
    private List<ContryPriceBean> contryPriceList;
    /**
     * Kept in the order supplied; StationBean's compareTo allows sorting by distance, but nothing
     * here sorts it.
     */
    private List<StationBean> stationList;

    /**
     * Leaves out isShowChangeCarTypeButton, so that value never appears in this string.
     */
    @Override
    public String toString() {
        return "StationListDataBean{" +
                "carType='" + carType + '\'' +
                ", contryPriceList=" + contryPriceList +
                ", stationList=" + stationList +
                ", discountStr='" + discountStr + '\'' +
                ", defaultShowOilId=" + defaultShowOilId +
                '}';
    }

    String discountStr;

    /**
     * 默认展示油品
     */
    int defaultShowOilId;

    /**
     * 是否展示切换车型的文案
     */
    private String isShowChangeCarTypeButton;

    public String getCarType() {
        return carType;
    }

    public List<ContryPriceBean> getContryPriceList() {
        return contryPriceList;
    }

    public int getDefaultShowOilId() {
        return defaultShowOilId;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public String getIsShowChangeCarTypeButton() {
        return isShowChangeCarTypeButton;
    }

    public List<StationBean> getStationList() {
        return stationList;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setContryPriceList(List<ContryPriceBean> contryPriceList) {
        this.contryPriceList = contryPriceList;
    }

    public void setDefaultShowOilId(int defaultShowOilId) {
        this.defaultShowOilId = defaultShowOilId;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    public void setIsShowChangeCarTypeButton(String isShowChangeCarTypeButton) {
        this.isShowChangeCarTypeButton = isShowChangeCarTypeButton;
    }

    public void setStationList(List<StationBean> stationList) {
        this.stationList = stationList;
    }

}
