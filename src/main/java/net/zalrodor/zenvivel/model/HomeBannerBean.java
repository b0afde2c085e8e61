package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Banners, ads, floats, coupons and pop-ups of the home and station screens; success is status, not code.
 */
public class HomeBannerBean {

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

        private List<BannerBean> banner;
        private AdBean ad;
        private String title;
        private String describe;
        private List<CouponsBean> coupons;
        private String share_type;
        private int advert_id;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public String getShare_type() {
            return share_type;
        }

        public int getAdvert_id() {
            return advert_id;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public AdBean getAd() {
            return ad;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public static class BannerBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class AdBean {

            private String url;
            private String img;
            private int type;
            private String appId;
            private int miniprogramType;
            private String collect;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

            public void setMiniprogramType(int miniprogramType) {
                this.miniprogramType = miniprogramType;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

        }

        public static class FloatBean {

            private String url;
            private String type;
            private String appId;
            private int miniprogramType;
            private String collect;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

            public void setMiniprogramType(int miniprogramType) {
                this.miniprogramType = miniprogramType;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

        }

        public static class CouponsBean {

            private int is_first;
            private int is_receive;
            private String title;
            private String describe;
            private String value;
            private int coupon_type;
            private int advert_id;
            private String coupon_id;
            private int coupon_index;

            public int getAdvert_id() {
                return advert_id;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public int getCoupon_index() {
                return coupon_index;
            }

            public int getIs_first() {
                return is_first;
            }

            public void setIs_first(int is_first) {
                this.is_first = is_first;
            }

            public int getIs_receive() {
                return is_receive;
            }

            public void setIs_receive(int is_receive) {
                this.is_receive = is_receive;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

        }

        public static class ModalBean {

            private String img;
            private String url;
            private String collect;
            private int type;
            private String appId;
            private int miniprogramType;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCollect() {
                return collect;
            }

            public void setCollect(String collect) {
                this.collect = collect;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

            public void setMiniprogramType(int miniprogramType) {
                this.miniprogramType = miniprogramType;
            }
        }

    }
}
