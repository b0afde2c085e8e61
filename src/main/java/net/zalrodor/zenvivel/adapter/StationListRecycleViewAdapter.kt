/*
 * Shows a RecyclerView list of stations from a list of beans, choosing for each row an empty, a
 * normal or a highlighted top-activity layout and filling it in onBindViewHolder. A Timer started
 * when the adapter is built lowers each bean's useTime by 1000 every second on the timer's own
 * thread, and bindCountDown turns the current value into a day/hour/minute/second display whenever
 * a row is bound. Row taps and navigation taps go to the listener given to
 * setOnViewPageClickListener, which must be set before any tap. setSortParams changes how the
 * first row is typed, and only cancelTimer stops the ticking.
 */
package net.zalrodor.zenvivel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.widget.ColorsTextView
import net.zalrodor.zenvivel.widget.CustomTextView
import net.zalrodor.zenvivel.widget.ListViewForScrollView

/**
 * The list is held by reference, so the timer below writes useTime into the same beans the caller
 * passed in; sortSelectIndex starts as given and can later be replaced by setSortParams.
 */
class StationListRecycleViewAdapter(
        private val context: Context, // 上下文
        /**
         * 加油站数据列表
         */
        private val dataList: ArrayList<NewStationListBean.DataBean.StationListBean>, private var sortSelectIndex: Int) : RecyclerView.Adapter<StationListRecycleViewAdapter.ViewHolder>() {
    /**
     * View type values: 0 for the single placeholder row shown when the list is empty, 1 for an
     * ordinary station row, 2 for the first row when it is a top activity; onCreateViewHolder and
     * onBindViewHolder both branch on them.
     */
    private var EMPTY_VIEW_TYPE = 0
    /**
     * Receiver of row and navigation taps; the click listeners below dereference it with !!, so a
     * tap while it is still null throws.
     */
    internal var mOnViewPageClickListener: OnViewPageClickListener? = null
    private var sortType = 0
    /**
     * Set by setSortParams and read only in the coupon-state branch for the first three rows.
     */
    private var activityFlag = 0
    private val NORMAL_VIEW_TYPE = 1
    private val TOP_ACTIVITY_VIEW_TYPE = 2
    /***************************************var***********************************/
    private var timer: Timer? = null
    /**
     * Scheduled in init at a fixed 1000 ms rate; cancelTimer cancels it and sets this to null.
     */
    private var task: TimerTask? = null

    fun setOnViewPageClickListener(onViewPageClickListener: OnViewPageClickListener) {
        mOnViewPageClickListener = onViewPageClickListener
    }


    /**
     * Ticking starts at construction with no delay, so countdown values begin to fall before the
     * first bind. The task runs on the Timer's background thread and only changes data; nothing
     * here asks the list to redraw, so a displayed countdown changes only when its row is bound
     * again.
     */
    init {
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                for (i in dataList.indices) {
                    val stationListBean = dataList[i]
                    val useTime = stationListBean.useTime
                    if (useTime > 0) {
                        // Example: a useTime of 2500 becomes 1500, then 500, then -500 on the
                        // third tick, after which the > 0 test stops further changes.
                        stationListBean.useTime = useTime - 1000
                    }
                }
            }
        }
        if (timer != null) {
            timer!!.schedule(task, 0, 1000)
        }
    }

    /**
     * An empty list still reports one item so the placeholder row of EMPTY_VIEW_TYPE can be shown.
     */
    override fun getItemCount(): Int {
        return if (dataList.isNullOrEmpty()) 1 else {
            dataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        viewType = when {
            dataList.isNullOrEmpty() -> {
                EMPTY_VIEW_TYPE
            }
            else -> {
                val stationListBean = dataList[position]
                val isActivityTop = stationListBean.isActivityTop
                // Only the row at position 0 can get the activity layout, and only while
                // sortSelectIndex is 0; the same bean at any other position or under another sort
                // index uses the normal layout.
                if (isActivityTop == 1 && position == 0 && sortSelectIndex == 0) {
                    TOP_ACTIVITY_VIEW_TYPE
                } else {
                    NORMAL_VIEW_TYPE
                }
            }
        }
        return viewType
    }

    /**
     * Each view type maps to its own layout; any value other than 1 or 2, including 0, falls to
     * the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val holder: ViewHolder
        holder = if (viewType == NORMAL_VIEW_TYPE) {
            //普通布局
            val itemView = LayoutInflater.from(context).inflate(R.layout.station_list_recycle_view_item, parent, false)
            ViewHolder(itemView)
        } else if (viewType == TOP_ACTIVITY_VIEW_TYPE) {
            //活动布局
            val itemView = LayoutInflater.from(context).inflate(R.layout.station_list_recycle_view_item2, parent, false)
            ViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.station_list_recycle_view_empty_item, parent, false)
            ViewHolder(itemView)
        }
        return holder
    }

    /**
     * Views are set both ways, VISIBLE or GONE, because holders are recycled and would otherwise
     * keep state from an earlier row. Views are looked up by id on each bind, and some ids are
     * checked for null before use.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val viewType = getItemViewType(position)
        // The placeholder row has nothing to bind.
        if (dataList.isNullOrEmpty()) {
            return
        }
        // Any exception in the steps below is logged by the catch at the end, and the steps after
        // the failing one are skipped for that row, so a bad colour string or label text can leave
        // a row half filled.
        try {
            if (viewType == TOP_ACTIVITY_VIEW_TYPE) {
                // The activity layout swaps the text button for an image button; the normal branch
                // further down does the reverse.
                holder.itemView.findViewById<TextView>(R.id.confirm_btn1).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.confirm_btn2).visibility = View.VISIBLE
                val bean = dataList[position]
                val activityIcon = bean?.activityIcon
                if (!TextUtils.isEmpty(activityIcon)) {
                    Glide.with(context).load(dataList[position]?.activityIcon).into(holder.itemView.findViewById<ImageView>(R.id.ms_img))
                } else {
                    Glide.with(context).load(R.drawable.activity_top_icon).into(holder.itemView.findViewById<ImageView>(R.id.ms_img))
                }
                // The progress bar and its text are shown only for a positive percentage;
                // activityPercent is truncated by toInt, so 42.9 gives a progress of 42.
                if (dataList[position].percentage > 0) {
                    holder.itemView.findViewById<TextView>(R.id.progress_number_tv).text = dataList[position]?.activityPercentText
                    holder.itemView.findViewById<ProgressBar>(R.id.progress_number_pb).progress = dataList[position].activityPercent.toInt()
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_progress).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_progress).visibility = View.GONE
                }
                val activityIcon1 = dataList[position]?.activityIcon
                if (!TextUtils.isEmpty(activityIcon1)) {
                    Glide.with(context).load(activityIcon1).into(holder.itemView.findViewById<ImageView>(R.id.activity_icon))
                } else {
                    Glide.with(context).load(R.drawable.station_activity_left_icon).into(holder.itemView.findViewById<ImageView>(R.id.activity_icon))
                }
            }
            // temp_view is shown on the first row only.
            if (holder.itemView.findViewById<RelativeLayout>(R.id.temp_view) != null) {
                if (position == 0) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.temp_view).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<RelativeLayout>(R.id.temp_view).visibility = View.GONE
                }
            }
            if (viewType == NORMAL_VIEW_TYPE) {
                holder.itemView.findViewById<ImageView>(R.id.confirm_btn2).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.confirm_btn1).visibility = View.VISIBLE
                // The hot icon needs a non-empty icon URL and isDoingActivity equal to 1;
                // otherwise it is hidden.
                if (holder.itemView.findViewById<ImageView>(R.id.hot_img) != null && !TextUtils.isEmpty(dataList[position]?.activityHotIcon) && dataList[position]?.isDoingActivity == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.hot_img).visibility = View.VISIBLE
                    Glide.with(context).load(dataList[position]?.activityHotIcon).into(holder.itemView.findViewById<View>(R.id.hot_img) as ImageView)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.hot_img).visibility = View.GONE
                }
            }
            if (holder.itemView.findViewById<TextView>(R.id.station_name_tv) != null) {
                holder.itemView.findViewById<TextView>(R.id.station_name_tv).text = dataList[position]?.stationName
            }
            if (holder.itemView.findViewById<TextView>(R.id.station_address_tv) != null) {
                holder.itemView.findViewById<TextView>(R.id.station_address_tv).text = dataList[position]?.address
            }
            if (holder.itemView.findViewById<CustomTextView>(R.id.oil_price) != null) {
                holder.itemView.findViewById<CustomTextView>(R.id.oil_price).setMiddleTv(dataList[position].price)
                // priceTextColor is stored without the leading '#', which is added here;
                // Color.parseColor throws on a malformed value, ending the bind through the catch.
                holder.itemView.findViewById<CustomTextView>(R.id.oil_price).setLeftTvColor(Color.parseColor("#" + dataList[position]?.priceTextColor))
                holder.itemView.findViewById<CustomTextView>(R.id.oil_price).setMiddleTvColor(Color.parseColor("#" + dataList[position]?.priceTextColor))
            }
            val priceLabel = dataList[position]?.priceLabel
            // The coupon mark is reset to hidden first and shown again below only when a price
            // label exists and isUseCoupon is 1.
            holder.itemView.findViewById<ImageView>(R.id.is_use_coupon_img).visibility = View.GONE
            if (priceLabel != null) {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.VISIBLE
                if (dataList[position]?.isUseCoupon == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.is_use_coupon_img).visibility = View.VISIBLE

                } else {
                    holder.itemView.findViewById<ImageView>(R.id.is_use_coupon_img).visibility = View.GONE
                }
                // With a discount the text is built from the label's total and the discount, for
                // example totalMoney 200 and discountPrice "15" give "加200约减15元"; without one the
                // label's own text is used, and if that is empty too the whole coupon block is
                // hidden.
                if (!TextUtils.isEmpty(dataList[position]?.discountPrice)) {
                    val money = priceLabel.totalMoney.toString()
                    holder.itemView.findViewById<TextView>(R.id.oil_coupon_price).text = "加" + money + "约减" + dataList[position]?.discountPrice + "元"
                } else {
                    if (!TextUtils.isEmpty(priceLabel.text)) {
                        holder.itemView.findViewById<TextView>(R.id.oil_coupon_price).text = priceLabel.text
                    } else {
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.GONE
                    }
                }
                if (holder.itemView.findViewById<TextView>(R.id.oil_coupon_state) != null) {
                    holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).visibility = View.VISIBLE
                    // Whatever the position, a non-empty prefix becomes the state text and an
                    // empty prefix hides the state view.
                    if (position < 3) {
                        if (!TextUtils.isEmpty(priceLabel.prefix)) {
                            holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).text = priceLabel.prefix
                        } else {
                            if (activityFlag == 1 && dataList[position]?.isDoingActivity == 0) {
                                holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).visibility = View.GONE
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).visibility = View.GONE
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(priceLabel.prefix)) {
                            holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).text = priceLabel.prefix
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).visibility = View.GONE
                        }
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.oil_coupon_state).visibility = View.GONE
                }
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_coupon).visibility = View.GONE
            }
            if (holder.itemView.findViewById<TextView>(R.id.station_distance_tv) != null) {
                holder.itemView.findViewById<TextView>(R.id.station_distance_tv).text = dataList[position]?.distanceText
            }
            if (holder.itemView.findViewById<TextView>(R.id.delete_price_tv) != null) {
                val s = holder.itemView.findViewById<TextView>(R.id.delete_price_tv)
                // The strike-through flag is OR-ed into the paint flags so the old price reads as
                // crossed out; setting it again on a recycled view changes nothing.
                s.paint.flags = s.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                val deletePrice = dataList[position]?.deletePrice
                if (!TextUtils.isEmpty(deletePrice)) {
                    holder.itemView.findViewById<TextView>(R.id.delete_price_tv).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.delete_price_tv).text = dataList[position]?.deletePrice
                } else {
                    holder.itemView.findViewById<TextView>(R.id.delete_price_tv).visibility = View.GONE
                }
            }
            var activityLabels = dataList[position]?.activityLabels
            // Only the first two activity labels are used; a null list fails the !! and ends the
            // bind through the catch.
            if (activityLabels!!.size > 2) {
                activityLabels = activityLabels.subList(0, 2)
            }
            if (activityLabels.isNotEmpty()) {
                // Only the first label's tag drives the title chip; its bgColor, again without
                // '#', is passed to both setBackGroundColor and setTextColor.
                val tag = activityLabels[0].tag
                if (tag != null && !TextUtils.isEmpty(tag.text)) {
                    holder.itemView.findViewById<ColorsTextView>(R.id.count_down_title).visibility = View.VISIBLE
                    val bgColor = tag.bgColor
                    val text1 = tag.text
                    holder.itemView.findViewById<ColorsTextView>(R.id.count_down_title).setText(text1)
                    if (!TextUtils.isEmpty(bgColor)) {
                        holder.itemView.findViewById<ColorsTextView>(R.id.count_down_title).setBackGroundColor(Color.parseColor("#" + bgColor))
                        holder.itemView.findViewById<ColorsTextView>(R.id.count_down_title).setTextColor(Color.parseColor("#" + bgColor))
                    }
                } else {
                    holder.itemView.findViewById<ColorsTextView>(R.id.count_down_title).visibility = View.GONE
                }
                val text = activityLabels[0].text
                // The countdown and the ad list start hidden; bindCountDown and the list step
                // below show them again when they apply.
                holder.itemView.findViewById<ListViewForScrollView>(R.id.ad_list_view).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item_count_down).visibility = View.GONE
                // A first label whose text holds "##" is a countdown label: for "A##B##C" the
                // split gives A, B and C, the left text gets A and the right C, and B is not
                // shown. Text with only one "##" yields two parts, so split[2] throws and the
                // catch ends the bind.
                if (text.contains("##")) {
                    val split = text.split("##").toTypedArray()
                    holder.itemView.findViewById<TextView>(R.id.activity_left_tv).text = split[0]
                    holder.itemView.findViewById<TextView>(R.id.activity_right_tv).text = split[2]
                    // useTime is in milliseconds and becomes whole seconds here; any value below
                    // 1000 gives 0 or less, and bindCountDown then leaves the countdown hidden.
                    bindCountDown(dataList[position]?.useTime!! / 1000, holder)
                }
                // Labels without "##", taken from the two kept above, go to a nested list; a
                // countdown label never appears there.
                val list = ArrayList<NewStationListBean.DataBean.StationListBean.ActivityLabels>()
                for (j in activityLabels.indices) {
                    if (!activityLabels[j].text.contains("##")) {
                        list.add(activityLabels[j])
                    }
                }
                if (list.isNotEmpty()) {
                    holder.itemView.findViewById<ListViewForScrollView>(R.id.ad_list_view).visibility = View.VISIBLE
                    val activityListAdapter = StationListAdListAdapter(context, list)
                    holder.itemView.findViewById<ListViewForScrollView>(R.id.ad_list_view).adapter = activityListAdapter
                }
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_item_count_down).visibility = View.GONE
                holder.itemView.findViewById<ListViewForScrollView>(R.id.ad_list_view).visibility = View.GONE
            }

            // The listeners capture the position at bind time, so a row moved without being
            // rebound reports its old position.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_station_item).setOnClickListener(StationListPrimaryClickListener(position))
            holder.itemView.findViewById<LinearLayout>(R.id.nav_ll).setOnClickListener(StationListSecondaryClickListener(position))

        } catch (e: Exception) {
            Logger.d("首页布局$e")
        }

    }

    /**
     * Shows the remaining time, given in seconds, as a day/hour/minute/second countdown.
     */
    private fun bindCountDown(time: Long, holder: ViewHolder) {
        //解析time为时分秒
        if (time <= 0) {
            // Zero or negative seconds leave the countdown block as onBindViewHolder left it,
            // which is hidden.
            return
        }
        var str_hour: String
        var str_minute: String
        var str_second: String
        var str_day: String
        holder.itemView.findViewById<LinearLayout>(R.id.ll_item_count_down).visibility = View.VISIBLE
        // The seconds are split into fields: 90061 gives day 1, hour 1, minute 1, second 1.
        var day = (time / 3600 / 24).toInt()
        var hour = (time / 3600 % 24).toInt()
        var minute = (time / 60 % 60).toInt()
        var second = (time % 60).toInt()
        // One second is taken off before display, borrowing through minutes, hours and days: 3600
        // gives 0 days, 1 hour, 0 minutes, 0 seconds, the second goes to -1 and borrows down to
        // 00:59:59. For 90061 the display is day 01 and 01:01:00.
        second--
        if (second < 0) {
            minute--
            second = 59
            if (minute < 0) {
                hour--
                minute = 59
                if (hour < 0) {
                    day--
                    hour = 23
                }
            }
        }
        // Each field below 10 gets a leading zero; a day count of 100 or more prints all its
        // digits.
        str_day = if (day < 10) {
            "0$day"
        } else {
            day.toString() + ""
        }
        str_hour = if (hour < 10) {
            "0$hour"
        } else {
            hour.toString() + ""
        }
        str_minute = if (minute < 10) {
            "0$minute"
        } else {
            minute.toString() + ""
        }
        str_second = if (second < 10) {
            "0$second"
        } else {
            second.toString() + ""
        }
        // The day field and its separator are shown only when at least one whole day remains.
        if (str_day != "00") {
            holder.itemView.findViewById<TextView>(R.id.count_down_day_tv).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.count_down_day_point).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.count_down_day_tv).text = str_day
        } else {
            holder.itemView.findViewById<TextView>(R.id.count_down_day_tv).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.count_down_day_point).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.count_down_hour_tv).text = str_hour
        holder.itemView.findViewById<TextView>(R.id.count_down_minute_tv).text = str_minute
        holder.itemView.findViewById<TextView>(R.id.count_down_second_tv).text = str_second
        // An input of 1 second becomes all zeros after the decrement, so the block is hidden
        // again.
        if (str_day == "00" && str_hour == "00" && str_minute == "00" && str_second == "00") {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_item_count_down).visibility = View.GONE
        }
    }

    /**
     * Registered on the whole row area; forwards the bound position to onStationClick.
     */
    internal inner class StationListPrimaryClickListener(var position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            mOnViewPageClickListener!!.onStationClick(position)
        }

    }

    /**
     * Registered on nav_ll; forwards the bound position to onNavigateClick.
     */
    internal inner class StationListSecondaryClickListener(var position: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            mOnViewPageClickListener!!.onNavigateClick(position)
        }

    }

    /**
     * Holds no cached views; every lookup goes through itemView.findViewById in onBindViewHolder.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Implemented by the owner of the list and set through setOnViewPageClickListener; positions
     * passed are those captured at bind time.
     */
    interface OnViewPageClickListener {
        /**
         * @param position 选中的位置
         * description:选中加油站
         */
        fun onStationClick(position: Int)

        /**
         * @param position 选中的位置
         * description:开始导航
         */
        fun onNavigateClick(position: Int)
    }
    /***************************************公共方法*****************************************/
    fun cancelTimer() {
        // Stops the background thread; a java.util.Timer cannot be scheduled again after cancel,
        // and nothing in this adapter restarts it, so once this runs the countdown values stop
        // falling for the life of this adapter.
        if (timer != null) {
            timer?.cancel()
        }
        if (task != null) {
            task?.cancel()
            // timer keeps its cancelled instance, so a second call cancels it again, which Timer
            // allows.
            task = null
        }
    }

    /**
     * Replaces the sort inputs without notifying the RecyclerView; the caller must trigger a
     * refresh for the new sortSelectIndex to change which view type row 0 gets.
     */
    fun setSortParams(sortSelectIndex: Int, sortType: Int, flag: Int) {
        this.sortSelectIndex = sortSelectIndex
        this.sortType = sortType
        activityFlag = flag
    }
}
