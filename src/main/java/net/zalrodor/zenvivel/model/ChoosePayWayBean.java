/*
 * Carries a pay-way choice response: a numeric code and message at the top, and a DataBean payload
 * with page-level int settings plus a list of PaymentsBean entries, each of which may hold a
 * nested DownloadInfo. Every class in the tree is a mutable holder implementing Serializable.
 * Setters store the given value or list reference and getters return it as stored, with no
 * validation, copying or defaults beyond Java's 0 and null. The top-level getCode, getMsg and
 * getData override BaseModel members, and the type argument DataBean fixes the payload type
 * callers get through that supertype. No method needs another to run first.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;
import java.util.List;

/**
 * The overridden getters below read only the fields declared in this class.
 */
public class ChoosePayWayBean extends BaseModel<ChoosePayWayBean.DataBean> implements Serializable{

    /**
     * Stays 0 until setCode runs; nothing here checks or interprets the value.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, and getData returns that null unchanged, so callers must check
     * before reading the payload.
     */
    private DataBean data;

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
    public  int getCode() {
        return code;
    }

    @Override
    public  String getMsg() {
        return msg;
    }

    /**
     * Builds the text from code, msg and data; data adds DataBean's own toString, which shows only
     * payments, and a null data prints as "null".
     */
    @Override
    public String toString() {
        return "ChoosePayWayBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public  DataBean getData() {
        return data;
    }

    /**
     * Holds the payload: three page-wide ints plus the ordered list of payment entries; each int
     * reads 0 when never set.
     */
    public static class DataBean implements Serializable {

        private int isBankMoreHui;

        public void setIsBankMoreHui(int isBankMoreHui) {
            this.isBankMoreHui = isBankMoreHui;
        }

        public int getIsBankMoreHui() {
            return isBankMoreHui;
        }

        /**
         * Stored and returned by reference, so changes a caller makes to the list after
         * setPayments or getPayments show up in this bean; null until set.
         */
        private List<PaymentsBean> payments;

        /**
         * Separate from the defaultPayType field on each PaymentsBean; no code here keeps the two
         * in step.
         */
        private int defaultPayType;

        private int recommend;

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        public  List<PaymentsBean> getPayments() {
            return payments;
        }

