/*
 * Shows a rounded ad banner on the payment side. It starts from the routed "payadv" list and later
 * uses AdvertiseViewModel results. initialize attaches the advertiseDto observer, shows any
 * injected list, and listens on "ad_refresh_pay". Each event on that channel fetches ads for the
 * value 23. Every non-empty payadv result goes through addData, which sets a new adapter on the
 * banner. The banner's start, stop and destroy follow the fragment's lifecycle.
 */
package fenlera.advertise.module.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.youth.banner.indicator.RectangleIndicator
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.module.R
import fenlera.advertise.module.adapter.ImageAdapter
import fenlera.advertise.module.databinding.AdPayAdvertiseFragmentBinding
import fenlera.advertise.module.http.AdvertiseViewModel
import fenlera.common.module.base.BaseAppBVMFragment
import kotlin.jvm.JvmField
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/ad/pay")
class AdPayAdvertiseFragment :
    BaseAppBVMFragment<AdPayAdvertiseFragmentBinding, AdvertiseViewModel>() {

    @JvmField
    @Autowired(name = "payadv")
    var payadv: ArrayList<Advertise>? = null

    private fun addData(list: List<Advertise>) {
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.setBannerRound(20F)
        binding.banner.setIndicator(RectangleIndicator(requireActivity()))
        binding.banner.setAdapter(ImageAdapter(requireActivity(), list))
    }

    override fun initialize(savedInstanceState: Bundle?) {
        addObserve()
        payadv?.let {
            addData(it)
        }

        LiveEventBus.get(
            "ad_refresh_pay",
            Int::class.java
        ).observe(this) {
            // Any post on "ad_refresh_pay" triggers a fetch, whatever its Int value.
            refresh()
        }
    }

    private fun refresh() {
        // The response arrives through the observer in addObserve, not as a return value.
        viewModel.getAdvertising(mutableListOf(23))
    }

    override fun layoutRes(): Int = R.layout.ad_pay_advertise_fragment

    override fun createViewModel(): AdvertiseViewModel = AdvertiseViewModel()

    override fun injectTarget(): View? = null


    private fun addObserve() {
        viewModel.advertiseDto.observe(this) { advertiseDto ->
            advertiseDto.payadv?.let {
                // A null or empty payadv result leaves the current slides in place.
                if (it.isNotEmpty()) {
                    addData(it)
                }
            }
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
