/*
 * Keeps the chain passed to intercept in mChain so subclasses can call process on it later.
 */
package fenlera.common.module.api.interceptor

import androidx.annotation.CallSuper

abstract class BaseInterceptImpl : IndexInterceptor {
    var mChain: InterceptChain? = null
    @CallSuper
    override fun intercept(chain: InterceptChain) {
        this.mChain = chain
    }
}
