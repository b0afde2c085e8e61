package fenlera.push.module.http;

import fenlera.common.module.api.response.ResponseHolder;
import fenlera.push.module.model.PushJPushDto;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 推送模块数据服务接口层
 */
public interface PushRepo {

    /**
     * 绑定用户极光推送regId
     * @param rid 极光推送regId
     */
    @Nullable
    Object addJPushRegId(@NotNull String rid, @NotNull Continuation<? super ResponseHolder<PushJPushDto>> cont);

}
