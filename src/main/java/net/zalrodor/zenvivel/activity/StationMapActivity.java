/*
 * Shows fuel stations on a Baidu map around the user's position and lets the user open a station's
 * details or start navigation to it. onCreate wires the views and starts a StationLoader, then
 * getLocation checks the network and location permission before refreshLocation asks
 * LocationService for a fix. Each fix moves the camera, and every time the camera settles
 * onMapStatusChangeFinish queues a station request for the new centre; onLoadDone then rebuilds
 * the markers through createStationMarkers. Tapping a marker fills and opens the bottom panel and
 * swaps the marker to a selected icon; mLastMarker and mLastIcon remember it so the next tap can
 * restore it. The panel's buttons read the chosen station back from view tags.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity;
import net.zalrodor.zenvivel.map.LocationService;
import net.zalrodor.zenvivel.map.MapUtils;
import net.zalrodor.zenvivel.map.StationLoader;
import net.zalrodor.zenvivel.model.StationListMapBean;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.utils.PermissionUtil;
import net.zalrodor.zenvivel.utils.UserActionTracker;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;
import net.zalrodor.zenvivel.widget.OilView;
import net.zalrodor.zenvivel.widget.StationMarkerView;

public class StationMapActivity extends AppCompatActivity {

    /**
     * Request codes that let onRequestPermissionsResult tell the locate flow from the navigation
     * flow.
     */
    private static final int LOCATION_REQUEST = 1;
    private static final int NAVIGATION_REQUEST = 2;

    private BaiduMap mBaiduMap;
    private ImageButton mZoomInBtn;
    private ImageButton mZoomOutBtn;
    private TextView mNavBtn;
    private CheckBox mSelectionSwitch;
    /**
     * Slides the loading text down from one own-height above into place; its end listener leaves
     * the text visible.
     */
    private TranslateAnimation mShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f);
    /**
     * Slides the loading text up by its own height; its end listener sets it to GONE.
     */
    private TranslateAnimation mHiddenAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f);
    private View mStationPanel, mDiscountLayout, mPiceLayout, mStationInfoView;
    private OilView mOil0, mOil92, mOil95, mOil98;
    private View mSplitLine2;
    private ImageView ejyicon, mJinBaoImg;
    /**
     * The user's own position marker, created lazily by markMySelf and moved on every later fix.
     */
    private Marker mMyMarker;
    private TextView discountValue;
    private ImageView stationImg;
    private TextView station_name;
    private TextView stationAddress;
    private TextView stationDistance;
    private TextView noejy;
    private TextView mDiscountText, mLoadingText;
    private RatingBar ratingbar;
    private TextView ratingValue;
    private ImageView mBigDiscountImg;
    /**
     * Only the first showLoadingView(true) call is delayed by 100 ms; after that the delay is 0.
     */
    private boolean isFirstLocating = true;
    private float mZoomDif = 0.001f; // 定位时利用这个微调缩放级别，避免地图状态没有变化时无法更新定位点

    private StationLoader mStationLoader;
    private StationMarkerView mEjyDiscountMarkerView;
    private StationMarkerView mEjyBigDiscountMarkerView;
    /**
     * Markers reused by index across loads: after createStationMarkers, entry i holds the marker
     * built for station i of the latest list.
     */
    private ArrayList<Marker> mStationMarkers = new ArrayList<>();
    /**
     * Shared icons built once in initMarkerView and recycled in onDestroy.
     */
    private BitmapDescriptor mEjyIcon;
    private BitmapDescriptor mNoejyIcon;
    private BitmapDescriptor mEjyIconSelected;
    private BitmapDescriptor mNoejyIconSelected;

    /**
     * The icon the selected marker had before it was tapped, and that marker; the next tap
     * restores it. Both are cleared whenever markers are rebuilt.
     */
    private BitmapDescriptor mLastIcon;
    private Marker mLastMarker;
    /**
     * Last located position, (0, 0) until the first fix arrives.
     */
    private LatLng mLastLatLng = new LatLng(0, 0);
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: mLoadingText must exist before any loading text is shown. initMapView
        // reads mSelectionSwitch, so the switch comes first. initMarkerView needs mBaiduMap, so
        // the map comes before it. getLocation runs last and starts the first locate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.station_map);
        context = this;
        initLoadingView();
        initSwitchView();
        initMapView();
        initMarkerView();
        initStationView();
        initStationLoader();
        getLocation(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Takes the BaiduMap from the R.id.map fragment and sets gestures, the initial zoom and the
     * listeners that drive loading and the zoom buttons.
     */
    private void initMapView() {
        SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mBaiduMap = mapFrag.getBaiduMap();

        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setCompassEnabled(true);
        settings.setZoomGesturesEnabled(true);
        settings.setOverlookingGesturesEnabled(false);

        final MapView map = mapFrag.getMapView();
        map.showZoomControls(false);

        // 调整比例尺的位置
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Context context = StationMapActivity.this;
                int dx = Convert.dp2px(context, 5); // 距离左边
                int dy = Convert.dp2px(context, 10); //离底部
                Point point = new Point(dx, dy);
                map.setScaleControlPosition(point);
            }
        });

        // Any touch on the map closes the station panel.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                hideStationPanel();
            }
        });

        // Starts at zoom 15, or 13 (a wider view) when the switch is checked; refreshLocation uses
        // the same two levels.
        int zoom = 15;
        if (mSelectionSwitch.isChecked()) {
            zoom = 13;
        }
        MapStatus ms = new MapStatus.Builder().zoom(zoom).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(u);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            // Runs each time the camera settles, whether after a drag, a zoom button or the
            // animation in refreshLocation. It calls cancelRequests and then queues a load for the
            // new centre with the current switch state, so every settled position triggers a
            // reload.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng center = mapStatus.target;
                mStationLoader.cancelRequests();
                mStationLoader.enqueueRequest(center, mSelectionSwitch.isChecked());

                // The zoom buttons are disabled at the exact max or min level. This compares
                // floats for equality, so a level only near the limit leaves the button enabled.
                if (mapStatus.zoom == mBaiduMap.getMaxZoomLevel()) {
                    mZoomInBtn.setEnabled(false);
                } else {
                    mZoomInBtn.setEnabled(true);
                }

                if (mapStatus.zoom == mBaiduMap.getMinZoomLevel()) {
                    mZoomOutBtn.setEnabled(false);
                } else {
                    mZoomOutBtn.setEnabled(true);
                }
            }
        });

        // These are looked up after the status listener is registered; that listener only runs
        // later, once the map moves.
        mZoomInBtn = (ImageButton) findViewById(R.id.zoom_in_btn);
        mZoomOutBtn = (ImageButton) findViewById(R.id.zoom_out_btn);
    }

    /**
     * Both loading animations last 1500 ms, and visibility is settled in their end callbacks.
     */
    private void initLoadingView() {
        mLoadingText = (TextView) findViewById(R.id.loading_text);
        mShowAnimation.setDuration(1500);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoadingText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mHiddenAnimation.setDuration(1500);
        mHiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoadingText.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initSwitchView() {
        mSelectionSwitch = (CheckBox) findViewById(R.id.marker_switch);
        // Changing the filter closes the panel and relocates. The resulting camera move reloads
        // stations with the new switch state and the matching zoom.
        mSelectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                MobclickAgent.onEvent(context, "Android_MapPage_SwitchFilter_hit");
                hideStationPanel();
                getLocation(null);
            }
        });
    }

    /**
     * Binds the station panel views and its three click handlers. Content is filled later by the
     * marker click listener.
     */
    private void initStationView() {
        mStationPanel = findViewById(R.id.station_info_panel);
        mStationInfoView = findViewById(R.id.station_info_layout);
        stationImg = (ImageView) findViewById(R.id.station_img);
        station_name = (TextView) findViewById(R.id.station_name);
        ejyicon = (ImageView) findViewById(R.id.ejyicon);
        mJinBaoImg = (ImageView) findViewById(R.id.jinbao_icon);
        discountValue = (TextView) findViewById(R.id.discount_value);
        ratingbar = (RatingBar) findViewById(R.id.rating_bar);
        ratingValue = (TextView) findViewById(R.id.rating_value);
        noejy = (TextView) findViewById(R.id.no_ejy_service);
        stationAddress = (TextView) findViewById(R.id.address);
        stationDistance = (TextView) findViewById(R.id.distance);

        mDiscountLayout = findViewById(R.id.discount_layout);
        mBigDiscountImg = (ImageView) findViewById(R.id.juhui_img);
        mDiscountText = (TextView) findViewById(R.id.discount_text);
        mPiceLayout = findViewById(R.id.oil_price_layout);
        mOil92 = (OilView) findViewById(R.id.oil92);
        mOil95 = (OilView) findViewById(R.id.oil95);
        mOil98 = (OilView) findViewById(R.id.oil98);
        mOil0 = (OilView) findViewById(R.id.oil0);
        mSplitLine2 = findViewById(R.id.line2);
        mNavBtn = (TextView) findViewById(R.id.nav_btn);
        final ImageButton closeBtn = (ImageButton) findViewById(R.id.close_station_panel_btn);

        mStationInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "Android_MapPage_StationDetail_hit");
                // The tag is set by the marker click listener; until a marker has been tapped it
                // is null and the click does nothing.
                StationListMapBean.DataBean.StationsBean station = (StationListMapBean.DataBean.StationsBean) view.getTag();

                if (station == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(StationMapActivity.this, KStationDetailActivity.class);
                intent.putExtra("stationId", String.valueOf(station.getStationId()));
                startActivity(intent);

                // 埋点:气泡的跳转
                new Config(EjyApp.getContext()).putInt("valueForm", 4);
                UserActionTracker.setPayWay2(4);
            }
        });

        mNavBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "Android_MapPage_Navigation_hit");
                // Navigation needs both location and storage permissions. If they are already
                // granted, startNav runs at once; otherwise the answer comes back in
                // onRequestPermissionsResult under NAVIGATION_REQUEST.
                String[] permissions = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                PermissionUtil.checkSelfPermissions(StationMapActivity.this, permissions, NAVIGATION_REQUEST,
                        "需要使用位置信息和手机存储", new PermissionUtil.PermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                startNav();
                            }
                        });
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel at once, with no closing animation.
                mStationPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Navigates to the station stored in mNavBtn's tag and does nothing if no station was chosen
     * or either coordinate is empty. A non-zero Baidu Map client version takes the client route
     * with the raw coordinate strings. Otherwise the strings are parsed into a BDLocation for
     * local navigation, and Double.parseDouble throws on non-numeric text.
     */
    private void startNav() {
        StationListMapBean.DataBean.StationsBean station = (StationListMapBean.DataBean.StationsBean) mNavBtn.getTag();
        if (station == null) {
            return;
        }
        if (!TextUtils.isEmpty(station.getLatitude()) && !TextUtils.isEmpty(station.getLongitude())) {
            if (OpenClientUtil.getBaiduMapVersion(context) != 0) { // 判断百度地图客户端版本
                MapUtils.openBaiduClientNavigation(context, station.getLatitude(), station.getLongitude());
            } else {
                BDLocation location = new BDLocation();
                location.setLatitude(Double.parseDouble(station.getLatitude()));
                location.setLongitude(Double.parseDouble(station.getLongitude()));
                MapUtils.openLocalNavigation(this, location);
            }
        }
    }

    private void initStationLoader() {
        // The Handler is created on the main thread and handed to the loader. start() and
        // getLooper() are called before the done listener is set.
        mStationLoader = new StationLoader(this, new Handler());
        mStationLoader.start();
        mStationLoader.getLooper();
        mStationLoader.setOnLoadDoneListener(new StationLoader.OnLoadDoneListener() {
            @Override
            public void onLoadDone(StationListMapBean stationListBean) {
                // Results arriving after the activity began finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                // A code other than 200 or null data shows the failure text and leaves the
                // existing markers as they are.
                if (stationListBean.getCode() != 200 || stationListBean.getData() == null) {
                    showLoadingView(false, getString(R.string.get_data_fail));
                    return;
                }
                showLoadingView(false, getString(R.string.loading_done));
                createStationMarkers(stationListBean.getData().getStations());
            }
        });
    }

    /**
     * Null or empty lists return at once, so the markers already on the map stay. Otherwise it
     * clears the remembered selection, updates or adds one marker per station index, and removes
     * markers beyond the list size. For example, with 5 markers and a list of 3, markers 0 to 2
     * get new icons and positions, and 3 and 4 are removed from the map.
     */
    public void createStationMarkers(List<StationListMapBean.DataBean.StationsBean> stationList) {
        if (stationList == null || stationList.isEmpty()) {
            return;
        }

        mLastIcon = null;
        mLastMarker = null;

        int size = stationList.size();
        for (int i = 0; i < size; i++) {
            StationListMapBean.DataBean.StationsBean station = stationList.get(i);
            if (station == null || TextUtils.isEmpty(station.getLatitude()) || TextUtils.isEmpty(station.getLongitude())) {
                continue;
            }
            // Icon choice: non-supporting stations get mNoejyIcon; supporting stations without a
            // discount get mEjyIcon. A discount with an empty max-discount description uses the
            // regular discount view, and a non-empty one uses the big-discount view. Both show the
            // discount text followed by 折.
            BitmapDescriptor icon = mEjyIcon;
            if (station.isIsSupportEJY()) {

                if (!station.isIsDiscount()) {
                    icon = mEjyIcon;
                } else if (TextUtils.isEmpty(station.getMaxDiscountDesc())) { // 普通折扣
                    mEjyDiscountMarkerView.setSelected(false);
                    mEjyDiscountMarkerView.setText(station.getDiscount() + "折");
                    // The shared view is snapshotted right after setText, so each station gets its
                    // own descriptor with its own text.
                    icon = BitmapDescriptorFactory.fromView(mEjyDiscountMarkerView);
                } else { // 大额折扣
                    mEjyBigDiscountMarkerView.setSelected(false);
                    mEjyBigDiscountMarkerView.setText(station.getDiscount() + "折");
                    icon = BitmapDescriptorFactory.fromView(mEjyBigDiscountMarkerView);
                }
            } else {
                icon = mNoejyIcon;
            }

            LatLng latLng = new LatLng(Double.parseDouble(station.getLatitude()), Double.parseDouble(station.getLongitude()));
            Marker marker = null;
            if (mStationMarkers.size() <= i) {
                // zIndex 16 is below the 18 that markMySelf gives the user's own marker.
                MarkerOptions options = new MarkerOptions().position(latLng).icon(icon).zIndex(16);
                marker = (Marker) mBaiduMap.addOverlay(options);
                mStationMarkers.add(marker);
            } else {
                marker = mStationMarkers.get(i);
                marker.setIcon(icon);
                marker.setPosition(latLng);
            }

            // The station is stored under "info"; the marker click listener reads it back, and
            // markers without it are ignored there.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", station);
            marker.setExtraInfo(bundle);
        }

        while (mStationMarkers.size() > stationList.size()) {
            mStationMarkers.remove(mStationMarkers.size() - 1).remove(); // 剩余的marker移除掉
        }
    }

    /**
     * A single StationMarkerView is reused to capture four static icons. Type 1 unselected gives
     * mEjyIcon, type 1 selected gives mEjyIconSelected, type 4 selected gives mNoejyIconSelected,
     * and type 4 unselected gives mNoejyIcon. Each fromView captures the view's state at that
     * moment, so the order of setters matters. The two discount views stay live because their text
     * changes per station.
     */
    private void initMarkerView() {
        StationMarkerView markerView = new StationMarkerView(context);
        markerView.setViewType(1);
        mEjyIcon = BitmapDescriptorFactory.fromView(markerView);

        markerView.setSelected(true);
        mEjyIconSelected = BitmapDescriptorFactory.fromView(markerView);

        markerView.setViewType(4);
        mNoejyIconSelected = BitmapDescriptorFactory.fromView(markerView);

        markerView.setSelected(false);
        mNoejyIcon = BitmapDescriptorFactory.fromView(markerView);

        mEjyDiscountMarkerView = new StationMarkerView(context);
        mEjyDiscountMarkerView.setViewType(2);

        mEjyBigDiscountMarkerView = new StationMarkerView(context);
        mEjyBigDiscountMarkerView.setViewType(3);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MobclickAgent.onEvent(context, "Map_oil_station_Icon_hits");
                MobclickAgent.onEvent(context, "Android_MapPage_Bubble_hit");
                Bundle bundle = marker.getExtraInfo();
                // Markers without extra info, such as the user's own marker, return false and
                // leave the panel untouched.
                if (bundle == null) {
                    return false;
                }

                // Restores the previously tapped marker to its earlier icon before this marker
                // becomes the selection.
                if (mLastIcon != null && mLastMarker != null) {
                    mLastMarker.setIcon(mLastIcon);
                }
                mLastIcon = marker.getIcon();
                mLastMarker = marker;

                StationListMapBean.DataBean.StationsBean station = (StationListMapBean.DataBean.StationsBean) marker.getExtraInfo().get("info");
                station_name.setText(station.getStationName());
                stationAddress.setText(station.getStationAddress());
                stationDistance.setText(station.getDistince());
                // The same station goes into both tags, for startNav and for the detail click.
                mNavBtn.setTag(station);
                mStationInfoView.setTag(station);

                mStationPanel.setVisibility(View.VISIBLE);
                mStationPanel.startAnimation(AnimationUtils.loadAnimation(StationMapActivity.this, R.anim.station_buttom_open));

                if (station.isIsSupportEJY()) { // 是易捷油站
                    noejy.setVisibility(View.GONE);
                    ejyicon.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadBitmap(StationMapActivity.this, station.getPicUrl(), stationImg);// 加载站图片

                    // A non-empty star string is parsed with Float.valueOf for the bar and also
                    // shown as text. A missing value still shows the bar, at 0, but hides the
                    // number.
                    if (!TextUtils.isEmpty(station.getStarNum())) {
                        ratingbar.setVisibility(View.VISIBLE);
                        ratingbar.setRating(Float.valueOf(station.getStarNum()));
                        ratingValue.setVisibility(View.VISIBLE);
                        ratingValue.setText(station.getStarNum());
                    } else {
                        ratingbar.setVisibility(View.VISIBLE);
                        ratingbar.setRating(0);
                        ratingValue.setVisibility(View.GONE);
                    }

                    // Same three-way choice as in createStationMarkers, but with the views in the
                    // selected state.
                    BitmapDescriptor icon;
                    if (!station.isIsDiscount()) {
                        icon = mEjyIconSelected;
                    } else if (TextUtils.isEmpty(station.getMaxDiscountDesc())) { // 普通折扣
                        mEjyDiscountMarkerView.setSelected(true);
                        mEjyDiscountMarkerView.setText(station.getDiscount() + "折");
                        icon = BitmapDescriptorFactory.fromView(mEjyDiscountMarkerView);
                    } else { // 大额折扣
                        mEjyBigDiscountMarkerView.setSelected(true);
                        mEjyBigDiscountMarkerView.setText(station.getDiscount() + "折");
                        icon = BitmapDescriptorFactory.fromView(mEjyBigDiscountMarkerView);
                    }
                    marker.setIcon(icon);
                    initDiscountViews(station);
                } else { // 无易捷油站
                    marker.setIcon(mNoejyIconSelected);
                    noejy.setVisibility(View.VISIBLE);//显示无易捷服务
                    ejyicon.setVisibility(View.GONE);
                    discountValue.setVisibility(View.GONE);
                    mJinBaoImg.setVisibility(View.GONE);
                    ratingbar.setVisibility(View.GONE);
                    ratingValue.setVisibility(View.GONE);
                    stationImg.setImageResource(R.drawable.erefuel_olistationpic160x120_list);

                    // 折扣信息隐藏
                    mDiscountLayout.setVisibility(View.GONE);
                    mPiceLayout.setVisibility(View.GONE);
                    mOil0.setVisibility(View.GONE);
                    mOil92.setVisibility(View.GONE);
                    mOil95.setVisibility(View.GONE);
                    mOil98.setVisibility(View.GONE);
                    mSplitLine2.setVisibility(View.GONE);
                }

                return true;
            }
        });
    }

    /**
     * Called only for supporting stations. Discounted stations show the discount row with the
     * lowest-enjoy text and then the prices. The big-discount case shows the jinbao image and a
     * 30x18 dp juhui badge. The regular case shows the discount text and a 16x16 dp less_pay
     * badge. Stations without a discount hide every discount and price view.
     */
    private void initDiscountViews(StationListMapBean.DataBean.StationsBean station) {
        if (station.isIsDiscount()) {
            mDiscountLayout.setVisibility(View.VISIBLE);
            mDiscountText.setText(getString(R.string.discount_text, station.getLowestEnjoy()));
            mSplitLine2.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(station.getMaxDiscountDesc())) { // 大额折扣
                mJinBaoImg.setVisibility(View.VISIBLE);
                discountValue.setVisibility(View.GONE);
                mBigDiscountImg.setBackgroundResource(R.drawable.icon_juhui);

                ViewGroup.LayoutParams params = mBigDiscountImg.getLayoutParams();
                params.width = Convert.dp2px(context, 30);
                params.height = Convert.dp2px(context, 18);
            } else {
                mJinBaoImg.setVisibility(View.GONE);
                discountValue.setVisibility(View.VISIBLE);
                discountValue.setText(station.getDiscount() + "折");
                mBigDiscountImg.setBackgroundResource(R.drawable.less_pay);

                ViewGroup.LayoutParams params = mBigDiscountImg.getLayoutParams();
                params.width = Convert.dp2px(context, 16);
                params.height = Convert.dp2px(context, 16);
            }

            // 油价
            mPiceLayout.setVisibility(View.VISIBLE);
            initPriceView(station.getOilPriceListI());
        } else {
            mJinBaoImg.setVisibility(View.GONE);
            discountValue.setVisibility(View.GONE);
            mDiscountLayout.setVisibility(View.GONE);
            mPiceLayout.setVisibility(View.GONE);
            mOil0.setVisibility(View.GONE);
            mOil92.setVisibility(View.GONE);
            mOil95.setVisibility(View.GONE);
            mOil98.setVisibility(View.GONE);
            mSplitLine2.setVisibility(View.GONE);
        }
    }

    /**
     * All four price views are hidden first, so only codes present in the list reappear. Codes
     * other than 92#, 95#, 98# and 0# are ignored, and a repeated code ends with the last price
     * seen.
     */
    private void initPriceView(List<StationListMapBean.DataBean.StationsBean.OilPrice2> prices) {
        mOil0.setVisibility(View.GONE);
        mOil92.setVisibility(View.GONE);
        mOil95.setVisibility(View.GONE);
        mOil98.setVisibility(View.GONE);
        if ((prices == null || prices.isEmpty())) {
            return;
        }
        for (StationListMapBean.DataBean.StationsBean.OilPrice2 price : prices) {
            OilView view = null;
            if ("92#".equals(price.getOilCode())) {
                view = mOil92;
            } else if ("95#".equals(price.getOilCode())) {
                view = mOil95;
            } else if ("98#".equals(price.getOilCode())) {
                view = mOil98;
            } else if ("0#".equals(price.getOilCode())) {
                view = mOil0;
            }

            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.setOilPrice(price.getReducePrice());
            }
        }
    }

    /**
     * Null positions are ignored. The marker is inflated once from my_map_point, and later calls
     * only move it.
     */
    private void markMySelf(LatLng location) {
        if (location == null) {
            return;
        }

        if (mMyMarker == null) {
            View view = View.inflate(context, R.layout.my_map_point, null);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(view);
            MarkerOptions options = new MarkerOptions().position(location).icon(icon).zIndex(18);
            mMyMarker = (Marker) mBaiduMap.addOverlay(options);
        }
        mMyMarker.setPosition(location);
    }

    /**
     * Takes a View so it can act as a click handler; onCreate and the switch pass null. Without
     * network it returns before any locate or loading text. With permission already granted it
     * goes straight to refreshLocation; otherwise the result comes through
     * onRequestPermissionsResult under LOCATION_REQUEST.
     */
    public void getLocation(View view) {
        hideStationPanel();
        boolean isNetOK = NetHelper.state(context, true, null);
        if (!isNetOK) {
            return;
        }
        PermissionUtil.checkSelfPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST, "",
                new PermissionUtil.PermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        refreshLocation();
                    }
                });
    }

    /**
     * Sends the location request and shows the loading text at once. The text is only hidden
     * later, by onLoadDone or by a null location.
     */
    private void refreshLocation() {
        // 查询我的位置附近的可用站
        LocationService.LocationRequest request = new LocationService.LocationRequest() {
            @Override
            public void onLocationDone(BDLocation bdLocation) {
                if (isFinishing()) {
                    return;
                }
                if (bdLocation == null) {
                    showLoadingView(false, getString(R.string.get_data_fail));
                    return;
                }

                // 记录显示的点是我的位置
                mLastLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                markMySelf(mLastLatLng);

                float zoom = 15;
                if (mSelectionSwitch.isChecked()) {
                    zoom = 13;
                }
                // mZoomDif flips sign on each fix, so with the switch off the zoom alternates
                // between 15.009 (15 + 0.01 - 0.001) and 15.011. Consecutive fixes therefore
                // always target different zoom levels.
                zoom += 0.01f;
                mZoomDif = -mZoomDif;
                zoom += mZoomDif;

                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(mLastLatLng, zoom);
                // Animating the camera is what triggers the station load, through
                // onMapStatusChangeFinish.
                mBaiduMap.animateMapStatus(update);
            }
        };
        LocationService.getLocationService(this).sendLocationRequest(request);
        showLoadingView(true, getString(R.string.loading_stations));
    }

    /**
     * Zooms one step only while below the max level; button enabling is refreshed when the camera
     * settles.
     */
    public void zoomIn(View view) {
        float maxZoom = mBaiduMap.getMaxZoomLevel();
        if (mBaiduMap.getMapStatus().zoom < maxZoom) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    public void zoomOut(View view) {
        float minZoom = mBaiduMap.getMinZoomLevel();
        if (mBaiduMap.getMapStatus().zoom > minZoom) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    /**
     * The null check covers calls made before initStationView has set the panel.
     */
    private void hideStationPanel() {
        if (mStationPanel != null && mStationPanel.getVisibility() == View.VISIBLE) {
            mStationPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The text is replaced at once in both cases. Hiding runs the slide-up animation, which sets
     * the view GONE at its end. Showing posts to the main thread, 100 ms later the first time and
     * with no delay after that, then makes the text visible and slides it in.
     */
    private void showLoadingView(boolean show, final String text) {
        mLoadingText.setText(text);
        if (!show) {
            mLoadingText.startAnimation(mHiddenAnimation);
            return;
        }

        // 首次显示时稍作延迟
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadingText.setVisibility(View.VISIBLE);
                mLoadingText.startAnimation(mShowAnimation);
            }
        }, isFirstLocating ? 100 : 0);
        isFirstLocating = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty arrays, as delivered when the request is interrupted, are ignored.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        // A negative result is treated as all granted.
        int result = PermissionUtil.verifyPermissions(context, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_REQUEST:
                if (result < 0) {
                    refreshLocation();
                } else {
                    Toast.makeText(context, R.string.no_location_permission, Toast.LENGTH_LONG).show();
                }
                break;
            case NAVIGATION_REQUEST:
                if (result < 0) {
                    startNav();
                } else if (result == 0 || result == 1) {
                    Toast.makeText(context, R.string.no_location_permission, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, R.string.no_storage_permission, Toast.LENGTH_LONG).show();
                }
                break;
            // Request codes this activity did not issue go to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Quits the loader, then recycles the four shared icons and the last remembered marker
        // icon.
        super.onDestroy();

        if (mStationLoader != null) {
            mStationLoader.quit();
        }

        if (mEjyIcon != null) {
            mEjyIcon.recycle();
        }
        if (mEjyIconSelected != null) {
            mEjyIconSelected.recycle();
        }
        if (mNoejyIcon != null) {
            mNoejyIcon.recycle();
        }
        if (mNoejyIconSelected != null) {
            mNoejyIconSelected.recycle();
        }

        if (mLastIcon != null) {
            mLastIcon.recycle();
        }
    }


}
