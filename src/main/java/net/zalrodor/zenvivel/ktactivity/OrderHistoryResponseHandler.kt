/*
 * Typed API callback that receives one page of order history and updates OrderHistoryActivity from
 * it. On success it appends the page to the activity's orderList and builds and attaches the
 * adapter on the first page. It then either ends paging and picks an empty-state mode, or
 * schedules a refresh task for 500 ms later. Next it copies the summary strings and profile fields
 * onto the activity and renders the avatar, the display name and three totals from them. The three
 * failure callbacks only show a toast, and each toast is also reported to VdsAgent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ListView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.OrderHistoryAdapter
import net.zalrodor.zenvivel.model.OrderHistoryBean
import net.zalrodor.zenvivel.myview.LoadMoreListView
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.utils.SpannableUtils

class OrderHistoryResponseHandler(val activity: OrderHistoryActivity) : ApiClient.TypedCallback<OrderHistoryBean> {
    override fun onException() {
        val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onGetErrorCode(errorCode: Int, errorMessage: String?) {
        val toast = Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(res: OrderHistoryBean?) {
        val data = res!!.data
        val tmpList: List<OrderHistoryBean.DataBean.OrderListBean>? = data.orderList
        val listview = activity.findViewById<View>(R.id.order_history_list_view) as LoadMoreListView
        // Ends the list's loading state before anything else, so the list is reset even for a null
        // orderList; in that case nothing else changes.
        listview.onLoadComplete()
        if (tmpList != null) {
            for (tmp in tmpList) {
                // While the activity's orderList is null, orderList?.add skips every item.
                activity.orderList?.add(tmp)
            }
            // The adapter is built only once, over activity.orderList itself, so later pages only
            // append to that shared list.
            if (activity.adapter == null) {
                activity.adapter = OrderHistoryAdapter(activity, activity.orderList)
                val listView = activity.findViewById<View>(R.id.order_history_list_view) as ListView
                listView.adapter = activity.adapter
            }
            // An empty page means no more results: paging stops on both the view and the activity,
            // and consumeTimes chooses the empty-state mode.
            if (tmpList.isEmpty()) {
                val listview2 = activity.findViewById<View>(R.id.order_history_list_view) as LoadMoreListView
                listview2.setHasMore(false)
                activity.hasMore = false
                val consumeTimes = data.consumeTimes
                val times = consumeTimes.split("##")
                var timesInt = "0"
                try {
                    timesInt = times[0]
                } catch (e: Exception) {
                    Logger.d(e.toString())
                }
                // Mode 1 needs a first part other than "0" and at least one loaded order; every
                // other case gives mode 0. For example, "0##次" gives "0", so the mode is 0 even
                // when orders are loaded.
                if ("0" != timesInt) {
                    if (activity.orderList!!.isNotEmpty()) {
                        activity.showEmptyStateFor(1)
                    } else {
                        activity.showEmptyStateFor(0)
                    }
                } else {
                    activity.showEmptyStateFor(0)
                }
            } else {
                // A non-empty page schedules OrderHistoryRefreshTask, which holds this handler, to
                // run after 500 ms.
                Handler().postDelayed(OrderHistoryRefreshTask(this), 500)
            }
            // The summary strings are stored raw; the code below splits each one on "##" and uses
            // parts 0 and 1.
            activity.apply {
                orderTime = data.consumeTimes
                dateRange = data.allPaySum
                priceSum = data.saveMoney
            }

            // Profile fields are copied only when personalInfo is present; otherwise the activity
            // keeps its earlier values.
            data.personalInfo?.also {
                 activity.apply {
                    dayCount = it.joinFenleraDay//加入天数
                    avatarUrl = it.headUrl//头像
                    secondaryText = it.nickName//昵称
                    serialNo = it.centerPicUrl
                    userNote = it.globalPicUrl
                }
            }

            // Glide failures, including a null avatar view hit by the !!, go to Bugly's
            // CrashReport and do not crash the callback.
            if(!TextUtils.isEmpty(activity.avatarUrl)){
                try {
                    Glide.with(activity).load(activity.avatarUrl).placeholder(R.drawable.icon).into(activity.avatar!!)
                }catch (e:Exception){
                    CrashReport.postCatchedException(e)
                }
            }

            // The display name comes from userNiceName first, then the response nickname in
            // secondaryText, then the masked phone. If none is set, the text stays unchanged.
            if (!TextUtils.isEmpty(activity.userNiceName)) {
                activity.niceName!!.text = activity.userNiceName
            } else {
                if (!TextUtils.isEmpty(activity.secondaryText)) {
                    activity.niceName!!.text = activity.secondaryText
                } else if (!TextUtils.isEmpty(activity.userPhone)) {
                    // Keeps the first three characters and everything from index 7 on, so
                    // 12345678901 becomes 123****8901; the phone needs at least 7 characters.
                    val phone: String = activity.userPhone!!.substring(0, 3) + "****" + activity.userPhone!!.substring(7)
                    activity.niceName!!.text = phone
                }
            }

            // Any failure while filling the three totals falls through to showLoadError(null).
            try {
                // An empty value falls back to "0次". Otherwise the value is split on "##": "3##次"
                // passes the full text "3次" and the part "3" to applyFontAndSize, with 20 dp
                // converted to pixels.
                if(TextUtils.isEmpty(activity.orderTime)){
                    val  s = SpannableUtils.applyFontAndSize(activity,"",DensityUtils.dpToPx(activity,20f).toFloat(),"0次","0")
                    activity.refuelTime!!.text = s
                }else{
                    // A value without "##" leaves time[1] out of range, and that exception is
                    // handled by the catch below.
                    val time = activity.orderTime!!.split("##")
                    if(time.size>0){
                        var s = SpannableUtils.applyFontAndSize(
                            activity, "", DensityUtils.dpToPx(activity, 20f).toFloat(), time[0]+time[1], time[0]
                        )
                        activity.refuelTime!!.text = s
                    }
                }
                // dateRange fills paySum in the same way, with "0元" as the fallback for an empty
                // value.
                if(TextUtils.isEmpty(activity.dateRange)){
                    val s = SpannableUtils.applyFontAndSize(
                        activity, "", DensityUtils.dpToPx(activity, 20f).toFloat(), "0元", "0"
                    )
                    activity.paySum!!.text =  s
                }else{
                    val dateRange = activity.dateRange!!.split("##")
                    if(dateRange.size>0){
                        val s : CharSequence = SpannableUtils.applyFontAndSize(
                            activity, "", DensityUtils.dpToPx(activity, 20f).toFloat(), dateRange[0]+dateRange[1], dateRange[0]
                        )
                        activity.paySum!!.text =  s
                    }
                }
                // priceSum fills countSave in the same way, also with "0元" as the fallback.
                if(TextUtils.isEmpty(activity.priceSum)){
                    val s  = SpannableUtils.applyFontAndSize(
                        activity, "", DensityUtils.dpToPx(activity, 20f).toFloat(), "0元", "0"
                    )
                    activity.countSave!!.text  = s

                }else{
                   val list  = activity.priceSum!!.split("##")
                    if(list.size>0){
                        val s : CharSequence = SpannableUtils.applyFontAndSize(
                            activity, "", DensityUtils.dpToPx(activity, 20f).toFloat(), list[0]+list[1], list[0]
                        )
                        activity.countSave!!.text = s
                    }
                }


            }catch (e:Exception){
                e.printStackTrace()
                activity.showLoadError(null)

            }
        }
    }

    /**
     * Network-level failure; the three failure callbacks differ only in the message they show.
     */
    override fun onError(e: Exception?) {
        val toast = Toast.makeText(activity, R.string.net_work_fail,Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

}
