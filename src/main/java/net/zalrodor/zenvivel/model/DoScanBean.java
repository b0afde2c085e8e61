/*
 * Holds a reply as a tree of plain beans: an int code, a msg string and a DataBean payload.
 * DataBean branches into nested static classes for dialogs, payment choices, two OilGun lists,
 * coupons and EplusUserInfo. No method computes anything: each getter or setter reads or writes
 * exactly one field, and the toString methods only concatenate fields. DataBean and every class
 * nested under it implement Serializable. Java serialization of a payload therefore works only if
 * the runtime values in wechatVo and in the List and Map fields are serializable too.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Top-level envelope, filled through its setters or by whatever populates the fields. Primitive
 * fields read 0 until set, and data reads null.
 */
public class DoScanBean extends BaseModel {

    /**
     * Overrides BaseModel's accessor and returns the raw field, so it is 0 when the reply never
     * carried a code.
     */
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private int code;
    private String msg;
    /**
     * Payload root. It stays null until setData runs, so callers must check getData() before
     * reading any DataBean field.
     */
    private DataBean data;

    /**
     * The override returns the nested DataBean type, so code holding a DoScanBean reads payload
     * fields without a cast.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation prints a null msg or null data as the text null, and a set data as
        // the output of DataBean.toString.
        return "DoScanBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested payload, so it needs no enclosing DoScanBean and can be built or serialized on
     * its own. Fields that are never set read 0, false or null according to their type.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept apart from the outer code field. Nothing in this class links or copies one into the
         * other.
         */
        private int errorCode;
        private String fillingStationName;
        private String miniprogramType;
        /**
         * A PayBankActivty bean that stays null unless set. Its own int flag, hasUnionActivity, is
         * independent of whether its nested object exists.
         */
        private PayBankActivty payBankActivty;
        /**
         * Stored as int here, while FavoritesListBean.DataBean keeps stationId as a String.
         * Comparing the two needs a conversion such as Integer.parseInt on the string side.
         */
        private int stationId;
        private int registerFlag;
        private String stationPicUrl;
        private String oilgunPanelStationPic;
        private String confirmPayPanelStationPic;
        private String promptContent;
        private StationAdvertDialogBean stationAdvertDialog;
        private PayAdvertDialogBean payAdvertDialog;
        private PaySelectObjectBean paySelectObject;
        /**
         * Typed as Object, so readers must test and cast the runtime type. Java serialization of
         * DataBean throws NotSerializableException if the stored value is not Serializable.
         */
        private Object wechatVo;
        private boolean oneKilometersHaveMoreStation;
        /**
         * The field keeps an is prefix, but its accessors at isNeedPrompt and setNeedPrompt
         * describe the bean property needPrompt. Code that matches by field name and code that
         * matches by accessor therefore see different names.
         */
        private boolean isNeedPrompt;
        /**
         * Both OilGun lists are independent fields. A null list means it was never set, which is
         * different from an empty list, so loops over getOilGunAmounts or getOilGunInfos need a
         * null check.
         */
        private List<OilGunAmountsBean> oilGunAmounts;
        private List<OilGunInfosBean> oilGunInfos;
        private String appId;
        /**
         * A list of strings, while PayUnionActivty.bankActivityImg under payBankActivty is a
         * single String. Values cannot be assigned between the two without conversion.
         */
        private List<String> bankActivityImg;
        private String type;
        private String url;
        private CouponAdvertDialog couponAdvertDialog;
        private EplusUserInfo eplusUserInfo;
        private String titleDocument;
        private String contentDocument;
        /**
         * Declared as ArrayList rather than List, so both its getter and setter demand that
         * concrete class.
         */
        private ArrayList<String> keyWords;
        /**
         * Plain int that reads 0 when absent. Any code that treats 0 as a meaningful state cannot
         * tell it apart from a missing value.
         */
        private int isFirstPay;
        private String payNotice;
        /**
         * Another int that defaults to 0 when the reply omits it. No range is checked by the
         * setter.
         */
        private int limitPrivateCar;

        public int getStationId() {
            return stationId;
        }

