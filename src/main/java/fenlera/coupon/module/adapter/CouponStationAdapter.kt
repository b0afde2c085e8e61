/*
 * Binds each CouponStationItemBean into a coupon_station_item row for a RecyclerView list. The
 * base adapter supplies the binding, item and context. onBindingItem fills the threshold, name and
 * date-range texts, then formats the price by coupon type. It then styles the row by the
 * couponState fixed at construction, and last picks the selector icon from the item's check flag.
 * Every row in one adapter shares the same couponState styling.
 */
package fenlera.coupon.module.adapter

import android.graphics.Color
import android.view.View

import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponStationItemBinding
import fenlera.coupon.module.model.CouponStationItemBean
import fenlera.uikit.module.MultiTextView
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

/**
 * couponState is set once per adapter, so a different style needs a new adapter instance; only 0
 * and 1 apply styling below.
 */
class CouponStationAdapter(private val couponState: Int) :
    BaseBindRecyclerAdapter<CouponStationItemBinding, CouponStationItemBean>() {

    override fun onBindingItem(
        binding: CouponStationItemBinding,
        item: CouponStationItemBean,
        position: Int
    ) {
        binding.fullReductionText.text =
            context.getString(R.string.coupon_station_fragment_full_reduction, item.thresholdAmount)
        binding.nameText.text = item.couponName
        binding.dataText.text = context.getString(
            R.string.coupon_station_fragment_summary_data_time,
            item.dotPatternStartDateStr,
            item.dotPatternEndDateStr
        )

        binding.priceText.apply {
            // Type 1 shows a left ¥ before the amount with the right part hidden. Type 2 shows a
            // right 折, and any other type shows a right 元/L, with the left part hidden in both
            // cases.
            when (item.couponType) {
                1 -> {
                    this.setMiddleText(item.discountAmount)
                    this.setLeftText("¥")
                    this.setLeftVisibility(View.VISIBLE)
                    this.setRightVisibility(View.GONE)
                }
                else -> {
                    this.setMiddleText(item.discountAmount)
                    this.setRightText(
                        when (item.couponType) {
                            2 -> "折"
                            else -> "元/L"
                        }
                    )
                    this.setLeftVisibility(View.GONE)
                    this.setRightVisibility(View.VISIBLE)
                }
            }
        }

        // Any couponState other than 0 or 1 sets no colors or selector visibility here. With 1 the
        // selector icon is gone, though its image is still set below.
        when (couponState) {
            0 -> {
                binding.rootLayout.setNormalBgColor(Color.parseColor("#FFF3ED"))
                binding.priceText.setTextColor(Color.parseColor("#FF681C"))
                binding.fullReductionText.setTextColor(Color.parseColor("#666666"))
                binding.nameText.setTextColor(Color.parseColor("#333333"))
                binding.dataText.setTextColor(Color.parseColor("#666666"))
                binding.selectorIcon.visibility = View.VISIBLE
            }
            1 -> {
                binding.rootLayout.setNormalBgColor(Color.parseColor("#F5F7F9"))
                binding.priceText.setTextColor(Color.parseColor("#999999"))
                binding.fullReductionText.setTextColor(Color.parseColor("#CCCCCC"))
                binding.nameText.setTextColor(Color.parseColor("#999999"))
                binding.dataText.setTextColor(Color.parseColor("#CCCCCC"))
                binding.selectorIcon.visibility = View.GONE
            }
        }

        if (item.check) {
            binding.selectorIcon.setImageResource(R.drawable.coupon_select)
        } else if (!item.check) {
            binding.selectorIcon.setImageResource(R.drawable.coupon_unselect)
        }
    }

    /**
     * Every position uses the same layout, so there is a single view type.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.coupon_station_item
    }

}
