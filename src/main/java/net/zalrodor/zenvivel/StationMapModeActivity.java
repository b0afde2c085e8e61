/*
 * Shows nearby fuel stations on a Baidu map and a draggable bottom panel with details for the
 * station the user taps. Startup copies a map style file, binds views, wires map listeners, then
 * runs location → station-list request → parseJson, which builds the oil-type filter grid, sorts
 * stations by distance and adds one marker per station. A marker tap highlights that marker,
 * starts a driving-route search whose result is drawn in onGetDrivingRouteResult, and fills the
 * panel through a chain of requests: station detail, then evaluations, then grades. stationList
 * and mStationMarkers share indexes, and selectedMakerPosition points into both. The selected* oil
 * fields have last* copies that resetOilType restores whenever a reload fails or the filter is
 * dismissed.
 */
package net.zalrodor.zenvivel;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.activity.SearchActivity;
import net.zalrodor.zenvivel.activity.StationEvaluateWebActivity;
import net.zalrodor.zenvivel.adapter.EvaluateListAdapter;
import net.zalrodor.zenvivel.adapter.MapOilTypeListAdapter;
import net.zalrodor.zenvivel.http.ServerSwitch;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.map.LocationService;
import net.zalrodor.zenvivel.map.MapUtils;
import net.zalrodor.zenvivel.model.DownLoadImageEvent;
import net.zalrodor.zenvivel.model.EvaluateGradeBean;
import net.zalrodor.zenvivel.model.ScanQrcodeBean;
import net.zalrodor.zenvivel.model.StationDetail;
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;
import net.zalrodor.zenvivel.model.stationlist.PropagateBean;
import net.zalrodor.zenvivel.model.stationlist.StationBean;
import net.zalrodor.zenvivel.model.stationlist.StationListBean;
import net.zalrodor.zenvivel.model.stationlist.StationListDataBean;
import net.zalrodor.zenvivel.myview.PenetrateScrollView;
import net.zalrodor.zenvivel.myview.RatingBar2;
import net.zalrodor.zenvivel.myview.SpaceItemDecoration;
import net.zalrodor.zenvivel.myview.map.DrivingRouteOverlay;
import net.zalrodor.zenvivel.myview.map.GoScanDialog;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.CrashReportUtils;
import net.zalrodor.zenvivel.utils.DebugLog;
import net.zalrodor.zenvivel.utils.MyOkhttpUtils;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.utils.PermissionUtil;
import net.zalrodor.zenvivel.utils.SPUtils;
import net.zalrodor.zenvivel.utils.ShareUtils;
import net.zalrodor.zenvivel.utils.ShareHelper;
import net.zalrodor.zenvivel.utils.UIUtils;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 地图模式
 */
public class StationMapModeActivity extends AppCompatActivity implements OnGetRoutePlanResultListener {

