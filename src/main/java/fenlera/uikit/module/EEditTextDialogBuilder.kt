/*
 * Fluent builder that sets title, hint and confirm listener on one EEditTextDialog made with it.
 * Build applies the width and returns that same instance; without a listener, confirm only
 * dismisses.
 */
package fenlera.uikit.module

class EEditTextDialogBuilder {
    private val dialog = EEditTextDialog()

    fun setTitle(title: String): EEditTextDialogBuilder {
        dialog.title = title
        return this
    }

    fun setEditTextHint(hint: String): EEditTextDialogBuilder {
        dialog.hint = hint
        return this
    }

    fun addConfirmListener(confirmListener: EEditTextDialogConfirmListener): EEditTextDialogBuilder {
        dialog.confirmListener = confirmListener
        return this
    }

    fun build(): EEditTextDialog {
        dialog.setWidth(dialog.getWidth())
        return dialog
    }
}
