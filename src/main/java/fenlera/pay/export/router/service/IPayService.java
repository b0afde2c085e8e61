/*
 * Pay service contract exposed as an ARouter IProvider, so it can be looked up by path and set up
 * through init. Each payment method reports back through a ComponentCallbackHandling of String.
 * The methods are keyed by an order id or a trade number.
 */
package fenlera.pay.export.router.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import fenlera.uikit.module.component.ComponentCallbackHandling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPayService extends IProvider {

    /**
     * 初始化
     * @param context:上下文
     */
    @Override
    void init(@Nullable Context context);

    /**
     * 继续支付
     */
    void doContinuePay(@NotNull FragmentActivity context, @NotNull String orderId, @NotNull ComponentCallbackHandling<String> callbackHandling);

    /**
     * 支付结果查询
     */
    void checkingPaying(@NotNull Object owner, @NotNull String orderId, @NotNull ComponentCallbackHandling<String> callback);

    /**
     * eplus继续支付
     */
    void doContinuePayPlus(@NotNull FragmentActivity context, @NotNull String outTradeNo, @NotNull ComponentCallbackHandling<String> callbackHandling);

    /**
     * Unlike the other methods, this takes no order id or trade number, only the activity and the
     * callback.
     */
    void getEPlusPayChannel(@NotNull FragmentActivity context, @NotNull ComponentCallbackHandling<String> callback);
}
