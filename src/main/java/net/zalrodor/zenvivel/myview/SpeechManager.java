/*
 * A process-wide holder for an iFlytek SpeechSynthesizer that speaks AMap navigation prompts. init
 * reads the app id, creates the utility and the synthesizer, and SpeechInitListener calls
 * configure once engine start-up succeeds. onGetNavigationText passes each prompt to speak, and
 * every other navigation callback is empty. speak and stop do nothing until init has created the
 * synthesizer. release destroys it and clears the singleton, so the next getInstance builds a new
 * manager.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;

import net.zalrodor.zenvivel.R;

/**
 * 语音合成类
 * */
public class SpeechManager implements AMapNaviListener {

    /**
     * Created lazily by getInstance without synchronization and set back to null by release.
     */
    private static SpeechManager instance;

    /**
     * 语音合成对象
     * */
    private SpeechSynthesizer synthesizer;

    /**
     * Application context, also read by SpeechInitListener for its toast. Holding it rather than
     * the caller's context keeps the singleton from retaining an Activity.
     */
    Context appContext;

    private SpeechManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static SpeechManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechManager(context);
        }
        return instance;
    }

    /**
     * 初始化监听器
     * */
    private InitListener initListener = new SpeechInitListener(this);

    /**
     * Called from SpeechInitListener after a successful init, so synthesizer is already set. It
     * clears all parameters, then selects the cloud engine and the xiaoyan voice, 50 for speed,
     * pitch and volume, stream type 3, audio focus and WAV output.
     */
    final void configure() {
        // 清空参数
        synthesizer.setParameter("params", null);
        // 设置使用云端引擎
        synthesizer.setParameter("engine_type", "cloud");
        // 设置发音人
        synthesizer.setParameter("voice_name", "xiaoyan");
        // 设置合成语速
        synthesizer.setParameter("speed", "50");
        // 设置合成音调
        synthesizer.setParameter("pitch", "50");
        // 设置合成音量
        synthesizer.setParameter("volume", "50");
        // 设置播放器音频流类型
        synthesizer.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        synthesizer.setParameter("request_audio_focus", "true");
        // 设置音频格式
        synthesizer.setParameter("audio_format", "wav");
    }

    /**
     * 初始化
     * */
    public void init() {
        String appid = appContext.getString(R.string.msc_app_id);
        // Throws IllegalArgumentException if the msc_app_id resource still equals the literal
        // DEMO_APP_ID; this check runs before any SDK object is created.
        if ("DEMO_APP_ID".equals(appid)) {
            throw new IllegalArgumentException("你不应该用Demo中默认KEY,去讯飞官网申请吧!");
        }
        // The utility is created before the synthesizer and receives the id as an appid=<id>
        // parameter string.
        SpeechUtility.createUtility(appContext, "appid=" + appid);
        // The init result arrives through initListener, which calls configure on success;
        // configure is not called here.
        synthesizer = SpeechSynthesizer.createSynthesizer(appContext, initListener);
    }

    /**
     * 开始播放
     * */
    public void speak(String text) {
        if (synthesizer != null) {
            // A new SpeechSynthListener is passed with each utterance. All of its callbacks are
            // empty, so completion and errors are not acted on.
            synthesizer.startSpeaking(text, new SpeechSynthListener(this));
        }
    }

    /**
     * 停止播放
     * */
    public void stop() {
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
        }
    }

    /**
     * 释放
     * */
    public void release() {
        // If init was never called, release does nothing and instance stays set.
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            synthesizer.destroy();
            instance = null;
        }
    }

    /**
     * The AMapNaviListener callbacks from here to the end are empty, except onGetNavigationText.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {
        // Each navigation text prompt is spoken through speak, which skips it if init has not run;
        // the int argument is ignored.
        speak(s);
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onCalculateRouteSuccess() {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onArriveDestination(NaviStaticInfo naviStaticInfo) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo aMapNaviStaticInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }
}
