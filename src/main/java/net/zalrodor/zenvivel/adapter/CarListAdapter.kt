/*
 * Renders car-type rows with a title, an optional subtitle and an icon, and restyles the one
 * selected row. setSelectedPosition stores the index and triggers a full redraw. getView then
 * gives the selected row yellow or golden colours, backgrounds and a per-position tip banner.
 * Every other row gets plain colours and a hidden banner.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.bean.InfoBean

class CarListAdapter(
    private val context: Context,
    private val carInfoList: ArrayList<InfoBean>
) : BaseAdapter()
{
    /**
     * -1 leaves every row in the unselected style until a selection is made.
     */
    private var selectedPosition = -1
    fun setSelectedPosition(current: Int) {
        selectedPosition = current
        notifyDataSetChanged()
    }
    override fun getCount(): Int {

        return carInfoList.size
    }

    override fun getItem(position: Int): Any {
        return carInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        var holder: ViewHolder? = null
        val view: View = convertView ?: View.inflate(context, R.layout.car_list_item, null).apply {
            holder = ViewHolder(this)
            tag = holder
        }

        holder = view.tag as ViewHolder

        holder.carTypeName.text = carInfoList[position].title
        val subtitle = carInfoList[position].subtitle
        // An empty or null subtitle hides the description line with GONE, so it takes no space;
        // the text is still assigned afterwards either way.
        if (TextUtils.isEmpty(subtitle)) {
            holder.carTypeDes.visibility = View.GONE
        }else {
            holder.carTypeDes.visibility = View.VISIBLE
        }
        holder.carTypeDes.text = subtitle
        // Glide is handed the item's count field as the load source for the icon.
        Glide.with(context).load(carInfoList[position].count).into(holder.carTypeIcon)
        // Both text colours and the card background are set in both branches, because a recycled
        // view may still carry the other state's styling.
        if (selectedPosition == position) {
            holder.carTypeName.setTextColor(ContextCompat.getColor(context, R.color.yellow_color))
            holder.carTypeDes.setTextColor(ContextCompat.getColor(context, R.color.yellow_color))
            holder.carTypeItem.setBackgroundResource(R.drawable.shape_car_type_bg_yellow)
            holder.rightTopTipLl.visibility = View.VISIBLE
            holder.rightTopTipIcon.visibility = View.GONE
            holder.rightTopTipLl.setBackgroundResource(R.drawable.car_type_right_top_text_bg)
            // The tip text depends on the row index: positions 0 to 3 each get a fixed message.
            // Position 2 also switches the name colour, card background and banner background to
            // the golden variants, overriding the yellow set just above. Any other position leaves
            // the tip text unchanged.
            when(selectedPosition){
                0 -> {
                    holder.rightTopTip.setText("10秒认证网约车，加油年省3000元")
                }
                1 -> {
                    holder.rightTopTip.setText("10秒认证货运车，加油年省3000元")
                }
                2 -> {
                    holder.carTypeName.setTextColor(ContextCompat.getColor(context, R.color.golden_color))
                    holder.rightTopTip.setText("3秒过审，8折加油，急速认证，免单洗车")
                    holder.carTypeItem.setBackgroundResource(R.drawable.shape_car_type_bg_golden)
                    holder.rightTopTipLl.setBackgroundResource(R.drawable.car_type_right_top_text_golden_bg)
                }
                3 -> {
                    holder.rightTopTip.setText("企业合作伙伴，加油专属优惠")
                }
            }
        }else {
            holder.carTypeName.setTextColor(ContextCompat.getColor(context, R.color.black_75))
            holder.carTypeDes.setTextColor(ContextCompat.getColor(context, R.color.black_60))
            holder.carTypeItem.setBackgroundResource(R.drawable.shape_car_type_bg_white)
            // INVISIBLE rather than GONE keeps the banner's space reserved in the layout.
            holder.rightTopTipLl.visibility = View.INVISIBLE

        }
        return view
    }
    inner class ViewHolder(
        val view: View
    ) {
        val carTypeItem = view.findViewById<RelativeLayout>(R.id.car_type_item)
        val carTypeName = view.findViewById<TextView>(R.id.car_type_name)
        val carTypeDes = view.findViewById<TextView>(R.id.car_type_des)
        val carTypeIcon = view.findViewById<ImageView>(R.id.car_type_icon)
        val rightTopTip = view.findViewById<TextView>(R.id.rigth_top_tip)
        val rightTopTipLl = view.findViewById<LinearLayout>(R.id.rigth_top_tip_ll)
        val rightTopTipIcon = view.findViewById<ImageView>(R.id.rigth_top_tip_icon)
    }
}
