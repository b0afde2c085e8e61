/*
 * Models an order-detail response: a String code, a message, an int severStatus, and a DataBean
 * with the order's station, fuel, amounts, refund state and payment-detail record. Both classes
 * are Serializable plain holders with no logic. Amounts such as orderSum, paySum, reduceSum and
 * serviceFee are strings, so callers parse them before any sum or comparison. Fields the input
 * leaves out stay null, or 0 for ints.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

    /**
     * Here the code is a String, so a check against a success value needs equals, and an absent
     * code reads as null rather than 0.
     */
    private String code;
    private String message;
    /**
     * Stored apart from code with nothing tying the two together; it reads 0 when absent.
     */
    private int severStatus;
    /**
     * Null when the response has no data block, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    /**
     * Java serialization of this bean also writes paymentDetail, so that field's runtime value
     * must be Serializable or null; otherwise a NotSerializableException is thrown.
     */
    public static class DataBean implements Serializable {

        private String fenleraDiscount;//e记工惠折扣
        private String invoiceHead;
        private String merchandisDiscount;
        private String oilCode;
        private String oilGunCode;
        private String oilMass;
        private String orderId;
        /**
         * orderSum, paySum, reduceSum and serviceFee are independent strings. Nothing here checks
         * that paySum equals orderSum minus reductions plus the fee, so each holds exactly what
         * was stored.
         */
        private String orderSum; //订单金额
        private String paySum; //支付金额
        private String payTime;
        private String reduceSum;
        private String serviceFee; //服务费
        /**
         * An int with no codes defined in this class; input that leaves it out gives 0.
         */
        private int refundStatus;
        private String stationName;
        private String stationPicUrl;
        private String refundDesc;
        /**
         * Reuses PaymentDetail nested inside PayWayListBean, so any change to that type changes
         * what an order detail carries and serializes.
         */
        private PayWayListBean.DataBean.PaymentsBean.PaymentDetail paymentDetail; //eplus会员权益


        public String getFenleraDiscount() {
            return fenleraDiscount;
        }

        public String getInvoiceHead() {
            return invoiceHead;
        }

        public String getMerchandisDiscount() {
            return merchandisDiscount;
        }

        public String getOilCode() {
            return oilCode;
        }

        public String getOilGunCode() {
            return oilGunCode;
        }

        public String getOilMass() {
            return oilMass;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public String getPaySum() {
            return paySum;
        }

        public String getPayTime() {
            return payTime;
        }

        public PayWayListBean.DataBean.PaymentsBean.PaymentDetail getPaymentDetail() {
            return paymentDetail;
        }

        public String getReduceSum() {
            return reduceSum;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getStationName() {
            return stationName;
        }

        public String getStationPicUrl() {
            return stationPicUrl;
        }

        public void setFenleraDiscount(String fenleraDiscount) {
            this.fenleraDiscount = fenleraDiscount;
        }

        public void setInvoiceHead(String invoiceHead) {
            this.invoiceHead = invoiceHead;
        }

        public void setMerchandisDiscount(String merchandisDiscount) {
            this.merchandisDiscount = merchandisDiscount;
        }

        public void setOilCode(String oilCode) {
            this.oilCode = oilCode;
        }

        public void setOilGunCode(String oilGunCode) {
            this.oilGunCode = oilGunCode;
        }

        public void setOilMass(String oilMass) {
            this.oilMass = oilMass;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderSum(String orderSum) {
            this.orderSum = orderSum;
        }

        public void setPaySum(String paySum) {
            this.paySum = paySum;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPaymentDetail(PayWayListBean.DataBean.PaymentsBean.PaymentDetail paymentDetail) {
            this.paymentDetail = paymentDetail;
        }

        public void setReduceSum(String reduceSum) {
            this.reduceSum = reduceSum;
        }

        public void setRefundDesc(String refundDesc) {
            this.refundDesc = refundDesc;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setStationPicUrl(String stationPicUrl) {
            this.stationPicUrl = stationPicUrl;
        }


        /**
         * Lists every field except oilGunCode, serviceFee and paymentDetail, so those three never
         * appear in this output. A null string prints as the text null inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "fenleraDiscount='" + fenleraDiscount + '\'' +
                    ", invoiceHead='" + invoiceHead + '\'' +
                    ", merchandisDiscount='" + merchandisDiscount + '\'' +
                    ", oilCode='" + oilCode + '\'' +
                    ", oilMass='" + oilMass + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", orderSum='" + orderSum + '\'' +
                    ", paySum='" + paySum + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", reduceSum='" + reduceSum + '\'' +
                    ", refundStatus=" + refundStatus +
                    ", stationName='" + stationName + '\'' +
                    ", stationPicUrl='" + stationPicUrl + '\'' +
                    ", refundDesc='" + refundDesc + '\'' +
                    '}';
        }
    }
}
