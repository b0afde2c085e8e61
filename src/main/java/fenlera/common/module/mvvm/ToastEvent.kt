package fenlera.common.module.mvvm

import androidx.annotation.StringRes

/**
 * A toast a view model asks its page to show: a text, or a string resource.
 */
data class ToastEvent(
    val content: String? = null,
    @StringRes val contentResId: Int? = null,
    val showLong: Boolean = false
)
