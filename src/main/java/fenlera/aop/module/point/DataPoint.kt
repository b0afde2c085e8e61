package fenlera.aop.module.point

/**
 * A method after which the object's DataPointBehavior.params() are printed as a data point.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DataPoint
