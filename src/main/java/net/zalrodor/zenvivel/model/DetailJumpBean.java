package net.zalrodor.zenvivel.model;

/**
 * Where a station tap leads: data.status 1 with a jumpUrl opens that page, else the native detail.
 */
public class DetailJumpBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private String jumpUrl;

        public int getStatus() {
            return status;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

    }
}
