/*
 * Shows message center entries in two row layouts chosen by each message's viewType, 1 or 2. The
 * list set by addAdapterItemData drives count, view type and binding, and both types fill the same
 * title, description and date views, so they differ only in layout.
 */
package fenlera.me.module.adapter

import android.widget.TextView

import fenlera.me.module.R
import fenlera.me.module.model.MeMessageDto
import fenlera.uikit.module.recyclerview.BaseMultiRecyclerAdapter
import fenlera.uikit.module.recyclerview.BaseViewHolder

class MeMessageCenterAdapter : BaseMultiRecyclerAdapter() {

    /**
     * Null until addAdapterItemData runs; while null the adapter reports no rows.
     */
    var messages: ArrayList<MeMessageDto>? = null

    fun addAdapterItemData(ads: ArrayList<MeMessageDto>) {
        // Keeps the caller's list instance rather than a copy, so edits the caller makes to it
        // afterwards affect what gets bound.
        messages = ads
    }

    override fun getItemCount(): Int {
        return if (messages == null) 0 else messages!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The null branch returns type 1, though with a count of 0 the RecyclerView asks for no
        // position.
        return if (messages == null) 1 else messages!![position].viewType
    }

    override fun getLayoutId(viewType: Int): Int {
        // Any viewType besides 1 and 2 maps to layout id 0.
        return when (viewType) {
            1 -> R.layout.me_message_conter_fragment_item
            2 -> R.layout.me_message_conter_fragment_item2
            else -> 0
        }
    }

    override fun onBindItem(holder: BaseViewHolder, viewType: Int, position: Int) {
        // Types other than 1 and 2 fall through and bind nothing.
        when (viewType) {
            1 -> {
                messages?.let { item ->
                    val title: TextView =
                        holder.getView(R.id.me_tv_message_center_title) as TextView
                    title.text = item[position].title

                    val describe: TextView =
                        holder.getView(R.id.me_tv_message_center_describe) as TextView
                    describe.text = item[position].describe

                    val date: TextView =
                        holder.getView(R.id.me_tv_message_center_date) as TextView
                    date.text = item[position].date

                }
            }
            2 -> {
                messages?.let { item ->
                    val title: TextView =
                        holder.getView(R.id.me_tv_message_center_title) as TextView
                    title.text = item[position].title

                    val describe: TextView =
                        holder.getView(R.id.me_tv_message_center_describe) as TextView
                    describe.text = item[position].describe

                    val date: TextView =
                        holder.getView(R.id.me_tv_message_center_date) as TextView
                    date.text = item[position].date

                }
            }
        }
    }
}
