/*
 * Shows after-sales records as rows of the order_item_after_sales layout through BaseQuickAdapter.
 * For each record, convert sets the station name, the status text and a status colour, an oil, gun
 * and bulk line, the apply time, and the after-sales order number, using formatted string
 * resources.
 */
package fenlera.order.module.adapter

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import fenlera.order.module.R
import fenlera.order.module.bean.OrderAfterSalesItemBean

class OrderAfterSalesAdapter(list: MutableList<OrderAfterSalesItemBean>? = null) :
    BaseQuickAdapter<OrderAfterSalesItemBean, BaseViewHolder>(R.layout.order_item_after_sales,list) {

    /**
     * Status codes 1 and 2 map to the main yellow colour. Every other code, including 0, maps to
     * the secondary text colour.
     */
    @ColorInt
    fun checkAfterSaleStatusColor(status: Int) = when (status) {
        1, 2 -> ContextCompat.getColor(context, R.color.ensd_main_yellow)
        else -> ContextCompat.getColor(context, R.color.ensd_second_text)
    }

    override fun convert(holder: BaseViewHolder, item: OrderAfterSalesItemBean) {
        holder.setText(R.id.order_tv_station_name,item.stationName)
        holder.setText(R.id.order_tv_after_sales_status,item.afterSaleName)
        holder.setTextColor(R.id.order_tv_after_sales_status,checkAfterSaleStatusColor(item.afterSaleStatus))
        // A null oil code or gun name becomes an empty string, while bulk is passed to the format
        // as it is, even when null.
        holder.setText(R.id.order_tv_oil,context.getString(R.string.order_after_sales_list_oil_type_gun_mass,item.oilCode?:"",item.oilGunName?:"",item.bulk))
        holder.setText(R.id.order_tv_apply_data,context.getString(R.string.order_after_sales_list_data,item.data))
        holder.setText(R.id.order_tv_after_sales_num,context.getString(R.string.order_after_sales_list_id,item.afterSaleOrderNo))
    }
}
