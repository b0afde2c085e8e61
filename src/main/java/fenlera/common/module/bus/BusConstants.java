/*
 * Holds a flat set of String constants that name events, from location and login through coupons,
 * ads, payment, upgrade and station flows; nothing here sends or receives them. Each is a public
 * static final String, so its value is copied into every class that reads it, and a changed value
 * only takes effect where those classes are rebuilt.
 */
package fenlera.common.module.bus;

import org.jetbrains.annotations.NotNull;

/**
 * Final with a private constructor, so it cannot be subclassed and outside code cannot create
 * instances.
 */
public final class BusConstants {

    /**
     * The one object the class creates for itself, built when the class loads; every constant is
     * static, so none of them needs it.
     */
    @NotNull
    public static final BusConstants INSTANCE = new BusConstants();

    /**
     * Every value in this class must stay distinct: two constants sharing a string would name the
     * same event to anything that compares keys.
     */
    @NotNull
    public static final String MAIN_LOCATION_DIALOG = "main_location_dialog";
    @NotNull
    public static final String TOKEN_FAILURE = "token_failure";
//    订单按钮
    @NotNull
    public static final String ORDER_BTN_CLICK = "order_btn_click";

    @NotNull
    public static final String ME_SEARCH_EVENT = "me_search_event";

//    主页面切换选中tab
    @NotNull
    public static final String INDEX_CURRENT_TAB = "index_current_tab";
//    加油站详情页-显示领劵
    @NotNull
    public static final String COUPON_STATION_SHOW = "coupon_station_show";
//    加油站列表-刷新领劵
    @NotNull
    public static final String COUPON_REFRESH = "coupon_refresh";
//    加油站列表-点击到一页才领取
    @NotNull
    public static final String COUPON_ON_PAGE_SELECTED = "coupon_on_page_selected";

    /**
     * The four ad-refresh keys share a prefix and differ only in their last word, so each is a
     * separate key rather than one key with a parameter.
     */
    @NotNull
    public static final String AD_REFRESH_INDEX = "ad_refresh_index";
    @NotNull
    public static final String AD_REFRESH_ME = "ad_refresh_me";
    @NotNull
    public static final String AD_REFRESH_PAY = "ad_refresh_pay";
    @NotNull
    public static final String AD_REFRESH_STATION = "ad_refresh_station";

    /**
     * The three login keys are separate strings, so code matching on one does not see the other
     * two.
     */
    @NotNull
    public static final String INDEX_LOGIN_SUCCESS = "index_login_success";
    @NotNull
    public static final String INDEX_LOGIN_SWITCH = "index_login_switch";
    /**
     * The value keeps its uppercase suffix, so code matching on the literal rather than the
     * constant must use exactly that case.
     */
    @NotNull
    public static final String INDEX_LOGIN_SUCCESS_JPUSH = "index_login_success_JPUSH";


    /**
     * 支付成功/返回订单刷新
     */
    @NotNull
    public static final String PAY_UNITE_NOTICE_RESULT = "pay_unite_notice_result";
    /**
     * 支付成功/返回订单刷新
     */
    @NotNull
    public static final String PAY_UNITE_NOTICE_WEB_RESULT = "pay_unite_notice_web_result";

    /**
     * The value is start_ad, without the home_ prefix in the name, so a search by value will not
     * find the name; HOME_INSTALL_APK below does the same with install_apk.
     */
    @NotNull
    public static final String HOME_START_AD = "start_ad";

    /**
     * 升级弹窗
     */
    @NotNull
    public static final String HOME_AD_UPGRADE = "home_ad_upgrade";
    /**
     * 升级下载完成弹出安装弹窗
     */
    @NotNull
    public static final String HOME_INSTALL_APK = "install_apk";


    /**
     * Both index keys use the index_ prefix in name and value alike, unlike the two home keys
     * above.
     */
    @NotNull
    public static final String INDEX_FILTER_POPUP = "index_filter_popup";
    @NotNull
    public static final String INDEX_LOCATION = "index_location";

    /**
     * 支付跳转Plus，首页刷新
     */
    @NotNull
    public static final String PAY_CONTINUE_TO_PLUS = "pay_continue_to_PLUS";

    /**
     * 加油站订单支付：关闭抢券弹窗
     */
    @NotNull
    public static final String STATION_PAY_EPLUS_CLOSE_UI = "station_pay_eplus_close_ui";

    /**
     * 加油站订单支付异常关闭界面
     */
    @NotNull
    public static final String STATION_PAY_ORDER_ERROR = "station_pay_order_error";

    /**
     * 加油站订单支付成功，关闭支付界面
     */
    @NotNull
    public static final String STATION_PAY_CLOSE_UI = "station_pay_close_ui";
    /**
     * 加油站变价，关闭支付界面
     */
    @NotNull
    public static final String STATION_PAY_CHANGE_CLOSE_UI = "station_pay_change_close_ui";

    /**
     * 加油站领券：弹窗消失
     */
    @NotNull
    public static final String STATION_COUPON_DIALOG_DISMISS = "station_coupon_dialog_dismiss";
    /**
     * 加油站领券：领取成功弹窗消失
     */
    @NotNull
    public static final String STATION_COUPON_RECEIVE_DIALOG_DISMISS = "station_coupon_receive_dialog_dismiss";
    /**
     * 加油站领券：领券
     */
    @NotNull
    public static final String STATION_COUPON_TRAIL = "station_coupon_trail";
    /**
     * 加油站领券：领券成功
     */
    @NotNull
    public static final String STATION_COUPON_TRAIL_SUCCESS = "station_coupon_trail_success";
    /**
     * 加油站领券：如何领券
     */
    @NotNull
    public static final String STATION_COUPON_RECEIVE = "station_coupon_receive";
    /**
     * 加油站领券: 选择使用优惠券
     */
    @NotNull
    public static final String STATION_COUPON_CHOOSE = "station_coupon_choose";


    /**
     * 直播带货：加油站跳转到油品选择界面
     */
    @NotNull
    public static final String STATION_LIVE_MODEL_OIL = "station_live_model_oil";



    /**
     * Empty and private; INSTANCE is the only caller.
     */
    private BusConstants()
    {
    }

}
