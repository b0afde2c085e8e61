/*
 * Shows car-type choices, each row with a name, an optional description and an icon, and
 * highlights the row whose position equals carTypePosition. setSelect stores the chosen position
 * and calls notifyDataSetChanged, so the visible rows are redrawn and the previous highlight is
 * replaced. The selected row gets yellow colours, a yellow background and a top-right tip whose
 * text depends on its position. Position 2 switches the name colour and both backgrounds to
 * golden. Rows are recycled through the ViewHolder stored in the view's tag.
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
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.bean.CarInfoBean

class CarListViewAdapter(private val context: Context, private val carInfoList: ArrayList<CarInfoBean>) : BaseAdapter() {
    /**
     * -1 means nothing is selected, since no row position is negative, so every row starts in the
     * plain style.
     */
    private var carTypePosition: Int = -1

    override fun getItem(position: Int): Any {
        return carInfoList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return carInfoList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = View.inflate(context, R.layout.car_list_item, null)
            holder = ViewHolder(view)
            view!!.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        holder.car_type_name.text = carInfoList[position].carTypeName
        val carTypeDes = carInfoList[position].carTypeDes
        // An empty or null description hides the view so it takes no space; the text is still
        // assigned below.
        if (TextUtils.isEmpty(carTypeDes)) {
            holder.car_type_des.visibility = View.GONE
        } else {
            holder.car_type_des.visibility = View.VISIBLE
        }
        holder.car_type_des.text = carTypeDes
        Glide.with(context).load(carInfoList[position].carTypeIcon).into(holder.car_type_icon)

        // Only the row matching the stored selection is highlighted; the else branch restores
        // plain colours and the white background for all other rows, including recycled ones that
        // were highlighted before.
        if (carTypePosition == position) {
            // has selected
            holder.car_type_name.setTextColor(context.resources.getColor(R.color.yellow_color))
            holder.car_type_des.setTextColor(context.resources.getColor(R.color.yellow_color))
            holder.car_type_item.setBackgroundResource(R.drawable.shape_car_type_bg_yellow)
            holder.rigth_top_tip_ll.visibility = View.VISIBLE
            holder.rigth_top_tip_icon.visibility = View.GONE
            holder.rigth_top_tip_ll.setBackgroundResource(R.drawable.car_type_right_top_text_bg)

            // The tip text is picked by the selected position, so it relies on each car type
            // sitting at a fixed index; for a selection above 3 no branch matches and the tip text
            // is not set here.
            when(carTypePosition){
                0 -> holder.rigth_top_tip.text = "10秒认证网约车，加油年省3000元"
                1 -> holder.rigth_top_tip.text = "10秒认证货运车，加油年省3000元"
                // Position 2 overrides the yellow name colour and both backgrounds set just above
                // with golden ones, while the description stays yellow.
                2 -> {
                    holder.car_type_name.setTextColor(context.resources.getColor(R.color.golden_color))
                    holder.rigth_top_tip.text = "3秒过审，8折加油，急速认证，免单洗车"
                    holder.car_type_item.setBackgroundResource(R.drawable.shape_car_type_bg_golden)
                    holder.rigth_top_tip_ll.setBackgroundResource(R.drawable.car_type_right_top_text_golden_bg)
                }
                3 -> {
                    holder.rigth_top_tip.text = "企业合作伙伴，加油专属优惠"
                }
            }

        } else {
            holder.car_type_name.setTextColor(context.resources.getColor(R.color.black_75))
            holder.car_type_des.setTextColor(context.resources.getColor(R.color.black_60))
            holder.car_type_item.setBackgroundResource(R.drawable.shape_car_type_bg_white)
            // INVISIBLE hides the tip but keeps its space in the layout.
            holder.rigth_top_tip_ll.visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * Example: after setSelect(2) the third row is drawn golden, and a row highlighted earlier
     * returns to white on the redraw; passing -1 clears the selection.
     */
    fun setSelect(position:Int){
        this.carTypePosition = position
        notifyDataSetChanged()
    }

    inner class ViewHolder(val view: View) {

        val car_type_item = view.findViewById<RelativeLayout>(R.id.car_type_item)
        val car_type_name = view.findViewById<TextView>(R.id.car_type_name)
        val car_type_des = view.findViewById<TextView>(R.id.car_type_des)
        val car_type_icon = view.findViewById<ImageView>(R.id.car_type_icon)
        val rigth_top_tip = view.findViewById<TextView>(R.id.rigth_top_tip)
        val rigth_top_tip_ll = view.findViewById<LinearLayout>(R.id.rigth_top_tip_ll)
        val rigth_top_tip_icon = view.findViewById<ImageView>(R.id.rigth_top_tip_icon)

    }
}
