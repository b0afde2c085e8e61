/*
 * Shows a fixed-width confirm dialog. Its title, text, buttons, colours and listeners are plain
 * properties that a builder fills in before initialize runs, and initialize copies them onto the
 * bound views. A null text leaves the layout's own text, and a colour of 0 leaves the layout's own
 * colour.
 */
package fenlera.uikit.module

import android.os.Bundle
import android.view.View
import fenlera.uikit.module.databinding.EnsdDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class EDialog : BaseBindDialogFragment<EnsdDialogBinding>() {

    companion object {
        fun builder(): EDialogBuilder {
            return EDialogBuilder()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ensd_dialog
    }

    fun getWidth(): Int {
        return getDpToPx(295)
    }

    override fun initialize(view: View, arguments: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its texts and listeners,
        // so it is closed rather than left showing without them.
        if (arguments != null) {
            dismiss()
            return
        }
        // Back presses and outside taps do not close the dialog; only the buttons do.
        isCancelable = false
        title?.let {
            binding.tvTitle.text = it
        }

        content?.let {
            binding.tvContent.text = it
        }

        confirmButtonText?.let {
            binding.tvConfirm.text = it
            if (confirmButtonTextColor != 0) {
                binding.tvConfirm.setTextColor(confirmButtonTextColor)
            }
            // The listener runs before dismiss. The confirm button gets a click handler only when
            // confirm text was set.
            binding.tvConfirm.setOnClickListener {
                confirmListener?.confirm()
                dismiss()
            }
        }

        cancelButtonText?.let {
            // The cancel group is shown only when cancel text is given; otherwise it keeps the
            // visibility the layout declares.
            binding.groupCancel.visibility = View.VISIBLE
            binding.tvCancel.text = it
            if (cancelButtonTextColor != 0) {
                binding.tvCancel.setTextColor(cancelButtonTextColor)
            }
            binding.tvCancel.setOnClickListener {
                cancelListener?.cancel()
                dismiss()
            }
        }
    }

    var title: String? = null
    var content: String? = null

    var confirmButtonText: String? = null
    var confirmListener: DialogConfirmListener? = null
    var confirmButtonTextColor = 0

    var cancelButtonText: String? = null
    var cancelListener: DialogCancelListener? = null
    var cancelButtonTextColor = 0
}
