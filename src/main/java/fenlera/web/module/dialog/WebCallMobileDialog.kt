package fenlera.web.module.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import fenlera.uikit.module.dialog.BaseBindDialogFragment
import fenlera.web.module.R
import fenlera.web.module.databinding.WebCallMobileDialogBinding

/**
 * 拨打电话确认框：确认后打开拨号界面
 */
class WebCallMobileDialog : BaseBindDialogFragment<WebCallMobileDialogBinding>() {

    override fun getLayoutId(): Int = R.layout.web_call_mobile_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val mobile = arguments?.getString(KEY_MOBILE).orEmpty()
        binding.tvCall.text = mobile
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnCall.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
            dismiss()
        }
    }

    companion object {
        const val KEY_MOBILE = "mobile"

        fun newInstance(mobile: String): WebCallMobileDialog {
            return WebCallMobileDialog().apply {
                arguments = Bundle().apply { putString(KEY_MOBILE, mobile) }
            }
        }
    }
}
