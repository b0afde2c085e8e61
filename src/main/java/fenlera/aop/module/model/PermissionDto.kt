package fenlera.aop.module.model

/**
 *
 * ClassName:      PermissionDto
 * PermissionDto
 */
data class PermissionDto(
        val key: String,
        val description: Description,
)
