/*
 * Shows coupon beans as RecyclerView rows. Each row gets a background, state text and lock
 * overlay, plus a price title whose value part is enlarged, bolded and colored. Styling starts
 * from each bean's is_first and is_receive flags, then positions given to setSelectedCoupons
 * override it. setShowLock and setSelectedCoupons store new state and rebind every row. Taps on a
 * row go to the optional OnClickItemListener.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.myview.CustomTypefaceSpan

class DetailCouponRecycleViewAdapter constructor(private val context: Context, internal val coupons: List<HomeBannerBean.DataBean.CouponsBean>, internal val shareType: String, internal var showLock: Boolean) : RecyclerView.Adapter<DetailCouponRecycleViewAdapter.ViewHolder>() {
    /**
     * Adapter positions drawn in the coupon_bg2 style whatever their bean flags say; replaced as a
     * whole by setSelectedCoupons.
     */
    internal val selectedCoupons:ArrayList<Int> = ArrayList()
    internal var listener: OnClickItemListener? = null
    override fun getItemCount(): Int {
        return coupons.size
    }
    fun setOnClickItemListener(listener: OnClickItemListener){
        this.listener = listener
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.detail_coupon_recycle_view, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Reset first because holders are recycled, and only the last branch below turns the lock
        // back on.
        holder.itemView.findViewById<RelativeLayout>(R.id.rl_lock).visibility = View.GONE
        when{
            // is_first is tested before is_receive, so a coupon with both set to 1 gets
            // coupon_bg3, not coupon_bg2.
            coupons[position].is_first == 1 ->{
                holder.itemView.findViewById<RelativeLayout>(R.id.rl_coupon_item).setBackgroundResource(R.drawable.coupon_bg3)
                holder.itemView.findViewById<TextView>(R.id.coupon_state).text = "已领取"
                holder.itemView.findViewById<TextView>(R.id.coupon_state).setTextColor(ContextCompat.getColor(context,R.color.coupon_orange))
            }
            coupons[position].is_receive == 1 ->{
                //已领取
                holder.itemView.findViewById<RelativeLayout>(R.id.rl_coupon_item).setBackgroundResource(R.drawable.coupon_bg2)
                holder.itemView.findViewById<TextView>(R.id.coupon_state).text = "已领取"
                holder.itemView.findViewById<TextView>(R.id.coupon_state).setTextColor(ContextCompat.getColor(context,R.color.coupon_orange))
            } else ->{
            holder.itemView.findViewById<RelativeLayout>(R.id.rl_coupon_item).setBackgroundResource(R.drawable.coupon_bg)
            holder.itemView.findViewById<TextView>(R.id.coupon_state).text = "立即领取"
            holder.itemView.findViewById<TextView>(R.id.coupon_state).setTextColor(ContextCompat.getColor(context,R.color.white))
            // The lock only covers coupons that match neither flag, and only while showLock is
            // true.
            if (showLock){
                holder.itemView.findViewById<RelativeLayout>(R.id.rl_lock).visibility = View.VISIBLE
            }
        }
        }
        // Applied after the flag-based styling so selection wins: a coupon at position 3 with
        // is_receive 0 still gets coupon_bg2 and orange text when 3 is in selectedCoupons.
        for (selectedCoupon in selectedCoupons){
            selectedCoupon?.let {
              if (it == position){
                  holder.itemView.findViewById<RelativeLayout>(R.id.rl_coupon_item).setBackgroundResource(R.drawable.coupon_bg2)
                  holder.itemView.findViewById<TextView>(R.id.coupon_state).text = "已领取"
                  holder.itemView.findViewById<TextView>(R.id.coupon_state).setTextColor(ContextCompat.getColor(context,R.color.coupon_orange))
              }
            }
        }
        holder.itemView.findViewById<TextView>(R.id.coupon_des).text = coupons[position].describe
        // Price text depends on the coupon type
        var title = coupons[position].title
        val value = coupons[position].value
        when(coupons[position].coupon_type){
            // An empty value keeps the bean's own title; otherwise the title is built around
            // value, e.g. type 2 with value "8" gives "8折".
            1 -> if (!TextUtils.isEmpty(value)){title = "立减${value}元"}
            2 -> if (!TextUtils.isEmpty(value)){title = "$value" + "折"}
            6 -> if (!TextUtils.isEmpty(value)){title =  "降$value" + "元/L"}
            else -> if (!TextUtils.isEmpty(value)){title = "${value}元"}
        }
        setPriceText(holder.itemView.findViewById<TextView>(R.id.coupon_price),value,title)
        holder.itemView.findViewById<ImageView>(R.id.lock_img).setOnClickListener { listener?.onLockClick() }
        holder.itemView.findViewById<View>(R.id.coupon_img_click).setOnClickListener { listener?.onClickItem(position) }
    }

    /**
     * Every row is rebound because the lock overlay is only set in onBindViewHolder.
     */
    fun setShowLock(showLock: Boolean){
        this.showLock = showLock
        notifyDataSetChanged()
    }

    /**
     * Styles only the first case-sensitive occurrence of price in title: three spans over that
     * range scale it by 1.8, set the DIN-Bold asset font and color it yellow_4. For type 6 with
     * value "0.5" the title is "降0.5元/L", price starts at index 1 and the spans cover indices 1 to
     * 4.
     */
    private fun setPriceText(view: TextView, price: String, title :String){
        val textSpannable = SpannableString(title)
        val relative_size = RelativeSizeSpan(1.8f)
        val start = title.indexOf(price, startIndex = 0, ignoreCase = false)
        val fontDin = Typeface.createFromAsset(context.assets,"fonts/DIN-Bold.otf")
        textSpannable.setSpan(relative_size, start, start+ price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textSpannable.setSpan(CustomTypefaceSpan("DIN-Bold.otf", fontDin),start, start+ price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context,R.color.yellow_4))
        textSpannable.setSpan(foregroundColorSpan, start,start+ price.length,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = textSpannable
    }

    /**
     * The coupon area reports its adapter position, the lock image reports nothing.
     */
    interface OnClickItemListener {
        fun onClickItem(pos: Int)
        fun onLockClick()
    }
    /**
     * Copies the positions into the adapter's own list, so later changes to the caller's list do
     * nothing until this is called again.
     */
    fun setSelectedCoupons(ints: ArrayList<Int>){
        selectedCoupons.clear()
        selectedCoupons.addAll(ints)
        notifyDataSetChanged()
    }
}
