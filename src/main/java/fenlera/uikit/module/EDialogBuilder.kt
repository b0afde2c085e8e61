/*
 * Fluent builder that writes each option straight onto one EDialog created with the builder. Every
 * setter returns the builder, and build hands back that same instance, so calling build twice
 * returns one dialog.
 */
package fenlera.uikit.module

import androidx.annotation.ColorInt

class EDialogBuilder {
    private val dialog = EDialog()

    fun setTitle(title: String): EDialogBuilder {
        dialog.title = title
        return this
    }

    fun setContent(content: String): EDialogBuilder {
        dialog.content = content
        return this
    }

    /**
     * With a null listener the button still dismisses on click, and a colour of 0 keeps the
     * layout's colour.
     */
    fun setConfirmButton(
        confirmText: String,
        listener: DialogConfirmListener? = null,
        @ColorInt color: Int = 0
    ): EDialogBuilder {
        dialog.confirmButtonText = confirmText
        dialog.confirmListener = listener
        dialog.confirmButtonTextColor = color
        return this
    }

    fun setCancelButton(
        cancelText: String,
        listener: DialogCancelListener? = null,
        @ColorInt color: Int = 0
    ): EDialogBuilder {
        dialog.cancelButtonText = cancelText
        dialog.cancelListener = listener
        dialog.cancelButtonTextColor = color
        return this
    }

    fun build(): EDialog {
        dialog.setWidth(dialog.getWidth())
        return dialog
    }
}
