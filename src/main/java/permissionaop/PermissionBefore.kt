package permissionaop

/**
 * The activity method told, with the rationale, before permissions are asked for again.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionBefore
