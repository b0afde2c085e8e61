/*
 * Feeds a RecyclerView of share menu entries from a list of menu beans and inflates the same item
 * layout for every entry. Binding loads each entry's icon URL with Glide, sets its name, and
 * attaches a click handler built from this adapter and the bound position. The listener kept here
 * is supplied separately through its setter.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.model.NewShareBean
import android.view.View

class WebViewBottomDialogRecycleAdapter(
    private val context: Context,
    private val dataList: ArrayList<NewShareBean.MenuBean>
) :
    RecyclerView.Adapter<WebViewBottomDialogRecycleAdapter.ViewHolder>() {

    /**
     * Internal visibility lets code elsewhere in the module read this listener; it stays null
     * until setOnItemClickListener is called.
     */
    internal var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.web_bottom_recycle_view_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val icon: String? = dataList[position].icon
        val name: String? = dataList[position].name
        // Views are looked up on every bind because the holder keeps no references. The click
        // handler captures the position passed in at bind time.
        Glide.with(context)
            .load(icon)
            .into(holder.itemView.findViewById<View>(ViewId.share_icon) as ImageView)
        (holder.itemView.findViewById<View>(ViewId.item_text) as TextView).text = name
        (holder.itemView.findViewById<View>(ViewId.recycle_item) as LinearLayout).setOnClickListener(WebViewBottomDialogClickListener(this, position))
    }


    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
