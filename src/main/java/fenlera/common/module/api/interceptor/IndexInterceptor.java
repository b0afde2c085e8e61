/*
 * Single-method contract through which an implementation is handed an InterceptChain.
 */
package fenlera.common.module.api.interceptor;

import org.jetbrains.annotations.NotNull;

public interface IndexInterceptor {
    void intercept(@NotNull InterceptChain chain);
}
