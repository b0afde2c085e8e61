package fenlera.common.module.api.rxhttp

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * 强类型数据
 */
class RxResultHelper {
    companion object {
        /**
         * Emits data once unless it is null, then completes; an exception thrown while emitting is passed to onError
         * instead.
         */
        private fun <T> createData(data: T): Observable<T> {
            return Observable.create<T> {
                try {
                    if (data != null) it.onNext(data)
                    it.onComplete()
                } catch (e: Exception) {
                    it.onError(e)
                }
            }
        }

        fun <T> handleResult(): ObservableTransformer<RxHttpResult<T>, T>? = ObservableTransformer<RxHttpResult<T>, T> {
            it.flatMap {
                // A response succeeds when either code or status is 200; any other value becomes
                // an RxApiException carrying the response message.
                if (it.code == 200 || it.status == 200) {
                    createData(it.data)
                } else {
                    Observable.error(RxApiException(it.message))
                }
            }
        }

    }
}
