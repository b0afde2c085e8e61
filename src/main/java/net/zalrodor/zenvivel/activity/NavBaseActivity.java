/*
 * Base activity for AMap turn-by-turn driving navigation with spoken prompts. onCreate gets the
 * shared AMapNavi and SpeechManager and registers both as navigation listeners. onResume refills
 * startPoints and endPoints from startPoint and endPoint. When navigation initialises, a drive
 * route is calculated from those lists, and a successful calculation starts GPS navigation.
 * Navigation text is spoken, a cancel finishes the activity, and onDestroy tears the view, the
 * navigator and the speech player down. A subclass must set naviView, startPoint and endPoint,
 * because onResume and onPause use naviView without a null check.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.myview.SpeechManager;

public class NavBaseActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Single-element lists that calculateDriveRoute reads; onResume rebuilds them from startPoint
     * and endPoint.
     */
    protected final List<NaviLatLng> startPoints = new ArrayList<>();
    protected final List<NaviLatLng> endPoints = new ArrayList<>();
    protected NaviLatLng startPoint;
    protected NaviLatLng endPoint;
    protected AMapNavi aMapNavi;
    protected AMapNaviView naviView;
    protected SpeechManager voicePlayer;

    @Override
    public void onCalculateRouteFailure(int errorInfo) {

        // The toast shows the numeric error code from the SDK, followed by a fixed message.
        Toast toast = Toast.makeText(this, "errorInfo：" + errorInfo + ",Message：" + "路线计算失败", Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onCalculateRouteSuccess() {
        // The route is driven in GPS mode, not emulated mode, as soon as it has been calculated.
        aMapNavi.startNavi(AMapNavi.GPSNaviMode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉系统提供的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        voicePlayer = SpeechManager.getInstance(this.getApplicationContext());
        voicePlayer.init();
        aMapNavi = AMapNavi.getInstance(this.getApplicationContext());
        aMapNavi.addAMapNaviListener(this);
        //添加语音
        aMapNavi.addAMapNaviListener(voicePlayer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The closing prompt is spoken before voicePlayer.release(), which runs at the end of this
        // method.
        voicePlayer.speak("导航结束");

        if (naviView != null)
            naviView.onDestroy();
        if (aMapNavi != null) {
            // The navigator is stopped before it is destroyed, and the shared instance is not
            // reused after this point.
            aMapNavi.stopNavi();
            aMapNavi.destroy();
        }
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        Log.i("nav", "导航结束");
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // Every navigation text prompt is passed straight to the speech player, whatever its type.
        voicePlayer.speak(text);
    }

    @Override
    public void onInitNaviFailure() {
        Toast toast = Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onInitNaviSuccess() {
        int strategy = 0;
        try {
            // If strategyConvert throws, strategy stays at 0 and the route is still requested.
            strategy = aMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start and end lists must already be filled here; onResume fills them.
        aMapNavi.calculateDriveRoute(startPoints, endPoints, null, strategy);
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }


    @Override
    public void onNaviCancel() {
        // Cancelling navigation closes the screen, which leads to onDestroy and its teardown.
        finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    /**
     * The remaining listener callbacks are no-ops; they exist only because the two listener
     * interfaces require them.
     */
    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }


    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviMapMode(int isLock) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean isLock) {
    }

    @Override
    public void onNaviViewLoaded() {
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination(NaviStaticInfo naviStaticInfo) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo aMapNaviStaticInfo) {

    }

    //Activity onPause
    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
        // Speech is stopped on pause so prompts do not keep playing while the screen is hidden.
        voicePlayer.stop();
    }

    //Activity onResume
    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
        //算路起点

        startPoints.clear();
        startPoints.add(startPoint);
        //算路终点
        endPoints.clear();
        endPoints.add(endPoint);
    }
}
