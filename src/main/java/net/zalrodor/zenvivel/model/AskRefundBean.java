package net.zalrodor.zenvivel.model;

/**
 * Reply of the refund application (/oreo/rs/createRefundApply/v1/): code 200 answered (666: signed
 * in elsewhere), data.status "1" means the refund was applied for, msg is the server's text.
 */
public class AskRefundBean {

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

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
