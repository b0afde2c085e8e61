/*
 * Callbacks for a request's lifecycle keyed by an int code: start, success with untyped data,
 * failure with a message, and toast text.
 */
package fenlera.common.module.api.rxhttp;

import org.jetbrains.annotations.Nullable;

public interface RxResponseCallBack<T> {

    public void onDataSuccess(int code, @Nullable Object data);

    public void onDataFailure(int code, @Nullable String msg);

    public void onDataStart(int code);

    public void onToast(@Nullable String msg);
}
