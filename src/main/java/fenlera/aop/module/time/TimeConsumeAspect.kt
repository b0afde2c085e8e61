/*
 * Times methods annotated with TimeConsume: doBefore pushes the current time onto a per-thread
 * stack, and doAfter pops it to print the elapsed milliseconds. Because the stack is
 * last-in-first-out, nested annotated calls on one thread each pair with their own start time.
 */
package fenlera.aop.module.time

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature
import java.util.ArrayDeque

@Aspect
class TimeConsumeAspect {

    var startTime: Long = 0

    /**
     * Each thread lazily gets its own empty deque, so concurrent timed calls never read each
     * other's start times.
     */
    private val startTimes = object : ThreadLocal<ArrayDeque<Long>>() {
        override fun initialValue() = ArrayDeque<Long>()
    }

    /**
     * 切入点
     */
    @Pointcut(value = "execution(@fenlera.aop.module.time.TimeConsume * *(..))")
    fun methodTimeConsumePoint() {
    }

    /**
     * 切面时机
     */
    @Before(value = "methodTimeConsumePoint()")
    fun doBefore(joinPoint: JoinPoint) {
        val methodSignature = joinPoint.signature as MethodSignature    //获取函数签名
        val method = methodSignature.method

        println("Aspect - doBefore: $method")
        startTime = System.currentTimeMillis()
        startTimes.get().push(startTime)
    }

    /**
     * 切面时机
     */
    @After(value = "methodTimeConsumePoint()")
    fun doAfter() {
        val endTime = System.currentTimeMillis()
        // If doBefore never ran, the start time is 0.
        val start = startTimes.get().poll() ?: 0L
        // For example, a start of 1000 and an end of 1250 prints 250 ms.
        val costTime = endTime - start
        println("Aspect - 开始于$start，结束于$endTime, 耗时 $costTime ms")
    }
}
