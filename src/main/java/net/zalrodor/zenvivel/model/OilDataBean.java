/*
 * Models a fuel-payment response: a code and message exposed through BaseModel's getters, plus a
 * DataBean that holds prices, order limits, rule texts, coupon offers and member-benefit data. The
 * classes only store values, with no parsing, range checks or derived fields. Amounts and prices
 * arrive as strings, so callers do every conversion and null check themselves. All nested types
 * are static classes with a default no-argument constructor and getters and setters. DataBean and
 * every type it nests implement Serializable, so the whole data block can go through Java
 * serialization together.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OilDataBean extends BaseModel {
    /**
     * An int that stays 0 when the input leaves it out, so an absent code cannot be told apart
     * from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null when the payload has no data block, so callers must null-check getData before
     * reading any nested value.
     */
    private DataBean data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Declared to return DataBean, which must match or narrow BaseModel's return type, so callers
     * typed as OilDataBean read the nested getters without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any field the input leaves out keeps its Java default (null references, 0 ints, false
     * booleans), so null strings and lists mean absent and 0 may mean unset rather than a real
     * value.
     */
    public static class DataBean implements Serializable {
        private OilPriceInfoVoBean oilPriceInfoVo;
        private String commonCountMoneyJs;
        /**
         * Two accessor pairs share this one field: isIsNotDiscount/setIsNotDiscount and
         * isNotDiscount/setNotDiscount. Under JavaBeans naming it therefore shows up as two
         * properties, isNotDiscount and notDiscount, holding the same value.
         */
        private boolean isNotDiscount;
        /**
         * Both bounds are strings and nothing here compares them, so minOrderSum is not guaranteed
         * to be below maxOrderSum. To check an amount such as 300 against "50" and "2000", parse
         * all three first; a parse of null or non-numeric text fails.
         */
        private String minOrderSum; //最低加油金额
        private String maxOrderSum; //支持用户在平台加油的最高金额
        private String activityRules;
        private String extraFeeRules;
        private String userFeeRules;
        /**
         * Stored as a raw int with no check, so a value outside the three listed codes is kept as
         * is, and a comparison against 0, 1 or 2 matches none of them.
         */
        private int isNeedPrintInvoice; //是否需要打印发票 ,0=不需要开票 ,1=可以开电子发票 和纸质发票 ,2=只能开电子发票
        private String noInvoiceDescription; //链接文本内容
        private boolean noInvoiceIsRed; //链接文本内容 是否用红色
        /**
         * The setter keeps the caller's list object and the getter returns that same object, so a
         * change made through either side changes what the bean holds. The list is null when it
         * was never set.
         */
        private ArrayList<CouponInfoToExPayListBean> couponInfoToExPayList;
        private ArrayList<String> keyWords;
        /**
         * Typed as Object, so it keeps whatever runtime value was assigned and callers must check
         * for null and for the actual type before using it. Java serialization of DataBean throws
         * NotSerializableException if the value held is not Serializable.
         */
        private Object pointsJson; //中石油后台积分信息,不在app端显示为null ,客户端需调用 积分接口获取,反之如果有值,则客户端无需调用获取用户积分接口
        /**
         * Both counts are stored apart from couponInfoToExPayList. Nothing here keeps them equal
         * to the number of enabled or disabled entries in that list, so they can disagree with it.
         */
        private int invalidCouponNum;
        private int avlCouponNum; //可用优惠券的数量
        private String discountLabel; //优惠券减免标签文案
        private EplusUserInfo eplusUserInfo; //中石油eplus权益信息
        private String titleDocument; //Document:本意为单据  预支付详情-标题 （预授权非"及时加油") 文案即为提示语
        private String contentDocument; //Document:本意为单据  预支付详情-内容 （预授权非"及时加油"）文案列表即为内容说明

        public OilPriceInfoVoBean getOilPriceInfoVo() {
            return oilPriceInfoVo;
        }

        public String getCommonCountMoneyJs() {
            return commonCountMoneyJs;
        }

        public boolean isIsNotDiscount() {
            return isNotDiscount;
        }

        public boolean isNotDiscount() {
            return isNotDiscount;
        }

        public String getMinOrderSum() {
            return minOrderSum;
        }

        public String getMaxOrderSum() {
            return maxOrderSum;
        }

        public String getActivityRules() {
            return activityRules;
        }

        public String getExtraFeeRules() {
            return extraFeeRules;
        }

        public String getUserFeeRules() {
            return userFeeRules;
        }

        public int getIsNeedPrintInvoice() {
            return isNeedPrintInvoice;
        }

        public String getNoInvoiceDescription() {
            return noInvoiceDescription;
        }

        public boolean isNoInvoiceIsRed() {
            return noInvoiceIsRed;
        }

        public ArrayList<CouponInfoToExPayListBean> getCouponInfoToExPayList() {
            return couponInfoToExPayList;
        }

        public ArrayList<String> getKeyWords() {
            return keyWords;
        }

        public Object getPointsJson() {
            return pointsJson;
        }

        public int getInvalidCouponNum() {
            return invalidCouponNum;
        }

        public int getAvlCouponNum() {
            return avlCouponNum;
        }

        public String getDiscountLabel() {
            return discountLabel;
        }

        public EplusUserInfo getEplusUserInfo() {
            return eplusUserInfo;
        }

        public String getTitleDocument() {
            return titleDocument;
        }

        public String getContentDocument() {
            return contentDocument;
        }

        public void setOilPriceInfoVo(OilPriceInfoVoBean oilPriceInfoVo) {
            this.oilPriceInfoVo = oilPriceInfoVo;
        }

        public void setCommonCountMoneyJs(String commonCountMoneyJs) {
            this.commonCountMoneyJs = commonCountMoneyJs;
        }

        public void setIsNotDiscount(boolean isNotDiscount) {
            this.isNotDiscount = isNotDiscount;
        }

        public void setMinOrderSum(String minOrderSum) {
            this.minOrderSum = minOrderSum;
        }

        public void setMaxOrderSum(String maxOrderSum) {
            this.maxOrderSum = maxOrderSum;
        }

        public void setActivityRules(String activityRules) {
            this.activityRules = activityRules;
        }

        public void setExtraFeeRules(String extraFeeRules) {
            this.extraFeeRules = extraFeeRules;
        }

        public void setUserFeeRules(String userFeeRules) {
            this.userFeeRules = userFeeRules;
        }

        public void setIsNeedPrintInvoice(int isNeedPrintInvoice) {
            this.isNeedPrintInvoice = isNeedPrintInvoice;
        }

        public void setNoInvoiceDescription(String noInvoiceDescription) {
            this.noInvoiceDescription = noInvoiceDescription;
        }

        public void setNoInvoiceIsRed(boolean noInvoiceIsRed) {
            this.noInvoiceIsRed = noInvoiceIsRed;
        }

        public void setCouponInfoToExPayList(ArrayList<CouponInfoToExPayListBean> CouponInfoToExPayList) {
            this.couponInfoToExPayList = CouponInfoToExPayList;
        }

        public void setKeyWords(ArrayList<String> keyWords) {
            this.keyWords = keyWords;
        }

        public void setPointsJson(Object pointsJson) {
            this.pointsJson = pointsJson;
        }

        public void setInvalidCouponNum(int invalidCouponNum) {
            this.invalidCouponNum = invalidCouponNum;
        }

        public void setAvlCouponNum(int avlCouponNum) {
            this.avlCouponNum = avlCouponNum;
        }

        public void setDiscountLabel(String discountLabel) {
            this.discountLabel = discountLabel;
        }

        public void setEplusUserInfo(EplusUserInfo eplusUserInfo) {
            this.eplusUserInfo = eplusUserInfo;
        }

        /**
         * Writes the same field as setIsNotDiscount, so whichever of the two setters runs last
         * decides the value both getters return.
         */
        public void setNotDiscount(boolean notDiscount) {
            isNotDiscount = notDiscount;
        }

        public void setTitleDocument(String titleDocument) {
            this.titleDocument = titleDocument;
        }

        public void setContentDocument(String contentDocument) {
            this.contentDocument = contentDocument;
        }

        /**
         * Prices are kept as text exactly as given, so a value such as "7.10" keeps its trailing
         * zero for display. Any arithmetic or comparison needs a parse first, and that parse fails
         * on null or non-numeric text.
         */
        public static class OilPriceInfoVoBean implements Serializable {
            private String price; //牌价
            private String activityPrice; //跟优惠现价
            private String countryPrice; //国标价
            private String maxDiscountPrice; //最大优惠值
            private String vipDiscountPic; //会员优惠的图片url
            private int carType; //油的类型,标识加油机跟油的关系


            public String getActivityPrice() {
                return activityPrice;
            }

            public int getCarType() {
                return carType;
            }

            public String getCountryPrice() {
                return countryPrice;
            }

            public String getMaxDiscountPrice() {
                return maxDiscountPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getVipDiscountPic() {
                return vipDiscountPic;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public void setCarType(int carType) {
                this.carType = carType;
            }

            public void setCountryPrice(String countryPrice) {
                this.countryPrice = countryPrice;
            }

            public void setMaxDiscountPrice(String maxDiscountPrice) {
                this.maxDiscountPrice = maxDiscountPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setVipDiscountPic(String vipDiscountPic) {
                this.vipDiscountPic = vipDiscountPic;
            }

        }

        /**
         * The flag fields are ints, not booleans, so an absent flag reads as 0, the same as an
         * explicit 0.
         */
        public static class EplusUserInfo implements Serializable {
            private int eplusVipTag; //非会员显示开通会员标签,1是, 0:否
            private EplusRuleInfo eplusRuleInfo;
            private int recommendTag; //"疯狂返油"标记  1:是，0：否
            /**
             * expirationTime is text and remainingDays is a separate int. Nothing here derives one
             * from the other, so the two can disagree if the input sends mismatched values.
             */
            private String expirationTime; //过期时间
            private int remainingDays;
            private int remainingCouponsNums; //本场加油可用优惠券张数

            public int getEplusVipTag() {
                return eplusVipTag;
            }

            public EplusRuleInfo getEplusRuleInfo() {
                return eplusRuleInfo;
            }

            public int getRecommendTag() {
                return recommendTag;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

            public int getRemainingDays() {
                return remainingDays;
            }

            public int getRemainingCouponsNums() {
                return remainingCouponsNums;
            }

            public void setEplusVipTag(int eplusVipTag) {
                this.eplusVipTag = eplusVipTag;
            }

            public void setEplusRuleInfo(EplusRuleInfo eplusRuleInfo) {
                this.eplusRuleInfo = eplusRuleInfo;
            }

            public void setRecommendTag(int recommendTag) {
                this.recommendTag = recommendTag;
            }

            public void setExpirationTime(String expirationTime) {
                this.expirationTime = expirationTime;
            }

            public void setRemainingDays(int remainingDays) {
                this.remainingDays = remainingDays;
            }

            public void setRemainingCouponsNums(int remainingCouponsNums) {
                this.remainingCouponsNums = remainingCouponsNums;
            }

            /**
             * Stores prices as float and amounts as int, and does no arithmetic. A float cannot
             * hold most decimal fractions exactly, so 9.9 is stored as the nearest float value,
             * and summing or comparing prices needs rounding or BigDecimal.
             */
            public static class EplusRuleInfo implements Serializable {
                private String eplusTitle;
                private int couponsTotalAmount;
                private float originalPrice;
                private int priorityAmount;
                private float actualPrice;
                private String eplusRuleId;

                public float getActualPrice() {
                    return actualPrice;
                }

                public int getCouponsTotalAmount() {
                    return couponsTotalAmount;
                }

                public String getEplusRuleId() {
                    return eplusRuleId;
                }

                public String getEplusTitle() {
                    return eplusTitle;
                }

                public float getOriginalPrice() {
                    return originalPrice;
                }

                public int getPriorityAmount() {
                    return priorityAmount;
                }

                public void setActualPrice(float actualPrice) {
                    this.actualPrice = actualPrice;
                }

                public void setCouponsTotalAmount(int couponsTotalAmount) {
                    this.couponsTotalAmount = couponsTotalAmount;
                }

                public void setEplusRuleId(String eplusRuleId) {
                    this.eplusRuleId = eplusRuleId;
                }

                public void setEplusTitle(String eplusTitle) {
                    this.eplusTitle = eplusTitle;
                }

                public void setOriginalPrice(float originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setPriorityAmount(int priorityAmount) {
                    this.priorityAmount = priorityAmount;
                }
            }
        }

        /**
         * couponSource is a String while couponType, enabled and type are ints. Checks on
         * couponSource therefore need equals, for example "1".equals(couponSource), because ==
         * compares references.
         */
        public static class CouponInfoToExPayListBean implements Serializable {

            private boolean addOnFenlera; //是否能与优惠叠加
            private String couponSource; //数字代表:    1 是优惠券; 2是e卡
            private int couponType; //优惠券的类型 0是新用户专享,
            private String limitMoney; //金额的限制
            private String name;
            private String userCouponId; //用户id的券
            private String nameExt; //名字外部
            private String limitTime; //时间的限制
            private String limitTimeExplain; //时间的限制解释
            /**
             * The coupon amount is kept as text; to add it to another amount, parse it first, for
             * example new BigDecimal("7.88"), since this class does no conversion.
             */
            private String value; //券的值 例如7.88
            private String valueExplain; //券的值 例如7.88元的解释,区分是e卡还是优惠券,现利润显示元
            private int enabled; //1是可用的,0是不可用的
            private String unavailableCause; //不可用的原因
            /**
             * stationNum is stored apart from limitStations and nothing ties it to
             * limitStations.size(). A null or empty list can come with a stationNum of 3, so read
             * the list itself when iterating.
             */
            private int stationNum; //该优惠券可用加油站的个数
            private int type;
            private List<StationInfo> limitStations; //加油站列表
            private int virtualCouponsFlag; //若为虚拟优惠券，则"virtual_coupons_flag"，值为0
            private boolean priorityShowFlag; //优先标记，true是优先满足，false为否，提示：   根据该值判断，若是false，则显示"(暂不满足1个条件） "," (暂不满足1个条件）"指的是：当前获取的优惠券中的加油站信息中，有一个不满足用户的加油站。 若是则无


            public String getCouponSource() {
                return couponSource;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getEnabled() {
                return enabled;
            }

            public String getLimitMoney() {
                return limitMoney;
            }

            public List<StationInfo> getLimitStations() {
                return limitStations;
            }

            public String getLimitTime() {
                return limitTime;
            }

            public String getLimitTimeExplain() {
                return limitTimeExplain;
            }

            public String getName() {
                return name;
            }

            public String getNameExt() {
                return nameExt;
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

            public String getValue() {
                return value;
            }

            public String getValueExplain() {
                return valueExplain;
            }

            public boolean isAddOnFenlera() {
                return addOnFenlera;
            }

            public void setAddOnFenlera(boolean addOnFenlera) {
                this.addOnFenlera = addOnFenlera;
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

            public void setLimitMoney(String limitMoney) {
                this.limitMoney = limitMoney;
            }

            public void setLimitStations(List<StationInfo> limitStations) {
                this.limitStations = limitStations;
            }

            public void setLimitTime(String limitTime) {
                this.limitTime = limitTime;
            }

            public void setLimitTimeExplain(String limitTimeExplain) {
                this.limitTimeExplain = limitTimeExplain;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNameExt(String nameExt) {
                this.nameExt = nameExt;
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

            public void setValue(String value) {
                this.value = value;
            }

            public void setValueExplain(String valueExplain) {
                this.valueExplain = valueExplain;
            }

            public int getVirtualCouponsFlag() {
                return virtualCouponsFlag;
            }

            public void setVirtualCouponsFlag(int virtualCouponsFlag) {
                this.virtualCouponsFlag = virtualCouponsFlag;
            }

            public boolean isPriorityShowFlag() {
                return priorityShowFlag;
            }

            public void setPriorityShowFlag(boolean priorityShowFlag) {
                this.priorityShowFlag = priorityShowFlag;
            }

            /**
             * equals and hashCode are not overridden, so two StationInfo objects with the same
             * stationId count as different keys in a set or map.
             */
            public static class StationInfo implements Serializable {
                private String stationName; //名字
                private String url; //跳转链接
                private int stationId; //加油站id

                public int getStationId() {
                    return stationId;
                }

                public String getStationName() {
                    return stationName;
                }

                public String getUrl() {
                    return url;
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

                /**
                 * Joins all three fields into one line; a null name or url prints as the text null
                 * between the quotes.
                 */
                @Override
                public String toString() {
                    return "StationInfo{" +
                            "stationName='" + stationName + '\'' +
                            ", url='" + url + '\'' +
                            ", stationId=" + stationId +
                            '}';
                }
            }

            /**
             * Prints every field except couponSource, virtualCouponsFlag and priorityShowFlag, so
             * those three never show up in this output. For a standard List, limitStations is
             * printed through List.toString, which calls StationInfo.toString on each element; an
             * unset list prints as null.
             */
            @Override
            public String toString() {
                return "CouponInfoToExPayListBean{" +
                        "addOnFenlera=" + addOnFenlera +
                        ", couponType=" + couponType +
                        ", limitMoney='" + limitMoney + '\'' +
                        ", name='" + name + '\'' +
                        ", userCouponId='" + userCouponId + '\'' +
                        ", nameExt='" + nameExt + '\'' +
                        ", limitTime='" + limitTime + '\'' +
                        ", limitTimeExplain='" + limitTimeExplain + '\'' +
                        ", value='" + value + '\'' +
                        ", valueExplain='" + valueExplain + '\'' +
                        ", enabled=" + enabled +
                        ", unavailableCause='" + unavailableCause + '\'' +
                        ", stationNum=" + stationNum +
                        ", type=" + type +
                        ", limitStations=" + limitStations +
                        '}';
            }
        }
    }


}
