/*
 * Lists the coupons of one station activity and lets the user confirm through a single button that
 * broadcasts on an event bus. initData reads the station, activity and receive status from the
 * arguments, builds the adapter and asks the view model for coupons, and addObserve then copies
 * each delivered list into the adapter. Receive status 1 changes the button label, and the confirm
 * click posts whether the status was 0, followed by a signal to close the enclosing coupon dialog.
 */
package fenlera.station.module.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.station.module.R
import fenlera.station.module.adapter.StationCouponItemAdapter
import fenlera.station.module.databinding.StationCouponFragmentBinding
import fenlera.station.module.http.StationDetailModel
import fenlera.station.module.model.CouponTagDto
import com.jeremyliao.liveeventbus.LiveEventBus

class StationCouponFragment : BaseAppBVMFragment<StationCouponFragmentBinding, StationDetailModel>() {

    private var paramJson: String? = null
    private var stationId = ""
    private var activityId = ""
    private lateinit var stationCouponItemAdapter: StationCouponItemAdapter
    private val list = mutableListOf<CouponTagDto>()
    private var receiveStatus = 0

    override fun layoutRes(): Int {
        return R.layout.station_coupon_fragment
    }

    override fun createViewModel(): StationDetailModel {
        return StationDetailModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun addObserve() {
        // The click listener is attached only once a coupon list arrives, so the button does
        // nothing before then; each new list replaces the listener.
        observeNonNull(viewModel.couponList, this) {
            list.clear()
            list.addAll(it)
            stationCouponItemAdapter.refreshItems(list)
            binding.btConfirm.setOnClickListener {
                // Posts true while the coupons are still unreceived (status 0) and false for any
                // other status.
                LiveEventBus.get<Boolean>("station_coupon_receive").post(receiveStatus == 0)
                // 关闭优惠券弹框
                LiveEventBus.get<Boolean>("station_coupon_receive_dialog_dismiss").post(true)
            }

        }
    }

    private fun initData() {
        if (arguments != null) {
            paramJson = requireArguments().getString("paramJson")
            stationId = requireArguments().getString("stationId").toString()
            activityId = requireArguments().getString("activityId").toString()
            receiveStatus = requireArguments().getInt("receiveStatus", 0)

        }
        // The adapter takes receiveStatus at construction, so it must be built after the arguments
        // are read.
        stationCouponItemAdapter = StationCouponItemAdapter(receiveStatus)
        binding.recyclerCouponFragment.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCouponFragment.adapter = stationCouponItemAdapter
        if (receiveStatus == 1) {
            binding.btConfirm.text = "去使用"
        }
        viewModel.getActivityCoupon(stationId, activityId)

    }
}
