/*
 * Launches driving navigation to a destination in the map app the user picks. openLocalNavigation
 * first asks BMapLocationHelper for a location fix, then checks which of three map packages are
 * installed and shows them in a bottom dialog. The dialog choice "1", "2" or "3" calls the Baidu,
 * AMap or Tencent launcher. Each launcher builds an app-specific URI and starts it with
 * FLAG_ACTIVITY_NEW_TASK. Destination coordinates arrive as Baidu-frame strings: the AMap and
 * Tencent launchers shift them through bd2gd first, while Baidu gets them unchanged.
 */
package fenlera.common.module.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.baidu.location.BDLocation
import com.baidu.mapapi.utils.OpenClientUtil
import fenlera.common.module.lication.ApplicationProvider
import fenlera.common.module.map.BMapLocationCallBack
import fenlera.common.module.map.BMapLocationHelper
import fenlera.common.module.ui.NavigationMapDialogFragment
import java.net.URISyntaxException

object MapGoUtils {
    private val TAG = "MapUtils"

    /**
     * 判断目标应用是否安装在手机上
     *
     * @param ctx
     * @param pkgName 应用包名
     * @return
     */
    internal fun isAvilible(ctx: Context, pkgName: String): Boolean {
        //获取手机所有安装好的应用包名，并把数据存储在installedPkg列表中
        val installedPkg = PackageManagerUtil.getInstalledApps(ctx)
        //如果已安装应用包名中包含想要的应用，就会返回true
        return installedPkg.contains(pkgName)
    }

    private var navLoading: Dialog? = null

    /**
     * Pi scaled by 3000/180; it sets the frequency of the small sine and cosine corrections in
     * bd2gd.
     */
    const val x_pi = 3.14159265358979324 * 3000.0 / 180.0


