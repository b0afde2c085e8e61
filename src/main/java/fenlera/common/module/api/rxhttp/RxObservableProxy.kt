package fenlera.common.module.api.rxhttp

import androidx.appcompat.app.AppCompatActivity

import g9.o_2
import g9.s_2

/**
 * Holds a stream together with whatever createProxy chained onto it.
 */
class RxObservableProxy<T>(private val mObservable: o_2<T>) {

    /**
     * Returns exactly what was passed to the constructor, including any steps createProxy added.
     */
    fun origin(): o_2<T> {
        return mObservable
    }

    fun subscribe(observer: s_2<T>) {
        mObservable.a(observer)
    }

    companion object {
        /**
         * 切换到主线程,不显示进度条
         */
        fun <T> createProxy(
            observable: o_2<T>?
        ): RxObservableProxy<T>? {
            // A null source yields a null proxy instead of throwing, so callers must null-check.
            return if (observable == null) {
                null
            } else {
                val result = observable.o0(RxSchedulersCompat.main())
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
            observable: o_2<T>?
        ): RxObservableProxy<T>? {
            return if (observable == null) {
                null
            } else {
                // The progress step is applied to the result of the main() step, not to the raw
                // source.
                val result = observable.o0(RxSchedulersCompat.main())
                    .o0(
                        RxSchedulersCompat
                            .applyProgress(activitySupport, "....."))
                RxObservableProxy(
                    result
                )
            }
        }
    }
}
