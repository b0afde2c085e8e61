/*
 * Binds a list of payment entries to rows of a list widget, reusing inflated rows through a holder
 * kept in each row's tag. getView reads two pieces of adapter state. The first is the selected
 * index, which setSelectPosition sets before it triggers a redraw. The second is a mode flag set
 * by setDialogList, which switches between a loaded icon with a marker on the selected row and a
 * checked or unchecked radio image on every row. Each row also shows or hides its label images,
 * suggestion text and pay tag from its entry.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.widget.LabelsImageView

class PayWayBankListViewAdapter(
    private val context: Context,
    private val list: List<PayWayListBean.DataBean.PaymentsBean>
) : BaseAdapter() {

    private var isDialogList = false
    /**
     * Selected row index; -1 matches no position, so no row is marked until setSelectPosition is
     * called.
     */
    private var mPosition = -1
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var mConvertView = convertView
        val holder: ViewHolder
        // A null convertView means no recycled row exists, so one is inflated and its holder
        // cached in the tag; a recycled row reuses that holder and skips the findViewById lookups.
        if (mConvertView == null) {
            mConvertView = View.inflate(context, R.layout.pay_way_bank_list_view_item, null)
            holder = ViewHolder(mConvertView)
            mConvertView.tag = holder
        } else {
            holder = mConvertView.tag as ViewHolder
        }
        // In dialog mode radio_img is hidden and radio_img2 shows only on the selected row; with
        // mPosition 2, row 2 shows select_icon3 and rows 0, 1 and 3 hide it.
        if (isDialogList){
            holder.bank_icon.visibility = View.VISIBLE
            Glide.with(context).load(list[position].icon).into(holder.bank_icon)
            holder.radio_img.visibility = View.GONE
            if (mPosition == position) {
                holder.radio_img2.visibility = View.VISIBLE
                holder.radio_img2.setImageResource(R.drawable.select_icon3)
            }else{
                holder.radio_img2.visibility = View.GONE
            }
        }else{
            holder.radio_img2.visibility = View.GONE
            if (mPosition == position) {
                holder.radio_img.setImageResource(R.drawable.check_icon_checked)
            } else {
                holder.radio_img.setImageResource(R.drawable.check_icon_unchecked)
            }
        }


        val bean = list[position]
        // Both branches set visibility because rows are recycled; otherwise a reused row could
        // keep the labels of the entry it showed before.
        if (bean.payWayBackActivityImage.isNotEmpty()){
            holder.bank_label_image.visibility = View.VISIBLE
            holder.bank_label_image.setImageList(bean.payWayBackActivityImage as ArrayList<String>)
        }else{
            holder.bank_label_image.visibility = View.GONE
        }
        holder.bank_name.text = list[position].title
        // Only the value 1 shows the suggestion text; any other value hides it.
        if (list[position].isSuggestion == 1) {
            holder.is_suggestion_tv.visibility = View.VISIBLE
        } else {
            holder.is_suggestion_tv.visibility = View.GONE
        }
        // A null or empty payTag hides the tag view.
        if (!TextUtils.isEmpty(list[position].payTag)) {
            holder.pay_tag_tv.visibility = View.VISIBLE
            holder.pay_tag_tv.text = list[position].payTag
        } else {
            holder.pay_tag_tv.visibility = View.GONE
        }
        return mConvertView
    }



    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // The row id is just the position.
        return position.toLong()
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * notifyDataSetChanged makes the visible rows rebind, so the marker moves to the new index at
     * once.
     */
    fun setSelectPosition(position: Int) {
        this.mPosition = position
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag; rows pick it up the next time getView binds them.
     */
    fun setDialogList(isDialogList: Boolean){
        this.isDialogList = isDialogList
    }

    /**
     * Holds the child views of one inflated row; it is built once per inflation in getView and
     * read back from the tag afterwards.
     */
    inner class ViewHolder(val view: View) {
        val bank_label_image = view.findViewById<LabelsImageView>(R.id.bank_label_image)
        val radio_img = view.findViewById<ImageView>(R.id.radio_img)
        val radio_img2 = view.findViewById<ImageView>(R.id.radio_img2)
        val bank_name = view.findViewById<TextView>(R.id.bank_name)
        val bank_icon = view.findViewById<ImageView>(R.id.bank_icon)
        val pay_tag_tv = view.findViewById<TextView>(R.id.pay_tag_tv)
        val is_suggestion_tv = view.findViewById<TextView>(R.id.is_suggestion_tv)
    }


}
