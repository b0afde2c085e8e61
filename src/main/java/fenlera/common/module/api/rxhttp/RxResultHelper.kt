package fenlera.common.module.api.rxhttp

import g9.o_2
import g9.r_2

/**
 * 强类型数据
 */
class RxResultHelper {
    companion object {
        /**
         * Emits o once, then completes; an exception thrown while emitting is passed to onError
         * instead.
         */
        private fun <T> createData(o: T): o_2<T> {
            return o_2.T0<T> {
                try {
                    it.onNext(o)
                    it.onComplete()
                } catch (e: Exception) {
                    it.onError(e)
                }
            }
        }

        fun <T> handleResult(): r_2<RxHttpResult<T>, T>? = r_2<RxHttpResult<T>, T> {
            it.M1 {
                // A response succeeds when either code or status is 200; any other value becomes
                // an RxApiException carrying the response message.
                if (it.code == 200 || it.status == 200) {
                    createData(it.data)
                } else {
                    o_2.G1(RxApiException(it.message))
                }
            }
        }

    }
}