    /**
     * View fields below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call and must not be touched earlier, for example from a field initializer.
     */
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.enlarge)
    View enlarge;
    @BindView(R.id.topPanel)
    LinearLayout topPanel;
    @BindView(R.id.float_close)
    ImageView floatClose;
    @BindView(R.id.blank)
    View blank;
    @BindView(R.id.bottomPanle)
    RelativeLayout bottomPanle;
    @BindView(R.id.titleContainer)
    LinearLayout titleContainer;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.stationBaseInfoContainer)
    LinearLayout stationBaseInfoContainer;
    @BindView(R.id.stationBaseInfoContainer2)
    LinearLayout stationBaseInfoContainer2;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.topFill)
    View topFill;
    @BindView(R.id.stationName)
    TextView stationName;
    @BindView(R.id.landMark)
    TextView landMark;
    @BindView(R.id.oilPrice)
    TextView oilPrice;
    @BindView(R.id.oilPriceCoupon)
    TextView oilPriceCoupon;
    @BindView(R.id.activitiesContainer)
    LinearLayout activitiesContainer;
    @BindView(R.id.scrollView)
    PenetrateScrollView scrollView;
    @BindView(R.id.drag)
    ImageView drag;
    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.stationName2)
    TextView stationName2;
    @BindView(R.id.landMark2)
    TextView landMark2;
    @BindView(R.id.distance2)
    TextView distance2;
    @BindView(R.id.oilPrice2)
    TextView oilPrice2;
    @BindView(R.id.activitiesContainer2)
    LinearLayout activitiesContainer2;
    @BindView(R.id.topStationName)
    LinearLayout topStationName;

    @BindView(R.id.evaluateConatiner)
    LinearLayout evaluateConatiner;

    @BindView(R.id.evaluateNum)
    TextView evaluateNum;
    @BindView(R.id.seeMoreEvaluate)
    TextView seeMoreEvaluate;
    @BindView(R.id.evaluateList)
    RecyclerView evaluateList;
    @BindView(R.id.evaluateState)
    RelativeLayout evaluateState;

    @BindView(R.id.gradeTv1)
    TextView gradeTv1;
    @BindView(R.id.gradeTv2)
    TextView gradeTv2;
    @BindView(R.id.gradeTv3)
    TextView gradeTv3;
    @BindView(R.id.gradeImage1)
    ImageView gradeImage1;
    @BindView(R.id.gradeImage2)
    ImageView gradeImage2;
    @BindView(R.id.gradeImage3)
    ImageView gradeImage3;
    @BindView(R.id.gradeContainer)
    RelativeLayout gradeContainer;
    @BindView(R.id.navigationBtn)
    LinearLayout navigationBtn;
    @BindView(R.id.navigationBtn2)
    LinearLayout navigationBtn2;
    @BindView(R.id.countryPrice)
    TextView countryPrice;
    @BindView(R.id.stationPrice)
    TextView stationPrice;
    @BindView(R.id.scoreTv)
    TextView scoreTv;
    @BindView(R.id.scoreTv2)
    TextView scoreTv2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topStationNameTv)
    TextView topStationNameTv;
    @BindView(R.id.stationDetailInfoContainer)
    LinearLayout stationDetailInfoContainer;
    @BindView(R.id.searchContainer)
    RelativeLayout searchContainer;
    @BindView(R.id.keyWord)
    TextView keyWord;
    @BindView(R.id.locationIcon2)
    ImageView locationIcon2;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.rating_bar)
    RatingBar2 ratingBar;
    @BindView(R.id.rating_bar2)
    RatingBar2 ratingBar2;
    @BindView(R.id.closeBottomBtn)
    ImageView closeBottomBtn;
    @BindView(R.id.locationIcon)
    ImageView locationIcon;
    @BindView(R.id.filterContainer)
    LinearLayout filterContainer;
    @BindView(R.id.filterIcon)
    ImageView filterIcon;
    @BindView(R.id.filterDesc)
    TextView filterDesc;
    @BindView(R.id.popContent)
    LinearLayout popContent;
    @BindView(R.id.oilTypeList)
    RecyclerView oilTypeList;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.popWin)
    RelativeLayout popWin;
    @BindView(R.id.oilTypeAndCouponType)
    TextView oilTypeAndCouponType;
    @BindView(R.id.activityDivider)
    View activityDivider;
    @BindView(R.id.viewPagerContainer)
    LinearLayout viewPagerContainer;

    private Context context;
    /**
     * Request codes route results: LOCATION_REQUEST and NAVIGATION_REQUEST and
     * OPEN_CAMERA_REQUEST_2 are matched in onRequestPermissionsResult, and KEYWORD_REQUEST is
     * matched in onActivityResult.
     */
    private static final int NAVIGATION_REQUEST = 99;
    private static final int LOCATION_REQUEST = 1;
    private static final int KEYWORD_REQUEST = 2;
    private static final int OPEN_CAMERA_REQUEST_2 = 998;
    /**
     * Taken from the SupportMapFragment in initMap; used to place the scale control and to request
     * focus after a route is drawn.
     */
    MapView mapView;
    private BaiduMap mBaiduMap;
    private String mKeyWord;
    /**
     * Starts at (0,0) and holds the last successful fix; the location button and the driving-route
     * start point both read it, so before the first fix they point at (0,0).
     */
    private LatLng mLastLatLng = new LatLng(0, 0);
    /**
     * Zoom level used by zoomToMarker whenever the map is centred on a point.
     */
    private int currentZoomLevel = 15;
    /**
     * Distance in metres of the station shown in the base info panel, copied from stationBean in
     * refreshBaseInfo.
     */
    private int mDistance;
    private Marker mMyMarker;
    private Marker mDestinationMarker;
    /**
     * Station whose details fill the bottom panel: processData sets it to index 0 of the sorted
     * list, and a marker tap replaces it with the tapped station.
     */
    private StationBean stationBean;
    /**
     * Index-aligned with mStationMarkers: initMarker adds markers in list order, so marker i
     * belongs to station i, and the click and zoom handlers rely on that.
     */
    private List<StationBean> stationList;

    private EjyApp application;
    private int toastMarginTop = 540;
    /**
     * Latest fix from refreshLocation or doScan; calculateDistance measures from it, so a list
     * loaded for a searched destination is still measured from this point.
     */
    private BDLocation mLocation;
    private StationDetail.DataBean stationDetailBean;
    private int carType;
    /**
     * Overwritten in getDataFromIntent, where a missing extra yields -1; sent as a parameter of
     * the station-list request.
     */
    private int toCommonCarType = 1;
    private static final int STORAGE_REQUEST_CODE = 100;
    /**
     * Main-thread handler used to delay the panel show animation in refreshStationInfo.
     */
    Handler handler = new Handler();
    /**
     * Built in mesureHeight once the base panel has a measured height; null until a marker has
     * been tapped and the delay in refreshStationInfo has run.
     */
    private TranslateAnimation mScrollViewHiddenAnimation;
    private TranslateAnimation mScrollViewShowAnimation;
    /**
     * Raw display height in pixels, read once in onCreate and used to size topFill and the scroll
     * view's clickable area.
     */
    private int windowHeight;
    private int stationBaseInfoHeight;
    private int statusBarHeight;
    private static String PATH = "map.json";//assets/customConfigdir 下的地图样式文件名

    /**
     * Set by MarkDestination and cleared whenever the destination marker is removed.
     */
    private boolean isMarkDesination = false;
    /**
     * Station markers currently on the map, rebuilt by initMarker and emptied before every reload
     * so removed markers are never reused.
     */
    private List<Marker> mStationMarkers = new ArrayList<>();
    /**
     * Created on the first marker tap and destroyed in onDestroy; this activity is its only result
     * listener.
     */
    private RoutePlanSearch mSearch;
    private DrivingRouteOverlay overlay;
    /**
     * Scroll offset in pixels beyond which the top panel slides away and the background starts to
     * darken.
     */
    private int hideTitleHeight = 100;
    private boolean isTitleShow = true;
    String titleUrl;
    String tailUrl;
    @BindView(R.id.narrow)
    View narrow;
    /**
     * Cached icon snapshots: smallBd is made once from the small template, while normalBd and
     * selectedBd are rebuilt per station because their templates show that station's name and
     * price.
     */
    BitmapDescriptor smallBd;
    BitmapDescriptor normalBd;
    /**
     * Current oil filter; the matching last* fields hold the previous choice so a failed reload or
     * a dismissed filter can roll back through resetOilType.
     */
    private String selectedId = "-1";
    private String selectedOilName = "92#";
    private String selectedOilType = "汽油";
    private MapOilTypeListAdapter adapter;
    private Config config;
    private int selectedPosition = 0;

    private String lastSelectedId = "-1";
    private String lastSelectedOilName = "92#";
    private String lastSelectedOilType = "汽油";
    private int lastSelectedPosition = 0;
    BitmapDescriptor selectedBd;
    /**
     * Vertical anchors as fractions of icon height, so the point of each icon sits on the station
     * coordinate; they are computed as a fixed dp offset divided by the measured view height.
     */
    float smallMarkerHeightAchor;
    float normalMarkerHeightAchor;
    float selectedMarkerHeightAchor;
    private boolean isPopWinShow;
    /**
     * True until the first station list is parsed with code 200; while true, parseJson backs up
     * the selection, and failures skip resetOilType because there is no earlier choice to restore.
     */
    private boolean isFirstLoad = true;
    /**
     * Template views inflated once in initMarker; their text is changed before each
     * BitmapDescriptorFactory.fromView call, so one view serves every marker.
     */
    View smallMarkerView;
    View normalMarkerView;
    TextView normalMarkerStationName;
    TextView normalMarkerPrice;
    View selectedMarkerView;
    TextView selectedMarkerStationName;
    TextView selectedMarkerPrice;
    int normalMarkerViewHeight;
    int selectedMarkerViewHeight;
    /**
     * Zoom at the end of the previous map movement, compared with 13 to detect a crossing that
     * switches marker icons between small and normal.
     */
    private float lastZoomLeve = 15;
    /**
     * Index of the highlighted marker in mStationMarkers, or -1; reset to -1 whenever parseJson
     * rebuilds the markers.
     */
    private int selectedMakerPosition = -1;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    /**
     * RELATIVE_TO_SELF with -1.0 means one full view height, so the panel moves between just above
     * its own top edge and its resting place.
     */
    private TranslateAnimation mShowAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);//上边拉出动画
    private TranslateAnimation mHiddenAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);//上边缩回动画

    /**
     * Startup order matters: the style file is set before the layout creates the map, views are
     * bound before initMap and initView use them, and intent extras are read before the first
     * station request sends selectedId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because the layout holds the map fragment, and the style path
        // must be set before that map is created.
        setMapCustomFile(this, PATH);

        setContentView(R.layout.activity_station_map_mode);
        // Enables the custom style for this screen; onDestroy turns it off again.
        MapView.setMapCustomEnable(true);
        ButterKnife.bind(this);
        // onEventMainThread(String) is the subscriber method for this registration; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        context = this;
        application = EjyApp.getInstance();
        application.addWatch(this);
        initMap();
        config = new Config(this);
        getWindowHeight();
        getDataFromIntent();
        initView();
        // true marks the first entry: the top panel is not hidden first, and a failure does not
        // roll back the oil selection.
        getLocationAndList(true);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus holds no reference to the finishing
        // activity.
        MapView.setMapCustomEnable(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // mSearch exists only if a marker was ever tapped, hence the null check.
        if (mSearch != null) {
            mSearch.destroy();
        }
    }

    /**
     * Missing string extras leave the three oil fields null, which sends parseJson down its branch
     * that picks the first oil in the server list.
     */
    private void getDataFromIntent() {
        toCommonCarType = getIntent().getIntExtra("toCommonCarType", -1);
        selectedId = getIntent().getStringExtra("oiltype");
        selectedOilType = getIntent().getStringExtra("showoiltype");
        selectedOilName = getIntent().getStringExtra("oilname");
    }


    //请求获取当前定位结束
    private void getLocationAndList(final boolean isFirstEnter) {
        if (!NetHelper.state(context, true, null)) {
            if (!isFirstEnter) {
                resetOilType();
            }
            //重置类型，防止无网络造成类型还是已经选择的类型的问题
            return;
        }
        //运行时权限设置
        String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // If both location permissions are already granted the listener runs refreshLocation right
        // away; otherwise the answer arrives in onRequestPermissionsResult under LOCATION_REQUEST.
        PermissionUtil.checkSelfPermissions(this, permission, LOCATION_REQUEST, "需要获取手机定位权限", new PermissionUtil.PermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                refreshLocation(isFirstEnter);
            }
        });

    }


    /**
     * In each branch, verifyPermissions returning a negative value is taken as granted, and the
     * action that asked for the permission runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_REQUEST) {
            if (PermissionUtil.verifyPermissions(this, permissions, grantResults) < 0) {
                // Always passes true, so a retry that started from the filter button does not hide
                // the top panel first.
                refreshLocation(true);
            } else {
                Toast toast = Toast.makeText(context, "需要获取手机的定位权限,请在设置开关中开启", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // Rolls back a pending filter change only after a successful first load; before
                // that the selection has no backup.
                if (!isFirstLoad) {
                    resetOilType();
                    //没请求到权限时候重置类型
                }
            }
        } else if (requestCode == NAVIGATION_REQUEST) {
            if (PermissionUtil.verifyPermissions(this, permissions, grantResults) < 0) {
                startNav(stationDetailBean);
            } else {
                Toast toast = Toast.makeText(context, "请在设置中开启手机定位权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } else if (requestCode == OPEN_CAMERA_REQUEST_2) {
            if (PermissionUtil.verifyPermissions(this, permissions, grantResults) < 0) {
                startActivity(new Intent(context, ScanWindow.class));
            } else {
                Toast toast = Toast.makeText(context, "请在设置中开启手机相机权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * Inverse of backup(); both are plain copies of four fields, so calling either twice in a row
     * changes nothing.
     */
    private void resetOilType() {
        selectedPosition = lastSelectedPosition;
        selectedId = lastSelectedId;
        selectedOilType = lastSelectedOilType;
        selectedOilName = lastSelectedOilName;
    }

    //刷新位置定位
    private void refreshLocation(boolean isFirstEnter) {
        //非首次进入时先隐藏顶部面板
        if (!isFirstEnter) {
            topPanel.setVisibility(View.INVISIBLE);
            mHiddenAnimation.setDuration(300);
            topPanel.startAnimation(mHiddenAnimation);
        }
        LocationService.LocationRequest locationRequest = new LocationService.LocationRequest() {
            @Override
            public void onLocationDone(BDLocation mLocation) {
                // The fix may arrive after the user has left; returning early avoids touching
                // views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // The field is replaced even with null, so later distance calculations see no
                // location until the next successful fix.
                StationMapModeActivity.this.mLocation = mLocation;
                if (mLocation == null) {
                    if (!isFirstLoad) {
                        resetOilType();
                    }
                    Toast toast = Toast.makeText(context, "获取定位失败请重试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    mLastLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                    markMySelf(mLastLatLng);
                    zoomToMarker(mLastLatLng);
                    // Passes true, so even a refresh started from the clear button does not hide
                    // the top panel again in getStationList.
                    getStationList(mLocation, true);

                }
            }
        };
        LocationService.getLocationService(this).sendLocationRequest(locationRequest);
    }

    /**
     * Animates to the point at currentZoomLevel (15), which is also the zoom the map starts from
     * in lastZoomLeve.
     */
    private void zoomToMarker(LatLng point) {
        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLngZoom(point, currentZoomLevel);
        mBaiduMap.animateMapStatus(mapUpdate);
    }

    //根据当前地点获取油站列表
    private void getStationList(BDLocation mLocation, final boolean isFirstEnter) {
        if (!isFirstEnter) {
            topPanel.setVisibility(View.INVISIBLE);
        }

        String url = ServerSwitch.getInstance().getHost() + "/v1/station/stationListV6.do";
        Map<String, String> map = new HashMap<>();
        map.clear();
        // Coordinates are sent as decimal strings built by string concatenation of the doubles.
        map.put("latitude", mLocation.getLatitude() + "");
        map.put("longitude", mLocation.getLongitude() + "");
        map.put("oilId", selectedId);
        map.put("toCommonCarType", String.valueOf(toCommonCarType));

        MyOkhttpUtils.getInstance().getAndParams(this, map, url, new MyOkhttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e) {
                if (!isFirstLoad) {
                    resetOilType();
                }
                Toast toast = Toast.makeText(StationMapModeActivity.this, "请求服务器失败请重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String response) {
                // If Gson throws, stationListBean stays null and the null branch below shows its
                // toast; resetOilType may then run twice, which leaves the same values.
                StationListBean stationListBean = null;
                try {
                    Gson gson = new Gson();
                    stationListBean = gson.fromJson(response, StationListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                    if (!isFirstLoad) {
                        resetOilType();
                    }
                }
                if (stationListBean != null) {
                    String code = stationListBean.getCode();
                    // Only a "200" code string counts as success; any other code shows the server
                    // message with the code appended.
                    if (TextUtils.equals(code, "200")) {
                        StationListDataBean data = stationListBean.getData();
                        // isFirstLoad turns false only here, after a 200 response, and after
                        // parseJson runs. The backups in parseJson therefore happen on the first
                        // successful load.
                        parseJson(data);
                        isFirstLoad = false;
                    } else {
                        if (!isFirstLoad) {
                            resetOilType();
                        }
                        String broadMsg = stationListBean.getMessage();
                        Toast toast = Toast.makeText(StationMapModeActivity.this, broadMsg + code, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    if (!isFirstLoad) {
                        resetOilType();
                    }
                    Toast toast = Toast.makeText(StationMapModeActivity.this, "服务器异常请重试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onException() {
                // Every failure path rolls back the oil selection after the first load, so the
                // filter label and grid keep matching the stations shown.
                if (!isFirstLoad) {
                    resetOilType();
                }
                Toast toast = Toast.makeText(StationMapModeActivity.this, "数据解析失败请重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

        });
    }

    /**
     * Handles a successful station list: sets the filter label and selection, rebuilds the oil
     * grid, then sorts stations and redraws markers, or clears them when the list is empty.
     */
    private void parseJson(StationListDataBean data) {
        String carTypeStr = data.getCarType();
        // getCarType must be a numeric string, because Integer.parseInt throws on anything else,
        // including null.
        if (Integer.parseInt(carTypeStr) == 1) {
            filterContainer.setVisibility(View.VISIBLE);
        } else {
            filterContainer.setVisibility(View.VISIBLE);
        }
        //获取油品推荐
        List<ContryPriceBean> countryPriceList = data.getContryPriceList();
        // When the caller passed an oil type and name, the selection is matched by name against
        // the server list; the loop does not break, so with duplicate names the last match wins.
        // Example: list [92#, 95#, 0#] with selectedOilName "95#" sets selectedPosition 1 and
        // takes selectedId from that entry.
        if (!TextUtils.isEmpty(selectedOilType) && !TextUtils.isEmpty(selectedOilName)) {
            DebugLog.i("列表穿过来的oilId" + selectedId);
            DebugLog.i("列表穿过来的oilId" + selectedOilType);
            DebugLog.i("列表穿过来的oilId" + selectedOilName);
            filterDesc.setText(String.format("%s %s", selectedOilType, selectedOilName));
            if (countryPriceList != null && !countryPriceList.isEmpty()) {
                for (int i = 0; i < countryPriceList.size(); i++) {
                    ContryPriceBean bean = countryPriceList.get(i);
                    String oilName = bean.getOilName();
                    String oilId = bean.getOilId();
                    if (TextUtils.equals(selectedOilName, oilName)) {
                        selectedPosition = i;
                        selectedId = oilId;
                        // Backs up the matched oil on the first load so later failures roll back
                        // to it.
                        if (isFirstLoad) {
                            backup();
                        }
                        //没有发送请求之前备份selectedId;
                    }
                }
            }
        } else {
            DebugLog.i("列表没传过来oilId");
            // With no name from the caller, the first server entry becomes the default, and its id
            // stays whatever selectedId already held.
            if (countryPriceList != null && !countryPriceList.isEmpty()) {
                ContryPriceBean bean = countryPriceList.get(0);
                selectedOilType = bean.getOilType();
                selectedOilName = bean.getOilName();
                filterDesc.setText(String.format("%s %s", selectedOilType, selectedOilName));
                selectedPosition = 0;
                if (isFirstLoad) {
                    backup();
                }//没有发送请求之前备份selectedId;
            } else {
                //长度为0时
                filterContainer.setVisibility(View.GONE);
            }

        }
        DebugLog.i("油品集合:" + countryPriceList);
        //油品列表
        if (countryPriceList != null && !countryPriceList.isEmpty()) {
            oilTypeList.setHasFixedSize(true);
            // Three columns per row in vertical order.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            oilTypeList.setLayoutManager(layoutManager);
            // The decoration is added only when no adapter exists yet, so reloads do not stack
            // extra spacing on the grid.
            if (adapter == null) {
                SpaceItemDecoration decoration = new SpaceItemDecoration(Convert.dp2px(this, 12));
                oilTypeList.addItemDecoration(decoration);
            }
            // A new adapter is built on every load, starting at selectedPosition so the grid
            // highlights the oil the request used.
            adapter = new MapOilTypeListAdapter(this, countryPriceList, selectedPosition);
            adapter.setOnItemClickListener(new MapOilTypeListAdapter.OnItemClickListener() {
                // A tap only stages a choice: backup() saves the old one, and the new one is
                // applied when confirm calls getLocationAndList(false) or undone by
                // hidePopWinAndReset. The frequently used oil id is stored in Config right away,
                // even if the choice is later undone.
                @Override
                public void onItemClick(int selectedPosition) {
                    DebugLog.i("onItemClick");
                    backup();
                    ContryPriceBean selectedBean = adapter.getCountryPriceList().get(selectedPosition);
                    StationMapModeActivity.this.selectedPosition = selectedPosition;
                    StationMapModeActivity.this.selectedId = selectedBean.getOilId();
                    config.putString("frequently_used_oil_type", StationMapModeActivity.this.selectedId);//记录上次选中的oilId
                    StationMapModeActivity.this.selectedOilType = selectedBean.getOilType();
                    StationMapModeActivity.this.selectedOilName = selectedBean.getOilName();
                }
            });
            oilTypeList.setAdapter(adapter);
        }


        //油站集合
        stationList = data.getStationList();
        // Markers are about to be rebuilt, so an old highlighted index would point at the wrong
        // station.
        selectedMakerPosition = -1;
        if (stationList != null && !stationList.isEmpty()) {
            // The nearby_station format string takes the station count.
            title.setText(String.format(getString(R.string.nearby_station), stationList.size()));
            topPanel.setVisibility(View.VISIBLE);
            mShowAnimation.setDuration(300);
            topPanel.startAnimation(mShowAnimation);
            // Sorting has to happen before initMarker so marker indexes match the sorted list.
            processData();//计算距离和排序
            initMarker();//添加标点
        } else {
            title.setText("附近暂无油站");
            Toast toast = Toast.makeText(context, "附近暂无易加油油站", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            // An empty result removes the previous area's markers so no stale stations stay
            // tappable.
            for (int i = 0; i < mStationMarkers.size(); i++) {
                Marker marker = mStationMarkers.get(i);
                marker.remove();
            }
            mStationMarkers.clear();
        }

    }


    /**
     * Sets each station's distance from mLocation, sorts with StationBean's natural ordering, and
     * picks index 0 as stationBean; the caller has already checked that the list is not empty.
     */
    private void processData() {
        calculateDistance(stationList, mLocation);//计算距离
        Collections.sort(stationList);//根据距离排序
        DebugLog.i("排序后的油站列表:" + stationList);
        stationBean = stationList.get(0);
    }

    /**
     * Sizes topFill so that only the base info strip shows above the bottom edge: height =
     * windowHeight - stationBaseInfoHeight - statusBarHeight. Example: 1920 - 300 - 72 = 1548 px.
     * It also builds slide animations from stationBaseInfoHeight px below to 0 (show) and back
     * (hide).
     */
    private void mesureHeight() {
        // Valid only after layout has run, which is why refreshStationInfo calls this from a
        // delayed runnable.
        stationBaseInfoHeight = stationBaseInfoContainer.getMeasuredHeight();
        DebugLog.i("基础信息的高度"+stationBaseInfoHeight);
        ViewGroup.LayoutParams layoutParams = topFill.getLayoutParams();
        int navHeight = AppUtils.getNavHeight(context);
        DebugLog.i("导航栏高度为:"+navHeight);
        statusBarHeight = AppUtils.getStatusBarHeight(context);
        DebugLog.i("状态栏高度:"+statusBarHeight);
        layoutParams.height = windowHeight-stationBaseInfoHeight-statusBarHeight ;
        DebugLog.i("layoutParams.height:"+layoutParams.height);
        DebugLog.i("jgd" + layoutParams.height);
        topFill.setLayoutParams(layoutParams);
        mScrollViewShowAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, stationBaseInfoHeight,
                TranslateAnimation.ABSOLUTE, 0f);
        mScrollViewShowAnimation.setDuration(300);

        mScrollViewHiddenAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, stationBaseInfoHeight);
        mScrollViewHiddenAnimation.setDuration(300);
    }

    //刷新底部详细信息面板
    private void refreshDetailInfo() {
        stationName2.setText(stationBean.getStationName());
        landMark2.setText(stationBean.getLandmark());
        //距离
        int distance = stationBean.getDistance();
        String distanceStr = "";
        // Below 1000 m the distance shows in whole metres, otherwise in km with two decimals: 850
        // becomes "850m" and 2345 becomes "2.35km".
        if (distance < 1000) {
            distanceStr = distance + "m";
        } else {
            distanceStr = String.format("%.2fkm", distance / 1000f);
        }
        distance2.setText(distanceStr);
        Config config = new Config(context);
        int carType1 = config.getInt("cartype");
        // The label joins the selected oil name with the station's offer text, for example "92#"
        // plus the privilege message.
        oilTypeAndCouponType.setText(String.format("%s%s", selectedOilName, stationBean.getPrivilegeMsg()));
        String privilegeOilValue = stationBean.getPrivilegeOilValue();
        oilPrice2.setText(String.format("￥%s", privilegeOilValue));
        getStationDetail();
    }


    /**
     * First step of the detail chain: on a 200 response it stores stationDetailBean, which
     * navigation and payment need, fills prices and score, then requests evaluations.
     */
    private void getStationDetail() {
        Config config = new Config(context);
        int userID = config.getUser_ID_Int();
        carType = config.getInt("cartype");
        Map<String, String> map = new HashMap<String, String>();
        map.put("stationId", String.valueOf(stationBean.getStationId()));
        map.put("userId", String.valueOf(userID));
        map.put("osType", String.valueOf(2));
        map.put("carType", String.valueOf(carType));
        // Unlike the list request, which forwards the intent value, this one always sends 0.
        map.put("toCommonCarType", String.valueOf(0));//参数 toCommonCarType 固定传值0
        String url = ServerSwitch.getInstance().getHost() + "/v1/station/someStationInfoV2.do";
        MyOkhttpUtils.getInstance().getAndParams(context, map, url, new MyOkhttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e) {
                Toast toast = Toast.makeText(context, "请求数据失败,请检查您的网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String response) {
                DebugLog.i("请求油站详情成功:" + response);
                Gson gson = new Gson();
                // Gson parses the body straight into StationDetail; the code field decides between
                // filling the panel and a toast.
                StationDetail stationDetail = gson.fromJson(response, StationDetail.class);
                String code = stationDetail.getCode();
                if (TextUtils.equals("200", code)) {
                    // Stored in a field because startNav and doScan read it later; before the
                    // first success both return without acting.
                    stationDetailBean = stationDetail.getData();
                    parseStationDetail(stationDetailBean);
                    getStationEvaluate();
                } else {
                    Toast toast = Toast.makeText(context, "服务器异常" + stationDetail.getMessage() + code, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onException() {
                Toast toast = Toast.makeText(context, "数据解析异常,请重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Second step of the chain: loads the pinned evaluations for stationBean and, only when some
     * exist, asks for the grades.
     */
    private void getStationEvaluate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("stationId", stationBean.getStationId());
        String url = ServerSwitch.getInstance().getHost() + "/v1/evaluate/evaluateStickyListV2.do";
        MyOkhttpUtils.getInstance().getAndParams(context, map, url, new MyOkhttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e) {
                Toast toast = Toast.makeText(context, "请求油站评论数据失败,请检查网络后重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String response) {
                DebugLog.i("油站评论成功:" + response);
                Gson gson = new Gson();
                EvaluatesDataBean bean = gson.fromJson(response, EvaluatesDataBean.class);
                String code = bean.getCode();
                if (TextUtils.equals("200", code)) {
                    EvaluatesDataBean.DataBean data = bean.getData();
                    //获取评论数据

                    parseEvaluateData(data);
                    // Grades are shown inside the evaluation section, so they are not requested
                    // when that section is hidden.
                    if (data != null && data.getEvaluates() != null && !data.getEvaluates().isEmpty()) {
                        getEvaluateGrade();
                    }
                } else {
                    Toast toast = Toast.makeText(context, "服务器异常请重试" + code + bean.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onException() {
                Toast toast = Toast.makeText(context, "解析油站评论数据异常,请检查网络后重试", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }


    /**
     * Last step of the chain: shows up to three grade categories, where question i fills
     * gradeTv(i+1).
     */
    private void getEvaluateGrade() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("stationId", String.valueOf(stationBean.getStationId()));
        String url = ServerSwitch.getInstance().getHost() + "/v1/station/stationGrade.do";
        MyOkhttpUtils.getInstance().getAndParams(context, map, url, new MyOkhttpUtils.StringCallBack() {
            @Override
            public void onError(Exception e) {
                Toast toast = Toast.makeText(context, "请求油站评分失败,请检查您的网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            public void onResponse(String response) {
                DebugLog.i("请求评分成功:" + response);
                Gson gson = new Gson();
                EvaluateGradeBean bean = gson.fromJson(response, EvaluateGradeBean.class);
                String code = bean.getCode();
                if (TextUtils.equals("200", code)) {
                    List<EvaluateGradeBean.DataBean.QuestionsBean> questions = bean.getData().getQuestions();
                    if (questions!=null&&!questions.isEmpty()){
                        gradeContainer.setVisibility(View.VISIBLE);
                            // Stops at three or at the list size, so with two questions the third
                            // text view keeps the "--: --" set by resetStationDetail.
                            for (int i=0;i<3&&i<questions.size();i++){
                                EvaluateGradeBean.DataBean.QuestionsBean questionsBean = questions.get(i);
                                String typeName = questionsBean.getTypeName();
                                String gradeStr = questionsBean.getAvgGrade();
                                // An unparsable average stays 0 and is shown as "0.0".
                                float grade = 0;
                                try {
                                    grade = Float.valueOf(gradeStr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // One decimal with at least one integer digit: "4.26" becomes
                                // "4.3" and "3" becomes "3.0".
                                DecimalFormat df = new DecimalFormat("##0.0");
                                String gradeStr2 = df.format(grade);
                                switch (i){
                                    case 0:
                                        gradeTv1.setText(String.format("%s: %s", typeName, gradeStr2));
                                        break;
                                    case 1:
                                        gradeTv2.setText(String.format("%s: %s", typeName, gradeStr2));
                                        break;
                                    case 2:
                                        gradeTv3.setText(String.format("%s: %s", typeName, gradeStr2));
                                        break;
                                }

                            }
                    }else {
                        gradeContainer.setVisibility(View.GONE);
                    }
                } else {
                    Toast toast = Toast.makeText(context, "服务器异常" + code + bean.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

            @Override
            public void onException() {
                Toast toast = Toast.makeText(context, "解析油站评分失败,请检查您的网络", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Hides the section when there are no evaluations; otherwise it shows the total, the "see all"
     * link only when getMore() is above 0, and a horizontal list of the entries.
     */
    private void parseEvaluateData(EvaluatesDataBean.DataBean data) {
        if (data == null || data.getEvaluates() == null || data.getEvaluates().isEmpty()) {
            evaluateConatiner.setVisibility(View.GONE);
            return;
        }
        evaluateConatiner.setVisibility(View.VISIBLE);
        int total = data.getTotal();
        DebugLog.w("evaluateNum:" + evaluateNum);
        evaluateNum.setText(String.format(getString(R.string.total_evaluate), total));
        seeMoreEvaluate.setText(getResources().getString(R.string.see_all_evaluate));
        if (data.getMore() > 0) {
            seeMoreEvaluate.setVisibility(View.VISIBLE);
        } else {
            seeMoreEvaluate.setVisibility(View.GONE);
        }
        List<EvaluatesDataBean.DataBean.EvaluatesBean> evaluates = data.getEvaluates();
        if (evaluates != null && !evaluates.isEmpty()) {
            evaluateList.setVisibility(View.VISIBLE);
        } else {
            evaluateList.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        evaluateList.setLayoutManager(layoutManager);
        evaluateList.setAdapter(new EvaluateListAdapter(context, evaluates));
    }

    /**
     * Finds the position of the selected oil name among the detail's four oil keys and reads the
     * country, station and discount prices from the same position. With no match the index is -1,
     * all three stay empty, and the panel shows "--".
     */
    private void parseStationDetail(StationDetail.DataBean stationDetailBean) {

        StationDetail.DataBean.OilTypeBean oilType = stationDetailBean.getOilType();
        StationDetail.DataBean.CountryOilBean countryOil = stationDetailBean.getCountryOil();
        StationDetail.DataBean.StationOilBean stationOil = stationDetailBean.getStationOil();
        StationDetail.DataBean.DiscountOilBean discountOil = stationDetailBean.getDiscountOil();

        // Each price object exposes key1..key4 in the same order as the oil type keys, which is
        // what makes one shared index work.
        String oilTypeKey1 = oilType.getKey1();
        String oilTypeKey2 = oilType.getKey2();
        String oilTypeKey3 = oilType.getKey3();
        String oilTypeKey4 = oilType.getKey4();
        List<String> oilTypes = new ArrayList<>();
        oilTypes.add(oilTypeKey1);
        oilTypes.add(oilTypeKey2);
        oilTypes.add(oilTypeKey3);
        oilTypes.add(oilTypeKey4);
        int itemIndex = oilTypes.indexOf(selectedOilName);
        String countryPrice="";
        String stationPriceStr = "";
        String discountPriceStr = "";
        switch (itemIndex) {
            case 0:
                countryPrice = countryOil.getKey1();
                stationPriceStr = stationOil.getKey1();
                discountPriceStr = discountOil.getKey1();
                break;
            case 1:
                countryPrice = countryOil.getKey2();
                stationPriceStr = stationOil.getKey2();
                discountPriceStr = discountOil.getKey2();
                break;
            case 2:
                countryPrice = countryOil.getKey3();
                stationPriceStr = stationOil.getKey3();
                discountPriceStr = discountOil.getKey3();
                break;
            case 3:
                countryPrice = countryOil.getKey4();
                stationPriceStr = stationOil.getKey4();
                discountPriceStr = discountOil.getKey4();
                break;
        }
        DebugLog.i("countryPriceF:" + countryPrice);
        DebugLog.i("stationPriceF:" + stationPriceStr);
        DebugLog.i("discountPriceF:" + discountPriceStr);
        //判断是否有国标油
        if (!TextUtils.isEmpty(countryPrice)) {
            float countryPriceF = Float.valueOf(countryPrice);
            float stationPriceF = Float.valueOf(stationPriceStr);
            float discountPriceF = Float.valueOf(discountPriceStr);
            oilPrice2.setText(String.format("￥%s", discountPriceStr));
            // Savings shown as reference price minus discount price. Example: country "7.50",
            // station "7.40", discount "7.00" give "降￥ 0.50" and "降￥ 0.40".
            countryPrice = String.format("降￥ %.2f", countryPriceF - discountPriceF);
            stationPriceStr = String.format("降￥ %.2f", stationPriceF - discountPriceF);
        } else {
            oilPrice2.setText("--");
            countryPrice = "--";
            stationPriceStr = "--";
        }
        this.countryPrice.setText(countryPrice);
        stationPrice.setText(stationPriceStr);

        // Reads the field set by getStationDetail, which holds the same object as the parameter.
        float stationScore = this.stationDetailBean.getStationPoint();
        // A score of 0 or below is treated as no rating, and both rating bars and both score texts
        // are hidden.
        if (stationScore<=0){
            ratingBar.setVisibility(View.GONE);
            ratingBar2.setVisibility(View.GONE);
            scoreTv.setVisibility(View.GONE);
            scoreTv2.setVisibility(View.GONE);
        }else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar2.setVisibility(View.VISIBLE);
            scoreTv.setVisibility(View.VISIBLE);
            scoreTv2.setVisibility(View.VISIBLE);
            ratingBar.setStar(stationScore);
            ratingBar2.setStar(stationScore);
            scoreTv.setText(String.valueOf(stationScore));
            scoreTv2.setText(String.valueOf(stationScore));
        }
    }


    //刷新基础信息
    private void refreshBaseInfo() {
        //刷新基础信息
        stationName.setText(stationBean.getStationName());
        landMark.setText(stationBean.getLandmark());
        mDistance = stationBean.getDistance();
        String distance = "";
        if (mDistance < 1000) {
            distance = mDistance + "m";
        } else {
            distance = String.format("%.2fkm", mDistance / 1000f);
        }
        this.distance.setText(distance);

        String privilegeOilValue = stationBean.getPrivilegeOilValue();
        // Without an offer price both the price and the saving line are hidden.
        if (TextUtils.isEmpty(privilegeOilValue)) {
            oilPrice.setVisibility(View.GONE);
            oilPriceCoupon.setVisibility(View.GONE);
        } else {
            oilPrice.setVisibility(View.VISIBLE);
            oilPriceCoupon.setVisibility(View.VISIBLE);
            String oilValueText = "";
            if (!TextUtils.isEmpty(privilegeOilValue)) {
                // Strips the "元/升" unit so the text reads as a plain amount after "￥".
                oilValueText = privilegeOilValue.replace("元/升", "");
            }
            oilPrice.setText(String.format("￥%s", oilValueText));
            String privilegeMoney = stationBean.getPrivilegeMoney();
            oilPriceCoupon.setText(String.format("已降￥%s", privilegeMoney));
        }

        //显示活动
        activitiesContainer.removeAllViews();
        // Icons are 16 dp square with 6 dp right and 2 dp top margins; each row gets a 10 dp top
        // margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2px(16), UIUtils.dp2px(16));
        LinearLayout.LayoutParams linearParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        /*size是油站所有的活动*/
        List<PropagateBean> propagateBeen = stationBean.getAdvertList();
        params.rightMargin = UIUtils.dp2px(6);
        params.topMargin = UIUtils.dp2px(2);
        LinearLayout.LayoutParams layoutParms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParms.topMargin = UIUtils.dp2px(10);
        if (propagateBeen != null && !propagateBeen.isEmpty()) {
            for (int i = 0; i < propagateBeen.size(); i++) {
                // The container is set INVISIBLE, which hides it but keeps its layout space, when
                // activities exist, and GONE when there are none.
                activitiesContainer.setVisibility(View.INVISIBLE);
                LinearLayout layout = new LinearLayout(EjyApp.getContext());
                layout.setGravity(Gravity.TOP);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                ImageView view = new ImageView(EjyApp.getContext());
                PropagateBean bean = propagateBeen.get(i);
                // Each icon loads asynchronously into its ImageView through GlideUtils.
                GlideUtils.getInstance().loadBitmap(this, bean.getActivityIcon(), view);
                layout.addView(view, params);
                String name = bean.getActivityDes();
                TextView textView = new TextView(EjyApp.getContext());
                textView.setText(name);
                textView.setTextSize(14);
                linearParms.leftMargin = UIUtils.dp2px(4);
                textView.setTextColor(getResources().getColor(R.color.gray_light));
                layout.addView(textView, linearParms);
                int height = layout.getHeight();
                int measuredHeight = layout.getMeasuredHeight();
                DebugLog.i("layout==height:" + height);
                DebugLog.i("layout==measuredHeight:" + measuredHeight);
                activitiesContainer.addView(layout, layoutParms);
            }
        } else {
            activitiesContainer.setVisibility(View.GONE);
        }


        //2.刷新详细信息面板的活动
        activitiesContainer2.removeAllViews();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(UIUtils.dp2px(16), UIUtils.dp2px(16));
        LinearLayout.LayoutParams linearParms2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.rightMargin = UIUtils.dp2px(6);
        params2.topMargin = UIUtils.dp2px(2);
        LinearLayout.LayoutParams layoutParms2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParms2.topMargin = UIUtils.dp2px(10);

        if (propagateBeen != null && !propagateBeen.isEmpty()) {
            // The divider follows the same rule: INVISIBLE keeps its space when activities exist,
            // GONE removes it when there are none.
            activityDivider.setVisibility(View.INVISIBLE);
            for (PropagateBean bean : propagateBeen) {
                LinearLayout layout = new LinearLayout(EjyApp.getContext());
                layout.setGravity(Gravity.TOP);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                ImageView view = new ImageView(EjyApp.getContext());
                GlideUtils.getInstance().loadBitmap(this, bean.getActivityIcon(), view);
                layout.addView(view, params2);
                String name = bean.getActivityDes();
                TextView textView = new TextView(EjyApp.getContext());
                textView.setText(name);
                textView.setTextSize(14);
                linearParms2.leftMargin = UIUtils.dp2px(4);
                textView.setTextColor(getResources().getColor(R.color.gray_light));
                layout.addView(textView, linearParms2);
                activitiesContainer2.addView(layout,layoutParms2);
            }
        } else {
            activityDivider.setVisibility(View.GONE);
        }

    }

    //计算每个加油站到当前点的距离
    private void calculateDistance(List<StationBean> stationList, BDLocation mLocation) {
        if (stationList == null || mLocation == null) {
            return;
        }
        LatLng lastLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
        for (StationBean bean : stationList) {
            // Station coordinates arrive as strings; Double.valueOf throws on a non-numeric one.
            double latitude = Double.valueOf(bean.getLatitude());
            double longitude = Double.valueOf(bean.getLongitude());
            LatLng stationLatLng = new LatLng(latitude, longitude);
            double distance = DistanceUtil.getDistance(lastLatLng, stationLatLng);
            // The cast truncates toward zero: 1234.9 m is stored as 1234.
            int MDistance = (int) distance;
            bean.setDistance(MDistance);
        }
    }


    /**
     * Snapshots the current filter so resetOilType can restore it; called on the first load and
     * before every grid tap.
     */
    private void backup() {
        lastSelectedPosition = selectedPosition;
        lastSelectedId = selectedId;
        lastSelectedOilType = selectedOilType;
        lastSelectedOilName = selectedOilName;
    }

    //添加标点
    private void initMarker() {



        //小点
        if (smallMarkerView == null) {
            smallMarkerView = LayoutInflater.from(context).inflate(R.layout.item_map_marker_small, null);
            // The small icon is static, so its descriptor is built once and reused for every small
            // marker.
            smallBd = BitmapDescriptorFactory.fromView(smallMarkerView);
            int measuredHeight = smallMarkerView.getMeasuredHeight();
            DebugLog.i("measuredHeight:"+measuredHeight);
            DebugLog.i("measuredHeight:"+ Convert.dp2px(context,52));
            // The height is read after fromView has rendered the view, and the anchor is 36 dp
            // over that height. Example: 36 dp at 3x density is 108 px; over a 156 px view that
            // gives about 0.69.
            smallMarkerHeightAchor = (float) Convert.dp2px(context,36)/measuredHeight;
        }

        //大点
        if (normalMarkerView == null) {
            normalMarkerView = LayoutInflater.from(context).inflate(R.layout.item_station_marker_middle, null);
            normalMarkerStationName = (TextView) normalMarkerView.findViewById(R.id.stationName);
            normalMarkerPrice = (TextView) normalMarkerView.findViewById(R.id.price);
        }

        //选中点
        if (selectedMarkerView == null) {
            selectedMarkerView = LayoutInflater.from(context).inflate(R.layout.item_station_marker_selected, null);
            selectedMarkerStationName = (TextView) selectedMarkerView.findViewById(R.id.stationName);
            selectedMarkerPrice = (TextView) selectedMarkerView.findViewById(R.id.price);
        }

        if (stationList == null || stationList.isEmpty()) {
            return;
        }
        //先清空所有标点
        for (int i = 0; i < mStationMarkers.size(); i++) {
            Marker marker = mStationMarkers.get(i);
            marker.remove();
        }
        mStationMarkers.clear();

        // A route drawn for an earlier selection is removed, since that selection is gone.
        if (overlay!=null){
            overlay.removeFromMap();
        }
        for (int i = 0; i < stationList.size(); i++) {
            StationBean bean = stationList.get(i);
            String stationName = bean.getStationName();
            String privilegeOilValue = bean.getPrivilegeOilValue();
            // The shared template gets this station's text just before its snapshot, so each
            // descriptor shows the right name and price.
            normalMarkerStationName.setText(stationName);
            normalMarkerPrice.setText(privilegeOilValue);
            normalBd = BitmapDescriptorFactory.fromView(normalMarkerView);
            normalMarkerViewHeight = normalMarkerView.getMeasuredHeight();
            DebugLog.i("normalMarkerViewHeight:"+normalMarkerViewHeight);
            // The point sits 38 dp from the top of the normal icon.
            normalMarkerHeightAchor = (float) Convert.dp2px(context,38)/normalMarkerViewHeight;
            DebugLog.i("normalMarkerView==measuredHeight:"+normalMarkerViewHeight);

            LatLng latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));

            // zIndex 16 places station markers above the destination marker (12) and below the
            // user's marker (18).
            OverlayOptions options = new MarkerOptions().position(latLng).icon(normalBd).zIndex(16).anchor(0.5f,normalMarkerHeightAchor);
            Marker stationMarker = (Marker) mBaiduMap.addOverlay(options);
            mStationMarkers.add(stationMarker);
        }
    }

    //定位到我的位置
    private void markMySelf(LatLng location) {
        if (location == null) {
            return;
        }
        if (mMyMarker == null) {
            View view = View.inflate(context, R.layout.layout_map_current_position, null);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
            OverlayOptions options = new MarkerOptions().position(location).icon(descriptor).zIndex(18).anchor(0.5f, 0.5f);
            mMyMarker = (Marker) mBaiduMap.addOverlay(options);
        }
        mMyMarker.setPosition(location);//只设置位置
    }

    /**
     * Hides the top panel until stations load, makes the header background fully transparent, and
     * links the bottom scroll view's offset to header transparency, title visibility and side
     * margins.
     */
    private void initView() {
        topPanel.setVisibility(View.INVISIBLE);
        bg.getBackground().setAlpha(0);
        scrollView.setScrollViewListener(new PenetrateScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(PenetrateScrollView scrollView, int x, int y, int oldX, int oldY) {
                DebugLog.i("y=====:" + y);
                DebugLog.i("setScrollViewListener==bottomPanle.getY():"+bottomPanle.getY());
                // Tells the scroll view where the panel currently starts on screen, so touches
                // above that point pass through to the map.
                scrollView.setCanClickView((int) (bottomPanle.getY()-y));
                if (y>0){
                    stationBaseInfoContainer.setVisibility(View.GONE);
                }else {
                    stationBaseInfoContainer.setVisibility(View.VISIBLE);
                }
                int temp = 0;
                // Alpha grows with scroll past 100 px and is capped at 150: y=180 gives 80, and
                // y=400 gives 150.
                if (y > hideTitleHeight) {
                    temp = y - hideTitleHeight;

                    if ((y - hideTitleHeight) > 150) {
                        temp = 150;
                    }
                    DebugLog.i("设置透明度" + temp);
                    bg.getBackground().setAlpha(temp);
                }
                // Once the panel top has scrolled past the top edge, the compact station name bar
                // is shown.
                if ((bottomPanle.getTop() - y) <= 0) {
                    topStationName.setVisibility(View.VISIBLE);
                } else {
                    topStationName.setVisibility(View.GONE);
                }

                // Below 100 px the background returns to fully transparent, which also covers a
                // quick scroll that jumps straight down.
                if (y < 100) {
                    DebugLog.i("设置透明度" + temp);
                    bg.getBackground().setAlpha(0);
                }
                int topPanelHeight = topPanel.getHeight();
                // isTitleShow makes each slide run once per crossing instead of on every scroll
                // event; the extra 10 px moves the panel fully out of view.
                if (y > hideTitleHeight && isTitleShow) {
                    topPanel.animate().translationY(-(topPanelHeight + 10)).setDuration(150).start();
                    isTitleShow = false;
                }
                if (y < hideTitleHeight && !isTitleShow) {
                    topPanel.animate().translationY(0).setDuration(150).start();
                    isTitleShow = true;
                }

                // Margin grows linearly over the first 100 px of scroll. Example: 8 dp is 24 px at
                // 3x, and y=50 gives (24*50/100)+0.5 = 12.5, cast to 12.
                int margin = Convert.dp2px(StationMapModeActivity.this, 8);
                if (y >= 100) {
                    setMargins(margin);
                } else if (y > 0) {
                    int i = (int) ((margin * y / 100f) + 0.5);
                    setMargins(i);
                } else {
                    setMargins(0);
                }
            }
        });
        // Dragging down past the bottom closes the panel just as a map tap would.
        scrollView.setOnBottomScrollDownListener(new PenetrateScrollView.OnBottomScrollDownListener() {
            @Override
            public void onBottomScrollDown() {
                hideBottomPanle();
            }
        });


    }

    /**
     * Negative side margins let the container grow sideways by the given amount past its parent's
     * edges.
     */
    private void setMargins(int margin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewPagerContainer.getLayoutParams();
        params.setMargins(-margin, 0, -margin, 0);
        viewPagerContainer.setLayoutParams(params);
    }

    //设置自定义地图样式
    private void setMapCustomFile(Context context, String PATH) {

        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets()
                    .open("customConfigdir/" + PATH);
            // The whole asset is read into one buffer sized by available().
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + PATH);
            // An existing copy is deleted first so the file always holds the current asset
            // contents.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);
            DebugLog.i("地图样式文件copy成功");
        } catch (IOException e) {
            e.printStackTrace();
            DebugLog.i("地图样式文件copy失败");
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If opening the asset throws, moduleName is still null and the path handed on below
        // starts with "null".
        DebugLog.i("设置的地图风格样式文件:"+moduleName + "/" + PATH);
        // 设置自定义地图样式，必须在地图创建之前调用否则不生效
        MapView.setCustomMapStylePath(moduleName + "/" + PATH);

    }

    /**
     * Configures the map from the layout's fragment and installs the listeners that drive marker
     * sizing, marker selection and closing the panel on a map tap.
     */
    private void initMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The fragment must already exist, so this runs after setContentView.
        mBaiduMap = supportMapFragment.getBaiduMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);//指南针
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(false);//俯视
        mapView = supportMapFragment.getMapView();
        mapView.showZoomControls(false);
        // The scale control is moved only after the map has loaded, to 5 dp from the left and 10
        // dp from the top.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                //重置比例尺
                int x = Convert.dp2px(context, 5);
                int y = Convert.dp2px(context, 10);
                mapView.setScaleControlPosition(new Point(x, y));
            }
        });
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Icons change only when zoom crosses 13 between two movements. Example: 14.2 to 12.8
            // shrinks every unselected marker, 12.8 to 13.6 restores name-and-price icons, and
            // 13.5 to 14 changes nothing.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                float zoom = mapStatus.zoom;
                DebugLog.i("zoom:" + zoom);
                DebugLog.i("lastZoomLeve:"+lastZoomLeve);
                // Nothing to resize before stations load, and lastZoomLeve is then left unchanged.
                if (mStationMarkers==null||mStationMarkers.isEmpty()){
                    return;
                }

                //标点大小的变化
                if (lastZoomLeve>13&&zoom<=13){
                    for (int i = 0; i <mStationMarkers.size() ; i++) {
                        // The highlighted marker keeps its selected icon at every zoom.
                        if (i==selectedMakerPosition){
                            continue;
                        }
                        Marker marker = mStationMarkers.get(i);
                        marker.setIcon(smallBd);
                        marker.setAnchor(0.5f,smallMarkerHeightAchor);
                    }
                }else if (lastZoomLeve<=13&&zoom>13){
                    // run() is called directly, so the loop executes on the callback's own thread
                    // and no separate thread starts.
                    new Thread(){
                        public void run() {
                            for (int i = 0; i < mStationMarkers.size(); i++) {
                                if (i==selectedMakerPosition){
                                    continue;
                                }
                                Marker marker = mStationMarkers.get(i);
                                // Works because marker i belongs to station i.
                                StationBean stationBean = stationList.get(i);
                                normalMarkerStationName.setText(stationBean.getStationName());
                                normalMarkerPrice.setText(stationBean.getPrivilegeOilValue());
                                normalBd = BitmapDescriptorFactory.fromView(normalMarkerView);
                                marker.setIcon(normalBd);
                                marker.setAnchor(0.5f,normalMarkerHeightAchor);
                            }
                        }
                    }.run();
                }
                lastZoomLeve = zoom;
            }
        });
        // Highlights the tapped station marker, puts the previous one back to the icon size that
        // fits the current zoom, starts a route search and loads that station's panel; it returns
        // true in every case.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (mStationMarkers ==null|| mStationMarkers.isEmpty()||stationList==null||stationList.isEmpty()){
                    return true;
                }
                DebugLog.i("mStationMarkers.size():"+ mStationMarkers.size());
                DebugLog.i("stationList.size():"+ stationList.size());
                // A size mismatch means the lists are out of step, and indexing one by the other
                // could select the wrong station.
                if (mStationMarkers.size()!= stationList.size()){
                    return true;
                }
                 int clickPosition = mStationMarkers.indexOf(marker);
                // Taps on the user's marker or the destination marker are ignored.
                if (clickPosition==-1){
                    return true;
                }

                DebugLog.i("clickPosition:"+clickPosition);
                // Tapping the already selected station only reopens its panel, with no new
                // requests.
                if (selectedMakerPosition==clickPosition){
                    scrollView.setVisibility(View.VISIBLE);
                    closeBottomBtn.setVisibility(View.VISIBLE);
                    return true;
                }
                if (selectedMakerPosition>=0){
                    // At zoom 13 or below the previous selection goes back to the small icon,
                    // otherwise to the normal icon with its own name and price.
                    if (mBaiduMap.getMapStatus().zoom<=13){
                       Marker marker1 = (Marker) mStationMarkers.get(selectedMakerPosition);
                        normalBd = BitmapDescriptorFactory.fromView(smallMarkerView);
                        marker1.setIcon(normalBd);
                        marker1.setAnchor(0.5f,smallMarkerHeightAchor);
                    }else {
                        Marker marker1 = (Marker) mStationMarkers.get(selectedMakerPosition);
                        StationBean stationBean = stationList.get(selectedMakerPosition);
                        normalMarkerStationName.setText(stationBean.getStationName());
                        normalMarkerPrice.setText(stationBean.getPrivilegeOilValue());
                        normalBd = BitmapDescriptorFactory.fromView(normalMarkerView);
                        marker1.setIcon(normalBd);
                        marker1.setAnchor(0.5f,normalMarkerHeightAchor);
                    }
                }
                selectedMakerPosition = clickPosition;

                stationBean = stationList.get(selectedMakerPosition);
                selectedMarkerStationName.setText(stationBean.getStationName());
                selectedMarkerPrice.setText(stationBean.getPrivilegeOilValue());
                selectedBd = BitmapDescriptorFactory.fromView(selectedMarkerView);
                selectedMarkerViewHeight = selectedMarkerView.getMeasuredHeight();
                // The selected icon's point sits 52 dp from its top, measured after the snapshot
                // is rendered.
                selectedMarkerHeightAchor = (float) Convert.dp2px(context,52)/selectedMarkerViewHeight;
                marker.setIcon(selectedBd);
                marker.setAnchor(0.5f,selectedMarkerHeightAchor);
                if (mSearch==null){
                    mSearch = RoutePlanSearch.newInstance();
                }
                mSearch.setOnGetRoutePlanResultListener(StationMapModeActivity.this);
                // The route starts from the last fix, not from a searched destination.
                PlanNode stNode = PlanNode.withLocation(mLastLatLng);
                LatLng latLng = new LatLng(Double.parseDouble(stationBean.getLatitude()), Double.parseDouble(stationBean.getLongitude()));
                PlanNode enNode = PlanNode.withLocation(latLng);
                DebugLog.i("开启路线检索服务");
                mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                // The panel is hidden and scrolled to the top here, and refreshStationInfo shows
                // it again after measuring.
                scrollView.setVisibility(View.GONE);
                scrollView.scrollTo(0, 0);
                closeBottomBtn.setVisibility(View.GONE);
                refreshStationInfo();
                return true;
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap with the panel at rest closes it; if the panel is scrolled up, the tap
                // first scrolls it back.
                if (scrollView.getScrollY()==0){
                    hideBottomPanle();
                }else {
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps to the map's default handling.
                return false;
            }
        });
    }

    /**
     * The slide-out runs only after mesureHeight has built it, that is, after a panel has been
     * shown once.
     */
    private void hideBottomPanle() {
        scrollView.setVisibility(View.GONE);
        closeBottomBtn.setVisibility(View.GONE);
        bg.getBackground().setAlpha(0);
        if (mScrollViewHiddenAnimation!=null){
            scrollView.startAnimation(mScrollViewHiddenAnimation);
        }
    }

    /**
     * Fills the base strip and clears old detail values so nothing from the previous station shows
     * while requests run, then waits 500 ms for layout before measuring and sliding the panel in.
     */
    private void refreshStationInfo() {
        topStationNameTv.setText(stationBean.getStationName());
        stationBaseInfoContainer.setVisibility(View.VISIBLE);
        //刷新基础信息
        refreshBaseInfo();
        //刷新详细信息
        resetStationDetail();
        refreshDetailInfo();
        scrollView.setVisibility(View.INVISIBLE);
        // The delay gives the new base info a chance to be laid out, so getMeasuredHeight in
        // mesureHeight returns its real height.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //动画
                mesureHeight();
                DebugLog.i("测量基础高度完成");
                DebugLog.i("setScrollViewListener==bottomPanle.getY():"+bottomPanle.getY());
                DebugLog.i("测量基础高度完成");
                scrollView.setVisibility(View.VISIBLE);
                closeBottomBtn.setVisibility(View.VISIBLE);
                // Same value that topFill gets: anything above this line passes touches to the
                // map.
                scrollView.setCanClickView(windowHeight-stationBaseInfoHeight-statusBarHeight);
                scrollView.startAnimation(mScrollViewShowAnimation);
            }
        }, 500);

    }

    /**
     * Placeholder state for the detail panel, so values from the previously selected station never
     * show while new requests are pending.
     */
    private void resetStationDetail() {
        oilPrice2.setText("--");
        countryPrice.setText("--");
        stationPrice.setText("--");
        ratingBar.setVisibility(View.GONE);
        ratingBar2.setVisibility(View.GONE);
        scoreTv.setVisibility(View.GONE);
        scoreTv2.setVisibility(View.GONE);
        gradeTv1.setText("--: --");
        gradeTv2.setText("--: --");
        gradeTv3.setText("--: --");
        evaluateNum.setText("--");
        seeMoreEvaluate.setText("--");
        evaluateList.setAdapter(null);
    }


    /**
     * Raw display height in pixels, read once; mesureHeight subtracts the status bar and base
     * strip from it.
     */
    private void getWindowHeight() {
        WindowManager wm = getWindow().getWindowManager();
        Display defaultDisplay = wm.getDefaultDisplay();
        windowHeight = defaultDisplay.getHeight();
        DebugLog.i("windowHeight==" + windowHeight);
    }

    /**
     * Single handler for all bound clicks; topPanel and blank only absorb touches so they do not
     * reach the map beneath.
     */
    @OnClick({R.id.searchContainer, R.id.clear, R.id.location, R.id.enlarge, R.id.float_close, R.id.navigationBtn2,
            R.id.seeMoreEvaluate, R.id.payBtn, R.id.stationBaseInfoContainer, R.id.closeBottomBtn, R.id.topPanel,
            R.id.titleContainer, R.id.narrow, R.id.back, R.id.navigationBtn, R.id.filterContainer, R.id.confirm,R.id.blank})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent;
        switch (view.getId()) {
            case R.id.topPanel:
                DebugLog.i("只是为了防止map捕捉到触摸事件");
                break;
            case R.id.searchContainer:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("keyword", mKeyWord);
                startActivityForResult(intent, KEYWORD_REQUEST);
                break;
            case R.id.clear:
                // Nothing to clear without a keyword, so the map is not refreshed for no reason.
                if (TextUtils.isEmpty(mKeyWord)) {
                    return;
                }
                mKeyWord = "";
                keyWord.setText(getResources().getString(R.string.destination_keyword));
                keyWord.setTextColor(getResources().getColor(R.color.c42000000));
                if (mDestinationMarker != null) {
                    mDestinationMarker.remove();
                    isMarkDesination = false;
                }
                // Returns to stations around the user's own position after the destination is
                // dropped.
                refreshLocation(false);//刷新页面
                break;
            case R.id.location:
                //点击定位按钮,定位到我的位置
                markMySelf(mLastLatLng);
                zoomToMarker(mLastLatLng);
                break;
            case R.id.enlarge:
                zoomIn();
                break;
            case R.id.narrow:
                zoomOut();
                break;
            case R.id.float_close:
            case R.id.back:
                finish();
                break;
            case R.id.navigationBtn:
            case R.id.navigationBtn2:
                //判断位置权限
                String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtil.checkSelfPermissions(StationMapModeActivity.this, permission, NAVIGATION_REQUEST, "需要定位权限和存储权限", new PermissionUtil.PermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        startNav(stationDetailBean);
                    }
                });
                break;

            case R.id.seeMoreEvaluate:
                intent = new Intent(this, StationEvaluateWebActivity.class);
                // Integer.valueOf throws if the station id is not numeric.
                intent.putExtra("station_id", Integer.valueOf(stationBean.getStationId()));
                startActivity(intent);
                break;
            case R.id.payBtn:
                MobclickAgent.onEvent(context, "Android_Map_Pay_hit");
                doScan();
                break;
            case R.id.stationBaseInfoContainer:
                // Tapping the base strip expands the panel fully; the close button scrolls it
                // back.
                scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            case R.id.closeBottomBtn:
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.titleContainer:
                DebugLog.i("selectedId:" + selectedId);
                DebugLog.i("selectedOilType:" + selectedOilType);
                DebugLog.i("selectedOilName:" + selectedOilName);
                int measuredHeight = stationBaseInfoContainer.getMeasuredHeight();
                int height = stationBaseInfoContainer.getHeight();
                DebugLog.i("stationBaseInfoContainer==measuredHeight:" + measuredHeight);
                DebugLog.i("stationBaseInfoContainer==height:" + height);
                break;
            case R.id.filterContainer:
                onFilterBtnClick();
                break;
            // Applies the staged oil choice by reloading stations; if the reload fails,
            // resetOilType brings back the backup.
            case R.id.confirm:
                popWin.setVisibility(View.GONE);
                setFilterBtnUnSelected();
                isPopWinShow = false;
                getLocationAndList(false);
                break;
            case R.id.blank:
                DebugLog.i("遮罩点击事件");
                break;
        }
    }


    /**
     * Steps in by one level only while below the map's maximum, so extra taps at the limit do
     * nothing.
     */
    public void zoomIn() {
        float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        float zoom = mapStatus.zoom;
        if (zoom < maxZoomLevel) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomIn();
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * Mirrors zoomIn at the minimum zoom level.
     */
    public void zoomOut() {
        float minZoomLevel = mBaiduMap.getMinZoomLevel();
        MapStatus mapStatus = mBaiduMap.getMapStatus();
        float zoom = mapStatus.zoom;
        if (zoom > minZoomLevel) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomOut();
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    }


    /**
     * Prefers the installed Baidu Map client and falls back to local navigation when the client is
     * absent or opening it throws.
     */
    private void startNav(StationDetail.DataBean stationDetailBean) {
        if (stationDetailBean == null) {
            return;
        }
        String latitude = String.valueOf(stationDetailBean.getLatitude());
        String longitude = String.valueOf(stationDetailBean.getLongtitude());
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        // A non-zero client version means the Baidu Map app is installed.
        if (OpenClientUtil.getBaiduMapVersion(context) != 0) {
            try {
                MapUtils.openBaiduClientNavigation(context, String.valueOf(stationDetailBean.getLatitude()), String.valueOf(stationDetailBean.getLongtitude()));
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                checkGPSIsOpen(stationDetailBean);
            }
        } else {//不存在百度地图客户端
            checkGPSIsOpen(stationDetailBean);
        }
    }

    /**
     * Local navigation needs GPS, so with GPS off the user is first offered the settings screen.
     */
    private void checkGPSIsOpen(StationDetail.DataBean stationDetailBean) {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpen) {
            openGPS();
        } else {
            openBaiduNav(stationDetailBean);
        }
    }

    /**
     * Wraps the station coordinates in a BDLocation because MapUtils.openLocalNavigation takes
     * one.
     */
    private void openBaiduNav(StationDetail.DataBean stationDetailBean) {
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(stationDetailBean.getLatitude());
        bdLocation.setLongitude(stationDetailBean.getLongtitude());
        MapUtils.openLocalNavigation(this, bdLocation);
    }

    /**
     * The settings screen is started with request code 100, and onActivityResult takes no action
     * for it, so after returning the user taps navigation again.
     */
    private void openGPS() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("打开定位开关");
        builder.setMessage("为了更好的使用导航功能，需要打开GPS定位服务");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                StationMapModeActivity.this.startActivityForResult(gpsIntent, 100);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Payment entry: stations that require a scan go through the scan dialog, camera permission
     * and ScanWindow; others take a fresh fix and look the station up by its stored QR code.
     */
    private void doScan() {
        if (stationDetailBean == null) {
            return;
        }
        //判断是否需要强制扫码
        int canCheck;
        // A missing or non-numeric flag is reported and treated as 0, no scan required.
        try {
            canCheck = Integer.valueOf(stationDetailBean.getIsForceScanCode());
        } catch (Exception e) {
            CrashReportUtils.getInstance().setCrashData(context, e, "someStationInfo.do", "" + stationDetailBean);
            canCheck = 0;
        }
        if (canCheck == 1) {
            final GoScanDialog goScanWindow = new GoScanDialog(StationMapModeActivity.this);
            goScanWindow.setListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    goScanWindow.dismiss();
                    String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
                    PermissionUtil.checkSelfPermissions(StationMapModeActivity.this, permission, OPEN_CAMERA_REQUEST_2, "需要访问相机和手机存储", new PermissionUtil.PermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(context, ScanWindow.class);
                            startActivity(intent);
                        }
                    });
                }
            });
            goScanWindow.show();
            VdsAgent.showDialog(goScanWindow);
        } else {
            LocationService.LocationRequest locationRequest = new LocationService.LocationRequest() {
                @Override
                public void onLocationDone(BDLocation location) {
                    if (null != location) {
                        mLocation = location;
                        String stationQRCode = stationDetailBean.getStationQRCode();
                        // The source tag is the fixed string "4".
                        goScan(stationQRCode, Double.toString(location.getLongitude()), Double.toString(location.getLatitude()), String.valueOf(4));
                    } else {
                        Toast toast = Toast.makeText(StationMapModeActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            };
            LocationService.getLocationService(EjyApp.getContext()).sendLocationRequest(locationRequest);
        }
    }

    /**
     * POSTs {"qrcode": code} as JSON; a mini-program in the reply launches that program, otherwise
     * the station detail screen opens and this activity finishes. A network failure or an
     * unreadable reply also finishes the activity.
     */
    private void goScan(String code, String longitude, String latitude, String tag_source) {
        final Dialog dialog = Iu4ProgressDialog.createLoadingDialog(StationMapModeActivity.this, "正在查询油站油枪信息", true, null);
        dialog.show();
        VdsAgent.showDialog(dialog);
        Map map = new HashMap();
        map.put("qrcode", code);
        String url = ServerSwitch.getInstance().getHost() + "/v1/station/get/station/by/qrcode";
        final Gson gson = new Gson();
        String temp = gson.toJson(map);
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("content-type", "application/json;charset:utf-8")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(temp)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        Toast toast = Toast.makeText(StationMapModeActivity.this, R.string.net_work_fail, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        // The user is sent back out of the map after a failed lookup.
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            dialog.dismiss();
                            ScanQrcodeBean scanQrcodeBean = gson.fromJson(response, ScanQrcodeBean.class);
                            if (scanQrcodeBean.getCode().equals("200")) {
                                ScanQrcodeBean.DataBean data = scanQrcodeBean.getData();
                                ScanQrcodeBean.DataBean.MiniprogramBean miniprogram = data.getMiniprogram();
                                if (miniprogram != null) {
                                    String appId = miniprogram.getAppId();
                                    String miniprogramType = miniprogram.getMiniprogramType();
                                    String url = miniprogram.getUrl();
                                    // Integer.parseInt on the program type throws inside the try,
                                    // which leads to the failure toast and finish.
                                    ShareHelper.launchMiniProgram(StationMapModeActivity.this, appId, url, Integer.parseInt(miniprogramType));
                                } else {
                                    String ejyStationId = data.getStationId();
                                    Intent intent = new Intent(StationMapModeActivity.this, KStationDetailActivity.class);
                                    intent.putExtra("stationId", String.valueOf(ejyStationId));
                                    intent.putExtra("fromsource", "5");
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast toast = Toast.makeText(StationMapModeActivity.this, scanQrcodeBean.getMessage(), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        } catch (Exception e) {
                            dialog.dismiss();
                            e.printStackTrace();
                            Toast toast = Toast.makeText(StationMapModeActivity.this, R.string.net_work_fail, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            finish();
                        }
                    }
                });
    }

    /**
     * Gives the EventBus registration in onCreate a subscriber method; posted String events arrive
     * here and are ignored.
     */
    public void onEventMainThread(String event) {
    }

    /**
     * Type 0 is the head image and type 1 the tail image; each URL is fetched only when it is not
     * empty.
     */
    private void loadCouponImage() {
        if (!TextUtils.isEmpty(titleUrl)) {
            loadImage(titleUrl, 0);
        }
        if (!TextUtils.isEmpty(tailUrl)) {
            loadImage(tailUrl, 1);
        }
    }

    /**
     * Downloads with a new OkHttpClient; a failed download is dropped without notice, and a
     * success is saved on a separate thread.
     */
    private void loadImage(String url, int i) {
        final int type = i;
        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                DebugLog.i("图片下载成功");
                new Thread() {
                    public void run() {
                        DebugLog.i("开始去存储图片");
                        saveBitmap(response, type);
                    }
                }.start();

            }
        });
    }

    /**
     * Decodes the body into a bitmap, writes it as a quality-100 JPEG named with the current
     * millis in external storage, stores the path under "titleurl" or "tailurl", and posts
     * DownLoadImageEvent with the same type.
     */
    private void saveBitmap(Response response, int type) {
        InputStream inputStream = null;
        FileOutputStream os = null;
        try {
            inputStream = response.body().byteStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            String path = Environment.getExternalStorageDirectory().toString();
            String targetPath = path + "/" + System.currentTimeMillis() + "test2" + ".jpg";
            File temp = new File(targetPath);
            temp.createNewFile();
            os = new FileOutputStream(temp);
            // The result of compress is not checked, so the path is stored and the event posted
            // even when writing fails.
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
            DebugLog.i("图片存储成功");
            if (type == 0) {
                SPUtils.put(this, "titleurl", targetPath);
                EventBus.getDefault().post(new DownLoadImageEvent(0));
                DebugLog.i("头图下载成功");
            } else if (type == 1) {
                SPUtils.put(this, "tailurl", targetPath);
                EventBus.getDefault().post(new DownLoadImageEvent(1));
                DebugLog.i("尾图下载成功");
            }

        } catch (IOException e) {
            e.printStackTrace();
            DebugLog.i("图片存储失败");
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * Draws the first driving route from the search started by a marker tap, replacing any earlier
     * route, and fits the map to it; an ambiguous address or an empty route list returns without
     * drawing.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        DebugLog.i("驾车路线检索服务结果:"+drivingRouteResult);
        DebugLog.i("result.error:"+drivingRouteResult.error);

        if (drivingRouteResult == null ||
                drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast toast = Toast.makeText(StationMapModeActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine> routeLines = drivingRouteResult.getRouteLines();
            if (routeLines==null||routeLines.isEmpty()){
                return;
            }
            DebugLog.i("添加绘制行车路线");
            // Only one route overlay is kept, so the old one is removed before the new one is
            // drawn.
            if (overlay != null) {
                overlay.removeFromMap();
            }
            overlay = new DrivingRouteOverlay(mBaiduMap,this);
            overlay.addToMap();
            overlay.setData(drivingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            // zoomToSpan fits the map to the route bounds; zoomBy(0) then issues a status update
            // without changing zoom.
            overlay.zoomToSpan();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(0));
            mapView.requestFocus();

        }
    }

    /**
     * Required by OnGetRoutePlanResultListener; only driving searches are started, so these stay
     * empty.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }


    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    /**
     * Toggles the oil filter: opening highlights the button and shows the grid, and closing
     * without confirm undoes any staged choice. The bottom panel is hidden either way.
     */
    private void onFilterBtnClick() {
        scrollView.setVisibility(View.GONE);
        closeBottomBtn.setVisibility(View.GONE);
        if (!isPopWinShow) {
            filterContainer.setBackgroundColor(getResources().getColor(R.color.c1FFF7A21));
            filterIcon.setImageResource(R.drawable.filter_highlight);
            filterDesc.setTextColor(getResources().getColor(R.color.coupon_orange));
            showPopWin();
            isPopWinShow = true;
        } else {
            setFilterBtnUnSelected();
            hidePopWinAndReset();
            isPopWinShow = false;
        }
    }

    /**
     * Restores the activity's backed-up selection and sets the grid's highlight back to the
     * adapter's previous position, so both sides agree.
     */
    private void hidePopWinAndReset() {
        resetOilType();
        popWin.setVisibility(View.GONE);
        // Depends on the adapter existing, which happens once parseJson has seen a non-empty oil
        // list.
        int lastSelectedPosition = adapter.getLastSelectedPosition();
        adapter.setSelectedPosition(lastSelectedPosition);
    }

    /**
     * The pop-in animation comes from R.anim.grow_fade_in.
     */
    private void showPopWin() {
        popWin.setVisibility(View.VISIBLE);
        Animation flyInAnim = AnimationUtils.loadAnimation(this, R.anim.grow_fade_in);
        popWin.startAnimation(flyInAnim);
    }

    /**
     * Handles the search screen's result: shows the keyword, moves a destination marker to the
     * chosen place, and reloads stations around it. The data intent must carry a "poi" extra,
     * because its location is read without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.i("resultCode:" + resultCode);
        DebugLog.i("requestCode:" + requestCode);
        if (requestCode == KEYWORD_REQUEST && resultCode == RESULT_OK) {
            DebugLog.i("resultCode:" + resultCode);
            String keyword = data.getStringExtra("keyword");
            DebugLog.i("onActivityResult==keyWord" + keyword);
            PoiInfo poiInfo = data.getParcelableExtra("poi");
            DebugLog.i("onActivityResult==poi" + poiInfo);
            // An empty keyword leaves the search box text as it was, while the POI location is
            // still used.
            if (!TextUtils.isEmpty(keyword)) {
                mKeyWord = keyword;
                keyWord.setText(mKeyWord);
                keyWord.setTextColor(getResources().getColor(R.color.black));
            }
            LatLng location = poiInfo.getLocation();
            scrollView.setVisibility(View.GONE);
            closeBottomBtn.setVisibility(View.GONE);
            if (mDestinationMarker != null) {
                mDestinationMarker.remove();
                isMarkDesination = false;
            }
            MarkDestination(location);
            DebugLog.i("去定位");
            zoomToMarker(location);

            //更新附近的油站
            BDLocation temp = new BDLocation();
            temp.setLongitude(location.longitude);
            temp.setLatitude(location.latitude);
            for (int i = 0; i < mStationMarkers.size(); i++) {
                Marker marker = mStationMarkers.get(i);
                marker.remove();
            }
            mStationMarkers.clear();
            // Markers and list are cleared before the request, so nothing from the previous area
            // remains if it fails. stationList is cleared only if an earlier load created it.
            if (stationList != null) {
                stationList.clear();
            }
            getStationList(temp, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds a new destination marker on every call, so callers remove the old one first; zIndex 12
     * keeps it beneath station markers (16) and the user's marker (18).
     */
    private void MarkDestination(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        isMarkDesination = true;
        DebugLog.i("mDestinationMarker:"+mDestinationMarker);
        View view = View.inflate(context, R.layout.layout_search_destination, null);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view);
        OverlayOptions options = new MarkerOptions().position(latLng).icon(descriptor).zIndex(12);
        mDestinationMarker = (Marker) mBaiduMap.addOverlay(options);
        mDestinationMarker.setPosition(latLng);
    }

    /**
     * While the filter is open, back closes it and undoes any staged choice instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isPopWinShow) {
            setFilterBtnUnSelected();
            hidePopWinAndReset();
            isPopWinShow = false;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the filter button to its idle colours and icon; the grid itself is hidden by the
     * caller.
     */
    private void setFilterBtnUnSelected() {
        filterContainer.setBackgroundColor(getResources().getColor(R.color.cFFF2F2F5));
        filterIcon.setImageResource(R.drawable.filter_unselected);
        filterDesc.setTextColor(getResources().getColor(R.color.black));
    }
}
