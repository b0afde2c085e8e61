/*
 * Defines coupon operations as an ARouter IProvider, so they can be looked up by route and then
 * initialised with a Context. Both query methods return void and hand their String result to the
 * supplied ComponentCallbackHandling, scoped by a LifecycleOwner.
 */
package fenlera.coupon.export.router.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import fenlera.uikit.module.component.ComponentCallbackHandling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @describe 优惠券
 */
public interface ICouponService extends IProvider {
    /**
     * Redeclared from IProvider so the Context parameter is marked nullable.
     */
    @Override
    void init(@Nullable Context context);
    void obtainStationCouponNum(@NotNull LifecycleOwner lifecycleOwner ,@NotNull String stationId,@NotNull ComponentCallbackHandling<String> componentCallbackHandling);
    void obtainCouponStation(@NotNull LifecycleOwner owner ,@NotNull  String stationId,@NotNull ComponentCallbackHandling<String> componentCallbackHandling);
}
