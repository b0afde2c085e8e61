package net.zalrodor.zenvivel.model;

/**
 * Decrypted reply of an e-card payment: data.paySuccess, or frozeState (0 wrong password, 1 frozen) with showMsg.
 */
public class OilCarPayResultBean {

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

        private boolean paySuccess;
        private int frozeState;
        private String showMsg;

        public boolean isPaySuccess() {
            return paySuccess;
        }

        public int getFrozeState() {
            return frozeState;
        }

        public String getShowMsg() {
            return showMsg;
        }

    }
}
