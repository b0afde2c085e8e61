package fenlera.station.module.adapter

import android.view.View
import android.widget.TextView

import fenlera.station.module.R
import fenlera.station.module.model.AdDialogDetailItem
import fenlera.uikit.module.recyclerview.BaseMultiRecyclerAdapter
import fenlera.uikit.module.recyclerview.BaseViewHolder

/**
 * 活动明细/油站公告弹窗
 *
 * viewType 1 is a section title. viewType 2 is a row: a notice (serial > 0) shows its number and
 * text; an activity detail shows its name (text) and description (text2).
 */
class StationAdDialogAdapter : BaseMultiRecyclerAdapter() {

    private var items: List<AdDialogDetailItem> = emptyList()

    /**
     * Keeps the caller's list itself; the caller refreshes the adapter.
     */
    fun addAdapterItemData(list: List<AdDialogDetailItem>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 1) {
            R.layout.station_detail_ad_dialog_item_title
        } else {
            R.layout.station_detail_ad_dialog_item_content
        }
    }

    override fun onBindItem(holder: BaseViewHolder, viewType: Int, position: Int) {
        val item = items[position]
        if (viewType == 1) {
            (holder.getView(R.id.station_ad_title) as TextView).text = item.title
            return
        }
        val announcement = holder.getView(R.id.station_ll_announcement) as View
        val left = holder.getView(R.id.station_ad_left) as TextView
        val right = holder.getView(R.id.station_ad_right) as TextView
        if (item.serial > 0) {
            announcement.visibility = View.VISIBLE
            (holder.getView(R.id.station_serial) as TextView).text = "${item.serial}."
            left.visibility = View.GONE
            right.text = item.text
        } else {
            announcement.visibility = View.GONE
            left.visibility = View.VISIBLE
            left.text = item.text
            right.text = item.text2
        }
    }
}
