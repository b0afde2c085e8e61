/*
 * Counts down the activity labels held in the owner's top list adapter. Each run takes one second
 * off every label that has more than one second left, sets or clears that label's time flag, and
 * refreshes the adapter. Nothing here schedules it, so the countdown moves only as often as a
 * caller runs it.
 */
package net.zalrodor.zenvivel.adapter

import net.zalrodor.zenvivel.model.StationDetailBean

/**
 * @ClassName :ActivityLabelCountdownTask
 * @Description :活动标签倒计时任务
 */
class ActivityLabelCountdownTask: Runnable  {

    val owner: StationDetailAdapter

    constructor(owner: StationDetailAdapter) {
        this.owner = owner
    }

    override fun run() {
        // Every item in the list is cast to an activity label, so an item of any other type
        // throws.
        for (i in 0 until owner.topListAdapter!!.list.size) {
            // 上次剩余时间
            val useTime =
                (owner.topListAdapter!!.list[i] as StationDetailBean.DataBean.ActivityLabelsBean).useTime
            // Labels at 1000 ms or less are left alone, so a countdown stops at its first value of
            // 1000 ms or less.
            if (useTime > 1000L) {
                // 本次剩余时间
                val useTime2 = useTime - 1000L
                (owner.topListAdapter!!.list[i] as StationDetailBean.DataBean.ActivityLabelsBean).useTime =
                    useTime2
                // For example, 1800 ms becomes 800, so a set flag is cleared and an unset one is
                // set; 2500 ms becomes 1500, so the flag is set.
                val oneSecondMilliSec = 1000L
                // 剩余时间不超过1秒且标记已设置时清除标记，否则设置标记
                if (useTime2 <= oneSecondMilliSec && (owner.topListAdapter!!.list[i] as StationDetailBean.DataBean.ActivityLabelsBean).isTimeFlag) {
                    (owner.topListAdapter!!.list[i] as StationDetailBean.DataBean.ActivityLabelsBean).timeFlag =
                        false
                    owner.topListAdapter!!.notifyDataSetChanged()
                } else {
                    (owner.topListAdapter!!.list[i] as StationDetailBean.DataBean.ActivityLabelsBean).timeFlag =
                        true
                    owner.topListAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
