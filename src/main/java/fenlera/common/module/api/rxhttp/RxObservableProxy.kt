/*
 * Wraps an Observable after composing RxSchedulersCompat transformers onto it. Callers either
 * subscribe through the wrapper or take the composed stream back with origin. Both factories
 * return null for a null source instead of throwing, so callers must handle a null proxy. The
 * Activity overload also composes applyProgress with that activity and a fixed message.
 */
package fenlera.common.module.api.rxhttp

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.Observable
import io.reactivex.Observer

class RxObservableProxy<T>(private val mObservable: Observable<T>) {

    fun origin(): Observable<T> {
        return mObservable
    }

    /**
     * Each call starts a separate subscription to the composed stream.
     */
    fun subscribe(observer: Observer<T>) {
        mObservable.subscribe(observer)
    }

    companion object {
        /**
         * 切换到主线程,不显示进度条
         */
        fun <T> createProxy(
            observable: Observable<T>?
        ): RxObservableProxy<T>? {
            return if (observable == null) {
                null
            } else {
                // compose returns a new Observable; the one passed in keeps no transformer.
                val result = observable.compose(RxSchedulersCompat.main())
                RxObservableProxy(
                    result
                )
            }
        }

        /**
         * 如需进度条使用,需要指定Activity
         */
        fun <T> createProxy(
            activitySupport: AppCompatActivity,
            observable: Observable<T>?
        ): RxObservableProxy<T>? {
            return if (observable == null) {
                null
            } else {
                // applyProgress is composed onto the stream that main() already returned, so it
                // wraps that stream.
                val result = observable.compose(RxSchedulersCompat.main())
                    .compose(
                        RxSchedulersCompat
                            .applyProgress(activitySupport, "....."))
                RxObservableProxy(
                    result
                )
            }
        }
    }
}
