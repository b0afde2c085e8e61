/*
 * Shows a dialog whose pager holds one StationCouponFragment page, handed the station id, activity
 * id and receive status through a Bundle. Once built, the dialog closes only from its close icon
 * or when an event is posted on the "station_coupon_receive_dialog_dismiss" LiveEventBus key,
 * observed for this fragment's lifecycle.
 */
package fenlera.station.module.dialog

import android.os.Bundle
import android.view.View

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import fenlera.station.module.R
import fenlera.station.module.databinding.StationCouponDialogBinding
import fenlera.station.module.fragment.StationCouponFragment
import fenlera.uikit.module.dialog.BaseBindDialogFragment

import com.jeremyliao.liveeventbus.LiveEventBus

//自定义用优惠券
// The defaults give the system the no-argument constructor it rebuilds a restored dialog with.
class StationCouponDialog(
    var stationId: String = "",
    var activityId: String = "",
    var receiveStatus: Int = 0
) : BaseBindDialogFragment<StationCouponDialogBinding>() {

    override fun getLayoutId(): Int = R.layout.station_coupon_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its station, activity and
        // window settings, so it is closed rather than left showing without them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        println("getActivityCoupon 01  $stationId $activityId")
        // Back presses and outside taps are ignored, so only the close icon or the bus event can
        // close it.
        isCancelable = false
        val paramOrgMap = mutableMapOf<String, String>()
        paramOrgMap["stationId"] = stationId
        paramOrgMap["activityId"] = activityId
        val bundle = Bundle()
        // paramJson holds the map's text form: stationId "12" and activityId "7" give
        // {stationId=12, activityId=7}.
        bundle.putString("paramJson", paramOrgMap.toString())
        bundle.putString("stationId", stationId)
        bundle.putString("activityId", activityId)
        bundle.putInt("receiveStatus", receiveStatus)

        val items = FragmentPagerItems.with(binding.couponPager.context).add(
            "\u4e13\u5c5e\u5238",
            StationCouponFragment::class.java, bundle
        ).create()
        var adapter = FragmentPagerItemAdapter(
            childFragmentManager,
            items
        )
        binding.couponPager.setScanScroll(true)
        // Every page stays alive off screen, so the coupon page is not destroyed while the pager
        // moves.
        binding.couponPager.offscreenPageLimit = items.size
        binding.couponPager.adapter = adapter
        println("getActivityCoupon 01 0  ${stationId} $activityId")
        binding.stationIvClose.setOnClickListener {
            this.dismiss()
        }
        // The Boolean payload is ignored; any post on this key closes the dialog while it is
        // alive.
        LiveEventBus.get("station_coupon_receive_dialog_dismiss", Boolean::class.java).observe(this) {
            this.dismiss()
        }
    }


}
