/*
 * Wraps an API call result as one of four cases and lets callers chain suspend handlers onto it.
 * Each on-method runs its handler only when the holder is its case, first invoking any callback
 * stored by onCompletion, and returns the same holder so calls can be chained. Set onCompletion
 * before the handlers.
 */
package fenlera.common.module.api.response

sealed class ResponseHolder<out T> {
    data class Success<T>(val data: T?) : ResponseHolder<T>()
    data class Success2<T>(val code: Int, var message: String? = null, val data: T?) :
        ResponseHolder<T>()

    data class Failure(val code: Int, var message: String? = null) : ResponseHolder<Nothing>()
    data class Error(val error: HttpError) : ResponseHolder<Nothing>()

    /**
     * Held per instance and invoked before whichever handler matches; null means nothing extra
     * runs.
     */
    private var onCompletion: (suspend () -> Unit)? = null

    /**
     * Success2 does not count here.
     */
    val isSuccess: Boolean get() = this is Success
    val isSuccess2: Boolean get() = this is Success2
    fun getData() {}
    val isFailure: Boolean get() = this is Failure
    /**
     * An Error whose errorCode is -2 reports false here, so onCatch skips it and no handler in the
     * chain runs for it.
     */
    val isError: Boolean get() = this is Error && this.error.errorCode != -2

    /**
     * 在匹配的结果回调执行前调用
     */
    fun onCompletion(onCompletion: (suspend () -> Unit)?): ResponseHolder<T> {
        this.onCompletion = onCompletion
        return this
    }


    suspend fun onSuccess(executable: suspend (T) -> Unit): ResponseHolder<T> {
        when (this) {
            is Success -> {
                onCompletion?.invoke()
                executable(this.data as T)
            }
            else -> return this
        }
        return this
    }

    suspend fun onSuccess2(executable: suspend (Int, String?, T) -> Unit): ResponseHolder<T> {
        when (this) {
            is Success2 -> {
                onCompletion?.invoke()
                executable(this.code, this.message, this.data as T)
            }
            else -> return this
        }
        return this
    }


    suspend fun onFailure(executable: suspend (Int, String?) -> Unit): ResponseHolder<T> {
        when (this) {
            is ResponseHolder.Failure -> {
                onCompletion?.invoke()
                executable(this.code, this.message)
            }
            else -> return this
        }
        return this
    }

    suspend fun onCatch(executable: suspend (HttpError) -> Unit): ResponseHolder<T> {
        when {
            isError -> {
                onCompletion?.invoke()
                executable((this as ResponseHolder.Error).error)
            }
            else -> return this
        }
        return this
    }
}
