package net.zalrodor.zenvivel.model;

import java.io.Serializable;

/**
 * Reply of the refund time-out query (/oreo/rs/get_refund_time_out/v1/): code 200 answered;
 * data.timeOutState "0" (past the self-service window: headDes and a call to the service phone)
 * or "1" (a refund can be applied for), tailDes the text under the order.
 */
public class RequestRefundBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** Handed to RequestRefundActivity as the "data" extra. */
    public static class DataBean implements Serializable {

        private String timeOutState;
        private String headDes;
        private String tailDes;
        private String phone;

        public String getTimeOutState() {
            return timeOutState;
        }

        public String getHeadDes() {
            return headDes;
        }

        public String getTailDes() {
            return tailDes;
        }

        public String getPhone() {
            return phone;
        }
    }
}
