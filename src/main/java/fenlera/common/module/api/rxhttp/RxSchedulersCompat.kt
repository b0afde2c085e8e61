/*
 * Supplies reusable Rx transformers to apply with compose(). One moves subscription and disposal
 * onto the IO scheduler and delivery onto the Android main thread. The other wraps a stream with
 * subscribe and finally hooks tied to an activity that it holds only weakly.
 */
package fenlera.common.module.api.rxhttp

import android.app.Activity
import androidx.annotation.NonNull
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * 请求的异步线程
 */
object RxSchedulersCompat {

    /**
     * subscribeOn puts the upstream work on IO wherever this transformer sits in the chain.
     */
    fun <T> main(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //默认在 主线程 上响应
        }
    }

    fun <T> applyProgress(@NonNull activity: Activity, string: String?):
            ObservableTransformer<T, T> {
        // Only the weak reference is captured, so the returned transformer does not keep the
        // activity alive.
        val reference = WeakReference(activity)
        return ObservableTransformer { upstream: Observable<T> ->
            upstream.doOnSubscribe({})
                    .doFinally({
                        val activity = reference.get()
                    }).doOnSubscribe({})
        }
    }
}
