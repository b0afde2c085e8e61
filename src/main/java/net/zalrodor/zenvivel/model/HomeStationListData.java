/*
 * Holds a nested, mutable tree of plain values for a home-screen station list. A top-level wrapper
 * carries a code, a message, the datahot text and the severStatus number. It also carries one
 * DataBean, which holds int flags, a title block and four lists whose elements are the static
 * nested classes further down. No member computes anything: each getter returns its field as
 * stored and each setter replaces it, so callers fill and read the tree in any order. Unset object
 * fields read as null, unset ints read as 0, and lists and nested objects are held by reference
 * rather than copied.
 */
package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * There is no equals, hashCode or toString override, so two instances holding identical values are
 * unequal under equals and print in the default Object form.
 */
public class HomeStationListData {

    /**
     * Kept as text rather than a number, so a caller comparing it must use String.equals, not ==;
     * it is null until setCode is called with a value.
     */
    private String code;
    private DataBean data;
    /**
     * Named datahot as it stands; stored and returned untouched, with no format check.
     */
    private String datahot;
    private String message;
    /**
     * Named severStatus as it stands; as a primitive int it cannot be null, so a stored 0 cannot
     * be told apart from a value that was never set.
     */
    private int severStatus;

    public String getCode() {
        return code;
    }

    /**
     * Returns the single DataBean by reference; it is null until setData is called, so callers
     * reaching into it need a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public String getDatahot() {
        return datahot;
    }

    public String getMessage() {
        return message;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    /**
     * Accepts any string, including null or empty, without validation.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDatahot(String datahot) {
        this.datahot = datahot;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    /**
     * Static nested, so it can be created as new HomeStationListData.DataBean() without an outer
     * instance, and it keeps no link back to the wrapper that holds it.
     */
    public static class DataBean {

        /**
         * All the int fields in this block default to 0, so each reads 0 both when explicitly set
         * to 0 and when never set; none of them is range-checked.
         */
        private int advertingIdentityTag;
        private int currentShowOilId;
        private String firstOrderCouponUrl;
        private int fleetLabelTag;
        /**
         * A single nested object rather than a list; it stays null until setHomeTitleInfo is
         * called.
         */
        private HomeTitleInfoBean homeTitleInfo;
        private int intermediateState;
        private int isPay;
        private int registerFlag;
        private int unionPayActivityFlag;
        private int userCarType;
        /**
         * fleetStationInfos and homeStationInfos share the element type HomeStationInfosBean, so a
         * method taking List<HomeStationInfosBean> accepts either list.
         */
        private List<HomeStationInfosBean> fleetStationInfos;
        private List<HomeLabelInfosBean> homeLabelInfos;
        /**
         * Each list field starts null, not empty, so iterating one before its setter has run
         * throws a NullPointerException.
         */
        private List<HomeOilInfosBean> homeOilInfos;
        private List<HomeStationInfosBean> homeStationInfos;

        public int getAdvertingIdentityTag() {
            return advertingIdentityTag;
        }

        public int getCurrentShowOilId() {
            return currentShowOilId;
        }

        public String getFirstOrderCouponUrl() {
            return firstOrderCouponUrl;
        }

        public int getFleetLabelTag() {
            return fleetLabelTag;
        }

        /**
         * Returns the held list itself, not a copy, so adding to or removing from the result also
         * changes this DataBean.
         */
        public List<HomeStationInfosBean> getFleetStationInfos() {
            return fleetStationInfos;
        }

        public List<HomeLabelInfosBean> getHomeLabelInfos() {
            return homeLabelInfos;
        }

        public List<HomeOilInfosBean> getHomeOilInfos() {
            return homeOilInfos;
        }

        public List<HomeStationInfosBean> getHomeStationInfos() {
            return homeStationInfos;
        }

        public HomeTitleInfoBean getHomeTitleInfo() {
            return homeTitleInfo;
        }

