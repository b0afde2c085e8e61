/*
 * Hosts a custom keyboard view in a dialog and forwards its events to three callbacks supplied by
 * the caller: each text change, the confirm button and cancellation. listener stores the
 * callbacks, and initialize connects the keyboard view's change listener and confirm button to
 * them. Confirm runs its callback and then dismisses, while a cancel such as a back press arrives
 * through onCancel instead.
 */
package fenlera.station.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailKeyBoardDialogBinding
import fenlera.station.module.widget.StationKeyboardView
import fenlera.uikit.module.dialog.BaseBindDialogFragment

class StationKeyBoardDialog : BaseBindDialogFragment<StationDetailKeyBoardDialogBinding>(),DialogInterface.OnCancelListener {
    private var onFunChanges:((String)->Unit)? = null
    private var onFunConfirms:(()->Unit)? = null
    private var onFunCancels:(()->Unit)? = null
    companion object {
        @JvmStatic
        fun newInstance(): StationKeyBoardDialog {
            return StationKeyBoardDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.station_detail_key_board_dialog
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        binding.keyboardView.setOnChangeListener(object : StationKeyboardView.OnChangeListener {
            override fun onChange(text: String) {
                onFunChanges?.invoke(text)
            }
        })
        binding.keyboardView.confirmBtn.setOnClickListener {
            onFunConfirms?.invoke()
            dismiss()
        }
    }
    fun listener(onFunChanges:(String)->Unit,onFunConfirms:()->Unit,onFunCancels:()->Unit){
        this.onFunChanges = onFunChanges
        this.onFunConfirms = onFunConfirms
        this.onFunCancels = onFunCancels
    }

    /**
     * Only a cancel reaches here, since the dismiss() after confirm does not trigger onCancel, so
     * onFunCancels and onFunConfirms never both fire for one close.
     */
    override fun onCancel(dialog: DialogInterface) {
        onFunCancels?.invoke()
        super.onCancel(dialog)
    }
}
