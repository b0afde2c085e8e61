package fenlera.common.module.map

import android.annotation.SuppressLint
import android.content.Context
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * The app's one Baidu location client: each locStart asks for a fix with locationOption and
 * answers every registered callback once.
 */
class BMapResultListener private constructor(context: Context) : BDLocationListener {

    private val client = LocationClient(context)
    private val callbacks = ArrayList<BMapLocationCallBack>()

    var locationOption: LocationClientOption = BMapOptionBuilder().builder().bulid()

    fun registerListener(callBack: BMapLocationCallBack) {
        if (!callbacks.contains(callBack)) {
            callbacks.add(callBack)
        }
    }

    fun locStart() {
        client.setLocOption(locationOption)
        client.registerLocationListener(this)
        client.start()
    }

    override fun onReceiveLocation(location: BDLocation?) {
        client.stop()
        val waiting = ArrayList(callbacks)
        callbacks.clear()
        val type = location?.locType ?: BDLocation.TypeCriteriaException
        val found = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
        waiting.forEach {
            if (found) {
                it.onReceiveLocation(type, location, "")
            } else {
                it.onReceiveLocation(-type, location, "定位失败，请检查定位权限和网络")
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var listener: BMapResultListener? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): BMapResultListener =
            listener ?: BMapResultListener(context.applicationContext).also { listener = it }
    }
}
