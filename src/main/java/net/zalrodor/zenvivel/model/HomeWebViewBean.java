package net.zalrodor.zenvivel.model;

/**
 * Seckill link of the home web view; success is status 200.
 */
public class HomeWebViewBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }

    }
}
