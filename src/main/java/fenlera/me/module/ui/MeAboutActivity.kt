/*
 * Shows an "about" screen with a white title bar and back button, and prints the app version
 * prefixed with "v". Taps on the hotline, WeChat and website rows are routed through this
 * activity's single onClick, which places a call, shows a dialog or opens a static web page.
 */
package fenlera.me.module.ui

import android.os.Bundle
import android.view.View

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.CallUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MeAboutActivityBinding
import fenlera.me.module.dialog.MeWechatDialog
import fenlera.web.export.router.WebServiceUtil

class MeAboutActivity : BaseAppBindActivity<MeAboutActivityBinding>() , View.OnClickListener{
    override fun initBarHelperConfig(): BarHelperConfig? {
        return BarHelperConfig.builder().setBack(true)
            .setTitle("关于")
            .setBgColor(R.color.white)
            .build()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.hotlineServiceLayout.setOnClickListener (this)
        binding.weChatLayout.setOnClickListener(this)
        binding.websiteLayout.setOnClickListener(this)
        // The version shown is built from AppUtils.getVersionName(), so a version name of "2.3.1"
        // displays as "v2.3.1".
        binding.codeNameText.text = "v${AppUtils.getVersionName()}"
    }

    override fun layoutRes(): Int = R.layout.me_about_activity

    /**
     * A single listener serves all three rows and branches on the clicked view's id. A null view
     * or an id outside the three cases does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.me_rl_hotline_service ->
                CallUtils.callPhone(this,"400-0000-000")

            R.id.me_rl_weChat ->
                MeWechatDialog().show(this)

            R.id.me_rl_website ->
                WebServiceUtil.navigateStaticPage(url = "https://www.fuelstation.example/inc/")
        }
    }

    /**
     * Returning null passes the base class no view to inject.
     */
    override fun injectTarget(): View? = null

}
