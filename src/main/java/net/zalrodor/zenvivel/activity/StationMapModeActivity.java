/*
 * Shows fuel stations on a map around the user or around a searched destination, and a scrollable
 * panel with details of the selected station. onCreate copies the map style, binds views, sets up
 * the map and its listeners, reads the oil choice from the intent and asks for location
 * permission, after which refreshLocationAndStations and loadStationList fetch stations for a
 * position. applyStationList resolves the oil filter, picks the station that sorts first by
 * StationBean's natural order after distances are refreshed, and redraws markers, which stay
 * index-aligned with stations. Oil choice is kept twice: selected* fields are the working copy
 * that the filter edits, and saved* fields are the committed copy restored whenever a change is
 * abandoned. showStation fills the panel and starts the detail, grade and evaluate requests, whose
 * callbacks feed back into the apply methods.
 */
package net.zalrodor.zenvivel.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.adapter.EvaluateListAdapter;
import net.zalrodor.zenvivel.adapter.MapOilTypeListAdapter;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.map.MapNavigator;
import net.zalrodor.zenvivel.model.DownLoadImageEvent;
import net.zalrodor.zenvivel.model.StationDetailBean;
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;
import net.zalrodor.zenvivel.model.stationlist.PropagateBean;
import net.zalrodor.zenvivel.model.stationlist.StationBean;
import net.zalrodor.zenvivel.model.stationlist.StationListDataBean;
import net.zalrodor.zenvivel.myview.PenetrateScrollView;
import net.zalrodor.zenvivel.myview.RatingBar2;
import net.zalrodor.zenvivel.myview.SpaceItemDecoration;
import net.zalrodor.zenvivel.myview.map.DrivingRouteOverlay;
import net.zalrodor.zenvivel.myview.map.GoScanDialog;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.AppResources;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.CrashReporter;
import net.zalrodor.zenvivel.utils.DensityUtils;
import net.zalrodor.zenvivel.utils.NetworkUtils;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as its own click listener: bindViews registers this for most buttons and onClick dispatches
 * on the view id. Of the route-plan callbacks, only the driving result does any work.
 */
public class StationMapModeActivity extends AppCompatActivity implements OnGetRoutePlanResultListener, View.OnClickListener {

    /**
     * Request code matched in onRequestPermissionsResult; a grant there reloads location and
     * stations.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * Request code whose grant opens one of the two scanner screens, chosen by the "newHome"
     * preference.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 998;
    /**
     * Request code for the destination search screen; only this code with RESULT_OK is handled in
     * onActivityResult.
     */
    private static final int REQUEST_SEARCH = 2;
    /**
     * Asset name looked up under "customConfigdir/" and copied into the app's files directory by
     * copyMapStyle.
     */
    private static String MAP_STYLE_FILE_NAME = "map.json";
    ImageView gradeImageOne;
    TextView gradeTimeTwo;
    ImageView gradeImageTwo;
    /**
     * Null until the first list response arrives. It is sorted in place by selectNearestStation,
     * and after refreshStationMarkers entry i matches stationMarkers entry i.
     */
    List<StationBean> stations;
    TextView gradeTimeThree;
    private String destinationKeyword;
    ImageView gradeImageThree;
    private boolean filterSelected;
    RecyclerView evaluateList;
    /**
     * Stays null until a response carries a non-empty oil list, so every use must check it.
     */
    MapOilTypeListAdapter oilTypeAdapter;
    TextView evaluateCountText;
    RoutePlanSearch routePlanSearch;
    TextView seeAllEvaluateText;
    /**
     * Read by handlePayClick and openNavigation. A null value makes openNavigation return and
     * makes handlePayClick's check throw into its catch, so the station is treated as not limited.
     */
    StationDetailBean.DataBean stationDetail;
    LinearLayout evaluateContainer;
    Button payButton;
    LinearLayout stationDetailContainer;
    ImageView dragHandle;
    TextView stationNameText;
    ImageView locationIcon;
    TextView landmarkText;
    TextView distanceText;
    LinearLayout locationButton;
    LinearLayout advertRowContainer;
    StationBean selectedStation;
    LinearLayout baseInfoContainer;
    private AppContext appController;
    LinearLayout scrollContentContainer;
    PenetrateScrollView penetrateScrollView;
    /**
     * Measured height of the station base-info block, in pixels. computePanelHeights uses it both
     * to size the map container and as the slide distance of the panel animations.
     */
    int baseInfoHeight;
    ImageView scrollToTopButton;
    int statusBarHeight;
    ImageView closeButton;
    RecyclerView oilTypeList;
    TextView dismissFilterText;
    /**
     * Distance to the selected station in metres, copied from the StationBean by
     * populateStationInfo.
     */
    private int stationDistance;
    LinearLayout popupContainer;
    View smallMarkerView;
    View middleMarkerView;
    View blankView;
    TextView middleMarkerName;
    RelativeLayout filterPanel;
    TextView middleMarkerPrice;
    ImageView backgroundImage;
    View selectedMarkerView;
    RelativeLayout backLayout;
    TextView selectedMarkerName;
    LinearLayout oilInfoLayout;
    TextView selectedMarkerPrice;
    TextView destinationText;
    /**
     * Despite the name, refreshStationMarkers rebuilds this from middleMarkerView for every
     * station, so after the loop it holds the last station's icon.
     */
    BitmapDescriptor selectedMarkerIcon;
    RelativeLayout searchLayout;
    BitmapDescriptor smallMarkerIcon;
    ImageView filterIcon;
    BitmapDescriptor highlightMarkerIcon;
    TranslateAnimation panelEnterAnimation;
    TextView filterText;
    private TranslateAnimation panelExitAnimation;
    LinearLayout filterButton;
    /**
     * Ratio of 36dp to the small marker's measured height, computed once on the first inflation.
     */
    float smallMarkerScale;
    AppPreferences activityHelper;
    LinearLayout stationListPanel;
    int normalMarkerHeight;
    View overlayView;
    LinearLayout promoContainer;
    float normalMarkerScale;
    ImageView locateButton;
    TextView stationNameTitle;
    /**
     * Keeps the index of the last touched marker for code outside this class body; nothing here
     * reads it.
     */
    int lastMarkerIndex;
    View zoomInButton;
    RelativeLayout mapCoverLayout;
    float mapScale;
    View zoomOutButton;
    ImageView clearDestinationButton;
    View mapContainer;
    RelativeLayout ratingLayout;
    TextView detailNameText;
    RelativeLayout evaluateStateLayout;
    MapView mapView;
    ImageView locationIconTwo;
    TextView nearbyStationText;
    String tailImageUrl;
    TextView detailLandmarkText;
    BDLocation currentLocation;
    String headImageUrl;
    TextView detailDistanceText;
    Context activityContext;
    LinearLayout permissionButtonLayout;
    int screenHeight;
    private DrivingRouteOverlay routeOverlay;
    LinearLayout advertListContainer;
    BaiduMap baiduMap;
    LinearLayout stationBaseInfoContainer;
    TextView stationRatingText;
    private Marker currentLocationMarker;
    RatingBar2 ratingBar;
    private Marker destinationMarker;
    TextView gradeTimeOne;
    /**
     * RELATIVE_TO_SELF with a start Y of -1 means the list panel slides down from one full panel
     * height above its place to its resting position.
     */
    private TranslateAnimation showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
    /**
     * The mirror of showAnimation: the panel slides from its place up by its own height, leaving
     * the screen at the top.
     */
    private TranslateAnimation hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
    /**
     * A fixed (0, 0) coordinate. The locate button moves the current-location marker to it and
     * centres the map on it.
     */
    LatLng defaultLatLng = new LatLng(0.0d, 0.0d);
    /**
     * Zoom level that centerMap applies on every recentre, replacing whatever zoom the user had
     * set.
     */
    private int defaultZoomLevel = 15;
    int DEFAULT_MARKER_OFFSET = 100;
    boolean autoRefresh = true;
    /**
     * Working oil choice. The filter and intent extras write it, and loadStationList sends
     * selectedOilId. It is rolled back from the saved* copy when a change is dropped.
     */
    String selectedOilId = "-1";
    String selectedOilName = "92#";
    String selectedOilType = "汽油";
    int selectedOilIndex = 0;
    /**
     * Committed oil choice, written only by saveOilSelection and read only by
     * restoreSavedOilSelection.
     */
    private String savedOilId = "-1";
    private String savedOilName = "92#";
    private String savedOilType = "汽油";
    private int savedOilIndex = 0;
    /**
     * When true, applyStationList commits the oil choice it resolves. When false, a denied
     * location permission rolls the working choice back instead.
     */
    boolean shouldSaveOil = true;
    private int defaultPanelHeight = 540;
    private int commonCarType = 1;
    /**
     * Created while the activity is constructed on the main thread, so delayed runnables posted to
     * it run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Markers drawn for the current station list. They are always removed from the map before this
     * list is cleared, so no orphan overlays stay on the map.
     */
    List<Marker> stationMarkers = new ArrayList();
    float currentZoom = 15.0f;
    /**
     * -1 means no marker is selected; each new station list resets it.
     */
    int selectedStationIndex = -1;
    /**
     * Tracks whether destinationMarker is on the map. Set by addDestinationMarker and cleared
     * wherever that marker is removed.
     */
    private boolean destinationMarkerShown = false;

