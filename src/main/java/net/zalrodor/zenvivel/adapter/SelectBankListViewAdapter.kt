/*
 * Backs a list view of a user's bank cards and reuses item views through a holder kept in each
 * view's tag. The last entry is drawn as a row for using another card, with an add icon. The other
 * rows show the decoded bank name and the account number, and a check icon appears only on the row
 * whose index is saved in shared preferences.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.net.URLDecoder
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.utils.SpUtils

class SelectBankListViewAdapter(
    private val context: Context,
    private val bankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>
) : BaseAdapter() {

    private var checked = false

    private var selectedPosition = -1

    override fun getCount(): Int {
        return bankList.size
    }

    override fun getItem(position: Int): Any {
        return bankList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val viewHolder: ViewHolder
        // A new view gets a holder stored in its tag. A recycled view must already carry one,
        // because its tag is cast back to ViewHolder.
        if (convertView == null) {
            view = View.inflate(context, R.layout.select_bank_list_view_item, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // 最后一项为“使用其他银行卡”入口
        if (position == bankList.size - 1) {
            // With three cards, positions 0 and 1 are card rows and position 2 becomes this entry,
            // so the last element's own bank data is never shown.
            viewHolder.bankItemText!!.setTextColor(ContextCompat.getColor(context, R.color.gray2))
            viewHolder.bankItemImage!!.setImageResource(R.drawable.add_icon)
            viewHolder.bankItemImage!!.visibility = View.VISIBLE
            viewHolder.bankItemText!!.text = "使用其他银行卡"
        } else {
            // The bank name is URL-decoded before display, so percent escapes and '+' signs become
            // plain characters.
            viewHolder.bankItemText!!.text =
                URLDecoder.decode(
                    bankList[position].bankName
                ) + " (" + bankList[position].bankAcctNo + ")"
            viewHolder.bankItemText!!.setTextColor(ContextCompat.getColor(context, R.color.black_33))
            // The saved index defaults to 0, so the first row is checked when nothing is stored;
            // the stored value must be an Int or the cast throws.
            val bankClickposition = SpUtils.get(context, "no_card_bank_click_position", 0) as Int
            if (position == bankClickposition) {
                viewHolder.bankItemImage!!.setImageResource(R.drawable.select_icon3)
                viewHolder.bankItemImage!!.visibility = View.VISIBLE
            } else {
                // The icon has to be hidden here, because a recycled view may still show the check
                // or add icon from an earlier position.
                viewHolder.bankItemImage!!.visibility = View.GONE
            }
        }
        return view
    }

    inner class ViewHolder(itemView: View) {

        val itemView: View

        val bankItemText: TextView?

        val bankItemImage: ImageView?

        init {
            this.itemView = itemView
            bankItemText = itemView.findViewById<View>(ViewId.bank_item_tv) as TextView?
            bankItemImage = itemView.findViewById<View>(ViewId.bank_item_img) as ImageView?
        }
    }
}
