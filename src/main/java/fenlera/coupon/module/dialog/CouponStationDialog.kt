package fenlera.coupon.module.dialog

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponStationDialogBinding
import fenlera.coupon.module.fragment.CouponStationFragment
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 * 优惠明细弹层：本站可用 / 不可用优惠券
 *
 * Opened by CouponServiceUtil.navigateCouponDialogPage(paramJson); paramJson carries stationId,
 * oilId, trialPrice, couponsId and the two counts shown in the tab titles. Each tab is a
 * CouponStationFragment with paramJson and its position (0 usable, 1 unusable).
 */
@Route(path = "/coupon/ui/dialog")
class CouponStationDialog : BaseBindDialogFragment<CouponStationDialogBinding>() {

    override fun getLayoutId(): Int = R.layout.coupon_station_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        val paramJson = arguments?.getString("paramJson")
        val json = paramJson?.let { JSON.parseObject(it) }
        val availableCouponNum = json?.get("availableCouponNum")?.toString() ?: "0"
        val unavailableCouponNum = json?.get("unavailableCouponNum")?.toString() ?: "0"

        val pages = FragmentPagerItems.with(requireContext())
            .add(
                getString(R.string.coupon_station_dialog_usable, availableCouponNum),
                CouponStationFragment::class.java,
                pageArguments(paramJson, 0)
            )
            .add(
                getString(R.string.coupon_station_dialog_unusable, unavailableCouponNum),
                CouponStationFragment::class.java,
                pageArguments(paramJson, 1)
            )
            .create()
        binding.viewPager.setScanScroll(true)
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = FragmentPagerItemAdapter(childFragmentManager, pages)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                LiveEventBus.get<Int>("coupon_on_page_selected").post(position)
            }
        })

        binding.closeIcon.setOnClickListener { dismiss() }
        // The fragments post this after the confirm button.
        LiveEventBus.get("station_coupon_dialog_dismiss", Boolean::class.java).observe(this) {
            dismiss()
        }
    }

    private fun pageArguments(paramJson: String?, position: Int) = Bundle().apply {
        putString("paramJson", paramJson)
        putInt("position", position)
    }
}
