/*
 * Provides a base screen for AMap turn-by-turn driving navigation that other activities extend.
 * onCreate takes the SpeechManager and AMapNavi singletons and registers both this activity and
 * the speech manager as navigation listeners. onResume refills the start and end lists from
 * mStartLatlng and mEndLatlng. When the SDK reports init success, a drive route is calculated from
 * those lists, and success starts real-time navigation, with guidance text spoken aloud. The
 * lateinit points must be set before the first onResume. naviView is optional and only receives
 * lifecycle calls when it is assigned; onDestroy stops and releases the navigator and the speech
 * manager.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviStaticInfo
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.autonavi.tbt.NaviStaticInfo
import com.autonavi.tbt.TrafficFacilityInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.myview.SpeechManager

/**
 * open so that subclasses can supply the view and the coordinates; it implements both listener
 * interfaces, so every callback of each must have a body here.
 */
open class KNavBaseActivity : Activity(), AMapNaviListener, AMapNaviViewListener {


    /**
     * Nothing here assigns this field, so the onPause, onResume and onDestroy forwarding only
     * happens after a subclass sets it.
     */
    var naviView: AMapNaviView? = null

    /**
     * 路径规划类
     */
    var aMapNavi: AMapNavi? = null

    /**
     * 导航语音助手
     */
    var naviVoice: SpeechManager? = null
    //起点经纬度
    lateinit var mStartLatlng: NaviLatLng

    // 终点经纬度
    lateinit var mEndLatlng: NaviLatLng

    // 起点坐标集合
    internal val startPoints: MutableList<NaviLatLng> = ArrayList()

    // 终点坐标集合，建议就一个终点
    internal val endPoints: MutableList<NaviLatLng> = ArrayList()


    override fun onCalculateRouteFailure(errorInfo: Int) {
        // Shows the numeric error code from the SDK followed by a fixed "route calculation failed"
        // message.
        val toast = Toast.makeText(this@KNavBaseActivity, "errorInfo：$errorInfo" + ",Message：路线计算失败", Toast.LENGTH_LONG)
        toast.show()
        // After the toast is shown, it is also handed to the GrowingIO agent.
        VdsAgent.showToast(toast)

    }

    override fun onCalculateRouteSuccess() {
        //  导航规划成功之后开始导航
        /**
         * 传入 1 代表 实时导航  传入 2代表模拟导航
         */
        aMapNavi!!.startNavi(1)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 不显示程序的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 初始化语音助手
        naviVoice = SpeechManager.getInstance(applicationContext)
        // init() runs before the manager is registered as a navigation listener.
        naviVoice!!.init()

        // 创建导航对象
        aMapNavi = AMapNavi.getInstance(applicationContext)
        // 添加监听
        aMapNavi!!.addAMapNaviListener(this)
        // 添加监听
        aMapNavi!!.addAMapNaviListener(naviVoice)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The farewell is spoken before the view, the navigator and the speech manager are torn
        // down, in that order.
        naviVoice!!.speak("导航结束")
        if (naviView != null) naviView!!.onDestroy()

        if (aMapNavi != null) {
            // Navigation is stopped before the shared AMapNavi instance is destroyed.
            aMapNavi!!.stopNavi()
            aMapNavi!!.destroy()
        }

        if (naviVoice != null) {
            naviVoice!!.release()
        }
        Log.i("nav", "导航结束")
    }

    override fun onGetNavigationText(type: Int, text: String?) {
        // The type argument is ignored, so every guidance text goes to the speech manager.
        naviVoice!!.speak(text)
    }

    override fun onInitNaviFailure() {
        val toast = Toast.makeText(this@KNavBaseActivity, "init navi Failed", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    /**
     * 导航初始化成功，计算驾车路线
     */
    override fun onInitNaviSuccess() {
        // If strategyConvert throws, the strategy stays 0 and the route is still calculated with
        // it.
        var strategy = 0
        // The route is calculated from the lists onResume filled, with null as the waypoints
        // argument.
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = aMapNavi!!.strategyConvert(true, false, false, false, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 连接点
        aMapNavi!!.calculateDriveRoute(startPoints, endPoints, null, strategy)
    }


    /**
     * Empty callbacks like this one through updateAimlessModeCongestionInfo only meet the two
     * interfaces; subclasses can override them.
     */
    override fun onArriveDestination() {}

    override fun onArriveDestination(aMapNaviStaticInfo: AMapNaviStaticInfo?) {}

    override fun onArriveDestination(naviStaticInfo: NaviStaticInfo?) {

    }

    override fun onArrivedWayPoint(wayID: Int) {

    }

    override fun onCalculateMultipleRoutesSuccess(ints: IntArray?) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onGpsOpenStatus(enabled: Boolean) {

    }

    override fun onLocationChange(location: AMapNaviLocation?) {

    }

    override fun onLockMap(isLock: Boolean) {

    }

    override fun onNaviBackClick(): Boolean {
        return false
    }

    override fun onNaviCancel() {
        // Cancelling from the navigation UI finishes the activity, which leads to the teardown in
        // onDestroy.
        finish()
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {

    }

    override fun onNaviInfoUpdated(naviInfo: AMapNaviInfo?) {

    }

    override fun onNaviMapMode(naviMode: Int) {

    }

    override fun onNaviSetting() {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功")
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑")
    }

    override fun onNextRoadClick() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onStartNavi(type: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(trafficFacilityInfo: TrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun showCross(aMapNaviCross: AMapNaviCross?) {

    }

    override fun hideCross() {

    }

    override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {

    }

    override fun hideLaneInfo() {

    }

    override fun notifyParallelRoad(parallelRoadType: Int) {

    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {

    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo?) {

    }

    override fun onPause() {
        super.onPause()

        if (naviView == null) {
            Logger.d("navi_view onPause null ")
        } else {
            Logger.d("navi_view onPause  ")
            /**
             * 导航页面OnPause()方法中调用mAMapNaviView.onPause()；此方法用于在activity生命周期onPause时地图的绘制
             */
            naviView!!.onPause()
        }
        // Speech is stopped on every pause, whether or not a view is attached.
        naviVoice!!.stop()
    }

    override fun onResume() {
        super.onResume()
        if (naviView == null) {
            Logger.d("navi_view onResume null ")
        } else {
            Logger.d("navi_view onResume  ")
            /**
             * 导航页面OnResume()方法中调用mAMapNaviView.onResume ()；此方法用于在activity生命周期onResume时地图的绘制
             */
            naviView!!.onResume()
        }
        // Each resume sets the points again, so each list holds its point once.
        startPoints.clear()
        // Reading mStartLatlng or mEndLatlng throws UninitializedPropertyAccessException if a
        // subclass has not assigned them before the first onResume, for example in its own
        // onCreate.
        startPoints.add(mStartLatlng)
        endPoints.clear()
        endPoints.add(mEndLatlng)


    }

}