        public int getIsFirstPay() {
            return isFirstPay;
        }

        public int getRegisterFlag() {
            return registerFlag;
        }

        public void setRegisterFlag(int registerFlag) {
            this.registerFlag = registerFlag;
        }

        public String getUrl() {
            return url;
        }

        public String getFillingStationName() {
            return fillingStationName;
        }

        public String getMiniprogramType() {
            return miniprogramType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStationPicUrl() {
            return stationPicUrl;
        }

        public StationAdvertDialogBean getStationAdvertDialog() {
            return stationAdvertDialog;
        }

        public void setStationAdvertDialog(StationAdvertDialogBean stationAdvertDialog) {
            this.stationAdvertDialog = stationAdvertDialog;
        }

        public PayAdvertDialogBean getPayAdvertDialog() {
            return payAdvertDialog;
        }

        public void setPayAdvertDialog(PayAdvertDialogBean payAdvertDialog) {
            this.payAdvertDialog = payAdvertDialog;
        }

        public PayBankActivty getPayBankActivty() {
            return payBankActivty;
        }

        public void setPayBankActivty(PayBankActivty payBankActivty) {
            this.payBankActivty = payBankActivty;
        }

        public String getPayNotice() {
            return payNotice;
        }

        public void setPayNotice(String payNotice) {
            this.payNotice = payNotice;
        }

        public String getOilgunPanelStationPic() {
            return oilgunPanelStationPic;
        }

        public String getConfirmPayPanelStationPic() {
            return confirmPayPanelStationPic;
        }

        public String getPromptContent() {
            return promptContent;
        }

        public PaySelectObjectBean getPaySelectObject() {
            return paySelectObject;
        }

        public Object getWechatVo() {
            return wechatVo;
        }

        public boolean isOneKilometersHaveMoreStation() {
            return oneKilometersHaveMoreStation;
        }

        /**
         * Boolean getter named for the property needPrompt. It pairs with setNeedPrompt below, and
         * no setIsNeedPrompt exists.
         */
        public boolean isNeedPrompt() {
            return isNeedPrompt;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
         * through this bean.
         */
        public List<OilGunAmountsBean> getOilGunAmounts() {
            return oilGunAmounts;
        }

        public List<OilGunInfosBean> getOilGunInfos() {
            return oilGunInfos;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setFillingStationName(String fillingStationName) {
            this.fillingStationName = fillingStationName;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public void setIsFirstPay(int isFirstPay) {
            this.isFirstPay = isFirstPay;
        }

        public void setStationPicUrl(String stationPicUrl) {
            this.stationPicUrl = stationPicUrl;
        }

        public void setOilgunPanelStationPic(String oilgunPanelStationPic) {
            this.oilgunPanelStationPic = oilgunPanelStationPic;
        }

        public void setConfirmPayPanelStationPic(String confirmPayPanelStationPic) {
            this.confirmPayPanelStationPic = confirmPayPanelStationPic;
        }

        public void setPromptContent(String promptContent) {
            this.promptContent = promptContent;
        }

        public void setPaySelectObject(PaySelectObjectBean paySelectObject) {
            this.paySelectObject = paySelectObject;
        }

        public void setWechatVo(Object wechatVo) {
            this.wechatVo = wechatVo;
        }

        public void setOneKilometersHaveMoreStation(boolean oneKilometersHaveMoreStation) {
            this.oneKilometersHaveMoreStation = oneKilometersHaveMoreStation;
        }

        public void setNeedPrompt(boolean needPrompt) {
            isNeedPrompt = needPrompt;
        }

        public void setOilGunAmounts(List<OilGunAmountsBean> oilGunAmounts) {
            this.oilGunAmounts = oilGunAmounts;
        }

        public void setOilGunInfos(List<OilGunInfosBean> oilGunInfos) {
            this.oilGunInfos = oilGunInfos;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBankActivityImg(List<String> bankActivityImg) {
            this.bankActivityImg = bankActivityImg;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setMiniprogramType(String miniprogramType) {
            this.miniprogramType = miniprogramType;
        }

        public void setCouponAdvertDialog(CouponAdvertDialog couponAdvertDialog) {
            this.couponAdvertDialog = couponAdvertDialog;
        }

        public void setEplusUserInfo(EplusUserInfo eplusUserInfo) {
            this.eplusUserInfo = eplusUserInfo;
        }

        public CouponAdvertDialog getCouponAdvertDialog() {
            return couponAdvertDialog;
        }

        public EplusUserInfo getEplusUserInfo() {
            return eplusUserInfo;
        }

        public void setTitleDocument(String titleDocument) {
            this.titleDocument = titleDocument;
        }

        public void setContentDocument(String contentDocument) {
            this.contentDocument = contentDocument;
        }

        public String getTitleDocument() {
            return titleDocument;
        }

        public String getContentDocument() {
            return contentDocument;
        }

        /**
         * Returns the stored ArrayList directly, so callers that edit it change this bean's state.
         */
        public ArrayList<String> getKeyWords() {
            return keyWords;
        }

        /**
         * Accepts only an ArrayList. A List from Arrays.asList or List.of must be wrapped first,
         * for example new ArrayList<>(list).
         */
        public void setKeyWords(ArrayList<String> keyWords) {
            this.keyWords = keyWords;
        }

        public List<String> getBankActivityImg() {
            return bankActivityImg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getLimitPrivateCar() {
            return limitPrivateCar;
        }

        public void setLimitPrivateCar(int limitPrivateCar) {
            this.limitPrivateCar = limitPrivateCar;
        }

        /**
         * Prints the fields from errorCode through couponAdvertDialog, plus limitPrivateCar. It
         * leaves out miniprogramType, payBankActivty, registerFlag, appId, bankActivityImg, type,
         * url, eplusUserInfo, titleDocument, contentDocument, keyWords, isFirstPay and payNotice,
         * so those never appear in its text. Nested beans without their own toString, such as
         * StationAdvertDialogBean, print as class name plus hash code, while oilGunInfos entries
         * use OilGunInfosBean.toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "errorCode=" + errorCode +
                    ", fillingStationName='" + fillingStationName + '\'' +
                    ", stationId=" + stationId +
                    ", stationPicUrl='" + stationPicUrl + '\'' +
                    ", oilgunPanelStationPic='" + oilgunPanelStationPic + '\'' +
                    ", confirmPayPanelStationPic='" + confirmPayPanelStationPic + '\'' +
                    ", promptContent='" + promptContent + '\'' +
                    ", stationAdvertDialog=" + stationAdvertDialog +
                    ", payAdvertDialog=" + payAdvertDialog +
                    ", paySelectObject=" + paySelectObject +
                    ", wechatVo=" + wechatVo +
                    ", oneKilometersHaveMoreStation=" + oneKilometersHaveMoreStation +
                    ", isNeedPrompt=" + isNeedPrompt +
                    ", oilGunAmounts=" + oilGunAmounts +
                    ", oilGunInfos=" + oilGunInfos +
                    ", couponAdvertDialog=" + couponAdvertDialog +
                    ", limitPrivateCar=" + limitPrivateCar +
                    '}';
        }

        /**
         * Groups the int flag hasUnionActivity with an optional PayUnionActivty. Because nothing
         * ties the two together, a reader must null-check getPayUnionActivty() even when the flag
         * is non-zero.
         */
        public static class PayBankActivty implements Serializable {

            private int hasUnionActivity;
            private PayUnionActivty payUnionActivty;

            public int getHasUnionActivity() {
                return hasUnionActivity;
            }

            public void setHasUnionActivity(int hasUnionActivity) {
                this.hasUnionActivity = hasUnionActivity;
            }

            public PayUnionActivty getPayUnionActivty() {
                return payUnionActivty;
            }

            public void setPayUnionActivty(PayUnionActivty payUnionActivty) {
                this.payUnionActivty = payUnionActivty;
            }

            /**
             * Four independent strings with no formatting or validation. Any of them is null when
             * absent.
             */
            public static class PayUnionActivty implements Serializable {

                private String bankActivityImg;
                private String bankActivityTeHuiImg;
                private String bankActivityText;
                private String bankActivtyRule;

                public String getBankActivityImg() {
                    return bankActivityImg;
                }

                public String getBankActivityTeHuiImg() {
                    return bankActivityTeHuiImg;
                }

                public String getBankActivityText() {
                    return bankActivityText;
                }

                public String getBankActivtyRule() {
                    return bankActivtyRule;
                }

                public void setBankActivityImg(String bankActivityImg) {
                    this.bankActivityImg = bankActivityImg;
                }

                public void setBankActivityTeHuiImg(String bankActivityTeHuiImg) {
                    this.bankActivityTeHuiImg = bankActivityTeHuiImg;
                }

                public void setBankActivityText(String bankActivityText) {
                    this.bankActivityText = bankActivityText;
                }

                public void setBankActivtyRule(String bankActivtyRule) {
                    this.bankActivtyRule = bankActivtyRule;
                }
            }
        }

        /**
         * Same four-field shape as StationAdvertDialogBean, but a separate type with its own
         * keyword class, KeyWordsBeanX. An instance of one cannot be passed where the other is
         * expected.
         */
        public static class PayAdvertDialogBean implements Serializable {

            private String title;
            private String img;
            /**
             * getContent hands back this map itself. A lookup with a key the reply did not include
             * returns null rather than throwing.
             */
            private Map<String, String> content;
            private List<KeyWordsBeanX> keyWords;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public Map<String, String> getContent() {
                return content;
            }

            public List<KeyWordsBeanX> getKeyWords() {
                return keyWords;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setContent(Map<String, String> content) {
                this.content = content;
            }

            public void setKeyWords(List<KeyWordsBeanX> keyWords) {
                this.keyWords = keyWords;
            }

            /**
             * Pairs a keyWord string with a color string. Nothing here checks the color's format,
             * so a renderer must handle values it cannot parse.
             */
            public static class KeyWordsBeanX implements Serializable {

                private String keyWord;
                private String color;

                public String getKeyWord() {
                    return keyWord;
                }

                public String getColor() {
                    return color;
                }

                public void setKeyWord(String keyWord) {
                    this.keyWord = keyWord;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }

        /**
         * Field-for-field twin of PayAdvertDialogBean, and likewise holds null for any part the
         * reply leaves out.
         */
        public static class StationAdvertDialogBean implements Serializable {

            private String title;
            private String img;
            private Map<String, String> content;
            private List<KeyWordsBean> keyWords;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public Map<String, String> getContent() {
                return content;
            }

            public List<KeyWordsBean> getKeyWords() {
                return keyWords;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setContent(Map<String, String> content) {
                this.content = content;
            }

            public void setKeyWords(List<KeyWordsBean> keyWords) {
                this.keyWords = keyWords;
            }

            /**
             * Same fields as KeyWordsBeanX, but unrelated by type. Converting between them means
             * copying keyWord and color by hand.
             */
            public static class KeyWordsBean implements Serializable {

                private String keyWord;
                private String color;

                public String getKeyWord() {
                    return keyWord;
                }

                public String getColor() {
                    return color;
                }

                public void setKeyWord(String keyWord) {
                    this.keyWord = keyWord;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }

        /**
         * Holds a title, a notice, a flag and a PaymentListBean list. The list is null, not empty,
         * when unset.
         */
        public static class PaySelectObjectBean implements Serializable {

            private String title;
            private String notice;
            private boolean isShowDialog;
            private List<PaymentListBean> paymentList;

            public String getTitle() {
                return title;
            }

            public String getNotice() {
                return notice;
            }

            /**
             * The accessor pair isIsShowDialog and setIsShowDialog resolves to the bean property
             * isShowDialog, so, unlike DataBean's needPrompt, property and field names agree here.
             */
            public boolean isIsShowDialog() {
                return isShowDialog;
            }

            public List<PaymentListBean> getPaymentList() {
                return paymentList;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setIsShowDialog(boolean isShowDialog) {
                this.isShowDialog = isShowDialog;
            }

            public void setPaymentList(List<PaymentListBean> paymentList) {
                this.paymentList = paymentList;
            }

            /**
             * balance arrives as text, so arithmetic needs parsing first. For example, new
             * BigDecimal("12.50") keeps both decimals, and a null or non-numeric balance throws.
             * state and payTypeId read 0 when never set.
             */
            public static class PaymentListBean implements Serializable {

                private String name;
                private String balance;
                private int state;
                private int payTypeId;

                public String getName() {
                    return name;
                }

                public String getBalance() {
                    return balance;
                }

                public int getState() {
                    return state;
                }

                public int getPayTypeId() {
                    return payTypeId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setBalance(String balance) {
                    this.balance = balance;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setPayTypeId(int payTypeId) {
                    this.payTypeId = payTypeId;
                }
            }
        }

        /**
         * Shares oilgunCode and oilgunId with OilGunInfosBean, but the two lists are separate
         * fields. Pairing their entries is left to callers matching on these values.
         */
        public static class OilGunAmountsBean implements Serializable {

            private String oilgunCode;
            private int oilgunId;
            /**
             * Kept as a String, so summing amounts requires parsing each entry and handling null.
             */
            private String originalOrderSum;

            public String getOilgunCode() {
                return oilgunCode;
            }

            public int getOilgunId() {
                return oilgunId;
            }

            public String getOriginalOrderSum() {
                return originalOrderSum;
            }

            public void setOilgunCode(String oilgunCode) {
                this.oilgunCode = oilgunCode;
            }

            public void setOilgunId(int oilgunId) {
                this.oilgunId = oilgunId;
            }

            public void setOriginalOrderSum(String originalOrderSum) {
                this.originalOrderSum = originalOrderSum;
            }
        }

        /**
         * Each entry carries both a code string and an int id for the gun and for the oil. The int
         * ids read 0 when absent.
         */
        public static class OilGunInfosBean implements Serializable {

            private String oilgunCode;
            private String oilName;
            private String oilCode;
            private int oilId;
            private int oilgunId;

            public String getOilgunCode() {
                return oilgunCode;
            }

            public String getOilName() {
                return oilName;
            }

            public String getOilCode() {
                return oilCode;
            }

            public int getOilId() {
                return oilId;
            }

            public int getOilgunId() {
                return oilgunId;
            }

            public void setOilgunCode(String oilgunCode) {
                this.oilgunCode = oilgunCode;
            }

            public void setOilName(String oilName) {
                this.oilName = oilName;
            }

            public void setOilCode(String oilCode) {
                this.oilCode = oilCode;
            }

            public void setOilId(int oilId) {
                this.oilId = oilId;
            }

            public void setOilgunId(int oilgunId) {
                this.oilgunId = oilgunId;
            }

            /**
             * Prints oilgunCode, oilName, oilId and oilgunId but not oilCode, so two entries
             * differing only in oilCode print the same.
             */
            @Override
            public String toString() {
                return "OilGunInfosBean{" +
                        "oilgunCode='" + oilgunCode + '\'' +
                        ", oilName='" + oilName + '\'' +
                        ", oilId=" + oilId +
                        ", oilgunId=" + oilgunId +
                        '}';
            }
        }

        /**
         * Visual settings held as strings plus a CouponItemBean list. No colour or URL format is
         * enforced here.
         */
        public static class CouponAdvertDialog implements Serializable {

            private String backgroundColor;
            private String tailUrl;
            private String titleUrl;
            private List<CouponItemBean> couponList;

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public String getTailUrl() {
                return tailUrl;
            }

            public String getTitleUrl() {
                return titleUrl;
            }

            public List<CouponItemBean> getCouponList() {
                return couponList;
            }

            public void setBackgroundColor(String backgroundColor) {
                this.backgroundColor = backgroundColor;
            }

            public void setTailUrl(String tailUrl) {
                this.tailUrl = tailUrl;
            }

            public void setTitleUrl(String titleUrl) {
                this.titleUrl = titleUrl;
            }

            public void setCouponList(List<CouponItemBean> couponList) {
                this.couponList = couponList;
            }

            /**
             * num, value and limitPay are strings that callers must parse. couponType reads 0 and
             * discount reads false when the reply omits them.
             */
            public static class CouponItemBean implements Serializable {

                private int couponType;
                private String limitPay;
                private String num;
                private String value;
                private boolean discount;

                public int getCouponType() {
                    return couponType;
                }

                public String getLimitPay() {
                    return limitPay;
                }

                public String getNum() {
                    return num;
                }

                public String getValue() {
                    return value;
                }

                public boolean isDiscount() {
                    return discount;
                }

                public void setCouponType(int couponType) {
                    this.couponType = couponType;
                }

                public void setDiscount(boolean discount) {
                    this.discount = discount;
                }

                public void setLimitPay(String limitPay) {
                    this.limitPay = limitPay;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

        /**
         * The four int counters and tags read 0 when absent. expirationTime stays raw text, so any
         * date logic needs its own parsing.
         */
        public static class EplusUserInfo implements Serializable {

            private int eplusVipTag;
            private int remainingCouponsNums;
            private int remainingDays;
            private int recommendTag;
            private EplusRuleInfo eplusRuleInfo;
            private String expirationTime;

            public int getEplusVipTag() {
                return eplusVipTag;
            }

            public int getRemainingCouponsNums() {
                return remainingCouponsNums;
            }

            public int getRemainingDays() {
                return remainingDays;
            }

            public int getRecommendTag() {
                return recommendTag;
            }

            public EplusRuleInfo getEplusRuleInfo() {
                return eplusRuleInfo;
            }

            public String getExpirationTime() {
                return expirationTime;
            }

            public void setEplusVipTag(int eplusVipTag) {
                this.eplusVipTag = eplusVipTag;
            }

            public void setRemainingCouponsNums(int remainingCouponsNums) {
                this.remainingCouponsNums = remainingCouponsNums;
            }

            public void setRemainingDays(int remainingDays) {
                this.remainingDays = remainingDays;
            }

            public void setRecommendTag(int recommendTag) {
                this.recommendTag = recommendTag;
            }

            public void setEplusRuleInfo(EplusRuleInfo eplusRuleInfo) {
                this.eplusRuleInfo = eplusRuleInfo;
            }

            public void setExpirationTime(String expirationTime) {
                this.expirationTime = expirationTime;
            }

            /**
             * Mixes float prices with BigDecimal amounts. Combining them needs a conversion: new
             * BigDecimal(0.1f) yields 0.100000001490116119384765625, while new
             * BigDecimal(Float.toString(0.1f)) yields 0.1.
             */
            public static class EplusRuleInfo implements Serializable {

                /**
                 * float has about seven significant digits and reads 0.0 when unset. Values like
                 * 0.1 are not stored exactly.
                 */
                private float actualPrice;
                private float originalPrice;
                /**
                 * Exact decimals, but null when absent rather than zero, so add or compareTo on
                 * them throws NullPointerException unless checked first.
                 */
                private BigDecimal couponsTotalAmount;
                private BigDecimal priorityAmount;
                private String eplusTitle;
                private String eplusRuleId;

                public float getActualPrice() {
                    return actualPrice;
                }

                public float getOriginalPrice() {
                    return originalPrice;
                }

                public BigDecimal getCouponsTotalAmount() {
                    return couponsTotalAmount;
                }

                public BigDecimal getPriorityAmount() {
                    return priorityAmount;
                }

                public String getEplusTitle() {
                    return eplusTitle;
                }

                public String getEplusRuleId() {
                    return eplusRuleId;
                }

                public void setActualPrice(float actualPrice) {
                    this.actualPrice = actualPrice;
                }

                public void setOriginalPrice(float originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public void setCouponsTotalAmount(BigDecimal couponsTotalAmount) {
                    this.couponsTotalAmount = couponsTotalAmount;
                }

                public void setPriorityAmount(BigDecimal priorityAmount) {
                    this.priorityAmount = priorityAmount;
                }

                public void setEplusTitle(String eplusTitle) {
                    this.eplusTitle = eplusTitle;
                }

                public void setEplusRuleId(String eplusRuleId) {
                    this.eplusRuleId = eplusRuleId;
                }
            }
        }
    }
}
