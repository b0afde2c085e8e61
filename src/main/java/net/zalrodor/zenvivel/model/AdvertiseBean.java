package net.zalrodor.zenvivel.model;

/**
 * An advert or popup after payment: its page url, image and share content.
 */
public class AdvertiseBean {

    private int code;
    private int status;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String img;
        private String collect;
        private int type;
        private String appId;
        private String miniprogramType;
        private String share_content;
        private String share_url;
        private String share_logo;
        private String share_title;

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public String getCollect() {
            return collect;
        }

        public int getType() {
            return type;
        }

        public String getAppId() {
            return appId;
        }

        public String getMiniprogramType() {
            return miniprogramType;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public String getShare_title() {
            return share_title;
        }
    }
}
