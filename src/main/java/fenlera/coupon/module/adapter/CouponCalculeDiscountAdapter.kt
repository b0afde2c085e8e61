/*
 * Binds the rows of a discount breakdown list: a label with an icon, an amount on the right, and
 * optional coupon and arrow icons. The amount is taken from discount2 as given when it is
 * non-empty; otherwise it is built from discount by spanStrBuilder. The title row and the
 * service-fee row then override that amount.
 */
package fenlera.coupon.module.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponDetailCalculateDiscountItemBinding
import fenlera.coupon.module.model.CouponCalculateDiscountDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class CouponCalculeDiscountAdapter
    : BaseBindRecyclerAdapter<CouponDetailCalculateDiscountItemBinding, CouponCalculateDiscountDto>() {


    //设置金额的文字、字体和颜色
    private fun spanStrBuilder(discount: String?,view: TextView) {
        // An empty amount returns early, leaving whatever text the recycled view already had.
        if (TextUtils.isEmpty(discount)) return
        var builder = StringBuilder()
        var color = StringBuilder()
        var discount:String = discount?:""
        // The sign is flipped for display: "-5.00" shows as +¥5.00 in dark grey, while "3" shows
        // as -¥3 in orange, as a deduction.
        if (discount.toFloat() < 0.00){
            builder.append("+¥")
            color.append("#333333")
            builder.append(discount.replace("-", ""))
        }else{
            builder.append("-¥")
            color.append("#FF681C")
            builder.append("${discount}")
        }
        view.setText(builder)
        val typeFace= Typeface.createFromAsset(context.assets,"fonts/MiSans-Medium.ttf")
        view.setTypeface(typeFace)
        view.setTextColor(Color.parseColor(color.toString()))
        view.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }


    override fun getLayoutId(viewType: Int): Int = R.layout.coupon_detail_calculate_discount_item


    override fun onBindingItem(
        binding: CouponDetailCalculateDiscountItemBinding, item: CouponCalculateDiscountDto, position: Int
    ) {
        binding.contentText.textSize = item.size
        binding.typeIcon.setBackgroundResource(item.icon)
        binding.contentText.text = item.text


        // discount2 takes precedence over discount and is shown unformatted in the asset font.
        if (!TextUtils.isEmpty(item.discount2) && item.discount2?.isEmpty() == false) {
            binding.couponTvCalDisPrice.text = item.discount2
            val typeFace= Typeface.createFromAsset(context.assets,"fonts/MiSans-Medium.ttf")
            binding.couponTvCalDisPrice.setTypeface(typeFace)
        } else {
            spanStrBuilder(item.discount,binding.couponTvCalDisPrice)
        }
        binding.contentText.textSize = item.size
        binding.couponIvService.visibility = View.GONE
        binding.contentText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        //标题
        if (item.text == "优惠明细"){
            binding.contentText.textSize = item.size
            binding.contentText.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
            binding.couponTvCalDisPrice.setTextColor(Color.parseColor("#333333"))
            binding.couponTvCalDisPrice.text = ""
        }else  if (item.text == "服务费"){
            binding.couponTvCalDisPrice.setTextColor(Color.parseColor("#333333"))
            binding.couponTvCalDisPrice.text = "+¥"+item.discount
            binding.couponIvService.visibility = View.VISIBLE
        }else{
            // An icon value above 0 is shown and -1 hides the icon. A value of 0 or any other
            // negative leaves the visibility as the recycled view had it.
            if (item.couponIcon > 0){
                //优惠图标
                binding.couponIvPlus.visibility = View.VISIBLE
                binding.couponIvPlus.setImageResource(item.couponIcon)
            }else if(item.couponIcon == -1){
                binding.couponIvPlus.visibility = View.GONE
            }
        }

        //右侧箭头
        binding.couponIvRight.visibility = if (!item.iconRightBool) View.GONE else View.VISIBLE
    }

}
