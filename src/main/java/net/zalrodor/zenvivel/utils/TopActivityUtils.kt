/*
 * Checks whether an activity class is on top of the foremost task. It compares the class's fully
 * qualified name with the top activity that ActivityManager.getRunningTasks(1) reports, and it
 * returns false for a null context or an empty name.
 */
package net.zalrodor.zenvivel.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils

object TopActivityUtils {
    /**
     * 判断Activity是否在栈顶
     */
    fun isTopActivity(activity: Activity): Boolean {
        val activityName = activity.javaClass.name


        return isTopActivity(activity, activityName)
    }

    fun isTopActivity(context: Context?, className: String): Boolean {

        if (context == null || TextUtils.isEmpty(className))
            return false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn = list[0].topActivity
            // ComponentName.className is fully qualified, which matches the javaClass.name passed
            // by the overload above.
            if (className == cpn.className) {
                return true
            }
        }

        return false
    }
}
