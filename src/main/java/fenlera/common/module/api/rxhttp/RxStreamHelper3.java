/*
 * Singleton providing an RxJava transformer that unwraps RxHttpResult envelopes into their
 * payloads and turns a non-zero status into an error.
 */
package fenlera.common.module.api.rxhttp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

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
     * Applied through compose(). Each envelope is flatMapped into an inner stream, so a success
     * emits its payload and a failure ends the whole stream with onError.
     */
    @NotNull public final <T> ObservableTransformer<RxHttpResult<T>, T> handleResult() {
        return upstream -> upstream.flatMap((Function<RxHttpResult<T>, ObservableSource<T>>) result -> {
            if (result.getStatus() == 0) {
                return Observable.create(emitter -> {
                    try {
                        T data = (T) result.getData();
                        // Status 0 with a null payload completes without emitting, because RxJava
                        // streams cannot carry null. Subscribers then see onComplete and no
                        // onNext.
                        if (data != null) {
                            emitter.onNext(data);
                        }
                        emitter.onComplete();
                    } catch (Exception ex) {
                        emitter.onError(ex);
                    }
                });
            } else {
                // The message is wrapped in a plain Exception, not RxApiException; a null message
                // gives an Exception whose message is null.
                return Observable.error(new Exception(result.getMessage()));
            }
        });

    }
}
