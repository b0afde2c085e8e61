/*
 * Shows a tip dialog, routed at /pay/ui/tip, that cannot be cancelled. Its phone line carries a
 * PayClickSpan colored #669BFF over the number, and its confirm button reports a result through
 * actionCallback before dismissing.
 */
package fenlera.pay.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.pay.module.R
import fenlera.pay.module.databinding.PayTipDialogBinding
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dialog.BaseBindDialogFragment

@Route(path = "/pay/ui/tip")
class PayTipDialog : BaseBindDialogFragment<PayTipDialogBinding>() {
    override fun getLayoutId(): Int  = R.layout.pay_tip_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {

        // Blocks dismissal by back press or outside touch, so the confirm button is what closes
        // the dialog.
        isCancelable = false

        val text = "客服电话：" + "400 0000 000"
        val spanText = SpannableStringBuilder(text)
        // Index 5 is the length of the five-character label 客服电话：, so the span covers only the
        // number through the end of the text.
        val start = 5
        val end = text.length
        spanText.setSpan(PayClickSpan(Color.parseColor("#669BFF"), "400 0000 000"),
            start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets the span receive taps, and the transparent highlight hides the
        // tap background.
        binding.homeTokenMobile.movementMethod = LinkMovementMethod.getInstance()
        binding.homeTokenMobile.highlightColor = Color.TRANSPARENT
        binding.homeTokenMobile.text = spanText

        binding.homeDetermine.setOnClickListener{
            // Reports action 1 to the caller before the dialog closes.
            actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(action = 1))
            dismiss()
        }

    }


}
