/*
 * Maps a price-calculation response onto public fields with no accessors: a code and message, then
 * a data block of order limits, rule texts, int flags and a nested price record. Callers read and
 * write the fields directly, so nothing checks or converts the values.
 */
package net.zalrodor.zenvivel.model;

/**
 * 加油金额计算返回
 */
public class OilPriceInfoBean {

    public int code;
    public String msg;

    public DataBean data;

    public static class DataBean {

        public String activityRules;
        public String maxOrderSum;
        public String minOrderSum;
        public int isFirstPay;
        public String oilPriceTag;
        public String extraFeeRules;//额外规则
        public String commonCountMoneyJs;//普通计算规则
        public VenusOilPriceVo venusOilPriceVo;
        public String userFeeRules;
        public String extraActivityRule;
        public int registerFlag;
        public String bankActivityUrl;
        public String bankActivityImg; //广发小图片
        /**
         * 1:无优惠规则
         * 3：有优惠规则
         * 4：客户端强制弹出图片（优惠动态）
         * 5：h5弹出图片（优惠动态）
         * 6，跳转广发,返回余额文案跳转动态扫码
         * 7，不跳转
         * 11, 没优惠显示牌价, h5弹出图片（优惠动态）
         * 12 , 没优惠显示牌价, 客户端强制弹出图片（优惠动态）
         * 13, 广发卡   跳转,  动态扫码
         * 14, 中石油
         *
         */
        public int priceShowMode;//优惠显示方式

        /**
         * Every price here is a string, so callers parse before any arithmetic; carType is its
         * only numeric field and reads 0 when absent.
         */
        public static class VenusOilPriceVo {

            public String price;
            public String activityPrice;
            public String labelPrice; //牌价 有优惠显示  "牌价7.10"中石油独有
            public String maxReturnOilGoldLabel;
            public String priceInfos; //优惠信息
            public String maxDiscountPrice;
            public String countryPrice;
            public int carType;
        }
    }

}
