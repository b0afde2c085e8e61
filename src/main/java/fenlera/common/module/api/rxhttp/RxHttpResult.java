/*
 * Mutable holder for a server reply envelope: a status, a code, an optional message and an
 * optional typed payload, all filled in by whatever deserializes the reply.
 */
package fenlera.common.module.api.rxhttp;

import org.jetbrains.annotations.Nullable;

public final class RxHttpResult<T> {

    /**
     * RxStreamHelper3 branches on this field alone: 0 unwraps data, and any other value turns
     * message into an error.
     */
    private int status;

    @Nullable
    private String message;

    @Nullable
    private T data;

    /**
     * Kept separate from status, and not consulted by RxStreamHelper3.
     */
    private int code;

    public final int getCode() {
        return code;
    }

    @Nullable
    public final T getData() {
        return data;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }

    public final void setCode(int  code) {
        this.code = code;
    }

    public final void setData(@Nullable T  data) {
        this.data = data;
    }

    public final void setMessage(@Nullable String  message) {
        this.message = message;
    }

    public final void setStatus(int  status) {
        this.status = status;
    }
}
