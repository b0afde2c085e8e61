package fenlera.aop.module.point

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Aspect

/**
定义一个切面

'*' 表示任意，
"execution(@DataPoint * *..*.*(..))" 的含义：
	任意类+方法 省略包路径（* *..）被 @DataPoint 注解的（@DataPoint）
	任意参数（..）*。
*/
@Aspect
open class DataPointAspect {

    /**
     * 切点方法执行后打印埋点数据
     * @param point
     */
    @After(value = "execution(@DataPoint * *..*.*(..))")
    fun afterPoint(point: JoinPoint) {
        val any = point.getThis()
        // The cast throws ClassCastException when this value is not a DataPointBehavior.
        val dataPointBehavior = any as DataPointBehavior
        val params = dataPointBehavior.params()
        println("Aspect - 埋点数据 $params")
    }
}
