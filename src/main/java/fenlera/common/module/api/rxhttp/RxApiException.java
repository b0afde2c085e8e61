/*
 * Unchecked exception that carries only a nullable message and no cause.
 */
package fenlera.common.module.api.rxhttp;

import org.jetbrains.annotations.Nullable;

public final class RxApiException extends RuntimeException {

    public RxApiException(@Nullable String message) {
        super(message);
    }
}
