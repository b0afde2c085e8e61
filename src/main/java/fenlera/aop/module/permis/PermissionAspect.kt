package fenlera.aop.module.permis

import java.lang.reflect.Method
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.MethodSignature
import permissionaop.PermissionBefore
import permissionaop.PermissionDenied
import permissionaop.PermissionNoAskDenied
import permissionaop.PermissionRequest

/**
 * A @Permission method runs once its permissions are granted: the page's @PermissionRequest method
 * asks for them, and the answers go to its @PermissionBefore, @PermissionDenied and
 * @PermissionNoAskDenied methods.
 */
@Aspect
class PermissionAspect {

    @Pointcut("execution(@fenlera.aop.module.permis.Permission * *(..))")
    fun methodPermission() {
    }

    @Around("methodPermission()")
    @Throws(Throwable::class)
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint) {
        val page = joinPoint.`this`
        val permission = (joinPoint.signature as MethodSignature).method.getAnnotation(Permission::class.java)
        val request = find(page, PermissionRequest::class.java)
        if (request == null) {
            joinPoint.proceed()
            return
        }
        request.invoke(page, permission.value, permission.requestCode, permission.rationale,
            object : ResultPermissionCall {
                override fun permissionGranted() {
                    joinPoint.proceed()
                }

                override fun permissionDenied(requestCode: Int, permissions: List<String>) {
                    find(page, PermissionDenied::class.java)?.invoke(page, requestCode, permissions)
                }

                override fun permissionNoAskDenied(requestCode: Int, permissions: List<String>) {
                    find(page, PermissionNoAskDenied::class.java)?.invoke(page, requestCode, permissions)
                }

                override fun permissionBefore(permission: String) {
                    find(page, PermissionBefore::class.java)?.invoke(page, permission)
                }
            })
    }

    private fun find(page: Any, annotation: Class<out Annotation>): Method? =
        generateSequence<Class<*>>(page.javaClass) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .firstOrNull { it.isAnnotationPresent(annotation) }
            ?.apply { isAccessible = true }
}
