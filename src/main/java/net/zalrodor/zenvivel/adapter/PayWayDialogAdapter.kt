/*
 * Binds a list of payment-method entries to the rows of a choice dialog and tracks one selected
 * position, whose row shows the "on" radio image. Callers change the selection through setSelect,
 * which stores the position and the isTag flag and redraws; getView reads both on every bind. Rows
 * are recycled through a ViewHolder kept in the view's tag, so each field getView sets is written
 * on both branches, except the banner strip, which may be skipped based on the holder's remembered
 * bannerPosition. Items whose payState is 1 are drawn as selectable, and all others are dimmed
 * with no radio and no price.
 */
package net.zalrodor.zenvivel.adapter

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

class PayWayDialogAdapter(private val context: Context, private val list: List<ChoosePayWayBean.DataBean.PaymentsBean>)
    : BaseAdapter() {
    /**
     * -1 matches no row, since adapter positions start at 0, so nothing is marked until setSelect
     * is called.
     */
    private var mPosition = -1
    private var isTag = false
    /**
     * When isTag is true, getView neither rebuilds nor hides a row's banner strip if that row
     * already shows the same position, so the strip keeps its last state.
     */
    fun setSelect(isTag: Boolean, position: Int) {
        this.isTag = isTag
        mPosition = position
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: ViewHolder?
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.pay_way_dialog_list_item, null)
            holder = ViewHolder(convertView)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        if (mPosition == position) {
            holder.radio_img.setImageResource(R.drawable.radio_on)
        } else {
            holder.radio_img.setImageResource(R.drawable.radio_off)
        }
        val title = list[position].title
        holder.card_name.text = title
        val icon = list[position].icon
        Glide.with(context).load(icon).into(holder.card_icon)
        val payWayBackActivityImage = list[position].payWayBackActivityImage
        // A rebuild happens when isTag is false or when this recycled holder last drew a different
        // position. For example, a holder that drew position 2 and is now asked for 5 always
        // rebuilds, while a redraw of position 2 with isTag true keeps the images already loaded.
        if(!isTag || holder.bannerPosition != position){
            holder.bannerPosition = position
            if (payWayBackActivityImage != null && !payWayBackActivityImage.isEmpty()) {
                // The recycled strip may still hold another row's images, so it is emptied first;
                // without this, images would pile up on each bind.
                holder.notice_msg_img.removeAllViews()
                holder.notice_msg_img.visibility = View.VISIBLE
                var index = 0
                val PayWayBackActivityImageSize = payWayBackActivityImage.size
                while (index < PayWayBackActivityImageSize) {
                    val imageView = ImageView(context)
                    // Each banner fills the strip's width and takes its height from the image,
                    // because adjustViewBounds lets the wrap_content height follow the loaded
                    // picture.
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.adjustViewBounds = true
                    Glide.with(context).load(payWayBackActivityImage[index]).into(imageView)
                    holder.notice_msg_img.addView(imageView)
                    index++
                }
            }else{
                // Both a null list and an empty list hide the strip, so no space is left for
                // banners.
                holder.notice_msg_img.visibility = View.GONE
            }
        }
        val payDescription = list[position].payDescription
        if (TextUtils.isEmpty(payDescription)) {
            holder.notice_key_tv.visibility = View.GONE
        } else {
            holder.notice_key_tv.visibility = View.VISIBLE
            holder.notice_key_tv.text = payDescription
        }
        // Only payState 1 counts as usable. Any other value dims the name and description and
        // hides the radio, so such a row shows no selection mark even when mPosition equals its
        // position.
        if (list[position].payState == 1) {
            holder.card_name.setTextColor(Color.BLACK)
            holder.notice_key_tv.setTextColor(Color.parseColor("#FFA400"))
            holder.radio_img.visibility = View.VISIBLE
        } else {
            holder.card_name.setTextColor(Color.parseColor("#400C1113"))
            holder.notice_key_tv.setTextColor(Color.parseColor("#400C1113"))
            holder.radio_img.visibility = View.GONE
        }
        val payAmount = list[position].payAmount
        // Price is written only for payState 1 with a non-empty amount, e.g. "12.5" shows as
        // "¥12.5". Otherwise the view is cleared.
        if (!TextUtils.isEmpty(payAmount) && list[position].payState==1) {
            holder.item_pay_price_tv.text = "¥$payAmount"
        } else {
            holder.item_pay_price_tv.text = ""
        }
        return convertView
    }

    inner class ViewHolder(val view: View) {
        val radio_img: ImageView = view.findViewById(R.id.radio_img)
        val card_icon: ImageView = view.findViewById(R.id.card_icon)
        val card_name = view.findViewById<TextView>(R.id.card_name)
        val notice_msg_img = view.findViewById<LinearLayout>(R.id.notice_msg_img)
        val notice_key_tv = view.findViewById<TextView>(R.id.notice_key_tv)
        val item_pay_price_tv = view.findViewById<TextView>(R.id.item_pay_price_tv)
        val pay_way_list_item_ll = view.findViewById<LinearLayout>(R.id.pay_way_list_item_ll)
        /**
         * Stores the position whose banners the strip currently holds. It starts at -1, so a new
         * holder never matches and always builds its strip on the first bind.
         */
        var bannerPosition = -1
    }
}
