/*
 * Binds coupon list rows. Each row's text comes from a CouponItemBean, the price layout is chosen
 * by coupon type, and the row is either shown as active or greyed out depending on coupon state.
 * Tapping the conditions text expands or collapses a details group, writes the new state back into
 * the item's openDetails flag and asks the adapter to refresh that row, so the expanded state
 * survives view recycling. The use button opens the coupon's station page through MeServiceUtil.
 */
package fenlera.coupon.module.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponItemBinding
import fenlera.coupon.module.model.CouponItemBean
import fenlera.me.export.router.MeServiceUtil
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class CouponAdapter : BaseBindRecyclerAdapter<CouponItemBinding, CouponItemBean>() {

    /**
     * Arrow icon for the conditions text. There is one field shared by all rows; it is rebuilt on
     * each bind and on each toggle click, then attached to the view.
     */
    private var drawable: Drawable? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.coupon_item
    }

    override fun onBindingItem(binding: CouponItemBinding, item: CouponItemBean, position: Int) {
        binding.fullReductionText.text = context.getString(R.string.coupon_full_reduction, item.thresholdAmount)//满减
        binding.nameText.text = item.couponName//优惠卷名称
        binding.detailsRulesText.text = context.getString(R.string.coupon_rules, item.couponRemark)//优惠规则
        // A negative available count means the coupon is valid at every station: -1 shows 所有油站,
        // while 3 shows 3.
        binding.detailsStationNumText.text =
            context.getString(
                R.string.coupon_valid_station,
                if (item.availableStationCount < 0) "所有油站" else item.availableStationCount//有效数目
            )
        binding.dataText.text =
            context.getString(
                R.string.coupon_summary_data,
                item.dotPatternStartDateStr,//开始时间
                item.dotPatternEndDateStr,//结束时间
                item.wholeDayUseful//是否全天可用
            )
        binding.detailsDataText.text =
            context.getString(R.string.coupon_details_data_time, item.useTimeRange)
        //券状态
        binding.useButton.text = when (item.couponsState) {
            1 -> context.getString(R.string.coupon_use)//去使用
            2, 3 -> context.getString(R.string.coupon_used)//已使用
            4, 5 -> context.getString(R.string.coupon_use_not)//不可用
            else -> null
        }
        val priceText = binding.priceText
        // Type 1 shows a ¥ prefix. Every other type shows a suffix instead: 元/L for type 3 and 折
        // for the rest.
        if (item.couponType == 1) {
            //满减券
            priceText.setMiddleText(item.discountAmount)//优惠金额
            priceText.setLeftText("¥")
            priceText.setLeftVisibility(View.VISIBLE)//左侧文案
            priceText.setRightVisibility(View.GONE)//右侧文案
        } else {
            priceText.setMiddleText(item.discountAmount)//优惠金额
            priceText.setRightText(if (item.couponType == 3) "元/L" else "折")//右侧文案
            priceText.setLeftVisibility(View.GONE)//左侧隐藏
            priceText.setRightVisibility(View.VISIBLE)//右侧文案
        }
        val textHeight = ContextCompat.getColor(context, R.color.ensd_main_yellow)
        val testContent = ContextCompat.getColor(context, R.color.ensd_main_border)
        val ensdSecondText = ContextCompat.getColor(context, R.color.ensd_second_text)
        //可用
        if (item.couponsState == 1) {
            if (item.currentUsable == 1) {
                binding.useButton.setNormalBgColor(textHeight)
                binding.useButton.isEnabled = true
            } else {
                binding.useButton.setNormalBgColor(testContent)
                binding.useButton.isEnabled = false
            }
            binding.priceText.setLeftTextColor(textHeight)
            binding.priceText.setMiddleTextColor(textHeight)
            binding.priceText.setRightTextColor(textHeight)
            binding.fullReductionText.setTextColor(ensdSecondText)
            binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.ensd_main_text))
            binding.dataText.setTextColor(ensdSecondText)
            binding.conditionsText.setTextColor(ensdSecondText)
            binding.detailsDataText.setTextColor(ensdSecondText)
            binding.detailsRulesText.setTextColor(ensdSecondText)
            binding.detailsStationNumText.setTextColor(ensdSecondText)
        } else {
            binding.priceText.setLeftTextColor(testContent)
            binding.priceText.setMiddleTextColor(testContent)
            binding.priceText.setRightTextColor(testContent)
            binding.fullReductionText.setTextColor(testContent)
            binding.nameText.setTextColor(testContent)
            binding.dataText.setTextColor(testContent)
            binding.conditionsText.setTextColor(testContent)
            binding.detailsDataText.setTextColor(testContent)
            binding.detailsRulesText.setTextColor(testContent)
            binding.detailsStationNumText.setTextColor(testContent)
            binding.useButton.setNormalBgColor(testContent)
            binding.useButton.isEnabled = false
        }
        val textView = binding.conditionsText
        val builder = StringBuilder()
        val availableOilCode: List<String>? = item.availableOilCode

        // A null list, an empty list and a list of exactly four oil codes all read as no limit.
        // Otherwise the first code uses the first-item format and later codes use the other
        // format; for example, [92, 95] appends limit_zero(92) and then limit_other(95).
        if (availableOilCode.isNullOrEmpty()) {//为空
            builder.append(context.getString(R.string.coupon_oil_code_no_limit))
        } else if (availableOilCode.size == 4) {//4个汽油符号
            builder.append(context.getString(R.string.coupon_oil_code_no_limit))
        } else {//有限制
            item.availableOilCode?.asIterable()?.forEachIndexed { index, s ->
                if (index == 0) {
                    builder.append(context.getString(R.string.coupon_oil_code_limit_zero, s))
                } else {
                    builder.append(context.getString(R.string.coupon_oil_code_limit_other, s))
                }
            }
        }
        textView.text = builder
        // The details group and the arrow follow item.openDetails, so a recycled view shows the
        // state this item last had.
        if (item.openDetails) {
            binding.detailsGroup.visibility = View.VISIBLE
            drawable = AppCompatResources.getDrawable(context, R.drawable.coupon_up)
        } else if (!item.openDetails) {
            binding.detailsGroup.visibility = View.GONE
            drawable = AppCompatResources.getDrawable(context, R.drawable.coupon_down)
        }
        // For state 0 the arrow is tinted with the grey colour. mutate keeps the tint off other
        // users of the same drawable resource.
        if (item.state == 0) {
            //失效
            drawable?.let {
                DrawableCompat.setTintList(
                    DrawableCompat.wrap(it.mutate()),
                    ColorStateList.valueOf(testContent)
                )
            }
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are first set to its
        // minimum size; without bounds the icon would not appear.
        drawable?.setBounds(0, 0, drawable?.minimumWidth ?: 0, drawable?.minimumHeight ?: 0)
        textView.setCompoundDrawables(null, null, drawable, null)
        // Repeats the bind-time steps for the flipped state, then calls refreshItem with the
        // position captured when the row was bound.
        textView.setOnClickListener {
            if (item.openDetails) {
                item.openDetails = false
                binding.detailsGroup.visibility = View.GONE
                drawable = AppCompatResources.getDrawable(context, R.drawable.coupon_down)
            } else if (!item.openDetails) {
                item.openDetails = true
                binding.detailsGroup.visibility = View.VISIBLE
                drawable = AppCompatResources.getDrawable(context, R.drawable.coupon_up)
            }
            if (item.state == 0) {
                //失效
                drawable?.let {
                    DrawableCompat.setTintList(
                        DrawableCompat.wrap(it.mutate()),
                        ColorStateList.valueOf(testContent)
                    )
                }
            }
            drawable?.setBounds(0, 0, drawable?.minimumWidth ?: 0, drawable?.minimumHeight ?: 0)
            binding.conditionsText.setCompoundDrawables(null, null, drawable, null)
            refreshItem(position, item)
        }
        binding.useButton.setOnClickListener {
            MeServiceUtil.navigateCouponStationPage("${item.couponsId}")
        }
    }
}
