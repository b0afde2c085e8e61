package fenlera.common.module.exts

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

private fun Context.inputMethodManager(): InputMethodManager =
    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun View.showSoftInput(context: Context) {
    requestFocus()
    context.inputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftInput(context: Context) {
    context.inputMethodManager().hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Shows the keyboard if it is hidden, hides it if shown.
 */
fun View.triggleSoftInput(context: Context) {
    context.inputMethodManager().toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}
