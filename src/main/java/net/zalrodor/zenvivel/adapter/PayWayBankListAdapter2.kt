/*
 * Fills a list of payment methods and reuses each row view through a BankViewHolder kept in the
 * view's tag. getView reads the PaymentsBean at the position and sets the icon, name, label
 * images, a suggestion marker and optional tag text. radioMode picks how selection is shown:
 * either a checked or unchecked icon on every row, or a single marker on the selected row.
 * setRadioMode only stores the flag, so the change appears the next time rows are drawn, for
 * example after setSelectedPosition.
 */
package net.zalrodor.zenvivel.adapter

import android.annotation.SuppressLint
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
import java.util.ArrayList

class PayWayBankListAdapter2 (private val context : Context, list:List<PayWayListBean.DataBean.PaymentsBean>) : BaseAdapter(){
    private val paymentList = list
    /**
     * -1 matches no row, so nothing appears selected until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    private var radioMode : Boolean = false
    fun setSelectedPosition(position:Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return paymentList.size
    }

    override fun getItem(position: Int): Any {
        return paymentList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ResourceType")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: BankViewHolder
        // A row is inflated and its holder stored as the tag only when no recycled view is given.
        // The cast in the else branch relies on every recycled view having come from this branch.
        if (convertView == null) {
            // 如果convertView为空，则重新创建一个item布局
            view = View.inflate(context, R.layout.pay_way_bank_list_view_item, null)
            holder = BankViewHolder(view)
            view.tag = holder
        } else {
            // 否则使用convertView中的View实例
            view = convertView
            holder = convertView.tag as BankViewHolder
        }
        // Glide loads the icon only when its URL is non-empty; otherwise the icon is hidden.
        if (!TextUtils.isEmpty(paymentList[position].icon)){
            holder.bankIcon.visibility = View.VISIBLE
            Glide.with(context).load(paymentList[position].icon).into(holder.bankIcon)
        }else{
            holder.bankIcon.visibility = View.GONE
        }
         // In radio mode the icon is shown and loaded even when the check above hid it. radioImg
         // is hidden, and radioImg2 appears only on the selected row. Otherwise radioImg2 is
         // hidden and radioImg shows the checked or unchecked icon.
         if (radioMode){
             holder.bankIcon.visibility = View.VISIBLE
             Glide.with(context).load(paymentList[position].icon).into(holder.bankIcon)
             holder.radioImg.visibility = View.GONE
             if (selectedPosition == position){
                 holder.radioImg2.visibility = View.VISIBLE
                 holder.radioImg2.setImageResource(R.drawable.select_icon3)
             }else{
                 holder.radioImg2.visibility = View.GONE
             }
         }else{
             holder.radioImg2.visibility = View.GONE
             if (selectedPosition == position){
                 holder.radioImg.setImageResource(R.drawable.check_icon_checked)
             }else{
                 holder.radioImg.setImageResource(R.drawable.check_icon_unchecked)
             }
         }
        val bankLabelDataBean = paymentList[position]
        val bankLabelUrlList = bankLabelDataBean.getPayWayBackActivityImage();
        // The label list is cast to ArrayList for setImageList, so the cast throws unless the
        // returned list is an ArrayList at runtime.
        if (bankLabelUrlList.isNotEmpty()){
            holder.bankLabelImage.visibility = View.VISIBLE
            holder.bankLabelImage.setImageList(bankLabelDataBean.getPayWayBackActivityImage() as ArrayList<String>)
        }else{
            holder.bankLabelImage.visibility = View.GONE
        }
        holder.bankName.text = paymentList[position].title
        // Only the value 1 shows the suggestion marker; any other value hides it.
        if (paymentList[position].isSuggestion == 1){
            holder.isSuggestionTv.visibility = View.VISIBLE
        }else{
            holder.isSuggestionTv.visibility = View.GONE
        }
         if (!TextUtils.isEmpty(paymentList[position].payTag)){
            holder.payTagTv.visibility = View.VISIBLE
            holder.payTagTv.text = paymentList[position].payTag
        }else{
            holder.payTagTv.visibility = View.GONE
        }

        return view
    }

    fun setRadioMode(radioMode: Boolean) {
        this.radioMode = radioMode
    }

    /**
     * Looks up each child view once per inflated row, so reused rows skip findViewById.
     */
    inner class BankViewHolder(view: View) {
        val itemView = view
        val bankLabelImage = itemView.findViewById<LabelsImageView>(R.id.bank_label_image)
        val radioImg = itemView.findViewById<ImageView>(R.id.radio_img)
        val radioImg2 = itemView.findViewById<ImageView>(R.id.radio_img2)
        val bankName = itemView.findViewById<TextView>(R.id.bank_name)
        val bankIcon = itemView.findViewById<ImageView>(R.id.bank_icon)
        val payTagTv = itemView.findViewById<TextView>(R.id.pay_tag_tv)
        val isSuggestionTv = itemView.findViewById<TextView>(R.id.is_suggestion_tv)
    }

}