    /**
     * The EventBus version in use looks up subscriber methods named onEvent* by reflection when
     * register is called. This empty main-thread handler gives the activity such a method and
     * ignores the String events it receives.
     */
    public void onEventMainThread(String str) {
    }

    private static final int REQUEST_STORAGE_PERMISSION = 99;
    private static final int DEFAULT_PANEL_OFFSET = 100;

    /**
     * Posts a JSON request for the selected station's detail, and StationDetailCallback handles
     * the reply. The position and city come from stored preferences and default to empty strings
     * when nothing was stored. selectedStation must be non-null, and selectedOilId is sent as it
     * stands, which is "-1" when no oil was resolved.
     */
    private void loadStationDetail() {
        String latitude = (String) SpUtils.get(this, "latitude", "");
        String longitude = (String) SpUtils.get(this, "longitude", "");
        String currentCityName = (String) SpUtils.get(this, "current_city_name", "");
        Map<String, String> params = new HashMap<>();
        // The station and oil ids go under both a camelCase and a snake_case key, so the request
        // carries each value twice.
        params.put("stationId", String.valueOf(selectedStation.getStationId()));
        params.put("station_id", String.valueOf(selectedStation.getStationId()));
        params.put("oilId", selectedOilId);
        params.put("oil_id", selectedOilId);
        params.put("productType", "0");
        params.put("fromSource", "5");
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("logLatitude", latitude);
        params.put("logLongitude", longitude);
        params.put("logCityName", currentCityName);

        // The distribution channel is added only when one can be read, so the key is left out
        // rather than sent empty.
        String channelName = WalleChannelReader.getChannel(AppContext.getContext());
        if (!TextUtils.isEmpty(channelName)) {
            params.put("channelName", channelName);
        }
        String detailUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/station/detail/venus";
        // Shared request fields are merged in by ApiClient before the whole map is serialised as
        // the JSON body.
        Map<String, String> commonParams = ApiClient.getInstance().buildCommonParams(params, this);
        String jsonBody1 = new Gson().toJson(commonParams);
        OkHttpUtils.postString().url(detailUrl)
                .addHeader("content-type", "application/json;charset:utf-8")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonBody1).build().execute(new StationDetailCallback(this));
    }


    /**
     * Asks the server for the selected station's pinned evaluations. StationEvaluateCallback
     * receives the reply, and applyEvaluates renders that kind of data. selectedStation must be
     * set.
     */
    final void loadEvaluates() {
        Map<String, String> evaluatesParams = new HashMap<>();
        evaluatesParams.put("stationId", selectedStation.getStationId());
        String evaluatesUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/evaluate/evaluateStickyListV2.do";
        ApiClient.getInstance().request(activityContext, evaluatesParams, evaluatesUrl,
                new StationEvaluateCallback(this));
    }

    /**
     * Stores the default display height in pixels, which computePanelHeights later uses to size
     * the map area.
     */
    private void readWindowHeight() {
        screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        Logger.d("windowHeight==" + screenHeight);
    }


    /**
     * Hides the detail panel and the scroll-to-top button and clears the overlay tint. The exit
     * slide runs only once computePanelHeights has created it; before that the panel just
     * disappears.
     */
    final void hideStationPanel() {
        penetrateScrollView.setVisibility(View.GONE);
        scrollToTopButton.setVisibility(View.GONE);
        overlayView.getBackground().setAlpha(0);
        TranslateAnimation anim = this.panelExitAnimation;
        if (anim != null) {
            penetrateScrollView.startAnimation(anim);
        }
    }


    /**
     * Discards an uncommitted oil choice and resets the adapter highlight when oilTypeAdapter
     * exists; applyStationList creates it only when the server returned oils.
     */
    private void closeFilterPanel() {
        // Restores the saved oil choice before the panel closes, so a tap on an oil item that was
        // never confirmed is dropped.
        restoreSavedOilSelection();
        filterPanel.setVisibility(View.GONE);
        if (oilTypeAdapter != null) {
            int defaultPosition = oilTypeAdapter.getDefaultPosition();
            oilTypeAdapter.setSelectedPosition(defaultPosition);
        }
    }

    /**
     * Needs the layout from setContentView, because the map fragment is looked up by id. Zoom
     * gestures and the compass are on and tilt gestures are off. All map events are routed to
     * listener objects that hold this activity.
     */
    private void initMapView() {
        SupportMapFragment mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(net.zalrodor.zenvivel.R.id.map);
        this.baiduMap = mapFragment.getBaiduMap();
        UiSettings uiSettings = this.baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(false);
        this.mapView = mapFragment.getMapView();
        this.mapView.showZoomControls(false);
        this.baiduMap.setOnMapLoadedCallback(new MapLoadedScaleListener(this));
        this.baiduMap.setOnMapTouchListener(new StationMapTouchListener(this));
        this.baiduMap.setOnMapStatusChangeListener(new StationMapStatusListener(this));
        this.baiduMap.setOnMarkerClickListener(new StationMarkerClickListener(this));
        this.baiduMap.setOnMapClickListener(new StationMapClickListener(this));
    }

    /**
     * Inflates the three marker templates once, reusing them afterwards, then redraws one marker
     * per station. Each station reuses the same middle view: its name and price are set, then the
     * view is snapshotted into a bitmap, so changing the text later does not affect markers
     * already drawn.
     */
    private void refreshStationMarkers() {
        float markerScale;
        if (this.smallMarkerView == null) {
            this.smallMarkerView = LayoutInflater.from(this.activityContext).inflate(net.zalrodor.zenvivel.R.layout.item_map_marker_small, null);
            this.smallMarkerIcon = BitmapDescriptorFactory.fromView(this.smallMarkerView);
            int measuredHeight = this.smallMarkerView.getMeasuredHeight();
            Logger.d("measuredHeight:" + measuredHeight);
            Logger.d("measuredHeight:" + DensityUtils.dp2px(activityContext, 52.0f));
            // Float division, so a zero measured height gives Infinity rather than an exception.
            markerScale = ((float) DensityUtils.dp2px(this.activityContext, 36.0f)) / measuredHeight;
            this.smallMarkerScale = markerScale;
        }
        if (this.middleMarkerView == null) {
            this.middleMarkerView = LayoutInflater.from(this.activityContext).inflate(net.zalrodor.zenvivel.R.layout.item_station_marker_middle, null);
            this.middleMarkerName = this.middleMarkerView.findViewById(R.id.station_name);
            this.middleMarkerPrice = this.middleMarkerView.findViewById(net.zalrodor.zenvivel.R.id.price);
        }
        if (this.selectedMarkerView == null) {
            this.selectedMarkerView = LayoutInflater.from(this.activityContext).inflate(net.zalrodor.zenvivel.R.layout.item_station_marker_selected, null);
            this.selectedMarkerName = this.selectedMarkerView.findViewById(R.id.station_name);
            this.selectedMarkerPrice = this.selectedMarkerView.findViewById(net.zalrodor.zenvivel.R.id.price);
        }
        // With a null or empty station list, the markers already on the map are left in place.
        if (this.stations != null && !this.stations.isEmpty()) {
            // Old markers and any drawn route are removed first, so stationMarkers ends up
            // matching the new stations list index for index.
            for (int i = 0; i < this.stationMarkers.size(); i++) {
                ((Marker) this.stationMarkers.get(i)).remove();
            }
            this.stationMarkers.clear();
            if (this.routeOverlay != null) {
                this.routeOverlay.clearOverlays();
            }
            for (int index = 0; index < this.stations.size(); index++) {
                StationBean stationBean = (StationBean) this.stations.get(index);
                String stationName = stationBean.getStationName();
                String privilegeOilValue = stationBean.getPrivilegeOilValue();
                this.middleMarkerName.setText(stationName);
                this.middleMarkerPrice.setText(privilegeOilValue);
                this.selectedMarkerIcon = BitmapDescriptorFactory.fromView(this.middleMarkerView);
                this.normalMarkerHeight = this.middleMarkerView.getMeasuredHeight();
                Logger.d("normalMarkerViewHeight:" + this.normalMarkerHeight);
                // The anchor's y fraction places the point 38dp below the icon's top on the
                // station's coordinate. For example, a view measuring 150px on a 3x screen (38dp =
                // 114px) gives an anchor y of 0.76.
                this.normalMarkerScale = ((float) DensityUtils.dp2px(this.activityContext, 38.0f)) / this.normalMarkerHeight;
                Logger.d("normalMarkerView==measuredHeight:" + this.normalMarkerHeight);
                // Coordinates arrive as strings. A null or non-numeric value throws from
                // parseDouble and stops the loop, leaving the markers added so far.
                LatLng latLng = new LatLng(Double.parseDouble(stationBean.getLatitude()), Double.parseDouble(stationBean.getLongitude()));
                // zIndex 16 puts station markers above the destination marker (12) and below the
                // current-location marker (18).
                Marker marker = (Marker) this.baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(this.selectedMarkerIcon).zIndex(16).anchor(0.5f, this.normalMarkerScale));
                this.stationMarkers.add(marker);
            }
        }
    }

    /**
     * The station list panel starts INVISIBLE and the overlay starts fully transparent until a
     * list arrives and the user scrolls. Scroll and bottom-overscroll events go to listener
     * objects that hold this activity.
     */
    private void setupScrollListeners() {
        this.stationListPanel.setVisibility(View.INVISIBLE);
        this.overlayView.getBackground().setAlpha(0);
        penetrateScrollView.setScrollViewListener(new StationMapScrollListener(this));
        this.penetrateScrollView.setOnBottomScrollDownListener(new StationMapBottomListener(this));
    }

    /**
     * Downloads the head image with position 0 and the tail image with position 1, skipping empty
     * URLs. saveDownloadedImage then stores the file path under "titleurl" or "tailurl" according
     * to that position.
     */
    private void loadAdvertImages() {
        if (!TextUtils.isEmpty(this.headImageUrl)) {
            downloadAdvertImage(this.headImageUrl, 0);
        }
        if (!TextUtils.isEmpty(this.tailImageUrl)) {
            downloadAdvertImage(this.tailImageUrl, 1);
        }
    }

    /**
     * Sizes the map area to the screen height minus the base-info block and the status bar. For
     * example, 2000 − 400 − 60 gives 1540px. The base-info block must already be laid out;
     * otherwise its measured height is 0 and the slide animations cover no distance.
     */
    final void computePanelHeights() {
        this.baseInfoHeight = this.baseInfoContainer.getMeasuredHeight();
        Logger.d("基础信息的高度" + this.baseInfoHeight);
        ViewGroup.LayoutParams layoutParams = mapContainer.getLayoutParams();
        Logger.d("导航栏高度为:" + AppUtils.getNavigationBarHeight(this.activityContext));
        this.statusBarHeight = AppUtils.getStatusBarHeight(this.activityContext);
        Logger.d("状态栏高度:" + this.statusBarHeight);
        layoutParams.height = (this.screenHeight - this.baseInfoHeight) - this.statusBarHeight;
        Logger.d("layoutParams.height:" + layoutParams.height);
        Logger.d("jgd" + layoutParams.height);
        mapContainer.setLayoutParams(layoutParams);
        // With Animation.ABSOLUTE the panel slides by baseInfoHeight pixels: enter from that
        // offset up to 0, exit from 0 down by the same amount.
        this.panelEnterAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, this.baseInfoHeight, Animation.ABSOLUTE, 0.0f);
        this.panelEnterAnimation.setDuration(300);
        this.panelExitAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, this.baseInfoHeight);
        this.panelExitAnimation.setDuration(300);
    }


    /**
     * Either opens or closes the oil filter, according to filterSelected. Both paths hide the
     * detail panel first, so the filter never overlaps it.
     */
    private void toggleFilterPanel() {
        this.penetrateScrollView.setVisibility(View.GONE);
        this.scrollToTopButton.setVisibility(View.GONE);
        if (!this.filterSelected) {
            this.filterButton.setBackgroundColor(getResources().getColor(net.zalrodor.zenvivel.R.color.c1FFF7A21));
            this.filterIcon.setImageResource(net.zalrodor.zenvivel.R.drawable.filter_highlight);
            this.filterText.setTextColor(getResources().getColor(net.zalrodor.zenvivel.R.color.coupon_orange));
            showFilterPanel();
            this.filterSelected = true;
            return;
        }
        // Closing restyles the button and then discards any unconfirmed oil pick through
        // closeFilterPanel.
        resetFilterStyle();
        closeFilterPanel();
        this.filterSelected = false;
    }

    /**
     * Offers a shortcut to the system location settings when GPS is off. Both button actions are
     * delegated to listener objects.
     */
    private void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("打开定位开关");
        builder.setMessage("为了更好的使用导航功能，需要打开GPS定位服务");
        builder.setPositiveButton("设置", new LocationSettingsClickListener(this));
        builder.setNegativeButton("取消", new NoOpDialogClickListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }


    /**
     * Refreshes each station's distance from currentLocation, sorts with StationBean's natural
     * order, and selects index 0. The list must be non-empty, which applyStationList checks before
     * calling this. With a null location the distances from the response are kept.
     */
    private void selectNearestStation() {
        computeDistances(stations, currentLocation);
        Collections.sort(stations);
        Logger.d("排序后的油站列表:" + stations);
        selectedStation = stations.get(0);
    }

    /**
     * Fills the detail panel header and builds one icon-and-text row per promotion in two
     * containers.
     */
    private void populateStationInfo() {
        stationNameText.setText(selectedStation.getStationName());
        landmarkText.setText(selectedStation.getLandmark());
        stationDistance = selectedStation.getDistance();
        int distance = stationDistance;
        // Below 1000 the distance is shown in metres, otherwise in kilometres with two decimals:
        // 850 shows "850m" and 1234 shows "1.23km".
        String distanceStr = distance < 1000 ? stationDistance + "m" : String.format("%.2fkm", distance / 1000.0f);
        distanceText.setText(distanceStr);
        // Old rows are removed first, so selecting another station does not stack promotions.
        advertRowContainer.removeAllViews();
        List<PropagateBean> advertList = selectedStation.getAdvertList();
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(AppResources.dpToPx(16), AppResources.dpToPx(16));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = AppResources.dpToPx(6);
        iconParams.topMargin = AppResources.dpToPx(2);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rowParams.topMargin = AppResources.dpToPx(10);

        // With promotions, advertRowContainer is filled but left INVISIBLE, so it takes up space
        // without being drawn.
        if (advertList == null || advertList.isEmpty()) {
            advertRowContainer.setVisibility(View.GONE);
        } else {
            for (int index = 0; index < advertList.size(); index++) {
                advertRowContainer.setVisibility(View.INVISIBLE);
                LinearLayout advertRow = new LinearLayout(AppContext.getContext());
                advertRow.setGravity(Gravity.TOP);
                advertRow.setOrientation(LinearLayout.HORIZONTAL);
                ImageView iconView = new ImageView(AppContext.getContext());
                PropagateBean propagateBean = advertList.get(index);
                ImageLoader2.getInstance().loadImage(this, propagateBean.getActivityIcon(), iconView);
                advertRow.addView(iconView, iconParams);
                String activityDes = propagateBean.getActivityDes();
                TextView advertText = new TextView(AppContext.getContext());
                advertText.setText(activityDes);
                advertText.setTextSize(14.0f);
                // The same LayoutParams objects are shared by every row, so the margins set here
                // apply to all rows in that container.
                textParams.leftMargin = AppResources.dpToPx(4);
                advertText.setTextColor(getResources().getColor(net.zalrodor.zenvivel.R.color.gray_light));
                advertRow.addView(advertText, textParams);
                int layoutHeight = advertRow.getHeight();
                int measuredHeight = advertRow.getMeasuredHeight();
                Logger.d("layout==height:" + layoutHeight);
                Logger.d("layout==measuredHeight:" + measuredHeight);
                advertRowContainer.addView(advertRow, rowParams);
            }
        }
        advertListContainer.removeAllViews();
        LinearLayout.LayoutParams iconParams2 = new LinearLayout.LayoutParams(AppResources.dpToPx(16), AppResources.dpToPx(16));
        LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams2.rightMargin = AppResources.dpToPx(6);
        iconParams2.topMargin = AppResources.dpToPx(2);
        LinearLayout.LayoutParams rowParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rowParams2.topMargin = AppResources.dpToPx(10);

        // advertListContainer is only emptied here, not hidden, when there are no promotions.
        if (advertList == null || advertList.isEmpty()) {
            return;
        }

        for (PropagateBean propagateBean : advertList) {
            LinearLayout advertRow = new LinearLayout(AppContext.getContext());
            advertRow.setGravity(Gravity.TOP);
            advertRow.setOrientation(LinearLayout.HORIZONTAL);
            ImageView iconView = new ImageView(AppContext.getContext());
            ImageLoader2.getInstance().loadImage(this, propagateBean.getActivityIcon(), iconView);
            advertRow.addView(iconView, iconParams2);
            String text = propagateBean.getActivityDes();
            TextView advertText = new TextView(AppContext.getContext());
            advertText.setText(text);
            advertText.setTextSize(14.0f);
            textParams2.leftMargin = AppResources.dpToPx(4);
            advertText.setTextColor(getResources().getColor(net.zalrodor.zenvivel.R.color.gray_light));
            advertRow.addView(advertText, textParams2);
            advertListContainer.addView(advertRow, rowParams2);
        }
    }


    /**
     * Fills the second header with the same name, landmark and distance formatting, then requests
     * the full station detail.
     */
    private void updateStationSummary() {
        detailNameText.setText(selectedStation.getStationName());
        detailLandmarkText.setText(selectedStation.getLandmark());
        int distance = selectedStation.getDistance();
        String distanceStr = distance < 1000 ? distance + "m" : String.format("%.2fkm", distance / 1000.0f);
        detailDistanceText.setText(distanceStr);
        loadStationDetail();
    }


    /**
     * Shows the selected station. The information is filled in, then old grades and evaluations
     * are cleared, then the summary and detail request run. The scroll view is kept INVISIBLE so
     * it can be laid out and measured without showing. After 500 ms a runnable holding this
     * activity runs on the UI thread. selectedStation must be set.
     */
    final void showStation() {
        stationNameTitle.setText(selectedStation.getStationName());
        baseInfoContainer.setVisibility(View.VISIBLE);
        populateStationInfo();
        resetStationInfo();
        updateStationSummary();
        penetrateScrollView.setVisibility(View.INVISIBLE);
        handler.postDelayed(new StationMapLayoutRunnable(this), 500);
    }

    /**
     * Copies the committed oil choice back over the working one; saveOilSelection does the
     * reverse.
     */
    final void restoreSavedOilSelection() {
        this.selectedOilIndex = savedOilIndex;
        this.selectedOilId = savedOilId;
        this.selectedOilType = savedOilType;
        this.selectedOilName = savedOilName;
    }

    /**
     * Puts placeholders back before new grade and evaluation data arrive, so a newly selected
     * station never shows the previous station's scores.
     */
    private void resetStationInfo() {
        ratingBar.setVisibility(View.GONE);
        stationRatingText.setVisibility(View.GONE);
        gradeTimeOne.setText("--: --");
        gradeTimeTwo.setText("--: --");
        gradeTimeThree.setText("--: --");
        evaluateCountText.setText("--");
        seeAllEvaluateText.setText("--");
        evaluateList.setAdapter(null);
    }


    /**
     * Restores the filter button's unselected colours and icon, undoing what toggleFilterPanel
     * applies when it opens.
     */
    private void resetFilterStyle() {
        filterButton.setBackgroundColor(getResources().getColor(net.zalrodor.zenvivel.R.color.cFFF2F2F5));
        filterIcon.setImageResource(net.zalrodor.zenvivel.R.drawable.filter_unselected);
        filterText.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Makes the filter visible first, then runs the grow-and-fade-in animation on it.
     */
    private void showFilterPanel() {
        filterPanel.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, net.zalrodor.zenvivel.R.anim.grow_fade_in);
        filterPanel.startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("resultCode:" + resultCode);
        Logger.d("requestCode:" + requestCode);
        // -1 equals Activity.RESULT_OK, so a cancelled search changes nothing.
        if (requestCode == REQUEST_SEARCH && resultCode == -1) {
            Logger.d("resultCode:" + resultCode);
            String keyWord = data.getStringExtra("keyword");
            Logger.d("onActivityResult==keyWord" + keyWord);
            PoiInfo poiInfo = (PoiInfo) data.getParcelableExtra("poi");
            Logger.d("onActivityResult==poi" + poiInfo);
            // An empty keyword leaves the previous destination text in place. The POI location is
            // still used, and poiInfo must be present in the result.
            if (!TextUtils.isEmpty(keyWord)) {
                destinationKeyword = keyWord;
                destinationText.setText(destinationKeyword);
                destinationText.setTextColor(getResources().getColor(R.color.black));
            }
            LatLng destination = poiInfo.getLocation();
            penetrateScrollView.setVisibility(View.GONE);
            scrollToTopButton.setVisibility(View.GONE);
            // Only one destination marker is kept: the old one is removed before the new one is
            // added.
            if (destinationMarker != null) {
                destinationMarker.remove();
                destinationMarkerShown = false;
            }
            addDestinationMarker(destination);
            Logger.d("去定位");
            centerMap(destination);
            // The search result is wrapped as a BDLocation, so stations are fetched around the
            // destination rather than around the user.
            BDLocation location = new BDLocation();
            location.setLongitude(destination.longitude);
            location.setLatitude(destination.latitude);
            // Old markers and stations are cleared before the request. Passing false hides the
            // list panel until the new response arrives.
            for (int index = 0; index < stationMarkers.size(); index++) {
                stationMarkers.get(index).remove();
            }
            stationMarkers.clear();
            // stations is null until a list has been loaded.
            if (stations != null) {
                stations.clear();
            }
            loadStationList(location, false);
        }
        // Called for every request code, so results meant for fragments still reach them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the oil filter is open, Back closes it and drops the unconfirmed choice instead of
        // leaving the screen.
        if (this.filterSelected) {
            resetFilterStyle();
            closeFilterPanel();
            this.filterSelected = false;
            return;
        }
        super.onBackPressed();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // These ids are handled only so the click is used up here and not passed to the map
            // underneath.
            case R.id.topPanel:
                Logger.d("只是为了防止map捕捉到触摸事件");
                return;
            case net.zalrodor.zenvivel.R.id.blank:
                Logger.d("遮罩点击事件");
                return;
            case R.id.station_edit:
            case R.id.back_layout:
                finish();
                return;
            // Asks for location and storage permissions with REQUEST_STORAGE_PERMISSION. When they
            // are granted, onRequestPermissionsResult opens navigation to stationDetail.
            case R.id.permissionButton:
            case R.id.permissionButton2:
                PermissionUtils.requestPermissions(this,
                        new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"},
                        REQUEST_STORAGE_PERMISSION, "需要定位权限和存储权限",
                        new StationMapPermissionCallback(this));
                return;
            // The current destination keyword is passed along, so the search screen can start from
            // it.
            case R.id.top_item:
                //跳转到搜索界面
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("keyword", destinationKeyword);
                startActivityForResult(intent, REQUEST_SEARCH);
                return;
            case R.id.payButton:
                MobclickAgent.onEvent(activityContext, "Android_Map_Pay_hit");
                handlePayClick();
                return;
            // Tapping the base-info block scrolls the panel fully down to reveal the details; the
            // top button scrolls it back up.
            case R.id.stationBaseInfoContainer:
                penetrateScrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case R.id.scrollToTopButton:
                penetrateScrollView.fullScroll(View.FOCUS_UP);
                return;
            case R.id.seeAllEvaluateContainer:
                //跳转到评价详情、
                Intent evaluateIntent = new Intent(this, StationEvaluateWebActivity.class);
                // The station id string is parsed to an Integer for the extra, so a non-numeric id
                // throws here.
                evaluateIntent.putExtra("station_id", Integer.valueOf(selectedStation.getStationId()));
                startActivity(evaluateIntent);
                return;
            case R.id.filterButton:
                toggleFilterPanel();
                return;
            case R.id.filterTypeListLayout:
                Logger.d("selectedId:" + selectedOilId);
                Logger.d("selectedOilType:" + selectedOilType);
                Logger.d("selectedOilName:" + selectedOilName);
                int measuredHeight = baseInfoContainer.getMeasuredHeight();
                int height = baseInfoContainer.getHeight();
                Logger.d("stationBaseInfoContainer==measuredHeight:" + measuredHeight);
                Logger.d("stationBaseInfoContainer==height:" + height);
                return;
            // Confirming the filter closes it without restoring the saved choice, then reloads
            // through the permission flow. If there is no network, that flow rolls the choice
            // back.
            case R.id.okBtn:
                filterPanel.setVisibility(View.GONE);
                resetFilterStyle();
                filterSelected = false;
                requestLocationPermission(false);
                return;
            case R.id.zoomIn:
                zoomIn();
                break;
            case R.id.zoomOut:
                zoomOut();
                break;
            case R.id.locate:
                updateCurrentLocationMarker(defaultLatLng);
                centerMap(defaultLatLng);
                return;
            // Does nothing when no destination is set. Otherwise it resets the hint text, removes
            // the marker and reloads around the user's location, hiding the list panel first.
            case R.id.clearDestinationButton:
                if (TextUtils.isEmpty(destinationKeyword)) {
                    return;
                }
                destinationKeyword = "";
                destinationText.setText(getResources().getString(R.string.destination_keyword));
                destinationText.setTextColor(getResources().getColor(R.color.c42000000));
                if (destinationMarker != null) {
                    destinationMarker.remove();
                    destinationMarkerShown = false;
                }
                refreshLocationAndStations(false);
                return;
            default:
                return;
        }
    }

    /**
     * The map style file is copied and its path set before setContentView, so the map fragment
     * created by the layout can use the custom style. bindViews must follow setContentView, and
     * initMapView needs the fragment that the layout creates. Loading starts last, through the
     * permission request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        copyMapStyle(this, MAP_STYLE_FILE_NAME);
        setContentView(net.zalrodor.zenvivel.R.layout.activity_station_map_mode);
        MapView.setMapCustomEnable(true);
        bindViews();
        EventBus.getDefault().register(this);
        activityContext = this;
        appController = AppContext.getInstance();
        appController.addActivity(this);
        initMapView();
        activityHelper = new AppPreferences(this);
        readWindowHeight();
        readIntentExtras();
        setupScrollListeners();
        requestLocationPermission(true);
    }

    @Override
    protected void onDestroy() {
        // Turns the custom style flag off again, since onCreate set it globally for MapView.
        MapView.setMapCustomEnable(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The route search is released only if it was ever created.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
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

    /**
     * Shows a toast for a null or failed result. On success it replaces any drawn route with the
     * first route line and fits the camera to that route's markers. An ambiguous-address error
     * returns right after the toast.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        Logger.d("驾车路线检索服务结果:" + drivingRouteResult);
        Logger.d("result.error:" + drivingRouteResult.error);
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast toast = Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<DrivingRouteLine> routeLineList = drivingRouteResult.getRouteLines();
            if (routeLineList == null || routeLineList.isEmpty()) {
                return;
            }
            Logger.d("添加绘制行车路线");
            if (this.routeOverlay != null) {
                this.routeOverlay.clearOverlays();
            }
            // A new overlay is built for every result, after the previous one has been cleared, so
            // at most one route shows at a time.
            this.routeOverlay = new DrivingRouteOverlay(baiduMap, this);
            this.routeOverlay.redraw();
            DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);
            this.routeOverlay.setRoute(routeLine);
            this.routeOverlay.redraw();
            this.routeOverlay.fitToMarkers();
            // A zero zoom delta leaves the zoom level as it is.
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(0.0f));
            this.mapView.requestFocus();
        }
    }

    /**
     * getFirstUngrantedIndex returning 0 or more means at least one requested permission was
     * refused. Each request code then takes its own grant and refusal path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Toast toast;
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults) >= 0) {
                toast = Toast.makeText(this.activityContext, "需要获取手机的定位权限,请在设置开关中开启", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // A refused location permission after a filter confirm (shouldSaveOil false) rolls
                // the oil choice back, because no new list will confirm it.
                if (!this.shouldSaveOil) {
                    restoreSavedOilSelection();
                }
            } else {
                refreshLocationAndStations(true);
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults) >= 0) {
                toast = Toast.makeText(this.activityContext, "请在设置中开启手机定位权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                openNavigation(this.stationDetail);
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults) >= 0) {
                toast = Toast.makeText(this.activityContext, "请在设置中开启手机相机权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            // The "newHome" preference defaults to 1, so without a stored value the newer scanner
            // screen opens.
            int isNewHomePage = ((Integer) SpUtils.get(AppContext.getContext(), "newHome", 1)).intValue();
            if (isNewHomePage == 1) {
                Intent intent = new Intent(this.activityContext, KScanWindowActivity.class);
                startActivity(intent);
                return;
            }
            startActivity(new Intent(this.activityContext, ScanWindow.class));
        }
    }

    /**
     * Requests the selected station's grade. StationGradeCallback receives the reply.
     * selectedStation must be set.
     */
    final void loadStationGrade() {
        Map<String, String> params = new HashMap<>();
        params.put("stationId", String.valueOf(selectedStation.getStationId()));
        String gradeUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/station/stationGrade.do";
        ApiClient.getInstance().request(activityContext, params, gradeUrl,
                new StationGradeCallback(this));
    }


    /**
     * Commits the working oil choice; restoreSavedOilSelection reads these values back.
     */
    final void saveOilSelection() {
        this.savedOilIndex = this.selectedOilIndex;
        this.savedOilId = this.selectedOilId;
        this.savedOilType = this.selectedOilType;
        this.savedOilName = this.selectedOilName;
    }

    /**
     * For a limited station of type 4, it shows a dialog whose listener asks for camera permission
     * to scan. Otherwise it requests a fresh location, and StationLocationCallback continues from
     * there. Any exception while checking is reported and the station is treated as not limited.
     */
    private void handlePayClick() {
        boolean isLimitStation = false;
        try {
            isLimitStation = this.stationDetail.getIsLimitStation() == 1 && this.stationDetail.getLimitStation() != null && this.stationDetail.getLimitStation().getType() == 4;
        } catch (Exception e) {
            CrashReporter.getInstance().reportException(this.activityContext, e, "someStationInfo.do", "" + stationDetail);
        }
        if (isLimitStation) {
            GoScanDialog goScanDialog = new GoScanDialog(this);
            goScanDialog.setListener(new CameraPermissionClickListener(this, goScanDialog));
            goScanDialog.show();
            VdsAgent.showDialog(goScanDialog);
            return;
        }
        LocationManager2.getInstance(AppContext.getContext()).requestLocation(new StationLocationCallback(this));
    }


    /**
     * A missing extra gives -1 for the car type and null for the strings. A null oil type or name
     * makes applyStationList fall back to the first oil in the response.
     */
    private void readIntentExtras() {
        commonCarType = getIntent().getIntExtra("toCommonCarType", -1);
        selectedOilId = getIntent().getStringExtra("oiltype");
        selectedOilType = getIntent().getStringExtra("showoiltype");
        selectedOilName = getIntent().getStringExtra("oilname");
    }

    /**
     * Must run after setContentView. Most views get this activity as their click listener, and the
     * id switch in onClick decides what each click does.
     */
    protected void bindViews() {
        overlayView = findViewById(R.id.overlay);
        locateButton = findViewById(R.id.locate);
        locateButton.setOnClickListener(this);
        zoomInButton = findViewById(R.id.zoomIn);
        zoomInButton.setOnClickListener(this);
        zoomOutButton = findViewById(R.id.zoomOut);
        zoomOutButton.setOnClickListener(this);
        mapContainer = findViewById(R.id.map_container);
        detailNameText = findViewById(R.id.stationNameTextView);
        locationIconTwo = findViewById(net.zalrodor.zenvivel.R.id.locationIcon2);
        detailLandmarkText = findViewById(R.id.landmarkTextView);
        detailDistanceText = findViewById(R.id.distanceTextView);
        permissionButtonLayout = findViewById(R.id.permissionButton2);
        permissionButtonLayout.setOnClickListener(this);
        advertListContainer = findViewById(R.id.advertListContainer);
        stationBaseInfoContainer = findViewById(net.zalrodor.zenvivel.R.id.stationBaseInfoContainer2);
        stationRatingText = findViewById(R.id.rateText);
        ratingBar = findViewById(R.id.rating_view);
        gradeTimeOne = findViewById(R.id.timeOne);
        gradeImageOne = findViewById(net.zalrodor.zenvivel.R.id.gradeImage1);
        gradeTimeTwo = findViewById(R.id.timeTwo);
        gradeImageTwo = findViewById(net.zalrodor.zenvivel.R.id.gradeImage2);
        gradeTimeThree = findViewById(R.id.timeThree);
        gradeImageThree = findViewById(net.zalrodor.zenvivel.R.id.gradeImage3);
        evaluateList = findViewById(R.id.evalute_list);
        evaluateCountText = findViewById(R.id.score);
        seeAllEvaluateText = findViewById(R.id.seeAllEvaluateContainer);
        seeAllEvaluateText.setOnClickListener(this);
        evaluateContainer = (LinearLayout) findViewById(R.id.evaluateContainer);
        payButton = findViewById(R.id.payButton);
        payButton.setOnClickListener(this);
        stationDetailContainer = findViewById(net.zalrodor.zenvivel.R.id.stationDetailInfoContainer);
        dragHandle = findViewById(net.zalrodor.zenvivel.R.id.drag);
        stationNameText = findViewById(R.id.station_name);
        locationIcon = findViewById(net.zalrodor.zenvivel.R.id.locationIcon);
        landmarkText = findViewById(R.id.landmarkTextView2);
        distanceText = (TextView) findViewById(R.id.distanceTextView2);
        locationButton = (LinearLayout) findViewById(R.id.permissionButton);
        locationButton.setOnClickListener(this);
        advertRowContainer = findViewById(R.id.advertRowContainer);
        baseInfoContainer = (LinearLayout) findViewById(R.id.stationBaseInfoContainer);
        baseInfoContainer.setOnClickListener(this);
        scrollContentContainer = (LinearLayout) findViewById(R.id.scrollLayout);
        penetrateScrollView = (PenetrateScrollView) findViewById(R.id.scrollView);
        scrollToTopButton = (ImageView) findViewById(R.id.scrollToTopButton);
        scrollToTopButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.station_edit);
        closeButton.setOnClickListener(this);
        oilTypeList = (RecyclerView) findViewById(R.id.list);
        dismissFilterText = (TextView) findViewById(R.id.okBtn);
        dismissFilterText.setOnClickListener(this);
        popupContainer = findViewById(net.zalrodor.zenvivel.R.id.popContent);
        blankView = findViewById(net.zalrodor.zenvivel.R.id.blank);
        filterPanel = findViewById(R.id.filterLayout1);
        backgroundImage = findViewById(R.id.ivTransparent);
        backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        oilInfoLayout = findViewById(R.id.filterTypeListLayout);
        oilInfoLayout.setOnClickListener(this);
        destinationText = findViewById(R.id.tv);
        searchLayout = findViewById(R.id.top_item);
        searchLayout.setOnClickListener(this);
        filterIcon = findViewById(R.id.filterIcon);
        filterText = (TextView) findViewById(R.id.oilType);
        filterButton = (LinearLayout) findViewById(R.id.filterButton);
        filterButton.setOnClickListener(this);
        stationListPanel = (LinearLayout) findViewById(R.id.topPanel);
        stationListPanel.setOnClickListener(this);
        promoContainer = (LinearLayout) findViewById(R.id.promoContainer);
        stationNameTitle = findViewById(R.id.stationNameTextView2);
        mapCoverLayout = findViewById(R.id.mapViewLayout);
        clearDestinationButton = (ImageView) findViewById(R.id.clearDestinationButton);
        clearDestinationButton.setOnClickListener(this);
        ratingLayout = findViewById(R.id.rate_close_layout);
        evaluateStateLayout = findViewById(net.zalrodor.zenvivel.R.id.evaluateState);
        nearbyStationText = (TextView) findViewById(R.id.tips);
    }

    /**
     * Animates one zoom step in only while below the map's maximum; zoomOut mirrors this against
     * the minimum.
     */
    public void zoomIn() {
        float maxZoomLevel = this.baiduMap.getMaxZoomLevel();
        if (this.baiduMap.getMapStatus().zoom < maxZoomLevel) {
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut() {
        float minZoomLevel = this.baiduMap.getMinZoomLevel();
        if (this.baiduMap.getMapStatus().zoom > minZoomLevel) {
            this.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * Animates to the position and resets the zoom to defaultZoomLevel.
     */
    void centerMap(LatLng position) {
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(position, defaultZoomLevel);
        this.baiduMap.animateMapStatus(statusUpdate);
    }

    /**
     * On later requests, hides the station list panel with the slide-up animation before the new
     * location arrives. The location result goes to StationLocationListener.
     */
    final void refreshLocationAndStations(boolean isFirstRequest) {
        if (!isFirstRequest) {
            stationListPanel.setVisibility(View.INVISIBLE);
            hideAnimation.setDuration(300);
            stationListPanel.startAnimation(hideAnimation);
        }
        LocationManager2.getInstance(this).requestLocation(new StationLocationListener(this));
    }

    /**
     * Returns quietly without station detail. When an installed map app is detected, its
     * navigation opens; if that throws, the exception is reported and in-app route planning is
     * used, and the same fallback applies when no such app is found.
     */
    final void openNavigation(StationDetailBean.DataBean stationDetail) {
        if (stationDetail == null) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(stationDetail.getLatitude())) || TextUtils.isEmpty(String.valueOf(stationDetail.getLongitude()))) {
            return;
        }
        if (OpenClientUtil.getBaiduMapVersion(activityContext) != 0) {
            try {
                MapNavigator.openBaiduMap(activityContext, String.valueOf(stationDetail.getLatitude()), String.valueOf(stationDetail.getLongitude()));
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
                handleNavigationClick(stationDetail);
            }
        } else {
            handleNavigationClick(stationDetail);
        }
    }

    /**
     * Creates the marker only once, centred on the point with zIndex 18 so it draws above
     * stations; later calls only move it.
     */
    void updateCurrentLocationMarker(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        if (currentLocationMarker == null) {
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(View.inflate(activityContext, net.zalrodor.zenvivel.R.layout.layout_map_current_position, null));
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon).zIndex(18).anchor(0.5f, 0.5f);
            currentLocationMarker = (Marker) baiduMap.addOverlay(markerOptions);
        }
        currentLocationMarker.setPosition(latLng);
    }


    /**
     * Checks the network before asking for permissions. Without a network, a non-first request
     * rolls back the oil choice, because the list that would confirm it will not load.
     */
    private void requestLocationPermission(boolean firstRequest) {
        if (!NetworkUtils.checkNetworkAvailable(activityContext, true, null)) {
            if (!firstRequest) {
                restoreSavedOilSelection();
            }
            return;
        }
        PermissionUtils.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_LOCATION_PERMISSION, "需要获取手机定位权限", new LocationPermissionCallback(this, firstRequest));
    }

    /**
     * Builds a BDLocation from the station's coordinates and hands it to MapNavigator for route
     * planning. A null coordinate leaves that field at BDLocation's default.
     */
    private void planRouteToStation(StationDetailBean.DataBean stationDetail) {
        BDLocation fromLocation = new BDLocation();
        if (stationDetail.getLatitude() != null) {
            fromLocation.setLatitude(Double.valueOf(stationDetail.getLatitude()));
        }
        if (stationDetail.getLongitude() != null) {
            fromLocation.setLongitude(Double.valueOf(stationDetail.getLongitude()));
        }
        MapNavigator.planRoute(this, fromLocation);
    }


    /**
     * Sends the position, the working oil id and the car type to the station list endpoint. With
     * shouldShowPanel false, the list panel is hidden until applyStationList shows it again.
     */
    void loadStationList(BDLocation location, boolean shouldShowPanel) {
        if (!shouldShowPanel) {
            stationListPanel.setVisibility(View.INVISIBLE);
        }
        String serverUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/station/stationListV6.do";
        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("latitude", "" + location.getLatitude());
        params.put("longitude", "" + location.getLongitude());
        params.put("oilId", this.selectedOilId);
        params.put("toCommonCarType", String.valueOf(this.commonCarType));
        ApiClient.getInstance().request(this, params, serverUrl, new StationListCallback(this));
    }

    /**
     * Applies a list response in a set order: oil filter, filter grid, stations, nearest
     * selection, markers. carType must be a numeric string, or parseInt throws before anything is
     * applied.
     */
    void applyStationList(StationListDataBean data) {
        int carType = Integer.parseInt(data.getCarType());
        if (carType != 1) {
            filterButton.setVisibility(View.VISIBLE);
        } else {
            filterButton.setVisibility(View.VISIBLE);
        }
        List<ContryPriceBean> oilList = data.getContryPriceList();
        // Without an oil from the intent or filter, the first oil in the response becomes the
        // choice. If there are no oils, the filter button is hidden.
        if (TextUtils.isEmpty(selectedOilType) || TextUtils.isEmpty(selectedOilName)) {
            Logger.d("列表没传过来oilId");
            if (oilList == null || oilList.isEmpty()) {
                filterButton.setVisibility(View.GONE);
            } else {
                ContryPriceBean firstOil = oilList.get(0);
                selectedOilType = firstOil.getOilType();
                selectedOilName = firstOil.getOilName();
                filterText.setText(String.format("%s %s", selectedOilType, selectedOilName));
                selectedOilIndex = 0;
                if (shouldSaveOil) {
                    saveOilSelection();
                }
            }
        } else {
            Logger.d("列表穿过来的oilId" + selectedOilId);
            Logger.d("列表穿过来的oilId" + selectedOilType);
            Logger.d("列表穿过来的oilId" + selectedOilName);
            filterText.setText(String.format("%s %s", selectedOilType, selectedOilName));
            // Matches the oil by name to pick up its id and grid index. For example, "95#" in
            // [92#, 95#, 98#] gives index 1. With no match, the id and index stay as they were.
            if (oilList != null && !oilList.isEmpty()) {
                for (int i = 0; i < oilList.size(); i++) {
                    ContryPriceBean oilBean = oilList.get(i);
                    String priceName = oilBean.getOilName();
                    String priceId = oilBean.getOilId();
                    if (TextUtils.equals(selectedOilName, priceName)) {
                        selectedOilId = priceId;
                        selectedOilIndex = i;
                        if (shouldSaveOil) {
                            saveOilSelection();
                        }
                    }
                }
            }
        }
        Logger.d("油品集合:" + oilList);
        if (!(oilList == null || oilList.isEmpty())) {
            oilTypeList.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setOrientation(LinearLayout.VERTICAL);
            oilTypeList.setLayoutManager(layoutManager);
            // The spacing decoration is added only while no adapter exists yet. RecyclerView keeps
            // every decoration added, so adding one per response would widen the gaps each time.
            if (oilTypeAdapter == null) {
                oilTypeList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0f)));
            }
            // A new adapter is built for every response, so the grid always shows the latest oil
            // list with the resolved index highlighted.
            oilTypeAdapter = new MapOilTypeListAdapter(this, oilList, selectedOilIndex);
            oilTypeAdapter.setOnItemClickListener(new OilTypeItemClickListener(this));
            oilTypeList.setAdapter(oilTypeAdapter);
        }
        stations = data.getStationList();
        selectedStationIndex = -1;
        // With no stations, the count text and a toast report it and the old markers are removed.
        // The list panel stays hidden and selectedStation is left unchanged.
        if (stations == null || stations.isEmpty()) {
            nearbyStationText.setText("附近暂无油站");
            Toast toast = Toast.makeText(activityContext, "附近暂无易加油油站", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            for (int i2 = 0; i2 < stationMarkers.size(); i2++) {
                stationMarkers.get(i2).remove();
            }
            stationMarkers.clear();
            return;
        }
        nearbyStationText.setText(String.format(getString(net.zalrodor.zenvivel.R.string.nearby_station), stations.size()));
        stationListPanel.setVisibility(View.VISIBLE);
        showAnimation.setDuration(300);
        stationListPanel.startAnimation(showAnimation);
        selectNearestStation();
        refreshStationMarkers();
    }


    /**
     * Hides the evaluation block when there is nothing to show. Otherwise it shows the total
     * count, shows "see all" only when more evaluations exist, and lists them in a horizontal row.
     */
    final void applyEvaluates(EvaluatesDataBean.DataBean data) {
        if (data == null || data.getEvaluates() == null || data.getEvaluates().isEmpty()) {
            evaluateContainer.setVisibility(View.GONE);
            return;
        }
        evaluateContainer.setVisibility(View.VISIBLE);
        int totalEvaluateCount = data.getTotal();
        Logger.d("evaluateNum:" + evaluateCountText);
        evaluateCountText.setText(String.format(getString(R.string.total_evaluate), totalEvaluateCount));
        seeAllEvaluateText.setText(getResources().getString(R.string.see_all_evaluate));
        if (data.getMore() > 0) {
            seeAllEvaluateText.setVisibility(View.VISIBLE);
        } else {
            seeAllEvaluateText.setVisibility(View.GONE);
        }
        List<EvaluatesDataBean.DataBean.EvaluatesBean> evaluatesList = data.getEvaluates();
        if (evaluatesList == null || evaluatesList.isEmpty()) {
            evaluateList.setVisibility(View.GONE);
        } else {
            evaluateList.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
        evaluateList.setLayoutManager(layoutManager);
        evaluateList.setAdapter(new EvaluateListAdapter(activityContext, evaluatesList));
    }

    /**
     * Writes each station's straight-line distance from the location, in whole metres, truncated
     * from DistanceUtil's double result. It does nothing if either argument is null.
     */
    private void computeDistances(List<StationBean> stationBeans, BDLocation location) {
        if (stationBeans == null || location == null) {
            return;
        }
        LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        for (StationBean stationBean : stationBeans) {
            // Station coordinates are strings, so a null or non-numeric value throws here.
            LatLng destinationLatLng = new LatLng(Double.valueOf(stationBean.getLatitude()), Double.valueOf(stationBean.getLongitude()));
            int distanceToStation = (int) DistanceUtil.getDistance(userLatLng, destinationLatLng);
            stationBean.setDistance(distanceToStation);
        }
    }

    /**
     * Negative margins widen the scroll content past its parent by the given amount on each side.
     * The content's layout params must be FrameLayout params, or the cast throws.
     */
    final void setScrollContentMargin(int horizontalMargin) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollContentContainer.getLayoutParams();
        layoutParams.setMargins(-horizontalMargin, 0, -horizontalMargin, 0);
        scrollContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Copies the style asset into the files directory, replacing any earlier copy, and points
     * MapView at that copy. The asset is read in one call sized by available(). The path is set
     * after the copy attempt even when an IOException was logged.
     */
    private void copyMapStyle(Context context, String mapStyleFile) {
        InputStream assetInput = null;
        FileOutputStream outputStream = null;
        String destinationPath = null;
        try {
            assetInput = context.getAssets().open("customConfigdir/" + mapStyleFile);
            byte[] styleData = new byte[assetInput.available()];
            assetInput.read(styleData);
            destinationPath = context.getFilesDir().getAbsolutePath();
            File styleFile = new File(destinationPath + "/" + mapStyleFile);
            if (styleFile.exists()) {
                styleFile.delete();
            }
            styleFile.createNewFile();
            outputStream = new FileOutputStream(styleFile);
            outputStream.write(styleData);
            Logger.d("地图样式文件copy成功");
        } catch (IOException ioException) {
            ioException.printStackTrace();
            Logger.d("地图样式文件copy失败");
        } finally {
            try {
                if (assetInput != null) {
                    assetInput.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.d("设置的地图风格样式文件:" + destinationPath + "/" + mapStyleFile);
        MapView.setCustomMapStylePath(destinationPath + "/" + mapStyleFile);
    }

    /**
     * "location" and "gps" are the values of Context.LOCATION_SERVICE and
     * LocationManager.GPS_PROVIDER. With GPS off the user is sent to the settings dialog;
     * otherwise route planning starts.
     */
    private void handleNavigationClick(StationDetailBean.DataBean stationDetail) {
        LocationManager locationManager = (LocationManager) getSystemService("location");
        if (!locationManager.isProviderEnabled("gps")) {
            showGpsDialog();
        } else {
            planRouteToStation(stationDetail);
        }
    }

    /**
     * Shows a loading dialog, then posts the scanned code as a JSON body. The dialog and the Gson
     * instance go to ScanQrcodeCallback. The latitude, longitude and city arguments are accepted
     * but not put into the request.
     */
    final void queryStationByQrcode(String qrcode, String latitude, String longitude, String currentCityName) {
        Map<String, String> qrcodeParams;
        Dialog loadingDialog = ProgressDialogs.createLoadingDialog(this, "正在查询油站油枪信息", true, null);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
        qrcodeParams = new HashMap<>();
        qrcodeParams.put("qrcode", qrcode);
        String qrcodeUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/station/get/station/by/qrcode";
        Gson qrcodeGson = new Gson();
        String qrcodeBody = qrcodeGson.toJson(qrcodeParams);
        OkHttpUtils.postString().url(qrcodeUrl).addHeader("content-type", "application/json;charset:utf-8").mediaType(MediaType.parse("application/json; charset=utf-8")).content(qrcodeBody).build().execute(new ScanQrcodeCallback(this, loadingDialog, qrcodeGson));
    }

    /**
     * Each call builds its own OkHttpClient and queues the request asynchronously, so
     * ImageDownloadCallback2 runs on an OkHttp worker thread with the position tag.
     */
    private void downloadAdvertImage(String imageUrl, int position) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(imageUrl)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new ImageDownloadCallback2(this, position));
    }


    /**
     * Decodes the response into a bitmap and writes it as a quality-100 JPEG to external storage,
     * named by the current time. The path is stored under a key chosen by position, and an event
     * carrying that position is posted. A position other than 0 or 1 still writes the file but
     * records nothing.
     */
    void saveDownloadedImage(Response response, int position) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = response.body().byteStream();
            // decodeStream returns null for data it cannot decode. compress then throws a
            // NullPointerException, which reaches the Throwable branch: the streams are closed and
            // the exception is rethrown.
            Bitmap imageBitmap = BitmapFactory.decodeStream(inputStream);
            // The millisecond timestamp in the name keeps each download from overwriting the
            // previous one.
            String savePath = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + "test2.jpg";
            File imageFile = new File(savePath);
            imageFile.createNewFile();
            outputStream = new FileOutputStream(imageFile);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Logger.d("图片存储成功");
            if (position == 0) {
                SpUtils.put(this, "titleurl", savePath);
                EventBus.getDefault().post(new DownLoadImageEvent(0));
                Logger.d("头图下载成功");
            } else if (position == 1) {
                SpUtils.put(this, "tailurl", savePath);
                EventBus.getDefault().post(new DownLoadImageEvent(1));
                Logger.d("尾图下载成功");
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream == null) {
                return;
            }
            try {
                inputStream.close();
                return;
            } catch (IOException e2) {
                e2.printStackTrace();
                return;
            }
        } catch (IOException e3) {
            e3.printStackTrace();
            Logger.d("图片存储失败");
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e32) {
                    e32.printStackTrace();
                }
            }
            if (inputStream == null) {
                return;
            }
            try {
                inputStream.close();
                return;
            } catch (IOException e322) {
                e322.printStackTrace();
                return;
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3222) {
                    e3222.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e32222) {
                    e32222.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Adds a new marker on each call, so callers remove the previous one first, as
     * onActivityResult does. zIndex 12 keeps it below the station markers.
     */
    private void addDestinationMarker(LatLng destinaionLatLng) {
        if (destinaionLatLng == null) {
            return;
        }
        destinationMarkerShown = true;
        Logger.d("mDestinationMarker:" + destinationMarker);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(View.inflate(activityContext, net.zalrodor.zenvivel.R.layout.layout_search_destination, null));
        MarkerOptions markerOptions = new MarkerOptions().position(destinaionLatLng).icon(markerIcon).zIndex(12);
        destinationMarker = (Marker) baiduMap.addOverlay(markerOptions);
        destinationMarker.setPosition(destinaionLatLng);
    }


    /**
     * Required by OnGetRoutePlanResultListener; biking and indoor results are ignored.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }
}
