package net.zalrodor.zenvivel.model;

/**
 * Login reply (decoded): 200 ok, 666 signed in elsewhere.
 */
public class LoginBean {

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

        private int idType;
        private String userId;
        private String phoneName;
        private String sessionKey;

        public int getIdType() {
            return idType;
        }

        public String getUserId() {
            return userId;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public String getSessionKey() {
            return sessionKey;
        }

    }
}
