/*
 * Shows a dialog of agreement rows and a close image. Each row opens a static web page through
 * WebServiceUtil, built on StaticUrl.domainMame. Every click on a non-null view closes the dialog.
 */
package fenlera.me.module.dialog

import android.os.Bundle
import android.view.View
import fenlera.common.module.utils.StaticUrl
import fenlera.me.module.R
import fenlera.me.module.databinding.MeAgreementCenterDialogBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import fenlera.web.export.router.WebServiceUtil

class MeAgreementCenterDialog : BaseBindDialogFragment<MeAgreementCenterDialogBinding>(),
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.me_agreement_center_dialog
    }
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // All five views route to onClick below, which switches on the view id.
        binding.serveProtoLayout.setOnClickListener(this)
        binding.privacyProtoLayout.setOnClickListener(this)
        binding.logOutProtoLayout.setOnClickListener(this)
        binding.ePlusProtoLayout.setOnClickListener(this)
        binding.closeImage.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        // A null view is ignored and leaves the dialog open.
        v ?: return
        when (v.id) {
            R.id.me_rl_serve_proto->{
                WebServiceUtil.navigateStaticPage(url = StaticUrl.domainMame + "/sys/c/rule/userService.html")
            }
            R.id.me_rl_privacy_proto->{
                WebServiceUtil.navigateStaticPage(url = StaticUrl.domainMame + "/sys/c/rule/userInfo.html")
            }
            R.id.me_rl_log_out_proto->{
                WebServiceUtil.navigateStaticPage(url = StaticUrl.domainMame + "/sys/c/useCancel.html")
            }
            R.id.me_rl_e_plus_proto->{
                WebServiceUtil.navigateStaticPage(url = StaticUrl.domainMame + "/sys/c/rule/eplusRule.html")
            }
            R.id.me_iv_close ->{
                dismiss()
            }
        }
        // Reached after every branch, and also for ids matching none, so the dialog closes once a
        // page is opened; for the close image this follows the dismiss() above.
        dismiss()
    }
}
