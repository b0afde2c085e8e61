package permissionaop

/**
 * The activity method told (request code, denied permissions) when permissions were denied.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionDenied
