package fenlera.pay.module.http;

import fenlera.common.module.api.response.ResponseHolder;
import fenlera.pay.export.router.model.PayCreateOrderModel;
import fenlera.pay.export.router.model.PayEPlusItemDto;
import fenlera.pay.export.router.model.PayEPlusSuccessModel;
import fenlera.pay.export.router.model.PayEplusRecommendDto;
import fenlera.pay.module.model.PayItemDto;
import fenlera.pay.module.model.PayStatusDto;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 支付模块数据服务接口层
 */
public interface PayRepo {

    /**
     * 支付订单查询
     *
     * @param orderSources 业务类型
     * @param paySrouces   支付源
     * @param randomStr    防重复提单
     */
    @Nullable
    public Object queryPayStatus(@NotNull String orderSources, @NotNull String paySrouces, @Nullable String randomStr, @NotNull Continuation<? super ResponseHolder<PayStatusDto>> cont);

    /**
     * 支付渠道查询
     *
     * @param orderSources 业务类型
     * @param amount       电动车 传车型amount
     */
    @Nullable
    public Object getPayChannel(@NotNull String orderSources, int amount, @NotNull Continuation<? super ResponseHolder<? extends ArrayList<PayItemDto>>> cont);

    /**
     * ePlus支付渠道查询
     *
     * @param orderSources 业务类型
     */
    @Nullable
    Object getEPlusPayChannel(@NotNull String orderSources, @NotNull Continuation<? super ResponseHolder<? extends ArrayList<PayEPlusItemDto>>> cont);

    /**
     * 支付提交订单
     */
    @Nullable
    public Object createOrderAndPay(@NotNull Map<String, Object> map, @NotNull Continuation<? super ResponseHolder<PayCreateOrderModel>> cont);

    /**
     * 继续支付
     */
    @Nullable
    public Object doContinuePay(@NotNull String orderNo, @NotNull Continuation<? super ResponseHolder<PayCreateOrderModel>> cont);

    /**
     * 继续支付
     */
    @Nullable
    public Object doContinuePayPlus(@NotNull String orderNo, @NotNull Continuation<? super ResponseHolder<PayCreateOrderModel>> cont);

    /**
     * 判断是否是ePlus用户
     */
    @Nullable
    public Object isEPlusUser(@NotNull Continuation<? super ResponseHolder<PayEplusRecommendDto>> cont);

    /**
     * 开通ePlus会员
     */
    @Nullable
    public Object openEPlusMember(@NotNull Map<String, Object> map, @NotNull Continuation<? super ResponseHolder<PayEPlusSuccessModel>> cont);
}
