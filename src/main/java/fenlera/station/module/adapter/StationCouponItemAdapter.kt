/*
 * Binds coupon tag items for a station. Each row is coloured by its status, and its corner views
 * are switched by the receiveStatus given at construction. Each bind sets the threshold text, the
 * time tag, a name with a type prefix, and a price in the MultiTextView whose unit depends on
 * couponType.
 */
package fenlera.station.module.adapter

import android.graphics.Color
import android.view.View

import fenlera.station.module.R
import fenlera.station.module.databinding.StationCouponItemBinding
import fenlera.station.module.model.CouponTagDto
import fenlera.uikit.module.MultiTextView
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

/**
 * receiveStatus applies to every row. 1 shows couponIvStatus and hides couponStatus, 0 does the
 * reverse, and any other value leaves both as they were.
 */
class StationCouponItemAdapter(private val receiveStatus: Int)
    : BaseBindRecyclerAdapter<StationCouponItemBinding, CouponTagDto>(){

       override fun getLayoutId(position: Int): Int {
        return R.layout.station_coupon_item
    }

    override fun onBindingItem(
        binding: StationCouponItemBinding,
        item: CouponTagDto,
        position: Int
    ) {
        // thresholdAmount is formatted into the station_coupon_full_reduction string resource.
        binding.tvFullReduction.text = context.getString(R.string.station_coupon_full_reduction, item.thresholdAmount)
        binding.tvData.text = item.couponTimeTag

            // Types 1, 2 and 3 get a prefix; any other type shows the bare coupon name.
            val couponTypePrefix = when (item.couponType) {
            1 -> {
                "满减券-"
            }
            2 -> {
                "折扣券-"
            }
            3 -> {
                "直降券-"
            }
            else -> {
                ""
            }
        }
        binding.tvName.text = "$couponTypePrefix${item.couponName}"

        with(binding.mtvPrice){
            // Type 1 puts "¥" to the left of the amount. Every other type puts a unit on the
            // right: "折" for type 2 and "元/L" otherwise. For example, type 2 with a discountAmount
            // of "8.5" shows 8.5折.
            if (item.couponType == 1){
                setMiddleText(item.discountAmount)
                setLeftText("¥")
                setLeftVisibility(View.VISIBLE)
                setRightVisibility(View.GONE)
            }else{
                setMiddleText(item.discountAmount)
                setRightText(if (item.couponType == 2)"折" else "元/L")
                setLeftVisibility(View.GONE)
                setRightVisibility(View.VISIBLE)
            }
        }


        // Status 1 gets the orange style with a light background. Status 3 and every other value
        // share grey text and background, and differ only in the corner icon: the grey icon for 3
        // and the expire icon otherwise.
        when (item.status) {
            1 -> {
                binding.rootLayout.setNormalBgColor(Color.parseColor("#FFF3ED"))
                //价格 与优惠券名称
                binding.mtvPrice.setTextColor(Color.parseColor("#FF681C"))
                binding.tvFullReduction.setTextColor(Color.parseColor("#666666"))
                binding.tvName.setTextColor(Color.parseColor("#333333"))
                binding.tvData.setTextColor(Color.parseColor("#666666"))
                binding.couponIvStatus.setImageResource(R.drawable.station_coupon_icon)
            }
            3 -> {
                binding.rootLayout.setNormalBgColor(Color.parseColor("#F5F7F9"))
                //价格 与优惠券名称
                binding.mtvPrice.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvFullReduction.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvName.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvData.setTextColor(Color.parseColor("#CCCCCC"))
                binding.couponIvStatus.setImageResource(R.drawable.station_coupon_grey_icon)
            }
            else -> {
                binding.rootLayout.setNormalBgColor(Color.parseColor("#F5F7F9"))
                //价格 与优惠券名称
                binding.mtvPrice.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvFullReduction.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvName.setTextColor(Color.parseColor("#CCCCCC"))
                binding.tvData.setTextColor(Color.parseColor("#CCCCCC"))
                //下角标 不一样
                binding.couponIvStatus.setImageResource(R.drawable.station_coupon_expire_icon)
            }
        }

        when (receiveStatus) {
            //1 领取
            1 -> {
                binding.couponStatus.visibility = View.GONE
                binding.couponIvStatus.visibility = View.VISIBLE
            }
            //0未领取
            0 -> {
                binding.couponStatus.visibility = View.VISIBLE
                binding.couponIvStatus.visibility = View.GONE
            }
        }

    }



}
