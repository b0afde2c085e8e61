package fenlera.push.module.uitl;

import org.jetbrains.annotations.NotNull;

public final class PushConstants {
    private PushConstants() {
    }

    @NotNull
    public static final PushConstants INSTANCE = new PushConstants();

    // 推送进入 首页 地址详情页 推送内容 id :参照推送数据格式
    @NotNull
    public static final String PUSH_STATION_DETAIL = "fenlera://stationDetail";
    // 推送进入 首页 地址列表页 推送内容 keyword:仅显示文字
    @NotNull
    public static final String PUSH_STATION_LIST = "fenlera://stationList";
    // 推送进入webview页 推送内容 webUrl :链接地址
    @NotNull
    public static final String PUSH_WEB_URL = "webUrl";

    // 推送进入 优惠券列表页
    @NotNull
    public static final String PUSH_MY_COUPONS = "fenlera://myCoupons";

    // 推送进入 历史记录列表页
    @NotNull
    public static final String PUSH_HISTORY_LIST = "fenlera://historyList";
}
