/*
 * Binds the coupon rows on the station detail page, with the bold flag choosing between two
 * styles. isCoupons decides whether the coupon icon is shown and which image it uses. reducedGrade
 * fills the main price text, and a positive reducedPrice adds a discount label.
 */
package fenlera.station.module.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailCouponItemBinding
import fenlera.station.module.model.CouponDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class StationCouponAdapter :
    BaseBindRecyclerAdapter<StationDetailCouponItemBinding, CouponDto>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.station_detail_coupon_item
    }

    /**
     * When true, isCoupons "1" shows the not-check icon and both price labels turn bold #333333.
     * When false, "1" shows the is-default icon.
     */
    var bold = false

    override fun onBindingItem(
        binding: StationDetailCouponItemBinding,
        item: CouponDto,
        position: Int
    ) {
        if (bold) {
            if (item.isCoupons == "1") {
                binding.stationIvIsCoupon.visibility = View.VISIBLE
                binding.stationIvIsCoupon.setImageResource(R.drawable.station_detail_coupon_not_check)
            } else if (item.isCoupons == "0") {
                binding.stationIvIsCoupon.visibility = View.GONE
            }
        } else {
            if (item.isCoupons == "1") {
                binding.stationIvIsCoupon.visibility = View.VISIBLE
                binding.stationIvIsCoupon.setImageResource(R.drawable.station_detail_coupon_is_default)
            } else {
                binding.stationIvIsCoupon.visibility = View.GONE
            }
        }
        if (bold) {
            binding.tvMarkedPriceLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvMarkedPrice.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            binding.tvMarkedPriceLabel.setTextColor(Color.parseColor("#333333"))
            binding.tvMarkedPrice.setTextColor(Color.parseColor("#333333"))
        }
        binding.tvMarkedPrice.text = "${item.reducedGrade}"
        binding.stationTvCouponPrice.visibility = View.GONE
        // For example, a reducedPrice of 5 shows "优惠¥5", while null or 0 keeps the label hidden.
        val price = item.reducedPrice
        if (price != null && price.toDouble() > 0) {
            binding.stationTvCouponPrice.text = "优惠¥$price"
            binding.stationTvCouponPrice.visibility = View.VISIBLE
        } else binding.stationTvCouponPrice.visibility = View.GONE
    }
}
