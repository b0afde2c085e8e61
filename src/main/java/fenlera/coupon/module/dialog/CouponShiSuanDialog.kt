/*
 * Shows a non-cancelable dialog whose text comes from the ARouter-injected message argument; only
 * the determine button closes it.
 */
package fenlera.coupon.module.dialog

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponShisuanDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

import kotlin.jvm.JvmField

@Route(path = "/coupon/ui/shisuan")
class CouponShiSuanDialog : BaseBindDialogFragment<CouponShisuanDialogBinding>() {
    @Autowired(name = "message")
    @JvmField
    var message: String? = null
    override fun getLayoutId(): Int = R.layout.coupon_shisuan_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not dismiss it.
        isCancelable = false
        // A null message shows as the text "null", since toString on a null String? returns that.
        binding.tokenText.text = message.toString()
        binding.determineButton.setOnClickListener {
            dismiss()
        }
    }
}
