/*
 * Declares an ARouter provider for order data. init receives a possibly null Context, and each
 * obtain method takes a FragmentActivity and delivers a String result through a
 * ComponentCallbackHandling callback. obtainOrderDetail also takes the order id to look up.
 */
package fenlera.order.export.router.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import fenlera.uikit.module.component.ComponentCallbackHandling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IOrderService extends IProvider {

    @Override
    void init(@Nullable Context context);

    public void obtainOrderDetail(@NotNull FragmentActivity activity,
                                  @NotNull String orderId,
                                  @NotNull ComponentCallbackHandling<String> callback);
    public void obtainOrderWaitingPay(@NotNull FragmentActivity activity,
                                  @NotNull ComponentCallbackHandling<String> callback);
    public void obtainOrderWaitingPlus(@NotNull FragmentActivity activity,
                                      @NotNull ComponentCallbackHandling<String> callback);
}
