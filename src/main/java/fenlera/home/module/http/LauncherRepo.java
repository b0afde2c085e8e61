/*
 * Declares one coroutine-style lookup: given position numbers, it delivers a ResponseHolder of
 * AdvertiseDto through the Continuation and returns Object, as Kotlin suspend functions do.
 */
package fenlera.home.module.http;

import fenlera.advertise.export.model.AdvertiseDto;
import fenlera.common.module.api.response.ResponseHolder;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LauncherRepo {
    @Nullable
    Object getAdvertising(@NotNull List<Integer> positionNumDataList, @NotNull Continuation<? super ResponseHolder<AdvertiseDto>> continuation);
}
