package fenlera.aop.module.time

/**
 * A method whose running time is printed.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TimeConsume
