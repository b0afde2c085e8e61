/*
 * Shows a dialog, registered under an ARouter path, that displays a routed message and sends one
 * confirm result back to its caller before closing.
 */
package fenlera.pay.module.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import fenlera.pay.module.R
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import fenlera.pay.module.databinding.PayChangeDialogBinding
import kotlin.jvm.JvmField

@Route(path = "/pay/ui/change")
class PayChangeDialog: BaseBindDialogFragment<PayChangeDialogBinding>() {


    override fun getLayoutId(): Int {
       return R.layout.pay_change_dialog
    }

    /**
     * Set from the "message" argument by the ARouter injector; if that key is absent, the field
     * keeps its current value.
     */
    @Autowired(name = "message")
    @JvmField
    var message: String ?= null

    override
    fun initialize(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not close the dialog, so it closes through the confirm
        // handler below.
        isCancelable = false
        binding.tokenText.text = message.toString()
        binding.determineText.setOnClickListener {
            // The callback is optional: with none set, no result is sent, but the dialog still
            // dismisses.
            actionCallback?.invoke(
                ComponentResultJsonUtil.toResultJson(
                    action = 1
                )
            )
            dismiss()
        }
    }


}
