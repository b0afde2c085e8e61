/*
 * Int codes 1 to 4 for the station detail, station pay, order list and order detail scenes. A
 * private constructor leaves INSTANCE as the only object.
 */
package fenlera.web.export.model;

import org.jetbrains.annotations.NotNull;

public final class LivePayCustomScenes {

    @NotNull
    public static final LivePayCustomScenes INSTANCE = new LivePayCustomScenes();

    private LivePayCustomScenes() {
    }

    // 油站详情
    public static final int stationDetail = 1;

    // 油站支付
    public static final int stationPay = 2;

    // 订单列表
    public static final int stationOrderList = 3;

    // 订单详情
    public static final int stationOrderDetail = 4;
}
