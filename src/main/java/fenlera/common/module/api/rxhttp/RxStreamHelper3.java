package fenlera.common.module.api.rxhttp;

import g9.o_2;
import g9.q_2;
import g9.r_2;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：预处理响应
 * 1:处理结果
 * 2:处理异常
 */
public final class RxStreamHelper3 {
    private RxStreamHelper3() { }

    @NotNull public static final RxStreamHelper3 INSTANCE = new RxStreamHelper3();

    /**
     * Unwraps the envelope so that downstream receives only the data, or a failure.
     */
    @NotNull public final <T> r_2<RxHttpResult<T>, T> handleResult() {
        return upstream -> upstream.M1((o9.o_2<RxHttpResult, q_2>) result -> {
            // Status 0 means success. Any other status becomes an Exception carrying the server
            // message, which may be null.
            if (result.getStatus() == 0) {
                return o_2.T0(emitter -> {
                    try {
                        T data = (T) result.getData();
                        // Null data completes with no item, giving downstream an empty stream
                        // rather than an error.
                        if (data != null) {
                            emitter.onNext(data);
                        }
                        emitter.onComplete();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                });
            } else {
                return o_2.G1(new Exception(result.getMessage()));
            }
        });

    }
}
