/*
 * Feeds a share menu RecyclerView that picks one of two item layouts by list size. Five entries or
 * fewer use the first layout; more than five use the second, which has its own view ids and click
 * handler type. The type depends only on the total count, so every row in one list shares a
 * layout. Binding reads the type again to choose which ids to fill, where Glide loads the icon,
 * and which handler gets the position.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.model.NewShareBean

class WebViewBottomRecycleAdapter(
    private val context: Context,
    private val dataList: ArrayList<NewShareBean.MenuBean>
) : RecyclerView.Adapter<WebViewBottomRecycleAdapter.ViewHolder>() {

    // 列表项的数量小于等于5
    private var smallListViewType = 0

    // 列表项的数量大于5
    private val largeListViewType = 1

    internal var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The position is ignored: 5 items give type 0 for every row, and 6 items give type 1 for
     * every row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList.size <= 5) {
            smallListViewType
        } else {
            largeListViewType
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val holder: ViewHolder
        // viewType is passed in where a position is expected. This works because getItemViewType
        // ignores its argument and returns the same size-based type.
        if (getItemViewType(viewType) == smallListViewType) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.web_bottom_recycle_view_item, parent, false)
            holder = ViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.web_bottom_recycle_view_item2, parent, false)
            holder = ViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Reading the type again keeps the looked-up ids matched to the layout inflated for that
        // type; a null lookup would make the non-null cast throw.
        val viewType: Int = getItemViewType(position)
        val name: String? = dataList[position].name
        val icon: String? = dataList[position].icon
        if (viewType == smallListViewType) {
            (holder.itemView.findViewById<View>(ViewId.item_text) as TextView).text = name
            Glide.with(context)
                .load(icon)
                .into(holder.itemView.findViewById<View>(ViewId.share_icon) as ImageView)
            (holder.itemView.findViewById<View>(ViewId.recycle_item) as LinearLayout).setOnClickListener(WebViewBottomClickListener(this, position))
        } else {
            (holder.itemView.findViewById<View>(ViewId.item_text2) as TextView).text = name
            Glide.with(context)
                .load(icon)
                .into(holder.itemView.findViewById<View>(ViewId.share_icon2) as ImageView)
            (holder.itemView.findViewById<View>(ViewId.recycle_item2) as LinearLayout).setOnClickListener(WebViewBottomClickListener2(this, position))
        }
    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
