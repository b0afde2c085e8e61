package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Ads of the me tab; success is status or code 200, data is the banner list.
 */
public class MyBannerBean {

    private int status;
    private int code;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String collect;
        private String url;
        private int type;
        private String appId;
        private int miniprogramType;

        public String getCollect() {
            return collect;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getAppId() {
            return appId;
        }

        public int getMiniprogramType() {
            return miniprogramType;
        }

    }
}
