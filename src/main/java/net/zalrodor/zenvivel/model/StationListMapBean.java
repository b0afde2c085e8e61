package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.List;

/**
 * Stations of the map screen; a station is kept in a marker's bundle, so it is serializable.
 */
public class StationListMapBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<StationsBean> stations;

        public List<StationsBean> getStations() {
            return stations;
        }

        public static class StationsBean implements Serializable {

            private int stationId;
            private String stationName;
            private String stationAddress;
            private String picUrl;
            private String latitude;
            private String longitude;
            private String distince;
            private String starNum;
            private String discount;
            private String maxDiscountDesc;
            private String lowestEnjoy;
            private boolean isDiscount;
            private boolean isSupportEJY;
            private List<OilPrice2> oilPriceListI;

            public int getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getStationAddress() {
                return stationAddress;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getDistince() {
                return distince;
            }

            public String getStarNum() {
                return starNum;
            }

            public String getDiscount() {
                return discount;
            }

            public String getMaxDiscountDesc() {
                return maxDiscountDesc;
            }

            public String getLowestEnjoy() {
                return lowestEnjoy;
            }

            public boolean isIsDiscount() {
                return isDiscount;
            }

            public boolean isIsSupportEJY() {
                return isSupportEJY;
            }

            public List<OilPrice2> getOilPriceListI() {
                return oilPriceListI;
            }

            public static class OilPrice2 implements Serializable {

                private String oilCode;
                private String reducePrice;

                public String getOilCode() {
                    return oilCode;
                }

                public String getReducePrice() {
                    return reducePrice;
                }

            }
        }
    }
}
