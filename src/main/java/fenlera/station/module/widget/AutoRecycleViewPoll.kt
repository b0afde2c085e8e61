/*
 * Shows a list of strings in a RecyclerView that seems endless for scrolling ad text. It reports a
 * very large item count and maps each position back into the list with modulo, so the same few
 * rows repeat.
 */
package fenlera.station.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenlera.station.module.R

/**
 * Function:   自动滚动广告适配器 扩展adapter,纯RecyclerView适配器
 */
class AutoRecycleViewPoll(private var mContext: Context, public var list: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 在该方法中做ViewHolder的创建以及绑定布局
     *
     * @param parent   RecyclerView属性
     * @param viewType 是布局类型
     * @return ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.station_detail_auto_ad_poll_item, parent, false))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, with 3 strings, position 7 maps to 7 % 3 = 1 and shows list[1].
        val realPos = position % list.size
        val text = list[realPos]
        holder.itemView.findViewById<TextView>(R.id.tv_text).text = text
    }

    /**
     * 返回最大值，使列表可循环滚动
     */
    override fun getItemCount(): Int {
        // An empty list reports 0 items, so onBindViewHolder never takes a modulo by zero size.
        return if (list.isEmpty()) 0 else Int.MAX_VALUE
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
