/*
 * Runs a list of IndexInterceptor steps one at a time, and each step continues the chain by
 * calling process again. A Builder collects the activity, the fragment and the distinct
 * interceptors, and build passes its own list to the chain. Each process call runs the interceptor
 * at index and advances it. Once every step has run, the list is cleared and dropped, so later
 * calls do nothing.
 */
package fenlera.common.module.api.interceptor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 拦截器接口链
 */
class InterceptChain private constructor(
    val activity: FragmentActivity?,
    val fragment: Fragment?,
    private var interceptors: MutableList<IndexInterceptor>?
) {
    private var index = 0
    private fun clearAllInterceptors() {
        interceptors?.clear()
        interceptors = null
    }
    
    fun process() {
        if (interceptors == null) return
        if (index < 0 || index >= interceptors!!.size) {
            // When index equals size, every interceptor has run, so the list is released and
            // further calls return at the null check.
            if (index == interceptors!!.size) clearAllInterceptors()
            return
        }
        val indexInterceptor = interceptors!![index]
        // index is advanced before intercept runs, so a process call made from inside that step
        // moves on to the next interceptor.
        index++
        indexInterceptor.intercept(this)
    }
    
    
    companion object {
        @JvmStatic
        @JvmName("create")
        fun create(count:Int = 0) = Builder(count = count)
    }
    
    open class Builder(private val count: Int = 0) {
        
        private var activity:FragmentActivity? = null
        private var fragment: Fragment? = null
        private val interceptors by lazy(LazyThreadSafetyMode.NONE) {
            ArrayList<IndexInterceptor>(count)
        }
    
        fun attach(activity: FragmentActivity):Builder {
            this.activity = activity
            return this
        }
        
        fun addInterceptor(interceptor: IndexInterceptor):Builder {
            // Equal interceptors are ignored, so each one runs at most once per chain.
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor)
            }
            return this
        }
        
        fun attach(fragment: Fragment):Builder {
            this.fragment = fragment
            return this
        }
        
        fun build(): InterceptChain {
            return InterceptChain(activity, fragment, interceptors);
        }
    
    }
}
