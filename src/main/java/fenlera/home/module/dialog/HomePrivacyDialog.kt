/*
 * Shows a privacy reminder whose text carries links to the user-service and user-info pages. Its
 * exit and agree buttons report action 1 or action 2 through actionCallback as result JSON.
 */
package fenlera.home.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import fenlera.common.module.utils.StaticUrl
import fenlera.home.module.R
import fenlera.home.module.databinding.HomePrivacyDialogBinding
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 * 首页隐私政策
 */
class HomePrivacyDialog : BaseBindDialogFragment<HomePrivacyDialogBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.home_privacy_dialog
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {

        val text = getString(R.string.home_reminder_reject)
        val span = SpannableStringBuilder(text)
        // Offsets index into home_reminder_reject with the end excluded, so the first link spans
        // 11 characters and the second spans 16. The string must hold at least 33 characters.
        span.setSpan(HomeClickSpan(requireContext(), Color.parseColor("#669BFF"),StaticUrl.domainMame+"/sys/c/rule/userService.html"), 5, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(HomeClickSpan(requireContext(),Color.parseColor("#669BFF"),StaticUrl.domainMame+"/sys/c/rule/userInfo.html"), 17, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.highlightColor = Color.TRANSPARENT
        binding.privacyText.text = span

        // Exit only reports action 1 and does not dismiss, so the dialog stays up for the
        // callback's handler. Agree reports action 2 and closes it.
        binding.exitText.setOnClickListener {
            actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(action = 1))
        }

        binding.agreedText.setOnClickListener {
            actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(action = 2))
            dismiss()
        }
    }

}
