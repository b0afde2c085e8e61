/*
 * Treats every message the same, ignoring its contents: it logs the activity's current keyword and
 * then asks KSearchActivity to request location permissions.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.os.Message
import android.util.Log

class SearchMessageHandler internal constructor(private val activity: KSearchActivity) : Handler() {

    override fun handleMessage(msg: Message) {

        Log.i("zyp", "handleMessage:" + activity.keyword)
        activity.requestLocationPermissions()
    }

}
