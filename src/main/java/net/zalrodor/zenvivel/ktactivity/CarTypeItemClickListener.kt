/*
 * Opens a car-type page when an item in the activity's car-type list is tapped, choosing the
 * target activity by the entry's carType and passing its icon and the activity's sourceType along.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import android.widget.AdapterView

internal class CarTypeItemClickListener(private val activity: KChooseCarTypeActivity2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes carTypeIconList directly, so the adapter must show that list in the
        // same order.
        val data = activity.carTypeIconList[position]
        // Only "1", "3" and "5" start a page; any other carType makes the tap do nothing.
        when(data.carType){
            "1"->{
                val startIntent = Intent(activity, KPrivateCarActivity::class.java)
                // Unlike the other branches, no typeKey is sent here and fromSource is put as the
                // String form of sourceType.
                startIntent.putExtra("fromSource", activity.sourceType.toString())
                startIntent.putExtra(KOnlineCarActivity.authImgKey, data.adIcon)
                activity.startActivity(startIntent)
            }
            "5"->{
                val startIntent = Intent(activity, KOnlineCarActivity::class.java)
                startIntent.putExtra(KOnlineCarActivity.typeKey, data.carType)
                startIntent.putExtra(KOnlineCarActivity.authImgKey, data.adIcon)
                startIntent.putExtra("fromSource", activity.sourceType)
                activity.startActivity(startIntent)
            }
            "3"->{
                val startIntent = Intent(activity, KOnlineCarActivity::class.java)
                startIntent.putExtra(KOnlineCarActivity.typeKey, data.carType)
                startIntent.putExtra(KOnlineCarActivity.authImgKey, data.adIcon)
                startIntent.putExtra("fromSource", activity.sourceType)
                activity.startActivity(startIntent)
            }
        }
    }
}
