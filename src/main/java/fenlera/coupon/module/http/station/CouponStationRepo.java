/*
 * Declares the data source for station coupon queries as Kotlin suspend functions seen from Java.
 * Each takes a map of request parameters and a continuation, returns either the result or a
 * suspension marker, and delivers a ResponseHolder around the coupon list or the coupon count when
 * resumed.
 */
package fenlera.coupon.module.http.station;

import fenlera.common.module.api.response.ResponseHolder;
import fenlera.coupon.module.model.CouponStationBean;
import fenlera.coupon.module.model.CouponStationNumBean;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponStationRepo {

    /**
     * 站点选择优惠券列表
     */
    @Nullable
    Object obtainStationCouponList(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<CouponStationBean>> continuation);
    /**
     * 站点选择优惠券数量
     */
    @Nullable
    Object obtainStationCouponNum(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super ResponseHolder<CouponStationNumBean>> continuation);
}
