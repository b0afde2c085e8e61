package net.zalrodor.zenvivel.model;

/**
 * The order-build reply: code (200 ok, 666 signed out), msg, and the order to pay.
 */
public class CreateOrderBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderSign;
        private String tn;
        private String aliOrderData;
        private WxPayReqOutputI wxPayReqOutputI;

        public String getOrderSign() {
            return orderSign;
        }

        public void setOrderSign(String orderSign) {
            this.orderSign = orderSign;
        }

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

        public String getAliOrderData() {
            return aliOrderData;
        }

        public void setAliOrderData(String aliOrderData) {
            this.aliOrderData = aliOrderData;
        }

        public WxPayReqOutputI getWxPayReqOutputI() {
            return wxPayReqOutputI;
        }

        public void setWxPayReqOutputI(WxPayReqOutputI wxPayReqOutputI) {
            this.wxPayReqOutputI = wxPayReqOutputI;
        }

    }
}
