/*
 * Wraps each method annotated with AopOnclick in around advice: the annotation's value becomes a
 * key, and the method runs only when AopClickUtil.INSTANCE.isFastDoubleClick(key) returns false,
 * otherwise the call is dropped without running.
 */
package fenlera.aop.module.click

import fenlera.aop.module.util.AopClickUtil
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature

/**
 *
 * ClassName:      ClickAspect
 * ClickAspect切片类
 */
@Aspect
class ClickAspect {
    //切入点
    @Pointcut("execution(@fenlera.aop.module.click.AopOnclick * *(..))")
    fun methodClick() {
    }

    //通知
    @Around("methodClick()")
    @Throws(Throwable::class)
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint) {
        //连续点击事件过滤
        val signature = joinPoint.signature as MethodSignature
        val method = signature.method
        // The pointcut already matches only annotated methods, so this is a guard; returning here
        // skips the method body.
        if (!method.isAnnotationPresent(AopOnclick::class.java)) {
            return
        }
        val myAspect = method.getAnnotation(AopOnclick::class.java)
        val key = myAspect.value
        val fastClick = AopClickUtil.INSTANCE.isFastDoubleClick(key)
        if (!fastClick) {
            joinPoint.proceed()
        }
    }
}
