package net.zalrodor.zenvivel.model;

/**
 * Splash ads and the user-life guide bubble.
 */
public class FloatBannerDataBean {

    private int status;
    private String code;
    private String message;
    private DataBean data;

    /** Some replies carry the result as a string code ("200") instead of the numeric status. */
    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int guide_type;
        private String img;
        private String collect;
        private String url;
        private int type;
        private String appId;
        private int miniprogramType;

        public String getImg() {
            return img;
        }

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

        public int getGuide_type() {
            return guide_type;
        }

        public void setGuide_type(int guide_type) {
            this.guide_type = guide_type;
        }

    }
}
