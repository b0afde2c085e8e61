package net.zalrodor.zenvivel.model;

/**
 * Splash ads and the user-life guide bubble.
 */
public class FloatBannerDataBean {

    private int status;
    private String message;
    private DataBean data;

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

        public int getGuide_type() {
            return guide_type;
        }

        public void setGuide_type(int guide_type) {
            this.guide_type = guide_type;
        }

    }
}
