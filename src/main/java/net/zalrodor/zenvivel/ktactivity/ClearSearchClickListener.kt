/*
 * Clears search history on KSearchActivity. Dropping the list adapter empties the shown entries at
 * once, and saving null through AppPreferences overwrites the stored history.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ListView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.AppPreferences

/**
 * [KSearchActivity] 删除搜索记录按钮的点击事件
 */
class ClearSearchClickListener(private val activity: KSearchActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        (activity.findViewById<View>(R.id.searchList) as ListView?)!!.adapter = null
        AppPreferences.saveSearchHistory(activity, null)
    }

}
