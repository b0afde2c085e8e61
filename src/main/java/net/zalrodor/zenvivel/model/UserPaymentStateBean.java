package net.zalrodor.zenvivel.model;

/**
 * Whether the user is certified and has a payment password.
 */
public class UserPaymentStateBean {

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

        private int hadCertification;
        private int hadPwd;

        public int getHadCertification() {
            return hadCertification;
        }

        public void setHadCertification(int hadCertification) {
            this.hadCertification = hadCertification;
        }

        public int getHadPwd() {
            return hadPwd;
        }

        public void setHadPwd(int hadPwd) {
            this.hadPwd = hadPwd;
        }

    }
}
