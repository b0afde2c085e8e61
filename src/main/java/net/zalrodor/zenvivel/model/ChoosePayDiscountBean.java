/*
 * Describes, as plain mutable objects, a payload made of an int code, a msg string and a DataBean
 * that carries display text, coupon counts, a list of coupons with their station limits, and two
 * separate groups of member-plan prices and coupons. Every type here has only private fields with
 * one getter and one setter each, no logic, and the compiler-supplied public no-argument
 * constructor. Objects are therefore filled by calling setters, directly or through a
 * reflection-based mapper, and read by walking getters downward, e.g.
 * getData().getCouponInfoToExPayList().get(0).getLimitStations(). No value is checked, derived or
 * kept in step with another, and setters may be called in any order. Any reference field never set
 * reads as null, so each step of such a chain needs a null check.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 选择支付方式优惠列表
 */
public class ChoosePayDiscountBean {
    /**
     * A bean whose code was never set holds 0, the same as one given 0 explicitly, so the getter
     * alone cannot tell an unset code from a real zero.
     */
    private int code;
    /**
     * ChoosePayDiscountBean and DataBean do not implement Serializable, so passing a whole bean to
     * ObjectOutputStream throws NotSerializableException; only the Serializable nested types, such
     * as a single coupon, can travel that way on their own.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without a ChoosePayDiscountBean instance. It holds
     * display strings, counters, the coupon list and the two member-plan objects, and passes them
     * on by reference without copying.
     */
    public static class DataBean {
        private String activityHotIcon2;
        private String agreement;
        private String agreementUrl;
        /**
         * avlCouponNum and invalidCouponNum are separate counters; nothing here derives them from
         * couponInfoToExPayList or checks them against its size, so a list of 3 coupons can sit
         * beside avlCouponNum 5 if those are the values set.
         */
        private int avlCouponNum;
        private String backgroundColor;
        private String checkLogo;
        private String contentDocument;
        private String couponLogo;
        private String couponMoneyText;
        /**
         * eplusUserInfo and ePlusDiscountInfo are two unrelated objects of different types: the
         * first nests EplusRuleInfoBean with BigDecimal and double prices, the second carries
         * float prices and two coupon lists. Setting one never touches the other.
         */
        private EplusUserInfoBean eplusUserInfo;
        private EPlusDiscountInfo ePlusDiscountInfo;

        /**
         * hasEplus and needAgreement are ints, not booleans, so any integer is kept as-is; callers
         * testing them with == 1 or with != 0 agree only when the stored value is 0 or 1.
         */
        private int hasEplus;
        private String huodongshuoming;
        private int invalidCouponNum;
        private String logo;
        private int needAgreement;
        private String retainDialogBg;
        private String titleDocument;
        private String uncheckLogo;
        /**
         * The list passed to the setter is stored, and returned by the getter, as the same
         * reference, so adding or removing coupons through getCouponInfoToExPayList() changes what
         * this DataBean holds, and later changes by whoever supplied the list show up here too.
         */
        private List<CouponInfoToExPayListBean> couponInfoToExPayList;
        /**
         * Same reference rule as the coupon list; an unset keyWords is null rather than an empty
         * list, so iterate only after a null check.
         */
        private List<String> keyWords;

