package fenlera.common.module.api.rxhttp

import android.app.Activity
import androidx.annotation.NonNull
import g9.o_2
import g9.r_2
import j9.a
import java.lang.ref.WeakReference

/**
 * 请求的异步线程
 */
object RxSchedulersCompat {

    fun <T> main(): r_2<T, T> {
        return r_2 { upstream ->
            upstream.e5(ha.a.c())
                .y6(ha.a.c())
                .z3(a.b()) //默认在 主线程 上响应
        }
    }

    fun <T> applyProgress(@NonNull activity: Activity, string: String?):
            r_2<T, T> {
        // Held weakly so a pending request does not keep a closed activity in memory; get() can
        // return null.
        val reference = WeakReference(activity)
        return r_2 { upstream: o_2<T> ->
            upstream.A1({})
                    .B1({
                        val activity = reference.get()
                    }).A1({})
        }
    }
}
