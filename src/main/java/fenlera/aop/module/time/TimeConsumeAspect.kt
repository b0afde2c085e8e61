package fenlera.aop.module.time

import ac.p_2

import wb.a

import xb.b_2
import xb.f_2
import xb.g_2
import xb.n_2

@f_2
class TimeConsumeAspect {

    var startTime: Long = 0

    /**
     * 切入点
     */
    @n_2(value = "execution(@fenlera.aop.module.time.TimeConsume * *(..))")
    fun methodTimeConsumePoint() {
    }

    /**
     * 切面时机
     */
    @g_2(value = "methodTimeConsumePoint()")
    fun doBefore(joinPoint: a) {
        val methodSignature = joinPoint.h() as p_2    //获取函数签名
        val method = methodSignature.m()

        println("Aspect - doBefore: $method")
        // doAfter subtracts this value, e.g. start 1000 and end 1250 logs 250 ms.
        startTime = System.currentTimeMillis()
    }

    /**
     * 切面时机
     */
    @b_2(value = "methodTimeConsumePoint()")
    fun doAfter() {
        val endTime = System.currentTimeMillis()
        // If doBefore never ran, startTime is still 0.
        val costTime = endTime - startTime
        println("Aspect - 开始于$startTime，结束于$endTime, 耗时 $costTime ms")
    }
}
