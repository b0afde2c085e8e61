/*
 * Holds an activity detail result: a status int, a success flag and a tip string at the top, with
 * a DataBean payload of three ints and a nested ShowBean of display and sharing fields. All three
 * classes are mutable holders whose setters store values and whose getters return them unchanged,
 * with no validation. Unset ints read 0, the boolean reads false and references read null. None of
 * these classes implements Serializable or overrides toString.
 */
package net.zalrodor.zenvivel.model;

public class DetailActivityBean {

    /**
     * status and success are set independently, so nothing here derives one from the other;
     * success can be true alongside any status value.
     */
    private int status;
    private boolean success;
    private String tip;
    /**
     * Null until setData runs; getData returns it unchecked.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTip() {
        return tip;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field and accessor names keep their underscores, as in act_id with getAct_id and setAct_id,
     * so any code that binds to them by name relies on that exact spelling.
     */
    public static class DataBean {

        private int act_id;
        /**
         * have_seniority and is_act are ints rather than booleans, so callers compare numbers, and
         * both read 0 when never set.
         */
        private int have_seniority;
        private int is_act;
        /**
         * Null when not set, so a getShow() result needs a null check before its display fields
         * are read.
         */
        private ShowBean show;

        public int getAct_id() {
            return act_id;
        }

        public int getHave_seniority() {
            return have_seniority;
        }

        public int getIs_act() {
            return is_act;
        }

        public ShowBean getShow() {
            return show;
        }

        public void setAct_id(int act_id) {
            this.act_id = act_id;
        }

        public void setHave_seniority(int have_seniority) {
            this.have_seniority = have_seniority;
        }

        public void setIs_act(int is_act) {
            this.is_act = is_act;
        }

        public void setShow(ShowBean show) {
            this.show = show;
        }

        /**
         * Every field is a String except miniType, which is an int; each getter hands back the
         * stored value as is.
         */
        public static class ShowBean {

            private String activity_logo;
            private String activity_text;
            private String ad_type;
            private String appId;
            private String enjoy_type;
            private String icon_color;

            /**
             * The getter comes before its field's declaration, which Java permits because member
             * order does not affect access.
             */
            public String getIcon_text_color() {
                return icon_text_color;
            }

            private String icon_text_color;

            public String getIcon_color() {
                return icon_color;
            }

            private String icon_img;
            private String icon_text;
            /**
             * The only numeric field here; it reads 0 when never set.
             */
            private int miniType;
            private String preheat_text;
            private String shareImageUrl;
            private String shareTitle;
            private String shareUrl;

            public String getActivity_logo() {
                return activity_logo;
            }

            public String getActivity_text() {
                return activity_text;
            }

            public String getAd_type() {
                return ad_type;
            }

            public String getAppId() {
                return appId;
            }

            public String getEnjoy_type() {
                return enjoy_type;
            }

            public String getIcon_img() {
                return icon_img;
            }

            public String getIcon_text() {
                return icon_text;
            }

            public int getMiniType() {
                return miniType;
            }

            public String getPreheat_text() {
                return preheat_text;
            }

            public String getShareImageUrl() {
                return shareImageUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            /**
             * Setters follow the field order, so setIcon_color and setIcon_text_color sit together
             * even though their getters are placed higher up.
             */
            public void setActivity_logo(String activity_logo) {
                this.activity_logo = activity_logo;
            }

            public void setActivity_text(String activity_text) {
                this.activity_text = activity_text;
            }

            public void setAd_type(String ad_type) {
                this.ad_type = ad_type;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setEnjoy_type(String enjoy_type) {
                this.enjoy_type = enjoy_type;
            }

            public void setIcon_color(String icon_color) {
                this.icon_color = icon_color;
            }

            public void setIcon_img(String icon_img) {
                this.icon_img = icon_img;
            }

            public void setIcon_text(String icon_text) {
                this.icon_text = icon_text;
            }

            public void setIcon_text_color(String icon_text_color) {
                this.icon_text_color = icon_text_color;
            }

            public void setMiniType(int miniType) {
                this.miniType = miniType;
            }

            public void setPreheat_text(String preheat_text) {
                this.preheat_text = preheat_text;
            }

            public void setShareImageUrl(String shareImageUrl) {
                this.shareImageUrl = shareImageUrl;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }
    }
}
