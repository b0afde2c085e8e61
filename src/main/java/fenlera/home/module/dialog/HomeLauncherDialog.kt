/*
 * Shows the user-service and privacy-policy prompt. It builds the description text with two
 * tappable link ranges, then reports the user's choice to actionCallback as result JSON before
 * dismissing. The again button sends action 1 and the open button sends action 2. One specific
 * machineNo argument only relabels the again button with the exit tip.
 */
package fenlera.home.module.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View

import fenlera.common.module.utils.StaticUrl
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeLauncherDialogBinding
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 * 展示用户服务协议与隐私政策链接的提示弹窗
 */
class HomeLauncherDialog : BaseBindDialogFragment<HomeLauncherDialogBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.home_launcher_dialog
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if (args!=null){
            // A missing key yields an empty string, so the button keeps its label from the layout.
            val machineNo = args.getString("machineNo","")
            if ("HuaWei" == machineNo){
                binding.btnEPlusAgain.text = getString(R.string.home_tip_exit)
            }
        }
        val textView = getString(R.string.home_reminder_description)
        val spannableBuilder = SpannableStringBuilder(textView)
        // Offsets are character indices into the string resource, with the end excluded. The first
        // link covers 11 characters, and setSpan throws if the text is shorter than 52.
        spannableBuilder.setSpan(HomeClickSpan(requireContext(), Color.parseColor("#669BFF"),StaticUrl.domainMame+"/sys/c/rule/userService.html"), 24, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(HomeClickSpan(requireContext(),Color.parseColor("#669BFF"),StaticUrl.domainMame+"/sys/c/rule/userInfo.html"), 36, 52, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps never reach HomeClickSpan.onClick. The transparent
        // highlight hides the pressed-link background.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDescription.highlightColor = Color.TRANSPARENT
        binding.tvDescription.text = spannableBuilder
        binding.btnEPlusAgain.setOnClickListener {
            actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(action = 1))
            dismiss()
        }
        binding.btnEPlusOpen.setOnClickListener {
            actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(action = 2))
            dismiss()
        }

    }

}
