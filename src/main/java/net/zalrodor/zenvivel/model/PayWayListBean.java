/*
 * Holds the payment-method list reply as a tree of mutable holders. The outer bean carries a
 * status code, a message and a DataBean. The DataBean carries a default pay type, an int flag and
 * a list of PaymentsBean entries. Each entry may point to a DownloadInfo and to a PaymentDetail
 * whose parts are CommonAmout values. No method computes or checks anything: every getter returns
 * the stored field as is and every setter overwrites it, so a caller fills the tree through
 * setters and reads it back through getters. Amounts and balances are kept as strings and flags as
 * ints, so any parsing or range checking happens outside these classes.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.List;

public class PayWayListBean {

    /**
     * This is the only constructor; it takes no arguments and sets nothing, so a new instance
     * reports code 0 and null data and msg until the setters are called.
     */
    public PayWayListBean() {
    }

    /**
     * Starts at 0 until setCode runs; this class reserves and checks no value.
     */
    private int code;
    /**
     * Null until setData runs, so readers of getData must handle a reply that has no data section.
     */
    private DataBean data;
    /**
     * Null until setMsg runs; it is stored and returned unchanged.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites any earlier value without checking it, so the last call wins.
     */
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
     * Static nested, so it can be created without an outer instance. Neither it nor the outer bean
     * implements Serializable, so handing either one to Java serialization throws
     * NotSerializableException; only PaymentsBean and the types nested in it can be serialized on
     * their own.
     */
    public static class DataBean {

        /**
         * Stored as a raw int; nothing here ties it to the payWay or type of any entry in
         * payments, so matching the default to an entry is left to callers.
         */
        private int defaultPayType;
        /**
         * Plain int flag that stays 0 when never set; no values are enforced.
         */
        private int isBankMoreHui;
        /**
         * Null until set. The list keeps whatever order the setter was given, since nothing here
         * sorts by payWeight or activityWeight.
         */
        private List<PaymentsBean> payments;

        public int getDefaultPayType() {
            return defaultPayType;
        }

        public int getIsBankMoreHui() {
            return isBankMoreHui;
        }

        /**
         * Hands out the live list, so adding or removing entries through it changes this bean's
         * payments directly.
         */
        public List<PaymentsBean> getPayments() {
            return payments;
        }

        /**
         * Accepts any int, including values that match no entry's payWay.
         */
        public void setDefaultPayType(int defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public void setIsBankMoreHui(int isBankMoreHui) {
            this.isBankMoreHui = isBankMoreHui;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list show
         * up here too.
         */
        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        /**
         * One selectable payment entry. It implements Serializable, and serializing an entry also
         * writes its DownloadInfo and PaymentDetail, both Serializable, along with its strings and
         * its two List fields. The List fields serialize only if their runtime List implementation
         * does.
         */
        public static class PaymentsBean implements Serializable {

            /**
             * activityWeight and payWeight are plain ints; this class never compares or orders
             * entries by them.
             */
            private int activityWeight;
            private String bankAccountUrl;
            private int bankPayType;
            /**
             * Amounts such as carMemberAmout, payAmount and payBalance are held as strings exactly
             * as set, so any arithmetic needs parsing by the caller, and null stays null.
             */
            private String carMemberAmout;
            private String carMemberPayInfo;
            private String carMemberUrl;
            /**
             * Null unless setDownloadInfo runs. Flags such as isDownloadNotify are not tied to it
             * here, so a caller can see a flag set while no DownloadInfo is present.
             */
            private DownloadInfo downloadInfo;
            private int hasBankActivity;
            private String icon;
            /**
             * The is-prefixed fields are ints, not booleans, so any value passes through unchanged
             * and each one starts at 0 when never set.
             */
            private int isCcbDigitalWalletUser;
            private int isDownloadNotify;
            private int isShow;
            private int isSuggestion;
            private int isSupportCarMember;
            private int isTop;
            private int nonStackingCouponsFlag;
            private String noticeKey;
            private String noticeMsg;
            private String payAmount;
            private String payBalance;
            private String payDescription;
            private int payState;
            private String payTag;
            /**
             * Stored as an int with no validation; any comparison with DataBean's defaultPayType
             * is done outside this class.
             */
            private int payWay;
            /**
             * Both image lists are held by reference, stay null until set, and are returned
             * without copying.
             */
            private List<String> payWayBackActivityImage;
            private List<String> payWayBankIcon;
            private int payWeight;
            /**
             * Null unless set; when present it groups this entry's breakdown amounts.
             */
            private PaymentDetail paymentDetail;
            private String theHighestDiscount;
            private String title;
            private int type;
            private int walletState;
            /**
             * A plain String kept apart from downloadInfo; setting one leaves the other untouched.
             */
            private String downloadApp;

            public int getActivityWeight() {
                return activityWeight;
            }

            public String getBankAccountUrl() {
                return bankAccountUrl;
            }

            public int getBankPayType() {
                return bankPayType;
            }

            public String getCarMemberAmout() {
                return carMemberAmout;
            }

            public String getCarMemberPayInfo() {
                return carMemberPayInfo;
            }

            public String getCarMemberUrl() {
                return carMemberUrl;
            }

            public DownloadInfo getDownloadInfo() {
                return downloadInfo;
            }

            public int getHasBankActivity() {
                return hasBankActivity;
            }

            public String getIcon() {
                return icon;
            }

            public int getIsCcbDigitalWalletUser() {
                return isCcbDigitalWalletUser;
            }

            public int getIsDownloadNotify() {
                return isDownloadNotify;
            }

            public int getIsShow() {
                return isShow;
            }

            public int getIsSuggestion() {
                return isSuggestion;
            }

            public int getIsSupportCarMember() {
                return isSupportCarMember;
            }

            public int getIsTop() {
                return isTop;
            }

            public int getNonStackingCouponsFlag() {
                return nonStackingCouponsFlag;
            }

            public String getNoticeKey() {
                return noticeKey;
            }

            public String getNoticeMsg() {
                return noticeMsg;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayBalance() {
                return payBalance;
            }

            public String getPayDescription() {
                return payDescription;
            }

            public int getPayState() {
                return payState;
            }

            public String getPayTag() {
                return payTag;
            }

            public int getPayWay() {
                return payWay;
            }

            /**
             * Returns the live list, so edits through it change this entry.
             */
            public List<String> getPayWayBackActivityImage() {
                return payWayBackActivityImage;
            }

            public List<String> getPayWayBankIcon() {
                return payWayBankIcon;
            }

            public int getPayWeight() {
                return payWeight;
            }

            /**
             * Callers must null-check the result before reading its amounts, because an entry
             * built without setPaymentDetail keeps null here.
             */
            public PaymentDetail getPaymentDetail() {
                return paymentDetail;
            }

            public String getTheHighestDiscount() {
                return theHighestDiscount;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getWalletState() {
                return walletState;
            }

            public void setActivityWeight(int activityWeight) {
                this.activityWeight = activityWeight;
            }

            public void setBankAccountUrl(String bankAccountUrl) {
                this.bankAccountUrl = bankAccountUrl;
            }

            public void setBankPayType(int bankPayType) {
                this.bankPayType = bankPayType;
            }

            public void setCarMemberAmout(String carMemberAmout) {
                this.carMemberAmout = carMemberAmout;
            }

            public void setCarMemberPayInfo(String carMemberPayInfo) {
                this.carMemberPayInfo = carMemberPayInfo;
            }

            public void setCarMemberUrl(String carMemberUrl) {
                this.carMemberUrl = carMemberUrl;
            }

            /**
             * Replaces the reference only; the previous DownloadInfo object is not modified.
             */
            public void setDownloadInfo(DownloadInfo downloadInfo) {
                this.downloadInfo = downloadInfo;
            }

            public void setHasBankActivity(int hasBankActivity) {
                this.hasBankActivity = hasBankActivity;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIsCcbDigitalWalletUser(int isCcbDigitalWalletUser) {
                this.isCcbDigitalWalletUser = isCcbDigitalWalletUser;
            }

            public void setIsDownloadNotify(int isDownloadNotify) {
                this.isDownloadNotify = isDownloadNotify;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setIsSuggestion(int isSuggestion) {
                this.isSuggestion = isSuggestion;
            }

            public void setIsSupportCarMember(int isSupportCarMember) {
                this.isSupportCarMember = isSupportCarMember;
            }

            public void setIsTop(int isTop) {
                this.isTop = isTop;
            }

            public void setNonStackingCouponsFlag(int nonStackingCouponsFlag) {
                this.nonStackingCouponsFlag = nonStackingCouponsFlag;
            }

            public void setNoticeKey(String noticeKey) {
                this.noticeKey = noticeKey;
            }

            public void setNoticeMsg(String noticeMsg) {
                this.noticeMsg = noticeMsg;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayBalance(String payBalance) {
                this.payBalance = payBalance;
            }

            public void setPayDescription(String payDescription) {
                this.payDescription = payDescription;
            }

            public void setPayState(int payState) {
                this.payState = payState;
            }

            public void setPayTag(String payTag) {
                this.payTag = payTag;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public void setPayWayBackActivityImage(List<String> payWayBackActivityImage) {
                this.payWayBackActivityImage = payWayBackActivityImage;
            }

            public void setPayWayBankIcon(List<String> payWayBankIcon) {
                this.payWayBankIcon = payWayBankIcon;
            }

            public void setPayWeight(int payWeight) {
                this.payWeight = payWeight;
            }

            /**
             * Stores the given object by reference, so later changes to it are visible through
             * this entry.
             */
            public void setPaymentDetail(PaymentDetail paymentDetail) {
                this.paymentDetail = paymentDetail;
            }

            public void setTheHighestDiscount(String theHighestDiscount) {
                this.theHighestDiscount = theHighestDiscount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWalletState(int walletState) {
                this.walletState = walletState;
            }
            public String getDownloadApp() {
                return downloadApp;
            }

            public void setDownloadApp(String downloadApp) {
                this.downloadApp = downloadApp;
            }

            /**
             * Breaks one entry's amount into named CommonAmout parts plus a totalText string.
             * Nothing here sums the parts or checks totalDiscount against them, so the totals are
             * only as consistent as the values that were set.
             */
            public static class PaymentDetail implements Serializable {
                private CommonAmout carMemberDeduction;
                private CommonAmout refuelMoney;
                private CommonAmout straightDiscount;
                /**
                 * Holds the per-item discount parts as a list of the same CommonAmout type used
                 * for the single straightDiscount; it is null until set.
                 */
                private List<CommonAmout> straightDiscountDetails;
                private CommonAmout totalDiscount;
                /**
                 * The only plain String in PaymentDetail; every other field is a CommonAmout or a
                 * list of them.
                 */
                private String totalText;
                private CommonAmout eplusDiscount;
                private CommonAmout eplusAmount;
                private CommonAmout couponDiscount;
                private CommonAmout feeAmount;
                private CommonAmout oilGoldRefund;

                public CommonAmout getCarMemberDeduction() {
                    return carMemberDeduction;
                }

                public CommonAmout getCouponDiscount() {
                    return couponDiscount;
                }

                public CommonAmout getEplusAmount() {
                    return eplusAmount;
                }

                public CommonAmout getEplusDiscount() {
                    return eplusDiscount;
                }

                public CommonAmout getFeeAmount() {
                    return feeAmount;
                }

                public CommonAmout getOilGoldRefund() {
                    return oilGoldRefund;
                }

                public CommonAmout getRefuelMoney() {
                    return refuelMoney;
                }

                public CommonAmout getStraightDiscount() {
                    return straightDiscount;
                }

                public List<CommonAmout> getStraightDiscountDetails() {
                    return straightDiscountDetails;
                }

                public CommonAmout getTotalDiscount() {
                    return totalDiscount;
                }

                public String getTotalText() {
                    return totalText;
                }

                public void setCarMemberDeduction(CommonAmout carMemberDeduction) {
                    this.carMemberDeduction = carMemberDeduction;
                }

                public void setCouponDiscount(CommonAmout couponDiscount) {
                    this.couponDiscount = couponDiscount;
                }

                public void setEplusAmount(CommonAmout eplusAmount) {
                    this.eplusAmount = eplusAmount;
                }

                public void setEplusDiscount(CommonAmout eplusDiscount) {
                    this.eplusDiscount = eplusDiscount;
                }

                public void setFeeAmount(CommonAmout feeAmount) {
                    this.feeAmount = feeAmount;
                }

                public void setOilGoldRefund(CommonAmout oilGoldRefund) {
                    this.oilGoldRefund = oilGoldRefund;
                }

                public void setRefuelMoney(CommonAmout refuelMoney) {
                    this.refuelMoney = refuelMoney;
                }

                public void setStraightDiscount(CommonAmout straightDiscount) {
                    this.straightDiscount = straightDiscount;
                }

                /**
                 * Keeps the given list reference without copying it.
                 */
                public void setStraightDiscountDetails(List<CommonAmout> straightDiscountDetails) {
                    this.straightDiscountDetails = straightDiscountDetails;
                }

                public void setTotalDiscount(CommonAmout totalDiscount) {
                    this.totalDiscount = totalDiscount;
                }

                public void setTotalText(String totalText) {
                    this.totalText = totalText;
                }

                /**
                 * One displayable amount. quantity is held as a string, prefix, text and describe
                 * are free strings, and isDisplay is an int flag. Nothing here formats these
                 * values, so joining prefix and quantity for display is up to the caller.
                 */
                public static class CommonAmout implements Serializable {

                    private String describe;
                    /**
                     * Int flag that starts at 0; this class never reads it, so any hiding of a
                     * part based on it happens elsewhere.
                     */
                    private int isDisplay;
                    private String prefix;
                    /**
                     * A String, not a number, so any text, including non-numeric text, is accepted
                     * and stored as given.
                     */
                    private String quantity;
                    private String text;

                    public String getDescribe() {
                        return describe;
                    }

                    public int getIsDisplay() {
                        return isDisplay;
                    }

                    public String getPrefix() {
                        return prefix;
                    }

                    public String getQuantity() {
                        return quantity;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setDescribe(String describe) {
                        this.describe = describe;
                    }

                    public void setIsDisplay(int isDisplay) {
                        this.isDisplay = isDisplay;
                    }

                    public void setPrefix(String prefix) {
                        this.prefix = prefix;
                    }

                    public void setQuantity(String quantity) {
                        this.quantity = quantity;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }


                }
            }

            /**
             * Optional download prompt attached to an entry; it implements Serializable, so it
             * travels with a serialized PaymentsBean.
             */
            public static class DownloadInfo implements Serializable  {

                /**
                 * Int with no range check; nothing here decides how androidDownloadUrl is used
                 * based on it.
                 */
                private int androidDownloadType;
                private String androidDownloadUrl;
                private String backGroundUrl;
                private String text;

                /**
                 * Returns 0 when the value was never set.
                 */
                public int getAndroidDownloadType() {
                    return androidDownloadType;
                }

                public String getAndroidDownloadUrl() {
                    return androidDownloadUrl;
                }

                public String getBackGroundUrl() {
                    return backGroundUrl;
                }

                public String getText() {
                    return text;
                }

                public void setAndroidDownloadType(int androidDownloadType) {
                    this.androidDownloadType = androidDownloadType;
                }

                public void setAndroidDownloadUrl(String androidDownloadUrl) {
                    this.androidDownloadUrl = androidDownloadUrl;
                }

                public void setBackGroundUrl(String backGroundUrl) {
                    this.backGroundUrl = backGroundUrl;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