        public String getActivityHotIcon2() {
            return activityHotIcon2;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public int getAvlCouponNum() {
            return avlCouponNum;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getCheckLogo() {
            return checkLogo;
        }

        public String getContentDocument() {
            return contentDocument;
        }

        public String getCouponLogo() {
            return couponLogo;
        }

        public String getCouponMoneyText() {
            return couponMoneyText;
        }

        public EplusUserInfoBean getEplusUserInfo() {
            return eplusUserInfo;
        }

        public int getHasEplus() {
            return hasEplus;
        }

        public String getHuodongshuoming() {
            return huodongshuoming;
        }

        public int getInvalidCouponNum() {
            return invalidCouponNum;
        }

        public String getLogo() {
            return logo;
        }

        public int getNeedAgreement() {
            return needAgreement;
        }

        public String getRetainDialogBg() {
            return retainDialogBg;
        }

        public String getTitleDocument() {
            return titleDocument;
        }

        public String getUncheckLogo() {
            return uncheckLogo;
        }

        public List<CouponInfoToExPayListBean> getCouponInfoToExPayList() {
            return couponInfoToExPayList;
        }

        public List<String> getKeyWords() {
            return keyWords;
        }

        /**
         * The accessors keep the lowercase e after get and set. JavaBeans decapitalization leaves
         * a name whose first letter is already lowercase unchanged, so the derived property is
         * ePlusDiscountInfo, matching the field; renaming to getEPlusDiscountInfo would yield
         * EPlusDiscountInfo, because names starting with two capitals are kept as written.
         */
        public EPlusDiscountInfo getePlusDiscountInfo() {
            return ePlusDiscountInfo;
        }

        public void setActivityHotIcon2(String activityHotIcon2) {
            this.activityHotIcon2 = activityHotIcon2;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public void setAvlCouponNum(int avlCouponNum) {
            this.avlCouponNum = avlCouponNum;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setCheckLogo(String checkLogo) {
            this.checkLogo = checkLogo;
        }

        public void setContentDocument(String contentDocument) {
            this.contentDocument = contentDocument;
        }

        public void setCouponLogo(String couponLogo) {
            this.couponLogo = couponLogo;
        }

        public void setCouponMoneyText(String couponMoneyText) {
            this.couponMoneyText = couponMoneyText;
        }

        public void setEplusUserInfo(EplusUserInfoBean eplusUserInfo) {
            this.eplusUserInfo = eplusUserInfo;
        }

        public void setHasEplus(int hasEplus) {
            this.hasEplus = hasEplus;
        }

        public void setHuodongshuoming(String huodongshuoming) {
            this.huodongshuoming = huodongshuoming;
        }

        public void setInvalidCouponNum(int invalidCouponNum) {
            this.invalidCouponNum = invalidCouponNum;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setNeedAgreement(int needAgreement) {
            this.needAgreement = needAgreement;
        }

        public void setRetainDialogBg(String retainDialogBg) {
            this.retainDialogBg = retainDialogBg;
        }

        public void setTitleDocument(String titleDocument) {
            this.titleDocument = titleDocument;
        }

        public void setUncheckLogo(String uncheckLogo) {
            this.uncheckLogo = uncheckLogo;
        }

        public void setCouponInfoToExPayList(List<CouponInfoToExPayListBean> couponInfoToExPayList) {
            this.couponInfoToExPayList = couponInfoToExPayList;
        }

        public void setKeyWords(List<String> keyWords) {
            this.keyWords = keyWords;
        }

        public void setePlusDiscountInfo(EPlusDiscountInfo ePlusDiscountInfo) {
            this.ePlusDiscountInfo = ePlusDiscountInfo;
        }

        /**
         * Groups user-side member data: one EplusRuleInfoBean, two int tags, an untyped
         * expirationTime and two remaining-amount counters. Unlike the coupon types it is not
         * Serializable.
         */
        public static class
        EplusUserInfoBean {
            private EplusRuleInfoBean eplusRuleInfo;
            private int eplusVipTag;
            /**
             * Declared Object, so it holds whatever was stored, be it a string, a number or a map;
             * readers must test with instanceof before casting, as a wrong cast throws
             * ClassCastException.
             */
            private Object expirationTime;
            private int recommendTag;
            /**
             * remainingCouponsNums and remainingDays are plain ints with no range check, so
             * negative values are stored unchanged.
             */
            private int remainingCouponsNums;
            private int remainingDays;

            public EplusRuleInfoBean getEplusRuleInfo() {
                return eplusRuleInfo;
            }

            public int getEplusVipTag() {
                return eplusVipTag;
            }

            public Object getExpirationTime() {
                return expirationTime;
            }

            public int getRecommendTag() {
                return recommendTag;
            }

            public int getRemainingCouponsNums() {
                return remainingCouponsNums;
            }

            public int getRemainingDays() {
                return remainingDays;
            }

            public void setEplusRuleInfo(EplusRuleInfoBean eplusRuleInfo) {
                this.eplusRuleInfo = eplusRuleInfo;
            }

            public void setEplusVipTag(int eplusVipTag) {
                this.eplusVipTag = eplusVipTag;
            }

            public void setExpirationTime(Object expirationTime) {
                this.expirationTime = expirationTime;
            }

            public void setRecommendTag(int recommendTag) {
                this.recommendTag = recommendTag;
            }

            public void setRemainingCouponsNums(int remainingCouponsNums) {
                this.remainingCouponsNums = remainingCouponsNums;
            }

            public void setRemainingDays(int remainingDays) {
                this.remainingDays = remainingDays;
            }

            /**
             * One rule's prices together with per-merchandise coupon counts in eplusCouponsInfos.
             */
            public static class EplusRuleInfoBean {
                /**
                 * actualPrice is a double while the three amounts below are BigDecimal, so mixing
                 * them needs a conversion first: BigDecimal.valueOf(19.9) gives 19.9 through
                 * Double.toString, whereas new BigDecimal(19.9) gives a long binary expansion that
                 * is not exactly 19.9.
                 */
                private double actualPrice;
                /**
                 * BigDecimal fields start as null, not zero, so calling add, compareTo or any
                 * other method on an unset one throws NullPointerException; treat null as its own
                 * case.
                 */
                private BigDecimal couponsTotalAmount;
                private int eplusRuleId;
                private String eplusTitle;
                private BigDecimal originalPrice;
                private BigDecimal priorityAmount;
                /**
                 * Each EplusCouponsInfosBean pairs a merchandiseId with couponsNum and
                 * priorityTag; the list is stored and returned by reference like the others, and
                 * nothing here sums it into couponsTotalAmount.
                 */
                private List<EplusCouponsInfosBean> eplusCouponsInfos;

                public double getActualPrice() {
                    return actualPrice;
                }

                public BigDecimal getCouponsTotalAmount() {
                    return couponsTotalAmount;
                }

                public int getEplusRuleId() {
                    return eplusRuleId;
                }

                public String getEplusTitle() {
                    return eplusTitle;
                }

                public BigDecimal getOriginalPrice() {
                    return originalPrice;
                }

                public BigDecimal getPriorityAmount() {
                    return priorityAmount;
                }

                public List<EplusCouponsInfosBean> getEplusCouponsInfos() {
                    return eplusCouponsInfos;
                }

                public void setActualPrice(double actualPrice) {
                    this.actualPrice = actualPrice;
                }

                public void setCouponsTotalAmount(BigDecimal couponsTotalAmount) {
                    this.couponsTotalAmount = couponsTotalAmount;
                }

                public void setEplusRuleId(int eplusRuleId) {
                    this.eplusRuleId = eplusRuleId;
                }

                public void setEplusTitle(String eplusTitle) {
                    this.eplusTitle = eplusTitle;
                }

                public void setOriginalPrice(BigDecimal originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setPriorityAmount(BigDecimal priorityAmount) {
                    this.priorityAmount = priorityAmount;
                }

                public void setEplusCouponsInfos(List<EplusCouponsInfosBean> eplusCouponsInfos) {
                    this.eplusCouponsInfos = eplusCouponsInfos;
                }

                /**
                 * One entry of the rule's coupon list; static nested, so a mapper can create it
                 * without any enclosing object.
                 */
                public static class EplusCouponsInfosBean {
                    private int couponsNum;
                    /**
                     * merchandiseId is a String, so IDs must be compared with equals rather than
                     * ==, and "001" and "1" count as different keys.
                     */
                    private String merchandiseId;
                    private int priorityTag;

                    public int getCouponsNum() {
                        return couponsNum;
                    }

                    public String getMerchandiseId() {
                        return merchandiseId;
                    }

                    public int getPriorityTag() {
                        return priorityTag;
                    }

                    public void setCouponsNum(int couponsNum) {
                        this.couponsNum = couponsNum;
                    }

                    public void setMerchandiseId(String merchandiseId) {
                        this.merchandiseId = merchandiseId;
                    }

                    public void setPriorityTag(int priorityTag) {
                        this.priorityTag = priorityTag;
                    }
                }
            }
        }

        /**
         * One coupon entry. It implements Serializable without declaring serialVersionUID, as do
         * LimitStationsBean, EPlusDiscountInfo, EplusCoupons and ExtraDiscounts, so the JVM
         * computes the ID from the class shape; adding or removing a field changes it, and copies
         * serialized earlier then fail with InvalidClassException.
         */
        public static class CouponInfoToExPayListBean implements Serializable {
            /**
             * The accessors keep the underscore, so the derived property name is cartype_ids; the
             * value is one String, and any splitting into separate IDs is left to callers.
             */
            private String cartype_ids;
            private String couponSource;
            private int couponType;
            /**
             * enabled is stored as any int; nothing links it to unavailableCause, so a coupon can
             * carry a cause text beside any enabled value.
             */
            private int enabled;
            /**
             * startTime, endTime, limitTime and validDate are unparsed Strings; comparing them as
             * text gives time order only when both use the same fixed-width layout.
             */
            private String endTime;
            private boolean firstPayLogo;
            /**
             * limitMoney, value and valueExplain are Strings, so amounts must be parsed, e.g. new
             * BigDecimal("10.00"), before comparison; as text, "10".compareTo("9") is negative
             * because '1' sorts before '9'.
             */
            private String limitMoney;
            private String limitTime;
            private String limitTimeExplain;
            /**
             * Typed Object, so serializing this coupon with ObjectOutputStream throws
             * NotSerializableException if whatever is stored here is not Serializable; null is
             * written without error. The same holds for a station's address.
             */
            private Object moreRules;
            private String name;
            private String nameExt;
            private String startTime;
            /**
             * stationNum is an independent int, not computed from limitStations or
             * limitStationIds.
             */
            private int stationNum;
            private int type;
            private String unavailableCause;
            private String userCouponId;
            private String validDate;
            private String value;
            private String valueExplain;
            private int virtualCouponsFlag;
            /**
             * limitStations and limitStationIds are independent lists; setting one never updates
             * the other, so a stationId inside limitStations need not appear in limitStationIds.
             */
            private List<LimitStationsBean> limitStations;
            /**
             * List<Integer> overloads remove: list.remove(5) removes the element at index 5, while
             * list.remove(Integer.valueOf(5)) removes the value 5;
             * contains(station.getStationId()) autoboxes and matches by value.
             */
            private List<Integer> limitStationIds;
            private boolean beAboutToExpire;    //优惠券即将到期标志
            /**
             * Boolean fields start as false when never set, so an unset flag cannot be told from
             * an explicit false.
             */
            private boolean addOnFenlera;
            private boolean priorityShowFlag; //是否优先展示

            public int getVirtualCouponsFlag() {
                return virtualCouponsFlag;
            }

            public void setVirtualCouponsFlag(int virtualCouponsFlag) {
                this.virtualCouponsFlag = virtualCouponsFlag;
            }

            public boolean isAddOnFenlera() {
                return addOnFenlera;
            }

            public void setAddOnFenlera(boolean addOnFenlera) {
                this.addOnFenlera = addOnFenlera;
            }

            public boolean isBeAboutToExpire() {
                return beAboutToExpire;
            }

            public void setBeAboutToExpire(boolean beAboutToExpire) {
                this.beAboutToExpire = beAboutToExpire;
            }

            public boolean isPriorityShowFlag() {
                return priorityShowFlag;
            }

            public void setPriorityShowFlag(boolean priorityShowFlag) {
                this.priorityShowFlag = priorityShowFlag;
            }

            /**
             * Like the other getters here, it returns the stored value with no trimming or
             * defaulting, so null comes back as null.
             */
            public String getCartype_ids() {
                return cartype_ids;
            }

            public String getCouponSource() {
                return couponSource;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getLimitMoney() {
                return limitMoney;
            }

            public String getLimitTime() {
                return limitTime;
            }

            public String getLimitTimeExplain() {
                return limitTimeExplain;
            }

            public Object getMoreRules() {
                return moreRules;
            }

            public String getName() {
                return name;
            }

            public String getNameExt() {
                return nameExt;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStationNum() {
                return stationNum;
            }

            public int getType() {
                return type;
            }

            public String getUnavailableCause() {
                return unavailableCause;
            }

            public String getUserCouponId() {
                return userCouponId;
            }

            public String getValidDate() {
                return validDate;
            }

            public String getValue() {
                return value;
            }

            public String getValueExplain() {
                return valueExplain;
            }

            public boolean isFirstPayLogo() {
                return firstPayLogo;
            }

            public void setFirstPayLogo(boolean firstPayLogo) {
                this.firstPayLogo = firstPayLogo;
            }

            public void setCartype_ids(String cartype_ids) {
                this.cartype_ids = cartype_ids;
            }

            public void setCouponSource(String couponSource) {
                this.couponSource = couponSource;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setLimitMoney(String limitMoney) {
                this.limitMoney = limitMoney;
            }

            public void setLimitTime(String limitTime) {
                this.limitTime = limitTime;
            }

            public void setLimitTimeExplain(String limitTimeExplain) {
                this.limitTimeExplain = limitTimeExplain;
            }

            public void setMoreRules(Object moreRules) {
                this.moreRules = moreRules;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNameExt(String nameExt) {
                this.nameExt = nameExt;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStationNum(int stationNum) {
                this.stationNum = stationNum;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUnavailableCause(String unavailableCause) {
                this.unavailableCause = unavailableCause;
            }

            public void setUserCouponId(String userCouponId) {
                this.userCouponId = userCouponId;
            }

            public void setValidDate(String validDate) {
                this.validDate = validDate;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setValueExplain(String valueExplain) {
                this.valueExplain = valueExplain;
            }

            /**
             * Returns the stored list itself; changes made through it alter this coupon, and
             * serializing the coupon succeeds only if the concrete list class and its elements are
             * Serializable.
             */
            public List<LimitStationsBean> getLimitStations() {
                return limitStations;
            }

            public void setLimitStations(List<LimitStationsBean> limitStations) {
                this.limitStations = limitStations;
            }

            public List<Integer> getLimitStationIds() {
                return limitStationIds;
            }

            public void setLimitStationIds(List<Integer> limitStationIds) {
                this.limitStationIds = limitStationIds;
            }

            /**
             * One station a coupon is limited to; Serializable so it can travel inside a
             * serialized coupon.
             */
            public static class LimitStationsBean implements Serializable {
                private Object address;
                /**
                 * latitude and longitude are Strings, so they must be parsed, e.g.
                 * Double.parseDouble(getLatitude()), before any distance math; parseDouble throws
                 * NumberFormatException on an empty string and NullPointerException on null.
                 */
                private String latitude;
                private String longitude;
                /**
                 * stationId is a primitive int, so an unset station reads 0 and nothing here keeps
                 * IDs unique across a list.
                 */
                private int stationId;
                private String stationName;
                private String url;

                public Object getAddress() {
                    return address;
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

                public String getUrl() {
                    return url;
                }

                public void setAddress(Object address) {
                    this.address = address;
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

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /*e+ vip会员购开通及续费信息*/
        public static class EPlusDiscountInfo implements Serializable{
            /**
             * Holds description texts, a float price pair and two coupon lists; the text fields
             * presentDiscount, totalCouponDiscount and extraUnitDiscount are set separately and
             * never computed from the prices.
             */
            private String activityDesc;
            private String activityDescDetail;
            /**
             * actualPrice and originalPrice are floats with about 7 significant digits, and
             * decimals such as 0.1f are stored inexactly, so a saving computed as originalPrice -
             * actualPrice carries float rounding; round before display.
             */
            private float actualPrice;
            /**
             * eplusCoupons holds EplusCoupons with activityFlag, discount and useLimit;
             * extraDiscounts holds ExtraDiscounts with only activityFlag and discount. They are
             * distinct classes, so a List<ExtraDiscounts> cannot be assigned where a
             * List<EplusCoupons> is expected.
             */
            private List<EplusCoupons> eplusCoupons;
            private List<ExtraDiscounts> extraDiscounts;
            private String extraUnitDiscount;
            private String headImg;
            private float originalPrice;
            private String presentDiscount;
            private String recommendDesc;
            private String totalCouponDiscount;

            public String getActivityDesc() {
                return activityDesc;
            }

            public String getActivityDescDetail() {
                return activityDescDetail;
            }

            public float getActualPrice() {
                return actualPrice;
            }

            public List<EplusCoupons> getEplusCoupons() {
                return eplusCoupons;
            }

            public List<ExtraDiscounts> getExtraDiscounts() {
                return extraDiscounts;
            }

            public String getExtraUnitDiscount() {
                return extraUnitDiscount;
            }

            public String getHeadImg() {
                return headImg;
            }

            public float getOriginalPrice() {
                return originalPrice;
            }

            public String getPresentDiscount() {
                return presentDiscount;
            }

            public String getRecommendDesc() {
                return recommendDesc;
            }

            public String getTotalCouponDiscount() {
                return totalCouponDiscount;
            }

            public void setActivityDesc(String activityDesc) {
                this.activityDesc = activityDesc;
            }

            public void setActivityDescDetail(String activityDescDetail) {
                this.activityDescDetail = activityDescDetail;
            }

            public void setActualPrice(float actualPrice) {
                this.actualPrice = actualPrice;
            }

            public void setEplusCoupons(List<EplusCoupons> eplusCoupons) {
                this.eplusCoupons = eplusCoupons;
            }

            public void setExtraDiscounts(List<ExtraDiscounts> extraDiscounts) {
                this.extraDiscounts = extraDiscounts;
            }

            public void setExtraUnitDiscount(String extraUnitDiscount) {
                this.extraUnitDiscount = extraUnitDiscount;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setOriginalPrice(float originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPresentDiscount(String presentDiscount) {
                this.presentDiscount = presentDiscount;
            }

            public void setRecommendDesc(String recommendDesc) {
                this.recommendDesc = recommendDesc;
            }

            public void setTotalCouponDiscount(String totalCouponDiscount) {
                this.totalCouponDiscount = totalCouponDiscount;
            }
        }

        /*
         *e+ vip会员购开通及续费信息*/
        public static class EplusCoupons implements Serializable{
            /**
             * Nested directly in DataBean, yet in this code only EPlusDiscountInfo's eplusCoupons
             * list refers to it; activityFlag keeps any int value as-is.
             */
            private int activityFlag;
            /**
             * discount and useLimit are free text, so any number inside them has to be parsed by
             * the caller.
             */
            private String discount;
            private String useLimit;

            public int getActivityFlag() {
                return activityFlag;
            }

            public String getDiscount() {
                return discount;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public void setActivityFlag(int activityFlag) {
                this.activityFlag = activityFlag;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setUseLimit(String useLimit) {
                this.useLimit = useLimit;
            }
        }

        /*e+ vip会员购开通及续费信息*/
        public static class ExtraDiscounts implements Serializable{
            /**
             * Same first two fields as EplusCoupons but no shared supertype beyond Object and
             * Serializable, so code handling both must accept each type separately or copy fields
             * between them.
             */
            private int activityFlag;
            /**
             * discount is text like its EplusCoupons counterpart and is not summed into any total
             * by this code.
             */
            private String discount;

            public int getActivityFlag() {
                return activityFlag;
            }

            public String getDiscount() {
                return discount;
            }

            public void setActivityFlag(int activityFlag) {
                this.activityFlag = activityFlag;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }
        }
    }
}
