/*
 * Shows a payment-side popup that cannot be cancelled, holding a rounded carousel of the ads in
 * the "paypopupadv" route argument, which its ARouter injector sets. addData sets up the banner's
 * indicator, its adapter and its tap handler. A tap dismisses the popup. It then either posts
 * "index_login_switch" when the stored login flag isn't true, or opens the ad through ADWebUtil.
 * Unlike the index popup, neither path writes "is_popup_ad". The banner runs with onStart, onStop
 * and onDestroy.
 */
package fenlera.advertise.module.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.youth.banner.indicator.RectangleIndicator
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.util.ADWebUtil
import fenlera.advertise.module.R
import fenlera.advertise.module.adapter.ImagePayDialogAdapter
import fenlera.advertise.module.databinding.AdPayDialogBinding
import fenlera.common.module.utils.StoreUtils
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import kotlin.jvm.JvmField
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/ad/pay/dialog")
class AdPayDialog : BaseBindDialogFragment<AdPayDialogBinding>() {

    @JvmField
    @Autowired(name = "paypopupadv")
    var paypopupadv: ArrayList<Advertise>? = null


    private fun addData(list: List<Advertise>) {
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setBannerRound(20F)
        binding.banner.setIndicator(RectangleIndicator(requireActivity()))
        binding.banner.setAdapter(ImagePayDialogAdapter(requireActivity(), list))
        binding.banner.setOnBannerListener { data, _ ->
            dismiss()
            //判断登录状态
            val loginState: Boolean? = StoreUtils.getInstance().getBoolean("is_login", false)
            // A null login flag is treated like false.
            if (loginState != true) {
                LiveEventBus.get<String>("index_login_switch").post("index_login_switch")
                return@setOnBannerListener
            }
            if (data is Advertise) {
                ADWebUtil.onAdClick(requireActivity(), data)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ad_pay_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)
        paypopupadv?.let {
            addData(it)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.banner.destroy()
    }

    override fun onStart() {
        super.onStart()
        binding.banner.start()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stop()
    }
}