    /**
     * 百度地图转高德地图偏移
     *
     * @param lng
     * @param lat
     * @return
     */
    fun bd2gd(lng: Double, lat: Double): Map<String, Double> {
        // Removes the constant shift first, e.g. lng 116.4065 and lat 39.916 give x 116.4 and y
        // 39.91 before the polar correction.
        val x = lng - 0.0065
        val y = lat - 0.006
        // The point is treated in polar form: the radius shrinks by a tiny sine term driven by y,
        // and the angle on the next step by a cosine term driven by x.
        val z =
            Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi)
        val theta =
            Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi)
        // Converts the corrected radius and angle back to longitude and latitude.
        val gdLon = z * Math.cos(theta)
        val gdLat = z * Math.sin(theta)
        // Callers read the results through the keys "lon" and "lat"; both are always present.
        val map: MutableMap<String, Double> = HashMap()
        map["lon"] = gdLon
        map["lat"] = gdLat
        return map
    }

    fun openAMapClientNavigation(
        context: Context,
        latitude: String?,
        longitude: String?,
        poiname: String
    ) {
        val lng = longitude!!.toDouble()
        val lat = latitude!!.toDouble()
        val map = bd2gd(lng, lat)
        //调起高德APP,并进行路径规划（APP支持的功能更多）
        val iMapUrl =
            "androidamap://navi?sourceApplication=appname&" +
                    "poiname=" + poiname +
                    "&lat=" + map["lat"].toString() +
                    "&lon=" + map["lon"].toString() + "&dev=0"
        try {
            // With flags 0 and no "#Intent;" part, parseUri returns an ACTION_VIEW intent whose
            // data is the androidamap URI.
            val uri = Intent.parseUri(iMapUrl, 0)
            // NEW_TASK is needed because the caller may pass a non-activity context, as
            // openLocalNavigation does.
            uri.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(uri)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * 开启百度导航页面（驾车模式）
     *
     * @param context
     * @param latitude 终点纬度
     * @param longitude 终点经度
     * @param poiname 终点名称
     */
    fun openBaiduClientNavigation(
        context: Context, latitude: String,
        longitude: String, poiname: String
    ) {
        // 判断是否安装百度地图APP
        if (OpenClientUtil.getBaiduMapVersion(context) == 0) {
            return
        }
        // The "#Intent;...;end" fragment makes parseUri replace the data scheme with bdapp and
        // limit the intent to the Baidu package; the coordinates are used as given, without bd2gd.
        val baiduUrl =
                                "intent://map/direction?" +
                    "destination=latlng:$latitude,$longitude|name:$poiname" + //终点地址
                    "&mode=driving" + //导航路线方式
                    "&src=ejy" +
                    "#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end"
        try {
            val uri = Intent.parseUri(baiduUrl, 0)
            uri.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(uri)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取定位自己的位置，然后弹出已安装的地图app供选择导航
     *
     * @param endPoint
     */
    fun openLocalNavigation(activity: FragmentActivity, endPoint: BDLocation) {
        // The application context is used for the package checks and for every launcher.
        val context = ApplicationProvider.appContext
        // The received location only decides whether the chooser opens; its coordinates are never
        // put into any URI.
        BMapLocationHelper.getInstance().
        create(object : BMapLocationCallBack {
            override fun onLocDiagnosticMessage(
                locType: Int,
                diagnosticType: Int,
                diagnosticMessage: String
            ) {
                ToastUtils.showToast(diagnosticMessage)
            }

            override fun onReceiveLocation(
                code: Int,
                aMapLocation: BDLocation?,
                errMsg: String
            ) {
                // A negative code means the fix failed, and the callback's error text is shown.
                if (code < 0) {
                    ToastUtils.showToast(errMsg)
                    return
                }
                // A null location with a non-negative code ends silently.
                if (aMapLocation == null) {
                    return
                }

                val baiDu = "com.baidu.BaiduMap"
                val aMap = "com.autonavi.minimap"
                //腾讯地图
                val tencent = "com.tencent.map"
                // Each check looks the package name up in the installed-app list from
                // PackageManagerUtil.
                val isExit = isAvilible(context, baiDu)
                val isHigeDe = isAvilible(context, aMap)
                val isTengXun = isAvilible(context, tencent)
                // Entries are added in a fixed order: baidu, then minimap, then tencent, and only
                // for installed apps.
                val lists = ArrayList<String>()
                if (isExit) {
                    lists.add("baidu")
                }
                if (isHigeDe) {
                    lists.add("minimap")
                }
                if (isTengXun) {
                    lists.add("tencent")
                }
                // With no supported app installed, a toast is shown instead of the dialog.
                if (lists.size >= 1) {
                    val bundle = Bundle()
                    bundle.putStringArrayList("list_map", lists)
                    val dialog =
                        NavigationMapDialogFragment.newInstance()
                    // The choice is compared as a string; "1", "2" and "3" map to Baidu, AMap and
                    // Tencent, and any other value does nothing.
                    dialog.listener { choice ->
                        when (choice.toString()) {
                            "1" -> openBaiduClientNavigation(
                                context,
                                "" + endPoint.latitude,
                                "" + endPoint.longitude,
                                //终点名称
                                endPoint.buildingName ?: ""
                            )
                            "2" -> openAMapClientNavigation(
                                context,
                                "" + endPoint.latitude,
                                "" + endPoint.longitude,
                                //终点名称
                                endPoint.buildingName ?: ""
                            )
                            "3" -> openTengxunClientNavigation(
                                context,
                                "" + endPoint.latitude,
                                "" + endPoint.longitude,
                                //终点名称
                                endPoint.buildingName ?: ""
                            )
                        }
                    }
                    // Fragment arguments have to be set before the dialog is shown and added.
                    dialog.arguments = bundle
                    dialog.setGravity(Gravity.BOTTOM)
                    dialog.show(activity, "navigation_map_dialog")
                } else {
                    ToastUtils.showToast("请安装导航地图")
                }
            }
        })
    }

    /**
     * 调起腾讯地图驾车路线规划
     *
     * @param context
     * @param latitude  终点纬度
     * @param longitude 终点经度
     * @param end 终点名称
     */
    fun openTengxunClientNavigation(
        context: Context,
        latitude: String?,
        longitude: String?,
        end: String
    ) {
        // Every exception here, including a bad coordinate string, leads to the same
        // install-Tencent-map toast.
        try {
            //终点经纬度
            val lomg = longitude!!.toDouble()
            val lat = latitude!!.toDouble()
            // The shifted coordinates go into tocoord as "lat,lon"; the destination name is
            // inserted as given.
            val map = bd2gd(lomg, lat)
            val uri =
                Uri.parse(
                    "qqmap://map/routeplan?type=drive&to="
                            + end + "&tocoord=" +
                            map["lat"].toString() +
                            "," + map["lon"]
                        .toString()
                            + "&referer=test"
                )
            val mapIntent = Intent()
            mapIntent.data = uri
            mapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(mapIntent)
        } catch (e: Exception) {
            ToastUtils.showToast("请安装腾讯地图")
        }
    }

    private fun MapUtils() {}
}
