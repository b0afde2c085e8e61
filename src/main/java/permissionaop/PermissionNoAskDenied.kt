package permissionaop

/**
 * The activity method told (request code, permissions) when permissions were denied with "don't ask again".
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class PermissionNoAskDenied
