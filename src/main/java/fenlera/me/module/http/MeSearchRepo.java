/*
 * Declares a paged keyword lookup in Kotlin suspend form. The caller passes a Continuation, and
 * the Object returned is either the ResponseHolder<SearchItemDto> result or the coroutine
 * suspension marker.
 */
package fenlera.me.module.http;

import fenlera.common.module.api.response.ResponseHolder;
import fenlera.me.module.model.SearchItemDto;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MeSearchRepo {

    @Nullable
    public Object getStationByName(
            int pageIndex,
            @NotNull String keyword,
            @NotNull Continuation<? super ResponseHolder<SearchItemDto>> $completion
    );

}
