package fenlera.aop.module.click

/**
 * A click handler that ignores clicks coming within value milliseconds of the last accepted one.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AopOnclick(val value: Long = 500)
