/*
 * Shows station advertisements in a rounded image banner with a rectangle indicator. The first
 * list arrives as the "stationadv" router argument, injected before initialize runs. Later lists
 * come from AdvertiseViewModel: an event on the "ad_refresh_station" bus channel starts a fetch,
 * and the advertiseDto LiveData delivers the result, which rebuilds the banner. Banner playback
 * follows the fragment's onStart and onStop, and the banner is destroyed in onDestroy.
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
import fenlera.advertise.module.http.AdvertiseViewModel
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.advertise.module.databinding.AdStationAdvertiseFragmentBinding
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/ad/station")
class AdStationAdvertiseFragment : BaseAppBVMFragment<AdStationAdvertiseFragmentBinding, AdvertiseViewModel>() {
    @JvmField
    @Autowired(name = "stationadv") var stationadv: ArrayList<Advertise>? = null

    override fun layoutRes(): Int {
        return R.layout.ad_station_advertise_fragment
    }

    override fun initialize(savedInstanceState: Bundle?) {
        addObserve()
        stationadv?.let {
            addData(it)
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

    override fun injectTarget(): View? {
        return null
    }

    private fun addObserve() {
        // The posted payload is ignored, so any value sent on this channel, such as the 0 from
        // AdvertiseServiceImpl.refreshStation, triggers a refetch.
        LiveEventBus.get("ad_refresh_station", Int::class.java).observe(this) {
            refresh()
        }
        viewModel.advertiseDto.observe(this@AdStationAdvertiseFragment) {

            // A null or empty list is skipped, so the banner keeps showing its previous ads
            // instead of being cleared.
            if (!it.stationadv.isNullOrEmpty()) {
                addData(it.stationadv!!)
            }

        }
    }

    private fun addData(list: List<Advertise>) {
        // Each call builds a new ImageAdapter over the given list and registers the lifecycle
        // observer again.
        binding.banner.addBannerLifecycleObserver(this) //添加生命周期观察者
            .setBannerRound(20f)
            .setIndicator(RectangleIndicator(requireActivity()))
            .adapter = ImageAdapter(this.requireActivity(), list)
    }


    private fun refresh() {
        // Requests only ad position 29.
        viewModel.getAdvertising(mutableListOf(29))
    }


    override fun createViewModel(): AdvertiseViewModel {
        return AdvertiseViewModel()
    }
}