        public void setDefaultPayType(int defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public  int getDefaultPayType() {
            return defaultPayType;
        }

        /**
         * Prints only payments, so isBankMoreHui, defaultPayType and recommend never appear in
         * this output, even when set.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "payments=" + payments +
                    '}';
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public  int getRecommend() {
            return recommend;
        }

        /**
         * One entry in the payments list, mixing display strings, raw int flags, two image lists
         * and an optional DownloadInfo.
         */
        public static class PaymentsBean implements Serializable {
            //支付活动标签
            private String payTag;
            private int isSuggestion;
            //个人账户充值更多描述
            private String noticeMsg;

            private String noticeKey;

            private String downloadApp;
            /**
             * Kept as a raw int; any meaning of particular values is decided by the code that
             * reads it.
             */
            private int isDownloadNotify;

            public void setDownloadInfo(DownloadInfo downloadInfo) {
                this.downloadInfo = downloadInfo;
            }

            public DownloadInfo getDownloadInfo() {
                return downloadInfo;
            }

            /**
             * Declared after its accessors, which Java allows; stays null when an entry has no
             * download data, and getDownloadInfo returns that null as is.
             */
            private DownloadInfo downloadInfo;

            /**
             * Also Serializable, so an entry that carries download data can still be serialized as
             * a whole.
             */
            public static class DownloadInfo implements Serializable {

                private int androidDownloadType;
                private String androidDownloadUrl;
                private String text;
                private String backGroundUrl;

                public void setAndroidDownloadType(int androidDownloadType) {
                    this.androidDownloadType = androidDownloadType;
                }

                public int getAndroidDownloadType() {
                    return androidDownloadType;
                }

                public void setAndroidDownloadUrl(String androidDownloadUrl) {
                    this.androidDownloadUrl = androidDownloadUrl;
                }

                public String getAndroidDownloadUrl() {
                    return androidDownloadUrl;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getText() {
                    return text;
                }

                public void setBackGroundUrl(String backGroundUrl) {
                    this.backGroundUrl = backGroundUrl;
                }

                public String getBackGroundUrl() {
                    return backGroundUrl;
                }
            }

            public void setIsDownloadNotify(int isDownloadNotify) {
                this.isDownloadNotify = isDownloadNotify;
            }

            public int getIsDownloadNotify() {
                return isDownloadNotify;
            }

            public void setDownloadApp(String downloadApp) {
                this.downloadApp = downloadApp;
            }

            public String getDownloadApp() {
                return downloadApp;
            }

            public void setNoticeMsg(String noticeMsg) {
                this.noticeMsg = noticeMsg;
            }

            public String getNoticeMsg() {
                return noticeMsg;
            }

            public void setNoticeKey(String noticeKey) {
                this.noticeKey = noticeKey;
            }

            public String getNoticeKey() {
                return noticeKey;
            }

            /**
             * Both lists keep their strings in the order given; serializing an entry succeeds only
             * if the list implementations supplied are themselves serializable.
             */
            private List<String> payWayBankIcon;
            private List<String> payWayBackActivityImage;

            private int payState;
            private String icon;
            private String title;
            /**
             * Amount and balance are held as text, so any numeric parsing or formatting is left to
             * the code that reads them.
             */
            private String payAmount;
            private String payBalance;
            private String payDescription;
            /**
             * Per-entry value, distinct from DataBean.defaultPayType.
             */
            private int defaultPayType;
            private int payWay;
            private String personPayNoticeMsg;
            private String personPayNoticeKey;
            /**
             * Has its own setter and getter but is not part of toString.
             */
            private int type;

            public List<String> getPayWayBackActivityImage() {
                return payWayBackActivityImage;
            }

            public void setPayWayBackActivityImage(List<String> payWayBackActivityImage) {
                this.payWayBackActivityImage = payWayBackActivityImage;
            }

            public void setPayWayBankIcon(List<String> payWayBankIcon) {
                this.payWayBankIcon = payWayBankIcon;
            }

            public List<String> getPayWayBankIcon() {
                return payWayBankIcon;
            }

            public String getPayTag() {
                return payTag;
            }

            public void setPayTag(String payTag) {
                this.payTag = payTag;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsSuggestion() {
                return isSuggestion;
            }

            public void setIsSuggestion(int isSuggestion) {
                this.isSuggestion = isSuggestion;
            }

            public  int getType() {
                return type;
            }

            public void setPayState(int payState) {
                this.payState = payState;
            }

            public  int getPayState() {
                return payState;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public  String getIcon() {
                return icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public  String getTitle() {
                return title;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public  String getPayAmount() {
                return payAmount;
            }

            public void setPayBalance(String payBalance) {
                this.payBalance = payBalance;
            }

            public  String getPayBalance() {
                return payBalance;
            }

            public void setPayDescription(String payDescription) {
                this.payDescription = payDescription;
            }

            public  String getPayDescription() {
                return payDescription;
            }

            public void setDefaultPayType(int defaultPayType) {
                this.defaultPayType = defaultPayType;
            }

            public  int getDefaultPayType() {
                return defaultPayType;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public  int getPayWay() {
                return payWay;
            }

            public void setPersonPayNoticeMsg(String personPayNoticeMsg) {
                this.personPayNoticeMsg = personPayNoticeMsg;
            }

            public  String getPersonPayNoticeMsg() {
                return personPayNoticeMsg;
            }

            public void setPersonPayNoticeKey(String personPayNoticeKey) {
                this.personPayNoticeKey = personPayNoticeKey;
            }

            public  String getPersonPayNoticeKey() {
                return personPayNoticeKey;
            }

            /**
             * Shows ten fields; payTag, isSuggestion, noticeMsg, noticeKey, downloadApp,
             * isDownloadNotify, downloadInfo, type and both image lists are left out.
             */
            @Override
            public String toString() {
                return "PaymentsBean{" +
                        "payState=" + payState +
                        ", icon='" + icon + '\'' +
                        ", title='" + title + '\'' +
                        ", payAmount='" + payAmount + '\'' +
                        ", payBalance='" + payBalance + '\'' +
                        ", payDescription='" + payDescription + '\'' +
                        ", defaultPayType=" + defaultPayType +
                        ", payWay=" + payWay +
                        ", personPayNoticeMsg='" + personPayNoticeMsg + '\'' +
                        ", personPayNoticeKey='" + personPayNoticeKey + '\'' +
                        '}';
            }
        }
    }
}
