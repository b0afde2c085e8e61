package net.zalrodor.zenvivel.model;

/**
 * Account cancellation reply: data.code "200" when cancelled, "500" when a further check is needed, with data.message.
 */
public class LogoutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
