/*
 * Adds a dialog fragment with an immediate commit that tolerates state loss. Reflection first sets
 * the private DialogFragment flags that show() normally sets. If that fails, the fragment is added
 * anyway, and a second failure is ignored silently.
 */
package fenlera.uikit.module.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowStateLoss(manager: FragmentManager, tag: String) {
    try {
        val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
        dismissed.isAccessible = true
        dismissed.set(this, false)
        val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
        shown.isAccessible = true
        shown.set(this, true)
        manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    } catch (e: Exception) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag).commitNowAllowingStateLoss()
        } catch (ex: Exception) {
        }
    }

}
