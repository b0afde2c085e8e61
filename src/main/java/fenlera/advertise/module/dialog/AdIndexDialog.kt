/*
 * Shows a popup that cannot be cancelled, holding a rounded image carousel of the ads passed in
 * the "popupadv" route argument. Its ARouter injector copies that list into popupadv, and
 * initialize passes it to addData. addData sets up the banner's indicator, its adapter and its tap
 * handler. Tapping an ad or the close button stores "is_popup_ad" as true in both StoreUtils and
 * SPreUtil. The banner starts, stops and is destroyed along with the fragment in onStart, onStop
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
import fenlera.advertise.module.adapter.ImageindexDialogAdapter
import fenlera.advertise.module.databinding.AdIndexDialogBinding
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import kotlin.jvm.JvmField
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/ad/index/dialog")
class AdIndexDialog : BaseBindDialogFragment<AdIndexDialogBinding>() {

    /**
     * Stays null if no list was routed in, and then the banner gets no adapter.
     */
    @JvmField
    @Autowired(name = "popupadv")
    var popupadv: ArrayList<Advertise>? = null


    private fun addData(list: List<Advertise>) {
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setBannerRound(20F)
        binding.banner.setIndicator(RectangleIndicator(requireActivity()))
        binding.banner.setAdapter(ImageindexDialogAdapter(requireActivity(), list))
        binding.banner.setOnBannerListener { data, _ ->
            dismiss()
            //判断登录状态
            val loginState: Boolean? = StoreUtils.getInstance().getBoolean("is_login", false)
            // A null flag counts as logged out, the same as false: the ad is not opened and a
            // login switch is posted instead.
            if (loginState != true) {
                LiveEventBus.get<String>("index_login_switch").post("index_login_switch")
                return@setOnBannerListener
            }
            if (data is Advertise) {
                ADWebUtil.onAdClick(requireActivity(), data)
                // These are the same two writes as the close button makes, so opening an ad and
                // closing both leave "is_popup_ad" true.
                StoreUtils.getInstance().put("is_popup_ad", true)
                SPreUtil.put(requireContext(), "is_popup_ad", true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ad_index_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // Back presses and taps outside do nothing, so the only ways out are ivClose or tapping an
        // ad.
        setCancelable(false)
        popupadv?.let {
            addData(it)
        }
        binding.ivClose.setOnClickListener {
            StoreUtils.getInstance().put("is_popup_ad", true)
            SPreUtil.put(requireContext(), "is_popup_ad", true)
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
