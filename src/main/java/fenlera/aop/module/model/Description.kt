package fenlera.aop.module.model

/**
 * What a permission is for: a title and the text shown to the user.
 */
data class Description(
    val title: String,
    val content: String,
)
