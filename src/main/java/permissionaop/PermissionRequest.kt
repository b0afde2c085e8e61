package permissionaop

/**
 * The activity method that asks for permissions (permissions, request code, rationale, ResultPermissionCall) on behalf of a @Permission method.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionRequest
