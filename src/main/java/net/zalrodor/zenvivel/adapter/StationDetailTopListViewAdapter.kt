/*
 * Shows a station's activity labels in a list with two row kinds: a countdown row for labels whose
 * text contains "##", and a plain label row for the rest. The constructor starts a Timer that runs
 * a StationDetailAdapter task, built from this adapter, at once and then every 1000 ms on the
 * Timer's own thread. getView picks the row kind through getItemViewType, then reuses or inflates
 * the matching layout with its holder. It binds the optional colored tag, and for countdown rows
 * it writes the remaining time through updateCountDown.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.StationDetailBean
import net.zalrodor.zenvivel.widget.ColorsTextView

public class StationDetailTopListViewAdapter(private val context: Context, internal val list: ArrayList<StationDetailBean.DataBean.ActivityLabelsBean>) : BaseAdapter() {

    private val AD_VIEW_TYPE = 1//广告类型的viewType
    private var COUNT_DOWN_VIEW_TYPE = 0//倒计时类型的viewType

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    init {
        timer = Timer()
        timerTask = StationDetailAdapter(this)
        timer?.schedule(timerTask, 0, 1000)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * BaseAdapter expects every value returned by getItemViewType to lie in 0 until this count;
     * the two types used are 0 and 1.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        val temp = list[position]
        val text = temp.text
        // Any "##" marks a countdown row, so "Ends in##x##days" is type 0 and "Free wash" is type
        // 1.
        return if (text.contains("##")) {
            COUNT_DOWN_VIEW_TYPE
        } else {
            AD_VIEW_TYPE
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var viewHolder: CountDownViewHolder?
        var rowView: View? = null
        if (getItemViewType(position) == COUNT_DOWN_VIEW_TYPE) { //倒计时
            // ListView hands back only a convertView of the same view type, so the tag cast below
            // matches the row kind.
            if (convertView == null) {
                rowView = View.inflate(context, R.layout.station_list_item_count_down, null)
                viewHolder = CountDownViewHolder(rowView!!)
                rowView!!.setTag(viewHolder)
            } else {
                rowView = convertView
                viewHolder = rowView.getTag() as CountDownViewHolder
            }
            val temp = list[position]
            val tag = temp.tag
            if (tag == null || TextUtils.isEmpty(tag!!.text)) {
                viewHolder!!.countDownTitle.setVisibility(View.GONE)
            } else {
                val color = tag!!.bgColor
                val textColor = tag!!.textColor
                viewHolder!!.countDownTitle.setVisibility(View.VISIBLE)
                viewHolder.countDownTitle.setText(tag!!.text)
                // Colors arrive without "#", so "FF6600" becomes "#FF6600" for parseColor, which
                // throws on a malformed value. The text color is applied only when a background
                // color is present.
                if (!TextUtils.isEmpty(color)) {
                    viewHolder.countDownTitle.setBackGroundColor(Color.parseColor("#" + color))
                    viewHolder.countDownTitle.setTextColor(Color.parseColor("#" + textColor))
                }
            }
            val text = temp.text
            // The text is expected to hold two "##" markers: "Ends in##x##days" splits into "Ends
            // in", "x" and "days", and the first and third parts fill the two side texts. With
            // fewer markers there is no index 2.
            val split = text.split("##")
            viewHolder.activityLeftTv.setText(split[0])
            viewHolder.activityRightTv.setText(split[2])
            // useTime is in milliseconds and is divided down to whole seconds, so 90061500 becomes
            // 90061.
            updateCountDown(temp.useTime / 1000, viewHolder)
        } else { //广告类型的listview的item
            val adViewHolder: AdViewHolder
            if (convertView == null) {
                rowView = View.inflate(context, R.layout.station_list_ad_item, null)
                adViewHolder = AdViewHolder(rowView!!)
                rowView!!.setTag(adViewHolder)
            } else {
                rowView = convertView
                adViewHolder = convertView.getTag() as AdViewHolder
            }
            val map = list.get(position)
            val text = map.text
            if (!TextUtils.isEmpty(text)) {
                adViewHolder.activityLabelContent.setVisibility(View.VISIBLE)
                adViewHolder.activityLabelContent.setText(text)
            } else {
                adViewHolder.activityLabelContent.setVisibility(View.GONE)
            }
            val tag = map.tag
            if (tag == null || TextUtils.isEmpty(tag!!.text)) {
                adViewHolder.activityLabelTv.setVisibility(View.GONE)
            } else {
                val bgColor = tag!!.bgColor
                val textColor = tag!!.textColor
                adViewHolder.activityLabelTv.setVisibility(View.VISIBLE)
                adViewHolder.activityLabelTv.setText(tag!!.text)
                if (!TextUtils.isEmpty(bgColor)) {
                    adViewHolder.activityLabelTv.setBackGroundColor(Color.parseColor("#" + bgColor))
                    adViewHolder.activityLabelTv.setTextColor(Color.parseColor("#" + textColor))
                }
            }
        }
        return rowView!!
    }

    /**
     * Writes days, hours, minutes and seconds into the holder and hides the whole countdown strip
     * once nothing is left. Zero or negative input returns at once without touching any view.
     */
    private fun updateCountDown(timeInSeconds: Long, viewHolder: CountDownViewHolder) {
        if (timeInSeconds <= 0) return
        viewHolder.llItemCountDown.setVisibility(View.VISIBLE)
        // Worked example: 90061 s gives day 1, hour 1, minute 1 and second 1. After the borrow
        // step below, the fields read 01, 01, 01, 00.
        var day = (timeInSeconds / 3600 / 24).toInt()
        var hour = (timeInSeconds / 3600 % 24).toInt()
        var minute = (timeInSeconds / 60 % 60).toInt()
        var second = (timeInSeconds % 60).toInt()

        // one second less than the remaining time is shown, borrowing from the larger units
        second -= 1
        // Borrowing cascades: 3600 s starts as 0 days, 1 hour, 0 minutes, 0 seconds and ends as
        // hour 0, minute 59, second 59.
        if (second < 0) {
            second = 59
            minute -= 1
            if (minute < 0) {
                minute = 59
                hour -= 1
                if (hour < 0) {
                    hour = 23
                    day -= 1
                }
            }
        }
        // Each field is zero-padded to two digits; values of 10 or more, such as 120 days, print
        // as they are.
        val dayStr = if (day < 10) "0$day" else "" + day
        val hourStr = if (hour < 10) "0$hour" else "" + hour
        val minuteStr = if (minute < 10) "0$minute" else "" + minute
        val secondStr = if (second < 10) "0$second" else "" + second
        // The day value and its separator show only for a nonzero day count.
        if (dayStr != "00") {
            viewHolder.countDownDayTv.setVisibility(View.VISIBLE)
            viewHolder.countDownDayPoint.setVisibility(View.VISIBLE)
            viewHolder.countDownDayTv.setText(dayStr)
        } else {
            viewHolder.countDownDayTv.setVisibility(View.GONE)
            viewHolder.countDownDayPoint.setVisibility(View.GONE)
        }
        viewHolder.countDownHourTv.setText(hourStr)
        viewHolder.countDownMinuteTv.setText(minuteStr)
        viewHolder.countDownSecondTv.setText(secondStr)
        // This is reached only when the input was exactly 1 s, because the step above turns 1 s
        // into all zeros.
        if (dayStr == "00" && hourStr == "00"
                && minuteStr == "00"
                && secondStr == "00") {
            viewHolder.llItemCountDown.setVisibility(View.GONE)
        }
    }

    /**
     * Views of station_list_item_count_down, found once when the row is inflated.
     */
    inner class CountDownViewHolder(val rootView: View) {
        val activityLeftTv: TextView
        val activityRightTv: TextView
        val llItemCountDown: LinearLayout
        val countDownHourTv: TextView
        val countDownMinuteTv: TextView
        val countDownSecondTv: TextView
        val countDownTitle: ColorsTextView
        val countDownDayTv: TextView
        val countDownDayPoint: TextView

        init {
            activityLeftTv = rootView.findViewById(R.id.activity_left_tv)
            activityRightTv = rootView.findViewById<View>(R.id.activity_right_tv) as TextView
            llItemCountDown = rootView.findViewById<View>(R.id.ll_item_count_down) as LinearLayout
            countDownHourTv = rootView.findViewById<View>(R.id.count_down_hour_tv) as TextView
            countDownMinuteTv = rootView.findViewById<View>(R.id.count_down_minute_tv) as TextView
            countDownSecondTv = rootView.findViewById<View>(R.id.count_down_second_tv) as TextView
            countDownTitle = rootView.findViewById<View>(R.id.count_down_title) as ColorsTextView
            countDownDayTv = rootView.findViewById<View>(R.id.count_down_day_tv) as TextView
            countDownDayPoint = rootView.findViewById<View>(R.id.count_down_day_point) as TextView
        }
    }

    /**
     * Views of station_list_ad_item for the plain label row; StationListAdListAdapter uses the
     * same layout.
     */
    inner class AdViewHolder(val rootView: View) {
        val activityLabelTv: ColorsTextView
        val activityLabelContent: TextView

        init {
            activityLabelTv = rootView.findViewById(R.id.activity_label_tv)
            activityLabelContent = rootView.findViewById(R.id.activity_label_content)
        }
    }
}
