/*
 * Fills a dialog's list of payment choices and reuses rows through a DialogViewHolder kept in each
 * view's tag. getView binds the PaymentsBean at the position: the radio image for selection, the
 * title and icon, a column of promotional images, a description line and an amount.
 * setNoticeAndSelection sets the image switch and the selected index together, then redraws every
 * row. payState decides whether a row is drawn with its normal colors, radio and amount, or in a
 * dimmed style without them.
 */
package net.zalrodor.zenvivel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayWayBean

class PayWayDialogListAdapter(private val context: Context,list:List<ChoosePayWayBean.DataBean.PaymentsBean>) : BaseAdapter(){
    private val paymentList = list
    /**
     * -1 matches no row, so every radio starts off.
     */
    private var selectedPosition = -1
    /**
     * When true, the promotional image column is hidden on every row, whatever the data holds.
     */
    private var hideNotice = false
    public fun setNoticeAndSelection(hideNotice: Boolean,position: Int){
        this.hideNotice = hideNotice
        this.selectedPosition = position
        notifyDataSetChanged()
    }
    override fun getCount(): Int {
        return paymentList.size
    }
    override fun getItem(position: Int): Any {
        return paymentList.get(position)
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    @SuppressLint("ResourceType")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: DialogViewHolder
        if (convertView == null) {
            // 如果convertView为空，则重新创建一个item布局
            view = View.inflate(context, R.layout.pay_way_dialog_list_item, null)
            holder = DialogViewHolder(view)
            view.tag = holder
        } else {
            // 否则使用convertView中的View实例
            view = convertView
            holder = convertView.tag as DialogViewHolder
        }
        // Only the row equal to selectedPosition gets radio_on. The else branch resets recycled
        // rows to radio_off.
        if (selectedPosition == position){
            holder.radioImg.setImageResource(R.drawable.radio_on)
        }else{
            holder.radioImg.setImageResource(R.drawable.radio_off)
        }
        holder.cardName.text =  paymentList[position].title
        Glide.with(context).load(paymentList[position].icon).into(holder.cardIcon)
        val noticeImageList = paymentList[position].payWayBackActivityImage
        // Images are shown only when notices are allowed and the list is non-null and non-empty;
        // in every other case the column is hidden.
        if (!hideNotice){
            if (noticeImageList != null && noticeImageList.isNotEmpty()){
                // Old children are removed first so a recycled row does not keep the images of the
                // payment it showed before. For example, two URLs always leave exactly two
                // ImageViews.
                holder.noticeMsgImg.removeAllViews()
                holder.noticeMsgImg.visibility = View.VISIBLE
                for (i in 0 until noticeImageList.size) {
                    val view = ImageView(context)
                    // Each image spans the row width; FIT_XY with adjustViewBounds lets its
                    // wrap_content height follow the loaded picture.
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    view.layoutParams = layoutParams
                    view.scaleType = ImageView.ScaleType.FIT_XY
                    view.adjustViewBounds = true
                    Glide.with(context).load(noticeImageList[i]).into(view)
                    holder.noticeMsgImg.addView(view)
                }
            }else{
                holder.noticeMsgImg.visibility = View.GONE
            }
        }else{
            holder.noticeMsgImg.visibility = View.GONE
        }
        val noticeKey = paymentList[position].payDescription
        // A null or empty payDescription hides the description line instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(noticeKey)){
            holder.noticeKeyTv.visibility = View.GONE
        }else{
            holder.noticeKeyTv.visibility = View.VISIBLE
            holder.noticeKeyTv.text = noticeKey
        }
        // payState 1 gives a black title, the description in its set color and a visible radio.
        // Any other value gives both texts another fixed color and hides the radio.
        if (paymentList[position].payState == 1){
            holder.cardName.setTextColor(Color.BLACK)
            holder.noticeKeyTv.setTextColor(Color.parseColor("#FFA400"))
            holder.radioImg.visibility = View.VISIBLE
        }else{
            holder.cardName.setTextColor(Color.parseColor("#400C1113"))
            holder.noticeKeyTv.setTextColor(Color.parseColor("#400C1113"))
            holder.radioImg.visibility = View.GONE
        }
        val itemPriceTv = paymentList[position].payAmount
        // The amount is shown with a ¥ prefix, e.g. "12.50" becomes "¥12.50". It is written only
        // when payAmount is non-empty and payState is 1; otherwise the text is cleared.
        if(!TextUtils.isEmpty(itemPriceTv) && paymentList[position].payState == 1){
            holder.itemPayPriceTv.text = "¥"+itemPriceTv
        }else{
            holder.itemPayPriceTv.text = ""
        }

        return view
    }

    /**
     * Finds each child view once per inflated row; getView reads these fields on every reuse.
     */
    inner class DialogViewHolder(view: View) {
        val itemView = view
        val radioImg: ImageView = itemView.findViewById<ImageView>(R.id.radio_img)
        val cardIcon: ImageView = itemView.findViewById<ImageView>(R.id.card_icon)
        val cardName = itemView.findViewById<TextView>(R.id.card_name)
        val noticeMsgImg = itemView.findViewById<LinearLayout>(R.id.notice_msg_img)
        val noticeKeyTv = itemView.findViewById<TextView>(R.id.notice_key_tv)
        val itemPayPriceTv = itemView.findViewById<TextView>(R.id.item_pay_price_tv)
        val payWayListItemLl = itemView.findViewById<LinearLayout>(R.id.pay_way_list_item_ll)

    }
}
