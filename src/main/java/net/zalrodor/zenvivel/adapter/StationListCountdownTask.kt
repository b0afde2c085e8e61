/*
 * Advances the countdowns in StationListRecycleViewAdapter's data list by one second per run and
 * asks the adapter to redraw each item it touched; owner supplies that adapter.
 */
package net.zalrodor.zenvivel.adapter

private class StationListCountdownTask(private val owner: CountDownTask) : Runnable {


    // Takes 1000 off every running countdown and refreshes the changed items
    override fun run() {
        for (i in 0 until StationListRecycleViewAdapter.getDataList(owner.adapter).size) {
            val useTime = StationListRecycleViewAdapter.getDataList(owner.adapter)[i].useTime
            // Items at or below 1000 are left alone. For example, 2500 becomes 1500, isTimeFlag is
            // set true and the item is notified. The next run gives 500, the flag goes false, and
            // the item is notified once more before it drops out.
            if (useTime > 1000) {
                val newUseTime = useTime - 1000
                StationListRecycleViewAdapter.getDataList(owner.adapter)[i].useTime = newUseTime
                if (newUseTime <= 1000) {
                    if (StationListRecycleViewAdapter.getDataList(owner.adapter)[i].isTimeFlag) {
                        StationListRecycleViewAdapter.getDataList(owner.adapter)[i].isTimeFlag = false
                        owner.adapter.notifyItemChanged(i)
                        continue
                    }
                }
                StationListRecycleViewAdapter.getDataList(owner.adapter)[i].isTimeFlag = true
                owner.adapter.notifyItemChanged(i)
            }
        }
    }
}
