/*
 * Two-choice dialog for push notifications: each text closes the dialog and then runs its
 * callback, off or on.
 */
package fenlera.me.module.dialog

import android.os.Bundle
import android.view.View

import fenlera.me.module.R
import fenlera.me.module.databinding.MePushDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class MePushDialog : BaseBindDialogFragment<MePushDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = MePushDialog()
    }

    /**
     * Both callbacks stay null until listener() is called; until then taps only close the dialog.
     */
    private var pushOff: (() -> Unit)? = null
    private var pushOn: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.me_push_dialog
    override fun initialize(view: View, bundle: Bundle?) {
        binding.offText.setOnClickListener {
            dismiss()
            pushOff?.invoke()
        }
        binding.onText.setOnClickListener {
            dismiss()
            pushOn?.invoke()
        }
    }

    /**
     * Sets both callbacks at once; call it before showing so the first tap finds them.
     */
    fun listener(pushOff: () -> Unit, pushOn: () -> Unit) {
        this.pushOff = pushOff
        this.pushOn = pushOn
    }
}
