package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * A page of stations near the user.
 */
public class NewStationListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int carType;
        private List<StationListBean> stationList;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public List<StationListBean> getStationList() {
            return stationList;
        }

        public void setStationList(List<StationListBean> stationList) {
            this.stationList = stationList;
        }

        public static class StationListBean {

            private String stationName;
            private String address;
            private double distance;
            private String distanceText;
            private String price;
            private String priceTextColor;
            private String deletePrice;
            private String discountPrice;
            private PriceLabelBean priceLabel;
            private int isUseCoupon;
            private int isActivityTop;
            private int isDoingActivity;
            private String activityIcon;
            private String activityHotIcon;
            private int percentage;
            private double activityPercent;
            private String activityPercentText;
            private long useTime;
            private boolean timeFlag;
            private List<ActivityLabels> activityLabels;

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getDistanceText() {
                return distanceText;
            }

            public void setDistanceText(String distanceText) {
                this.distanceText = distanceText;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceTextColor() {
                return priceTextColor;
            }

            public void setPriceTextColor(String priceTextColor) {
                this.priceTextColor = priceTextColor;
            }

            public String getDeletePrice() {
                return deletePrice;
            }

            public void setDeletePrice(String deletePrice) {
                this.deletePrice = deletePrice;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public PriceLabelBean getPriceLabel() {
                return priceLabel;
            }

            public void setPriceLabel(PriceLabelBean priceLabel) {
                this.priceLabel = priceLabel;
            }

            public int getIsUseCoupon() {
                return isUseCoupon;
            }

            public void setIsUseCoupon(int isUseCoupon) {
                this.isUseCoupon = isUseCoupon;
            }

            public int getIsActivityTop() {
                return isActivityTop;
            }

            public void setIsActivityTop(int isActivityTop) {
                this.isActivityTop = isActivityTop;
            }

            public int getIsDoingActivity() {
                return isDoingActivity;
            }

            public void setIsDoingActivity(int isDoingActivity) {
                this.isDoingActivity = isDoingActivity;
            }

            public String getActivityIcon() {
                return activityIcon;
            }

            public void setActivityIcon(String activityIcon) {
                this.activityIcon = activityIcon;
            }

            public String getActivityHotIcon() {
                return activityHotIcon;
            }

            public void setActivityHotIcon(String activityHotIcon) {
                this.activityHotIcon = activityHotIcon;
            }

            public int getPercentage() {
                return percentage;
            }

            public void setPercentage(int percentage) {
                this.percentage = percentage;
            }

            public double getActivityPercent() {
                return activityPercent;
            }

            public void setActivityPercent(double activityPercent) {
                this.activityPercent = activityPercent;
            }

            public String getActivityPercentText() {
                return activityPercentText;
            }

            public void setActivityPercentText(String activityPercentText) {
                this.activityPercentText = activityPercentText;
            }

            public long getUseTime() {
                return useTime;
            }

            public void setUseTime(long useTime) {
                this.useTime = useTime;
            }

            public List<ActivityLabels> getActivityLabels() {
                return activityLabels;
            }

            public void setActivityLabels(List<ActivityLabels> activityLabels) {
                this.activityLabels = activityLabels;
            }

            public boolean isTimeFlag() {
                return timeFlag;
            }

            public void setTimeFlag(boolean timeFlag) {
                this.timeFlag = timeFlag;
            }

            /**
             * The price line under a station: a prefix, a text, and the amount a discount is counted on.
             */
            public static class PriceLabelBean {

                private String prefix;
                private String text;
                private int totalMoney;

                public String getPrefix() {
                    return prefix;
                }

                public void setPrefix(String prefix) {
                    this.prefix = prefix;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public int getTotalMoney() {
                    return totalMoney;
                }

                public void setTotalMoney(int totalMoney) {
                    this.totalMoney = totalMoney;
                }
            }

            public static class ActivityLabels {

                private String text;
                private TagBean tag;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public TagBean getTag() {
                    return tag;
                }

                public void setTag(TagBean tag) {
                    this.tag = tag;
                }

                public static class TagBean {

                    private String text;
                    private String bgColor;
                    private String textColor;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getBgColor() {
                        return bgColor;
                    }

                    public void setBgColor(String bgColor) {
                        this.bgColor = bgColor;
                    }

                    public String getTextColor() {
                        return textColor;
                    }

                    public void setTextColor(String textColor) {
                        this.textColor = textColor;
                    }
                }
            }

            public static class TagsBean {

                private String type;
                private String url;
                private String text;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }

        }

        public static class TopTabTags {

            private String tabId;
            private String name;
            private String url;
            private String topColor;
            private String highLightScanIcon;
            private String highLightMapIcon;
            private String scanIcon;
            private String mapIcon;

            public String getTopColor() {
                return topColor;
            }

            public String getHighLightScanIcon() {
                return highLightScanIcon;
            }

            public String getHighLightMapIcon() {
                return highLightMapIcon;
            }

            public String getScanIcon() {
                return scanIcon;
            }

            public String getMapIcon() {
                return mapIcon;
            }

            public String getTabId() {
                return tabId;
            }

            public void setTabId(String tabId) {
                this.tabId = tabId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

    }
}
