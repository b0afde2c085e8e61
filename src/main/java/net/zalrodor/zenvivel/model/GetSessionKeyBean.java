package net.zalrodor.zenvivel.model;

/**
 * Session key reply: data.sessionKey is kept as "session_key".
 */
public class GetSessionKeyBean {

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

        private String sessionKey;

        public String getSessionKey() {
            return sessionKey;
        }

    }
}
