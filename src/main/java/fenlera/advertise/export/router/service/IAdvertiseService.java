package fenlera.advertise.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import fenlera.advertise.export.model.AdvertiseDto;
import fenlera.uikit.module.component.ComponentCallbackHandling;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 广告服务，ARouter 以 "/ad/service" 提供。
 */
public interface IAdvertiseService extends IProvider {

    @Override
    void init(@Nullable Context context);

    /**
     * 首页弹窗广告数据
     */
    @Nullable
    AdvertiseDto getAdIndexDialogData();

    void goStationDetail(@NotNull String stationId);

    void goWeb(@NotNull String webUrl);

    void refreshIndex();

    void refreshStation();

    void refreshPay();

    void refreshMe();

    void requestAds(@NotNull List<Integer> ads, @NotNull ComponentCallbackHandling<AdvertiseDto> handling);

    void requestAds(@NotNull List<Integer> ads, @NotNull String stationId, @NotNull ComponentCallbackHandling<AdvertiseDto> handling);
}