        public int getIntermediateState() {
            return intermediateState;
        }

        public int getIsPay() {
            return isPay;
        }

        public int getRegisterFlag() {
            return registerFlag;
        }

        public int getUnionPayActivityFlag() {
            return unionPayActivityFlag;
        }

        public int getUserCarType() {
            return userCarType;
        }

        public void setAdvertingIdentityTag(int advertingIdentityTag) {
            this.advertingIdentityTag = advertingIdentityTag;
        }

        /**
         * Stored without any check against the oilId values in homeOilInfos or against any other
         * field.
         */
        public void setCurrentShowOilId(int currentShowOilId) {
            this.currentShowOilId = currentShowOilId;
        }

        public void setFirstOrderCouponUrl(String firstOrderCouponUrl) {
            this.firstOrderCouponUrl = firstOrderCouponUrl;
        }

        public void setFleetLabelTag(int fleetLabelTag) {
            this.fleetLabelTag = fleetLabelTag;
        }

        /**
         * Stores the caller's list reference as is: later changes the caller makes to that list
         * show up through getFleetStationInfos, and passing null makes the getter return null.
         */
        public void setFleetStationInfos(List<HomeStationInfosBean> fleetStationInfos) {
            this.fleetStationInfos = fleetStationInfos;
        }

        public void setHomeLabelInfos(List<HomeLabelInfosBean> homeLabelInfos) {
            this.homeLabelInfos = homeLabelInfos;
        }

        public void setHomeOilInfos(List<HomeOilInfosBean> homeOilInfos) {
            this.homeOilInfos = homeOilInfos;
        }

        /**
         * Same reference-storing behaviour as the other list setters; the same list object may be
         * passed here and to setFleetStationInfos, and both getters would then return that one
         * list.
         */
        public void setHomeStationInfos(List<HomeStationInfosBean> homeStationInfos) {
            this.homeStationInfos = homeStationInfos;
        }

        public void setHomeTitleInfo(HomeTitleInfoBean homeTitleInfo) {
            this.homeTitleInfo = homeTitleInfo;
        }

