/*
 * Holds a nested, mutable station record: an outer envelope with a code, a message, two status
 * fields and a DataBean payload. The payload carries station details, one ShareInfoBean, and lists
 * of slogan and pay entries, and each pay entry holds its own lists of labels and level discounts.
 * Every class only stores values through paired getters and setters, with no validation, copying
 * or computation, so callers build the tree top-down by setting each child object and read it back
 * the same way. No call order is needed; a field that is never set reads as 0 for an int and null
 * for a reference.
 */
package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Top of the tree. The station details are reachable only through data, so code that chains off
 * getData() without a null check fails whenever no payload was set.
 */
public class NewStationDetailBean {

    /**
     * The code is a String, so checks against it need equals rather than ==, and it reads null
     * when never set.
     */
    private String code;
    private String message;
    private DataBean data;
    private String datahot;
    /**
     * A primitive int cannot be null, so a status that was never set reads 0 and cannot be told
     * apart from an explicit 0.
     */
    private int severStatus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so edits made through the returned
     * object change this bean's content.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getDatahot() {
        return datahot;
    }

    public void setDatahot(String datahot) {
        this.datahot = datahot;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    /**
     * Static nested class, so it can be created without an enclosing NewStationDetailBean and
     * keeps no hidden reference to one.
     */
    public static class DataBean {

        private int stationId;
        private String stationName;
        /**
         * Longitude and latitude are kept as text; any numeric use means callers must parse them,
         * and a malformed or null value fails at that point, not here.
         */
        private String longitude;
        private String latitude;
        private String stationAddress;
        private String stationPhone;
        private String stationQRCode;
        private String undisplayMsg;
        private ShareInfoBean shareInfo;
        /**
         * These int flags take any value with no range check, and this class does not define what
         * each value means; an unset flag reads 0.
         */
        private int registerFlag;
        private int isDisplayStation;
        private int unionPayActivityFlag;
        private int isSupportFirstDiscount;
        private String unionPayUrl;
        /**
         * Unlike the neighbouring int flags, this flag is a String, so it must be compared with
         * equals and may be null.
         */
        private String isForceScanCode;
        private int isVipStation;
        private int vipStatus;
        private String vipText;
        private String vipUrl;
        private String vipLogoUrl;
        /**
         * The three lists are held by reference and read null until set, so loops over them need a
         * null check first.
         */
        private List<String> labels;
        private List<SlogansBean> slogans;
        private List<PayInfosBean> payInfos;
        private String stationImageUrl;
        private int isFavorite;

        public String getStationImageUrl() {
            return stationImageUrl;
        }

        public void setStationImageUrl(String stationImageUrl) {
            this.stationImageUrl = stationImageUrl;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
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

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getStationAddress() {
            return stationAddress;
        }

        public void setStationAddress(String stationAddress) {
            this.stationAddress = stationAddress;
        }

        public String getStationPhone() {
            return stationPhone;
        }

        public void setStationPhone(String stationPhone) {
            this.stationPhone = stationPhone;
        }

        public String getStationQRCode() {
            return stationQRCode;
        }

        public void setStationQRCode(String stationQRCode) {
            this.stationQRCode = stationQRCode;
        }

        public String getUndisplayMsg() {
            return undisplayMsg;
        }

        public void setUndisplayMsg(String undisplayMsg) {
            this.undisplayMsg = undisplayMsg;
        }

        public ShareInfoBean getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ShareInfoBean shareInfo) {
            this.shareInfo = shareInfo;
        }

        public int getRegisterFlag() {
            return registerFlag;
        }

        public void setRegisterFlag(int registerFlag) {
            this.registerFlag = registerFlag;
        }

        public int getIsDisplayStation() {
            return isDisplayStation;
        }

        public void setIsDisplayStation(int isDisplayStation) {
            this.isDisplayStation = isDisplayStation;
        }

        public int getUnionPayActivityFlag() {
            return unionPayActivityFlag;
        }

        public void setUnionPayActivityFlag(int unionPayActivityFlag) {
            this.unionPayActivityFlag = unionPayActivityFlag;
        }

        public int getIsSupportFirstDiscount() {
            return isSupportFirstDiscount;
        }

        public void setIsSupportFirstDiscount(int isSupportFirstDiscount) {
            this.isSupportFirstDiscount = isSupportFirstDiscount;
        }

        public String getUnionPayUrl() {
            return unionPayUrl;
        }

        public void setUnionPayUrl(String unionPayUrl) {
            this.unionPayUrl = unionPayUrl;
        }

        public String getIsForceScanCode() {
            return isForceScanCode;
        }

        public void setIsForceScanCode(String isForceScanCode) {
            this.isForceScanCode = isForceScanCode;
        }

        public int getIsVipStation() {
            return isVipStation;
        }

        public void setIsVipStation(int isVipStation) {
            this.isVipStation = isVipStation;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getVipText() {
            return vipText;
        }

        public void setVipText(String vipText) {
            this.vipText = vipText;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        public void setVipUrl(String vipUrl) {
            this.vipUrl = vipUrl;
        }

        public String getVipLogoUrl() {
            return vipLogoUrl;
        }

        public void setVipLogoUrl(String vipLogoUrl) {
            this.vipLogoUrl = vipLogoUrl;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this bean
         * directly.
         */
        public List<String> getLabels() {
            return labels;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list also show up here.
         */
        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public List<SlogansBean> getSlogans() {
            return slogans;
        }

        public void setSlogans(List<SlogansBean> slogans) {
            this.slogans = slogans;
        }

        public List<PayInfosBean> getPayInfos() {
            return payInfos;
        }

        public void setPayInfos(List<PayInfosBean> payInfos) {
            this.payInfos = payInfos;
        }

        /**
         * Groups the share fields into one object that DataBean holds at most once; being static,
         * it can be built on its own.
         */
        public static class ShareInfoBean {

            private String shareTitle;
            private String shareUrl;
            private String shareImageUrl;
            private String appId;
            /**
             * The only numeric share field; it reads 0 if never set.
             */
            private int miniType;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareImageUrl() {
                return shareImageUrl;
            }

            public void setShareImageUrl(String shareImageUrl) {
                this.shareImageUrl = shareImageUrl;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public int getMiniType() {
                return miniType;
            }

            public void setMiniType(int miniType) {
                this.miniType = miniType;
            }
        }

        /**
         * Each instance pairs an icon string with its text; the display order is whatever order
         * the slogans list holds.
         */
        public static class SlogansBean {

            private String icon;
            private String slogan;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }
        }

        /**
         * One element of payInfos. All money amounts here are Strings, so this class does no
         * arithmetic or rounding. Comparing or summing two amounts, such as stationPrice against
         * discountPrice, requires callers to parse them, for example with new BigDecimal(...),
         * which throws on null or non-numeric text.
         */
        public static class PayInfosBean {

            private int oilId;
            private String oilName;
            private String countryPrice;
            /**
             * Plain int with no defined set of values in this class; it reads 0 when unset.
             */
            private int countryPriceFlag;
            private String stationPrice;
            private String discountPrice;
            private String totalFee;
            private String saveMoney;
            private String discountKey;
            private String discountText;
            private String clickText;
            /**
             * Nothing in this class ties currentLevel to the levelId values in vipDiscountInfos;
             * any matching between them has to be done by the caller.
             */
            private int currentLevel;
            /**
             * Both lists use element types nested inside this class; each is null until a setter
             * is called.
             */
            private List<BankActivityLabels> bankActivityLabels;
            private List<VipDiscountInfos> vipDiscountInfos;

            public int getOilId() {
                return oilId;
            }

            public void setOilId(int oilId) {
                this.oilId = oilId;
            }

            public String getOilName() {
                return oilName;
            }

            public void setOilName(String oilName) {
                this.oilName = oilName;
            }

            public String getCountryPrice() {
                return countryPrice;
            }

            public void setCountryPrice(String countryPrice) {
                this.countryPrice = countryPrice;
            }

            public int getCountryPriceFlag() {
                return countryPriceFlag;
            }

            public void setCountryPriceFlag(int countryPriceFlag) {
                this.countryPriceFlag = countryPriceFlag;
            }

            public String getStationPrice() {
                return stationPrice;
            }

            public void setStationPrice(String stationPrice) {
                this.stationPrice = stationPrice;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            public String getSaveMoney() {
                return saveMoney;
            }

            public void setSaveMoney(String saveMoney) {
                this.saveMoney = saveMoney;
            }

            public String getDiscountKey() {
                return discountKey;
            }

            public void setDiscountKey(String discountKey) {
                this.discountKey = discountKey;
            }

            public String getDiscountText() {
                return discountText;
            }

            public void setDiscountText(String discountText) {
                this.discountText = discountText;
            }

            public String getClickText() {
                return clickText;
            }

            public void setClickText(String clickText) {
                this.clickText = clickText;
            }

            public int getCurrentLevel() {
                return currentLevel;
            }

            public void setCurrentLevel(int currentLevel) {
                this.currentLevel = currentLevel;
            }

            public List<BankActivityLabels> getBankActivityLabels() {
                return bankActivityLabels;
            }

            /**
             * Assigns the given list as is, so passing null clears the field.
             */
            public void setBankActivityLabels(List<BankActivityLabels> bankActivityLabel) {
                this.bankActivityLabels = bankActivityLabel;
            }

            public List<VipDiscountInfos> getVipDiscountInfos() {
                return vipDiscountInfos;
            }

            public void setVipDiscountInfos(List<VipDiscountInfos> vipDiscountInfos) {
                this.vipDiscountInfos = vipDiscountInfos;
            }

            /**
             * One label entry for bankActivityLabels; it holds two strings and nothing else.
             */
            public static class BankActivityLabels{
                /**
                 * 自定义跳转链接
                 */
                private String clickUrl;
                /**
                 * 展示图片
                 */
                private String imageUrl;

                public String getClickUrl() {
                    return clickUrl;
                }

                public void setClickUrl(String clickUrl) {
                    this.clickUrl = clickUrl;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }

            /**
             * 优惠活动信息
             */
            public static class UnionPayActivityLabels{
                /**
                 *  银联活动名称
                 */
                private String activityName;
                /**
                 * 优惠活动描述信息
                 */
                private String discountDescription;

                public String getActivityName() {
                    return activityName;
                }

                public void setActivityName(String activityName) {
                    this.activityName = activityName;
                }

                public String getDiscountDescription() {
                    return discountDescription;
                }

                public void setDiscountDescription(String discountDescription) {
                    this.discountDescription = discountDescription;
                }
            }

            /**
             * One element of vipDiscountInfos, stored per levelId; vipPrice is text like the other
             * amounts, so callers parse it before doing any arithmetic.
             */
            public static class VipDiscountInfos {

                private int levelId;
                private String vipPrice;
                /**
                 * Typed as Object, so any value can be stored; readers must test the type with
                 * instanceof before casting.
                 */
                private Object notice;
                /**
                 * Both image fields are ints rather than URL strings, and they hold whatever int
                 * the caller assigns, 0 by default.
                 */
                private int vipImg;
                private int vipSelectImg;
                /**
                 * A boxed Boolean with three states: true, false, or null until set. Writing if
                 * (getSelect()) unboxes it and throws NullPointerException when it is null;
                 * Boolean.TRUE.equals(getSelect()) avoids this.
                 */
                private Boolean isSelect;

                public int getLevelId() {
                    return levelId;
                }

                public void setLevelId(int levelId) {
                    this.levelId = levelId;
                }

                public String getVipPrice() {
                    return vipPrice;
                }

                public void setVipPrice(String vipPrice) {
                    this.vipPrice = vipPrice;
                }

                public Object getNotice() {
                    return notice;
                }

                public void setNotice(Object notice) {
                    this.notice = notice;
                }

                public int getVipImg() {
                    return vipImg;
                }

                public void setVipImg(int vipImg) {
                    this.vipImg = vipImg;
                }

                public int getVipSelectImg() {
                    return vipSelectImg;
                }

                public void setVipSelectImg(int vipSelectImg) {
                    this.vipSelectImg = vipSelectImg;
                }

                /**
                 * The accessors are named getSelect and setSelect, so JavaBeans introspection sees
                 * a property called select rather than isSelect.
                 */
                public Boolean getSelect() {
                    return isSelect;
                }

                /**
                 * No this prefix is needed here because the parameter name differs from the field
                 * name.
                 */
                public void setSelect(Boolean select) {
                    isSelect = select;
                }
            }
        }
    }
}
