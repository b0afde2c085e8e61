package net.zalrodor.zenvivel.model;

/**
 * The ICBC pay gateway reply.
 */
public class IcbcBean {

    private int code;
    private String status;
    private String msg;
    private DataBean data;

    /** The gateway's result as a string, "200" on success. */
    public String getStatus() {
        return status;
    }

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

        private String tn;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

    }
}