        public void setIntermediateState(int intermediateState) {
            this.intermediateState = intermediateState;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setRegisterFlag(int registerFlag) {
            this.registerFlag = registerFlag;
        }

        public void setUnionPayActivityFlag(int unionPayActivityFlag) {
            this.unionPayActivityFlag = unionPayActivityFlag;
        }

        public void setUserCarType(int userCarType) {
            this.userCarType = userCarType;
        }

        /**
         * Groups the title values that DataBean holds in homeTitleInfo; vipStatus is an int and
         * reads 0 when unset, while the four strings read null.
         */
        public static class HomeTitleInfoBean {

            private String keyValue;
            private String titleContent;
            private String titleUrl;
            private String vipLogoUrl;
            private int vipStatus;

            public String getKeyValue() {
                return keyValue;
            }

            public String getTitleContent() {
                return titleContent;
            }

            public String getTitleUrl() {
                return titleUrl;
            }

            public String getVipLogoUrl() {
                return vipLogoUrl;
            }

            public int getVipStatus() {
                return vipStatus;
            }

            public void setKeyValue(String keyValue) {
                this.keyValue = keyValue;
            }

            public void setTitleContent(String titleContent) {
                this.titleContent = titleContent;
            }

            public void setTitleUrl(String titleUrl) {
                this.titleUrl = titleUrl;
            }

            public void setVipLogoUrl(String vipLogoUrl) {
                this.vipLogoUrl = vipLogoUrl;
            }

            public void setVipStatus(int vipStatus) {
                this.vipStatus = vipStatus;
            }
        }

        /**
         * Has the same three fields as StationLabelInfosBean but is a separate type. A
         * List<HomeLabelInfosBean> therefore cannot be passed where a List<StationLabelInfosBean>
         * is expected, and values must be copied field by field to move between them.
         */
        public static class HomeLabelInfosBean {

            private int labelId;
            private String labelName;
            /**
             * Only an int is stored, with no reference to another label object, so finding a
             * parent means searching a list for a matching labelId; 0 is also what an unset parent
             * reads as.
             */
            private int parentLabelId;

            public int getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public int getParentLabelId() {
                return parentLabelId;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public void setParentLabelId(int parentLabelId) {
                this.parentLabelId = parentLabelId;
            }
        }

        /**
         * oilId is an int while oilCode and oilName are strings; the three are independent and
         * none is validated.
         */
        public static class HomeOilInfosBean {

            private String oilCode;
            private int oilId;
            private String oilName;

            public String getOilCode() {
                return oilCode;
            }

            public int getOilId() {
                return oilId;
            }

            public String getOilName() {
                return oilName;
            }

            public void setOilCode(String oilCode) {
                this.oilCode = oilCode;
            }

            public void setOilId(int oilId) {
                this.oilId = oilId;
            }

            public void setOilName(String oilName) {
                this.oilName = oilName;
            }
        }

        /**
         * Element type of both station lists in DataBean. It keeps prices, position and discount
         * values as separate fields next to four nested lists, three of them typed by the classes
         * below, with getters and setters declared in no particular order.
         */
        public static class HomeStationInfosBean {

            /**
             * The price and discount values here are Strings rather than numbers, so any
             * arithmetic or sorting on them needs parsing first, and the caller must handle null
             * or non-numeric text.
             */
            private String countryOilPrice;
            /**
             * The only numeric position field; as an int it cannot hold fractions, and an unset
             * value reads 0, just like a real 0.
             */
            private int distance;
            /**
             * Coordinates are kept as text; turning them into numbers, for example
             * Double.parseDouble("31.2") giving 31.2, is left to the caller.
             */
            private String latitude;
            private String longitude;
            private int stationId;
            private String stationName;
            private String stationPicUrl;
            private List<StationLabelInfosBean> stationLabelInfos;
            /**
             * Plain text held as given; nothing ties it to stationDiscountAmount or
             * stationDiscountOilPrice.
             */
            private String maxDiscountTxt;
            private String stationAddress;
            private String stationDiscountAmount;
            private String stationDiscountOilPrice;
            /**
             * A list of bare strings, unlike unionPayActivityLabels, whose entries are
             * UnionPayActivityLabelsBean objects with a name and a description each.
             */
            private List<String> bankActivityLabels;

            private List<UnionPayActivityLabelsBean> unionPayActivityLabels;
            private int firstOrderDiscountFlag;
            private int privateCarVipTag;
            /**
             * Its element type, StationAdvertInfos, lacks the Bean suffix but is used the same way
             * as the other nested holders.
             */
            private List<StationAdvertInfos> stationAdvertInfos;

            /**
             * Returns the stored list itself, so changes made through the result alter this
             * station bean.
             */
            public List<String> getBankActivityLabels() {
                return bankActivityLabels;
            }

            public List<UnionPayActivityLabelsBean> getUnionPayActivityLabels() {
                return unionPayActivityLabels;
            }

            public int getFirstOrderDiscountFlag() {
                return firstOrderDiscountFlag;
            }

            public int getPrivateCarVipTag() {
                return privateCarVipTag;
            }

            public List<StationAdvertInfos> getStationAdvertInfos() {
                return stationAdvertInfos;
            }

            public String getStationDiscountAmount() {
                return stationDiscountAmount;
            }

            public String getStationDiscountOilPrice() {
                return stationDiscountOilPrice;
            }

            public String getStationAddress() {
                return stationAddress;
            }

            public void setStationDiscountAmount(String stationDiscountAmount) {
                this.stationDiscountAmount = stationDiscountAmount;
            }

            public void setStationDiscountOilPrice(String stationDiscountOilPrice) {
                this.stationDiscountOilPrice = stationDiscountOilPrice;
            }

            public void setStationAddress(String stationAddress) {
                this.stationAddress = stationAddress;
            }

            public String getMaxDiscountTxt() {
                return maxDiscountTxt;
            }

            public void setMaxDiscountTxt(String maxDiscountTxt) {
                this.maxDiscountTxt = maxDiscountTxt;
            }

            public String getCountryOilPrice() {
                return countryOilPrice;
            }

            public int getDistance() {
                return distance;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getStationPicUrl() {
                return stationPicUrl;
            }

            public List<StationLabelInfosBean> getStationLabelInfos() {
                return stationLabelInfos;
            }

            /**
             * Keeps the caller's reference without copying; null is accepted and later returned by
             * the getter.
             */
            public void setBankActivityLabels(List<String> bankActivityLabels) {
                this.bankActivityLabels = bankActivityLabels;
            }

            public void setUnionPayActivityLabels(List<UnionPayActivityLabelsBean> unionPayActivityLabels) {
                this.unionPayActivityLabels = unionPayActivityLabels;
            }

            public void setFirstOrderDiscountFlag(int firstOrderDiscountFlag) {
                this.firstOrderDiscountFlag = firstOrderDiscountFlag;
            }

            public void setPrivateCarVipTag(int privateCarVipTag) {
                this.privateCarVipTag = privateCarVipTag;
            }

            public void setStationAdvertInfos(List<StationAdvertInfos> stationAdvertInfos) {
                this.stationAdvertInfos = stationAdvertInfos;
            }

            public void setCountryOilPrice(String countryOilPrice) {
                this.countryOilPrice = countryOilPrice;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setStationId(int stationId) {
                this.stationId = stationId;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setStationPicUrl(String stationPicUrl) {
                this.stationPicUrl = stationPicUrl;
            }

            public void setStationLabelInfos(List<StationLabelInfosBean> stationLabelInfos) {
                this.stationLabelInfos = stationLabelInfos;
            }

            /**
             * Declared inside HomeStationInfosBean, so its full name is
             * HomeStationListData.DataBean.HomeStationInfosBean.UnionPayActivityLabelsBean; being
             * static, it needs no enclosing instance.
             */
            public static class UnionPayActivityLabelsBean {
                private String discountDescription;
                private String activityName;

                /**
                 * Both getters return the stored strings directly and give null when the matching
                 * setter was never called.
                 */
                public String getDiscountDescription() {
                    return discountDescription;
                }

                public String getActivityName() {
                    return activityName;
                }

                public void setDiscountDescription(String discountDescription) {
                    this.discountDescription = discountDescription;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }
            }

            /**
             * Pairs image URL text with content text for one entry of stationAdvertInfos; neither
             * is checked for format.
             */
            public static class StationAdvertInfos {
                private String stationAdvertImageUrl;
                private String stationAdvertContent;

                public String getStationAdvertImageUrl() {
                    return stationAdvertImageUrl;
                }

                public String getStationAdvertContent() {
                    return stationAdvertContent;
                }

                public void setStationAdvertImageUrl(String stationAdvertImageUrl) {
                    this.stationAdvertImageUrl = stationAdvertImageUrl;
                }

                public void setStationAdvertContent(String stationAdvertContent) {
                    this.stationAdvertContent = stationAdvertContent;
                }
            }

            /**
             * Same shape as HomeLabelInfosBean but a separate class, so a field added to one does
             * not appear in the other.
             */
            public static class StationLabelInfosBean {

                private int labelId;
                private String labelName;
                private int parentLabelId;

                public int getLabelId() {
                    return labelId;
                }

                public String getLabelName() {
                    return labelName;
                }

                public int getParentLabelId() {
                    return parentLabelId;
                }

                public void setLabelId(int labelId) {
                    this.labelId = labelId;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setParentLabelId(int parentLabelId) {
                    this.parentLabelId = parentLabelId;
                }
            }
        }
    }


}
