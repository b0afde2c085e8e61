/*
 * Binds order records to one of two row layouts, chosen by each item's itemType. Type 1 uses
 * order_item_show_button and type 2 uses order_item_hide_button. Every row gets its station,
 * product, price, creation time, discount and status. Only type 1 rows also style the after-sales
 * bubble and the after-sales details line. The nested ViewHolder adds chaining helpers for
 * RoundTextView and MultiTextView. Callers use updateCountdownButton to ask whether a row's order
 * still has status 0.
 */
package fenlera.order.module.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import fenlera.order.module.R
import fenlera.order.module.bean.OrderItemBean
import fenlera.uikit.module.MultiTextView
import fenlera.uikit.module.round.RoundTextView

class OrderTypeAdapter(
    list: MutableList<OrderItemBean>? = null
) : BaseMultiItemQuickAdapter<OrderItemBean, OrderTypeAdapter.ViewHolder>(list) {

    class ViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each null argument leaves that property of the RoundTextView unchanged, so the view
         * keeps whatever it showed before. The holder is returned for chaining.
         */
        fun setEnsdBubble(
            @IdRes id: Int,
            sequence: CharSequence?,
            @ColorInt textColor: Int?,
            @ColorInt bgColor: Int?,
            @ColorInt borderColor: Int?
        ): BaseViewHolder {
            val view = getView<RoundTextView>(id)
            sequence?.let { view.text = it }
            textColor?.let { view.setNormalTextColor(it) }
            bgColor?.let { view.setNormalBgColor(it) }
            borderColor?.let { view.setNormalBorderColor(it) }
            return this
        }

        /**
         * Writes the value into the middle slot of the MultiTextView.
         */
        fun setEnsdText(@IdRes id: Int, sequence: CharSequence?): BaseViewHolder {
            getView<MultiTextView>(id).setMiddleText(sequence)
            return this
        }

    }

    /**
     * Registers the two item types the adapter lays out: type 1 and type 2.
     */
    init {
        addItemType(1, R.layout.order_item_show_button)
        addItemType(2, R.layout.order_item_hide_button)
    }

    /**
     * Status 0 gives main yellow. Any other status gives the secondary text colour.
     */
    @ColorInt
    private fun checkOrderStatusColor(status: Int) = if (status == 0) {
        ContextCompat.getColor(context, R.color.ensd_main_yellow)
    } else ContextCompat.getColor(context, R.color.ensd_second_text)

    /**
     * A non-empty list must contain index position. An empty list reports false without indexing.
     */
    fun updateCountdownButton(position: Int, method: (Boolean) -> Unit) {
        if (data.size > 0) {
            // The flag is true only for status 0. For example, orderStatus 0 at that position
            // calls method(true), and status 3 calls method(false).
            val timeOut = data[position].orderStatus == 0
            method.invoke(timeOut)
        } else method.invoke(false)
    }

    override fun convert(holder: ViewHolder, item: OrderItemBean) {
        holder.setText(R.id.tv_name, item.stationName)
        holder.setText(R.id.tv_product, context.getString(R.string.order_page_oil,item.oilCode ?: "",item.oilCodeTag ?: ""))
        holder.setEnsdText(R.id.etv_price, item.price)
        holder.setText(R.id.tv_data, item.createTime)
        val discountsV = holder.getView<TextView>(R.id.tv_discounts)
        // The grey is set on every bind, before either discount branch writes the text.
        discountsV.setTextColor(Color.parseColor("#666666"))
        // discounts is a numeric string that gets parsed here. For example, "-5" is negative,
        // loses its minus sign, and is shown as "5" through order_page_discounts_jia. A value of
        // "3" goes through order_page_discounts unchanged.
        if (item.discounts.toFloat() < 0f) {
            holder.setText(R.id.tv_discounts, context.getString(R.string.order_page_discounts))
            discountsV.text = context.getString(R.string.order_page_discounts_jia,item.discounts.replace("-", ""))
        } else discountsV.text = context.getString(R.string.order_page_discounts,item.discounts)
        holder.setText(R.id.tv_status, item.orderStatusName)
        holder.setTextColor(R.id.tv_status, checkOrderStatusColor(item.orderStatus))
        // Type 2 rows skip the bubble and details views entirely.
        if (item.itemType == 1) {
            if (item.orderStatus == 0) {
                // For status 0, the bubble gets white text on a yellow fill and border, and its
                // text is left as it was.
                holder.setEnsdBubble(
                    R.id.eb_after_sales,
                    null,
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.ensd_main_yellow),
                    ContextCompat.getColor(context, R.color.ensd_main_yellow)
                )
            } else {
                // For other statuses, the bubble gets main text on white with the main border
                // colour, plus a fixed label.
                holder.setEnsdBubble(
                    R.id.eb_after_sales,
                    "售后详情",
                    ContextCompat.getColor(context, R.color.ensd_main_text),
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.ensd_main_border)
                )
            }
            // The details line is visible only when afterSaleStatus is neither null nor 0. Its
            // text is set in every case.
            holder.setVisible(
                R.id.tv_after_sales_details,
                item.afterSaleStatus != null && item.afterSaleStatus != 0
            )
            holder.setText(
                R.id.tv_after_sales_details,
                context.getString(R.string.order_page_after_sales_status,item.afterSaleStatusName)
            )
        }
    }
}
