/*
 * Shows one filling station's details: a header with address, description, ratings, fuel prices,
 * offers and goods, above a paged list of user evaluations that can be filtered by tag. onCreate
 * reads the station passed in the intent; for supported stations it starts three background loads
 * (station info, goods, first evaluation page), each of which sets its own ready flag and calls
 * showAllView, which reveals the list only once all three have finished. Two flows share the
 * application's LocationClient: openNavi waits for a position fix and then starts turn-by-turn
 * guidance, and doScan waits for a fix and then asks the service for pump data before opening
 * ChooseGun. Evaluation paging runs through the shared page and titleID fields, which decide both
 * the next request and whether an incoming result is still current.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.EvaluateAndReply;
import ZenvivelServer.Evaluates;
import ZenvivelServer.GetEvaluatFilterTitleOutput;
import ZenvivelServer.GetOilGun0819OutPut;
import ZenvivelServer.GetStationDetailInfoOutput;
import ZenvivelServer.HomePageStationDetail;
import ZenvivelServer.OilPrice;
import ZenvivelServer.ShopGoods;
import ZenvivelServer.ShopGoodsOut;
import ZenvivelServer.StationDetailInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.BaiduNaviManager.NaviInitListener;
import com.baidu.navisdk.adapter.BaiduNaviManager.RoutePlanListener;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.task.ConcurrentTask;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.widget.InviteFrientView;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.Navigation;

/**
 * Detail screen for a single station, fed by the serializable "stationDetail" extra and the int
 * "cartype" extra.
 */
public class StationDeatil150608 extends Activity {
    /**
     * View id given to the "all" tag and sent as the title filter when no tag is selected.
     */
    private static final int ALL_TITLE_ID = -1;
    /**
     * Id of the shown station, copied from the intent's station detail and sent with every service
     * request.
     */
    private int station_ID;
    /**
     * Car type from the intent, -1 when the extra is absent; passed to the station-info call and
     * forwarded to ChooseGun.
     */
    private int cartype;
    /**
     * List header holding all station details; inflated in initView and filled by showHead,
     * initScrollView and initEvaluateTitiles.
     */
    View head;
    /**
     * List footer with a status text and a progress bar; added to the list only once evaluation
     * tags exist.
     */
    View foot;
    private TextView foottext;
    Config config;
    /**
     * Shared location client taken from the application in prepareLocation; both location flows
     * register listeners on it.
     */
    private LocationClient mLocationClient;
    /**
     * Non-null only while doScan is waiting for a fix; onDestroy uses it to decide whether to stop
     * and unregister.
     */
    private BDLocationListener stationLocationListener;
    /**
     * Goods result written by OilProductTask on its background thread and read in its
     * onPostExecute.
     */
    ShopGoodsOut shopGoodout;

    /**
     * Station summary from the intent; its name, address and coordinates are used before any
     * network data arrives.
     */
    HomePageStationDetail homePageStationDetail;
    /**
     * Full station details from GetStationInfo; stays null if that request fails, in which case
     * showHead is not called.
     */
    private StationDetailInfo stationInfo;

    @ViewInject(R.id.evaluateList)
    private ListView evaluateList;
    /**
     * Flow container in the header that receives one TextView per evaluation tag.
     */
    private InviteFrientView evaluateInfos;
    LinearLayout oilProductLayout;
    LinearLayout evaluateTitlesLayout;
    private Context mContext;
    TextView navBtn;
    /**
     * Adapter reading evaluateListContent directly, so each change to that list must be followed
     * by notifyDataSetChanged.
     */
    private stationEvaluateAdapter adapter;
    private EjyApp application;

    /**
     * Bundle key under which the route start node is handed to the guidance activity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    Dialog toChooseGunLoading;

    /**
     * Handles to the three startup loads, kept so that onDestroy and the loading dialog can cancel
     * them.
     */
    ConcurrentTask loadStationDetailTask, loadOilProductTask, loadEvaluateTask;
    Dialog loadingAllDialog;        //等待所有数据加载完成的Loading框
    private View progressBar1;

    private BitmapUtils xBitmapUtils;
    /**
     * External storage root found by initDirs; initNavi builds the navigator's folder and native
     * library path from it.
     */
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "fenlera";
    /**
     * Active evaluation filter; ALL_TITLE_ID until a tag is tapped, then that tag view's id.
     */
    private int titleID = ALL_TITLE_ID;
    /**
     * Next evaluation page to request; reset to 1 on a tag tap and raised by one after each
     * non-empty successful page.
     */
    private int page = 1;
    /**
     * Position of the last doScan fix, -1 until one arrives; getTankerInfo sends these values to
     * the service.
     */
    public double mLatitude = -1;
    public double mLongitude = -1;
    /**
     * Rows shown by the adapter; replaced whole for page 1 and appended to for later pages.
     */
    private List<Evaluates> evaluateListContent = new ArrayList<Evaluates>();
    /**
     * Tag views in order, with the "all" tag in the last slot; titleClickListener walks this array
     * to restyle them.
     */
    private TextView[] evaluateTitles = null;
    /**
     * True while a tag-triggered reload is pending; further tag taps are ignored until it finishes
     * or is cancelled.
     */
    private boolean refreshByClickTitle = false;
    /**
     * Starts true so that scrolling cannot ask for more pages before the first evaluation page has
     * arrived.
     */
    private boolean isScrollRefreshing = true;

    /**
     * Ready flags set by the three startup loads whether they succeed or fail; showAllView needs
     * all three.
     */
    private boolean headReady = false;
    private boolean oilProduceReady = false;
    private boolean evaluateReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is expected to start hidden in this layout; showAllView or the non-supported
        // branch below makes it visible.
        setContentView(R.layout.stationdetail150608);
        mContext = this;
        application = (EjyApp) getApplication();
        // Registers this screen with the application; onDestroy removes it again.
        application.addWatch(this);
        config = new Config(mContext);
        xBitmapUtils = new BitmapUtils(this);
        homePageStationDetail = (HomePageStationDetail) getIntent().getSerializableExtra("stationDetail");
        station_ID = homePageStationDetail.stationId;
        cartype = getIntent().getIntExtra("cartype", -1);
        // initView must run before prepareLocation and the loads, because the tasks write into the
        // header and footer views it creates.
        initView();
        prepareLocation();
        // Only stations with the support flag fetch details; other stations show just the list,
        // with the header's address and name.
        if (homePageStationDetail != null && homePageStationDetail.isSupportEJY) {
            loadingAllDialog.show();
            // The three loads run in parallel and finish in any order; the first evaluation
            // request uses page 1 and the "all" filter.
            loadStationDetailTask = new GetStationInfo().execute();
            loadOilProductTask = new OilProductTask().execute();
            loadEvaluateTask = new GetEvaluateByTitle().execute(station_ID, page, titleID);
        } else if (homePageStationDetail != null && !homePageStationDetail.isSupportEJY) {
            evaluateList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the navigation button usable again each time the screen comes back to the front,
        // for example after guidance has started.
        navBtn.setClickable(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any startup load still running so that its results are not applied to a screen
        // that is going away.
        if (loadStationDetailTask != null) {
            loadStationDetailTask.cancel(true);
        }
        if (loadOilProductTask != null) {
            loadOilProductTask.cancel(true);
        }
        if (loadEvaluateTask != null) {
            loadEvaluateTask.cancel(true);
        }
        // The shared client is stopped if either location flow is still waiting, and each
        // remaining listener is then unregistered and cleared.
        if (navLocationListener != null || stationLocationListener != null) {
            mLocationClient.stop();
        }
        if (navLocationListener != null) {
            mLocationClient.unRegisterLocationListener(navLocationListener);
            navLocationListener = null;
        }
        if (stationLocationListener != null) {
            mLocationClient.unRegisterLocationListener(stationLocationListener);
            stationLocationListener = null;
        }
        // Undoes the addWatch registration made in onCreate.
        application.removeWatch(this);
    }

    private void initView() {
        // Injection fills annotated fields such as evaluateList, so it has to come before the
        // scroll listener is set.
        ViewUtils.inject(this);
        evaluateList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only after scrolling has stopped, no load is running, and the last
                // row (the footer once it is added) is visible. For example, with a header, ten
                // evaluations and a footer, getCount is 12 and the request fires when position 11
                // is on screen.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (!isScrollRefreshing)
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            // Asks for the current page value, which GetEvaluateByTitle raises
                            // only after a successful non-empty page.
                            new GetEvaluateByTitle().execute(station_ID, page, titleID);
                        }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

//        加油站详情页面  增加初始化Loading框
        loadingAllDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "正在获取油站信息...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Backing out of the startup dialog cancels all three loads as well, so no ready
                // flag is set afterwards by them.
                loadingAllDialog.dismiss();
                if (loadStationDetailTask != null) {
                    loadStationDetailTask.cancel(true);
                }
                if (loadOilProductTask != null) {
                    loadOilProductTask.cancel(true);
                }
                if (loadEvaluateTask != null) {
                    loadEvaluateTask.cancel(true);
                }
            }
        });

        //  Loading框可以被返回键取消,点击屏幕其他部分不会取消
        loadingAllDialog.setCancelable(true);
        loadingAllDialog.setCanceledOnTouchOutside(false);

        head = View.inflate(mContext, R.layout.station_head, null);
        TextView address = (TextView) head.findViewById(R.id.address);
        // Filled from intent data right away, so the address shows even if the station-info
        // request fails.
        address.setText(homePageStationDetail.stationAddress);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setTitle(homePageStationDetail.stationName);
        navBtn = (TextView) head.findViewById(R.id.navi);
        oilProductLayout = (LinearLayout) head.findViewById(R.id.oil_productLayout);
        evaluateInfos = (InviteFrientView) head.findViewById(R.id.evaluateInfos);

        foot = View.inflate(mContext, R.layout.station_foot, null);
        foottext = (TextView) foot.findViewById(R.id.foottext);
        progressBar1 = foot.findViewById(R.id.progressBar1);

        // The header has to be added before setAdapter for it to appear in this list.
        evaluateList.addHeaderView(head);            //加载Header
        if (adapter == null) {
            adapter = new stationEvaluateAdapter();
        }
        evaluateList.setAdapter(adapter);
        evaluateTitlesLayout = (LinearLayout) head.findViewById(R.id.evaluate_titles_layout);
    }

    /**
     * 油站信息、商品和评价都加载完成后才显示列表
     */
    private void showAllView() {
        // The visibility check makes this run its body once: later calls from paging loads find
        // the list already visible and do nothing.
        if (headReady && oilProduceReady && evaluateReady && evaluateList.getVisibility() != View.VISIBLE) {
            if (loadingAllDialog != null && loadingAllDialog.isShowing()) {
                loadingAllDialog.dismiss();//关闭网络加载loading框
            }
            evaluateList.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("deprecation")
    public void initScrollView(List<ShopGoods> shopGoodsList) {
        LinearLayout mGallery = (LinearLayout) head.findViewById(R.id.id_gallery);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Card padding: 1 dp at the outer edge of the first and last cards, 5 dp elsewhere, so
        // neighbouring cards are 10 dp apart.
        int smallPadding = Convert.dp2px(getApplicationContext(), 1);
        int bigPadding = Convert.dp2px(getApplicationContext(), 5);

        if (shopGoodsList != null && shopGoodsList.size() > 0) {

            for (int i = 0; i < shopGoodsList.size(); i++) {
                ShopGoods shopGoods = shopGoodsList.get(i);
                View oilview = mInflater.inflate(R.layout.station_head_oil_product, null);
                // With a single item only the first branch runs, so that card gets 1 dp on the
                // left and 5 dp on the right.
                if (i == 0) {
                    oilview.setPadding(smallPadding, 0, bigPadding, 0);
                } else if (i == shopGoodsList.size() - 1) {
                    oilview.setPadding(bigPadding, 0, smallPadding, 0);
                } else {
                    oilview.setPadding(bigPadding, 0, bigPadding, 0);
                }

                ImageView img = (ImageView) oilview.findViewById(R.id.oil_product_img);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                xBitmapUtils.display(img, shopGoods.goodsUrl);
                TextView productName = (TextView) oilview.findViewById(R.id.oil_product_name);


                TextView productPrice = (TextView) oilview.findViewById(R.id.oil_product_price);
                TextView productOldPrice = (TextView) oilview.findViewById(R.id.oil_product_oldprice);

                productName.setText(shopGoods.goodsName);
                // Makes the name's background partly see-through (200 of 255) so the picture
                // beneath shows through.
                productName.getBackground().setAlpha(200);

                productPrice.setText("￥" + shopGoods.preferentialPrice);
                productOldPrice.setText("原价￥" + shopGoods.originalPrice);
                // Adds the strike-through flag to the existing paint flags without clearing the
                // others.
                productOldPrice.getPaint().setFlags(productOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                mGallery.addView(oilview);
            }
        }
    }

    /**
     * 开启导航：先定位，定位成功后初始化导航并规划路线
     *
     * @param v
     */
    public void openNavi(View v) {
        // The dialog can be cancelled; cancelling stops the client, removes the listener and
        // re-enables the button so the user can try again.
        navLoading = Iu4ProgressDialog.createLoadingDialog(mContext, "正在定位...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                mLocationClient.stop();
                if (navLocationListener != null) {
                    mLocationClient.unRegisterLocationListener(navLocationListener);
                }
                navLocationListener = null;
                navBtn.setClickable(true);
            }
        });
        navLoading.setCanceledOnTouchOutside(false);
        navLoading.show();
        navLocationListener = new BDLocationListener() {
            // Counts results for this one navigation attempt; each openNavi call creates a new
            // listener starting at zero.
            private int locationTimes = 0;

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Results that arrive after the screen has started finishing are ignored.
                if (!isFinishing()) {
                    locationTimes++;
                    // Only a network or satellite fix is accepted. Any other result type counts
                    // toward the 10-try limit.
                    if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                            || bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                        // Stops the client and clears the listener before going on, so only the
                        // first good fix starts navigation.
                        mLocationClient.stop();
                        mLocationClient.unRegisterLocationListener(this);
                        navLocationListener = null;
                        // initNavi needs the storage path that initDirs sets; when no external
                        // storage is mounted navigation is not started.
                        if (initDirs()) {
                            initNavi(bdLocation);
                        }
                    } else {
                        // Ten results without a network or satellite fix end the attempt with a
                        // message and re-enable the button.
                        if (locationTimes == 10) {
                            mLocationClient.stop();
                            mLocationClient.unRegisterLocationListener(this);
                            navLocationListener = null;
                            navLoading.dismiss();
                            Toast.makeText(StationDeatil150608.this, "定位失败", Toast.LENGTH_SHORT).show();
                            navBtn.setClickable(true);
                        }
                    }
                }
            }
        };
        // Registration comes before start so that the first result already reaches this listener.
        mLocationClient.registerLocationListener(navLocationListener);
        mLocationClient.start();
    }

    private BDLocationListener navLocationListener;
    Dialog navLoading;

    /**
     * Converts the fix and the station position from bd09ll coordinates to GCJ02, the type
     * declared on both route nodes, and plans the route between them.
     */
    private void beginNav(BDLocation start) {
        BDLocation bdLocationInCoorType2 = LocationClient.getBDLocationInCoorType(start, "bd09ll2gcj");
        BNRoutePlanNode startNode = new BNRoutePlanNode(bdLocationInCoorType2.getLongitude(), bdLocationInCoorType2.getLatitude(), "起点", null, CoordinateType.GCJ02);
        BDLocation end = new BDLocation();
        // Station coordinates come from the intent as strings and are parsed here.
        end.setLatitude(Double.parseDouble(homePageStationDetail.latitude));
        end.setLongitude(Double.parseDouble(homePageStationDetail.longitude));
        end = LocationClient.getBDLocationInCoorType(end, "bd09ll2gcj");
        BNRoutePlanNode endNode = new BNRoutePlanNode(end.getLongitude(), end.getLatitude(), homePageStationDetail.stationName, null, CoordinateType.GCJ02);
        planRoute(startNode, endNode);
    }

    /**
     * Route with start node first and end node second; when the navigator refuses to launch, a
     * toast reports the failure.
     */
    private void planRoute(BNRoutePlanNode startPoint, BNRoutePlanNode endPoint) {
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(startPoint);
        list.add(endPoint);

        boolean launched = BaiduNaviManager.getInstance().launchNavigator(this, list,
                1, true, new DemoRoutePlanListener(startPoint));

        if (!launched) {
            Toast.makeText(mContext, "路径规划失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Route-plan callback that keeps the start node so it can be handed to the guidance screen.
     */
    public class DemoRoutePlanListener implements RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // Starts the guidance activity with the start node in the bundle, then closes the
            // "locating" dialog left open since openNavi.
            Intent intent = new Intent(StationDeatil150608.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, (BNRoutePlanNode) mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
            navLoading.dismiss();
        }


        @Override
        public void onRoutePlanFailed() {
            // Re-enables the navigation button so that another try is possible.
            navBtn.setClickable(true);
            Toast.makeText(mContext, "路线规划失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 配置定位参数
     */
    private void prepareLocation() {
        mLocationClient = ((EjyApp) getApplication()).mLocationClient;  //获取Application中的LocationClient
        LocationClientOption option = new LocationClientOption();       // LocationClientOption：配置如何发起定位的一些参数
        // tempMode and tempcoor are field initializers, so they are already set when onCreate
        // calls this.
        option.setLocationMode(tempMode);                               // 设置定位模式
        option.setCoorType(tempcoor);                                   // 设置返回定位结果是百度经纬度
        int span = 1000;
        // Asks the client for a new position every 1000 ms until stop is called, which is what
        // lets the listeners count attempts.
        option.setScanSpan(span);                                       // 设置发起定位请求的间隔时间
        // Options are set on the shared client, so they apply to both the navigation and the scan
        // flow.
        mLocationClient.setLocOption(option);                           //  LocationClient设置
    }

    private LocationMode tempMode = LocationMode.Hight_Accuracy;
    private String tempcoor = "bd09ll";


    /**
     * Stores the storage root and makes sure the navigator folder exists under it; returns false
     * when no external storage is mounted or creating the folder throws.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath != null) {
            File f = new File(mSDCardPath, APP_FOLDER_NAME);
            if (!f.exists()) {
                try {
                    f.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void initNavi(final BDLocation location) {
        // The native library path and the navigator's data folder both live under the storage root
        // found by initDirs.
        BaiduNaviManager.getInstance().setNativeLibraryPath(mSDCardPath + "/BaiduNaviSDK_SO");
        // Only initSuccess does anything: it hands the fix on to beginNav. The other callbacks are
        // left empty.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {

            }

            @Override
            public void initSuccess() {
                beginNav(location);
            }

            @Override
            public void initStart() {

            }

            @Override
            public void initFailed() {

            }
        }, null);
    }

    /**
     * 显示详情
     */
    private void showHead() {
        //本站是否支持易加油服务
        if (stationInfo.supportEjy) {
            TextView infos = (TextView) head.findViewById(R.id.infos);
            infos.setText(stationInfo.stationDesc);
            TextView phone = (TextView) head.findViewById(R.id.phone);
            phone.setText(stationInfo.stationphone);
            RelativeLayout descll = (RelativeLayout) head.findViewById(R.id.descll);
            descll.setVisibility(View.VISIBLE);

            ImageView img = (ImageView) head.findViewById(R.id.img);
            xBitmapUtils.display(img, stationInfo.picUrl);

            TextView evaluateText = (TextView) head.findViewById(R.id.evaluateText);
            TextView wupingjia = (TextView) head.findViewById(R.id.wupingjia);
            RelativeLayout evaluteLL = (RelativeLayout) head.findViewById(R.id.evaluteLL);
            RatingBar ratingbar = (RatingBar) head.findViewById(R.id.ratingbar);

            // starNum is a string; a value above zero fills the rating bar and text, while zero
            // shows the wupingjia view and hides the rating block.
            if (Float.valueOf(stationInfo.starNum) > 0) {
                ratingbar.setRating(Float.parseFloat(stationInfo.starNum));
                evaluateText.setText(stationInfo.starNum);
                wupingjia.setVisibility(View.GONE);
                evaluteLL.setVisibility(View.VISIBLE);
            } else {
                ratingbar.setRating(0);
                wupingjia.setVisibility(View.VISIBLE);
                evaluteLL.setVisibility(View.INVISIBLE);
            }


            TextView evaluateText3 = (TextView) head.findViewById(R.id.evaluateText3);
            evaluateText3.setText(stationInfo.evaluateNum + "条评价");
            TextView oilcontent = (TextView) head.findViewById(R.id.oilcontent);
            String oilText = "经营：";
            for (int i = 0; i < stationInfo.oilCodeList.size(); i++) {
                oilText += stationInfo.oilCodeList.get(i) + "　";
            }
            oilcontent.setText(oilText);
            // 这一部分属于Station细分中的详情部分
            RelativeLayout stationDetailHead = (RelativeLayout) head.findViewById(R.id.station_detail_head);
            stationDetailHead.setVisibility(View.VISIBLE);
            RelativeLayout targetLL;
            ImageView youhuiimg;
            TextView activititle;
            TextView oilPriceDesc = null;

            // Picks one of two header blocks: youhuiLL with its price text when per-fuel
            // reductions exist, notextLL otherwise.
            if (stationInfo.oilPriceListI != null && stationInfo.oilPriceListI.size() > 0) {
                targetLL = (RelativeLayout) head.findViewById(R.id.youhuiLL);
                oilPriceDesc = (TextView) head.findViewById(R.id.oilpricedesc);
                youhuiimg = (ImageView) head.findViewById(R.id.youhuiimg2);
                activititle = (TextView) head.findViewById(R.id.activititle2);
            } else {
                targetLL = (RelativeLayout) head.findViewById(R.id.notextLL);
                youhuiimg = (ImageView) head.findViewById(R.id.youhuiimg);
                activititle = (TextView) head.findViewById(R.id.activititle);
            }
            targetLL.setVisibility(View.VISIBLE);

            // Only an offer text different from this fixed label is shown, in red; the offer icon
            // is also swapped when cartype is below 2.
            if (!stationInfo.preferential.equals("易加油快捷支付")) {
                if (cartype < 2) {
                    youhuiimg.setBackgroundResource(R.drawable.erefuel_icon_offer50x50);
                }
                activititle.setText(stationInfo.preferential);
                activititle.setTextColor(0xffff6464);
            }

            String oilPriceStr = "";
            // Builds "code -reduce元/L" for each fuel, joined by ", "; codes X and Y with
            // reductions 0.3 and 0.2 give "X -0.3元/L, Y -0.2元/L".
            if (stationInfo.oilPriceListI != null && stationInfo.oilPriceListI.size() > 0) {
                for (int i = 0; i < stationInfo.oilPriceListI.size(); i++) {
                    OilPrice op = stationInfo.oilPriceListI.get(i);
                    oilPriceStr += op.oilCode;
                    if (i == stationInfo.oilPriceListI.size() - 1) {
                        oilPriceStr += " -" + op.reducePrice + "元/L";
                    } else {
                        oilPriceStr += " -" + op.reducePrice + "元/L, ";
                    }
                }
                int lastidx = 0;
                SpannableString str = new SpannableString(oilPriceStr);
                // Colours in green the text from the start up to and including the first '#'.
                str.setSpan(new ForegroundColorSpan(0xff00b464), lastidx, oilPriceStr.indexOf("#") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //加第二个
                lastidx = oilPriceStr.indexOf("#") + 1;
                // Each later span starts just after the next comma following the previous '#' and
                // ends just after the next '#', so at most three fuel labels are coloured.
                str.setSpan(new ForegroundColorSpan(0xff00b464), oilPriceStr.indexOf(",", lastidx) + 1, oilPriceStr.indexOf("#", lastidx) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //加第三个
                lastidx = oilPriceStr.indexOf("#", lastidx) + 1;
                str.setSpan(new ForegroundColorSpan(0xff00b464), oilPriceStr.indexOf(",", lastidx) + 1, oilPriceStr.indexOf("#", lastidx) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                oilPriceDesc.setText(str);
                oilPriceDesc.setVisibility(View.VISIBLE);
            }


            // All activity lines go into one TextView, each starting with "◆", with newlines
            // between them and none after the last.
            if (stationInfo.activityList.size() > 0) {
                LinearLayout youhuiinfos = (LinearLayout) head.findViewById(R.id.youhuiinfos);
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                String str = "";

                rl.setMargins(0, Convert.dp2px(mContext, 10), 0, Convert.dp2px(mContext, 10));

                for (int i = 0; i < stationInfo.activityList.size(); i++) {
                    if (i == stationInfo.activityList.size() - 1) {
                        str += ("◆" + stationInfo.activityList.get(i));
                    } else {
                        str += ("◆" + stationInfo.activityList.get(i) + "\n");
                    }
                }
                TextView tv = new TextView(mContext);
                tv.setTextColor(getResources().getColor(R.color.black_100));
                tv.setText(str);
                tv.setLineSpacing(Convert.dp2px(mContext, 5), 1);
                youhuiinfos.addView(tv, rl);
                youhuiinfos.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Applies page 1 of a result: builds the tag row the first time, then replaces the list
     * content and sets the footer text.
     */
    private void initEvaluateTitiles(GetEvaluatFilterTitleOutput evaluate) {
        // Tags are built only while the container is empty, so later tag taps and page-1 reloads
        // keep the existing tags and only swap the rows.
        if (evaluateInfos.getChildCount() == 0) {
            //第一次获得评价时，要确定评价的标签
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            rl.setMargins(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10));
            // One slot per tag plus one for "all"; three tags give an array of four, with indexes
            // 0 to 2 for tags and 3 for "all".
            evaluateTitles = new TextView[evaluate.checkEvaluatTitleListI.size() + 1];
            //加标签
            for (int i = 0; i < evaluate.checkEvaluatTitleListI.size(); i++) {
                int titleId = evaluate.checkEvaluatTitleListI.get(i).titleId;
                String titleName = evaluate.checkEvaluatTitleListI.get(i).titleName;
                String titleNum = evaluate.checkEvaluatTitleListI.get(i).titleAmount;
                String titleText = titleName + "(" + titleNum + ")";
                evaluateTitles[i] = new TextView(mContext);
                // Uses the tag id as the view id so that titleClickListener can read the filter
                // straight from the tapped view.
                evaluateTitles[i].setId(titleId);
                evaluateTitles[i].setText(titleText);
                evaluateTitles[i].setPadding(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10));
                setTitleUnchecked(evaluateTitles[i]);
                evaluateTitles[i].setOnClickListener(titleClickListener);
                evaluateInfos.addView(evaluateTitles[i], rl);
            }
            // "All" and the footer are added only when at least one tag exists; without tags the
            // footer is never attached.
            if (evaluate.checkEvaluatTitleListI.size() > 0) {
                //加全部
                evaluateTitles[evaluateTitles.length - 1] = new TextView(mContext);
                evaluateTitles[evaluateTitles.length - 1].setId(ALL_TITLE_ID);
                evaluateTitles[evaluateTitles.length - 1].setText("全部");
                evaluateTitles[evaluateTitles.length - 1].setPadding(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10));
                // "All" starts checked, matching the ALL_TITLE_ID filter used for the first
                // request.
                setTitleChecked(evaluateTitles[evaluateTitles.length - 1]);
                evaluateTitles[evaluateTitles.length - 1].setOnClickListener(titleClickListener);
                evaluateInfos.addView(evaluateTitles[evaluateTitles.length - 1], rl);
                if (evaluateTitlesLayout.getVisibility() != View.VISIBLE)
                    evaluateTitlesLayout.setVisibility(View.VISIBLE);
                evaluateList.addFooterView(foot);            //加载Footer
            }
        }
        // The list is replaced, not appended to, because this path handles page 1 of a new load or
        // a new filter.
        evaluateListContent = evaluate.evaluatesListI;
        adapter.notifyDataSetChanged();
        progressBar1.setVisibility(View.GONE);
        // An empty first page leaves the footer showing a "no matching evaluations" note in place
        // of rows.
        if (evaluateListContent.size() == 0) {
            foottext.setText("经过筛选，没有找到有具体理由的评价哦~");
            foottext.setVisibility(View.VISIBLE);
        } else {
            foottext.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a tag as selected: white text on the checked background.
     */
    private void setTitleChecked(View v) {
        ((TextView) v).setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.title_checked);
    }

    /**
     * Marks a tag as not selected: green text on the unchecked background.
     */
    private void setTitleUnchecked(View v) {
        ((TextView) v).setTextColor(getResources().getColor(R.color.evaluate_green));
        v.setBackgroundResource(R.drawable.title_unchecked);
    }

    OnClickListener titleClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            //单击某评价标签
            if (!refreshByClickTitle) {
                // Restyles every tag so that only the tapped one looks checked.
                for (TextView tv : evaluateTitles) {
                    if (tv == v) {
                        setTitleChecked(tv);
                    } else {
                        setTitleUnchecked(tv);
                    }
                }
                refreshByClickTitle = true;
                // A new filter starts again from page 1; the page-1 result then replaces the list
                // through initEvaluateTitiles.
                page = 1;
                titleID = v.getId();
                new GetEvaluateByTitle().execute(station_ID, page, titleID);
            }
        }
    };

    /**
     * 定位成功后获取油枪信息并跳转到选枪页面
     */
    @SuppressWarnings("deprecation")
    public void doScan(View v) {
        Config config = new Config(mContext);
        final int user_ID_Int = config.getUser_ID_Int();
        if (user_ID_Int != -1) {
            // Cancelling this dialog stops the client and removes the listener, which ends the
            // scan flow.
            toChooseGunLoading = Iu4ProgressDialog.createLoadingDialog(mContext, "正在跳转...", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    mLocationClient.stop();
                    if (stationLocationListener != null) {
                        mLocationClient.unRegisterLocationListener(stationLocationListener);
                    }
                    stationLocationListener = null;
                }
            });
            toChooseGunLoading.setCanceledOnTouchOutside(false);
            toChooseGunLoading.show();
            stationLocationListener = new BDLocationListener() {
                // Counts results for this one scan attempt; a new listener starting at zero is
                // created on each tap.
                private int locationTimes = 0;

                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (!isFinishing()) {
                        locationTimes++;
                        // Same rule as openNavi: only a network or satellite fix proceeds, and 10
                        // other results end the attempt.
                        if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                                || bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                            // The first usable fix stops the client and clears the listener so the
                            // service is asked once.
                            mLocationClient.stop();
                            mLocationClient.unRegisterLocationListener(this);
                            stationLocationListener = null;
                            if (toChooseGunLoading != null && toChooseGunLoading.isShowing()) {
                                toChooseGunLoading.dismiss();
                            }
                            // The fix is stored in fields before the task starts because
                            // getTankerInfo reads mLatitude and mLongitude in doInBackground.
                            mLatitude = bdLocation.getLatitude();
                            mLongitude = bdLocation.getLongitude();
                            // Sends the station's qrCode and the user id; this reads stationInfo,
                            // which GetStationInfo fills.
                            String[] param = {stationInfo.qrCode, user_ID_Int + ""};
                            new getTankerInfo().execute(param);
                        } else {
                            // After ten results without a usable fix the attempt ends with a
                            // "network busy" toast.
                            if (locationTimes == 10) {
                                mLocationClient.stop();
                                mLocationClient.unRegisterLocationListener(this);
                                stationLocationListener = null;
                                if (toChooseGunLoading != null && toChooseGunLoading.isShowing()) {
                                    toChooseGunLoading.dismiss();
                                }
                                Toast.makeText(StationDeatil150608.this, "网络繁忙，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            };
            mLocationClient.registerLocationListener(stationLocationListener);
            mLocationClient.start();
        } else {
            Toast.makeText(mContext, "服务器繁忙，请稍候重试!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the service for pump and coupon data for the scanned station and opens ChooseGun when
     * the answer reports success.
     */
    public class getTankerInfo extends AsyncTask<String, Void, Void> {

        private EjyApp application;
        private GetOilGun0819OutPut oilgunCouponInfo;
        private Dialog createLoadingDialog;

        @Override
        protected void onPreExecute() {
            createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "正在跳转...", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the task means onPostExecute is not called, so no navigation
                    // happens after the user backs out.
                    cancel(true);
                }
            });
            createLoadingDialog.setCanceledOnTouchOutside(false);
            createLoadingDialog.show();
        }

        @Override
        protected Void doInBackground(String... params) {
            // With no qrCode no request is made; oilgunCouponInfo stays null and onPostExecute
            // shows the generic service failure.
            if (params[0] != null) {
                IceForE ice = new IceForE();
                AppUtils appUtils = new AppUtils(mContext);
                BasicInfov2 basicInfov2 = new BasicInfov2(2, appUtils.getUserId(), appUtils.getVersionName(),
                        appUtils.getCarType());
                // Sends the position from the last doScan fix together with the user id read again
                // from config.
                oilgunCouponInfo = ice.getOilgunAddMoreStationInfo(params[0] + "", config.getUser_ID_Int() + "", mLongitude + "", mLatitude + "", basicInfov2, 2);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (!isFinishing()) {
                if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
                    createLoadingDialog.dismiss();
                }
                if (oilgunCouponInfo != null && oilgunCouponInfo.reasonOutputI != null) {
                    // On success the full response is put in the application's DataBox before
                    // ChooseGun is opened.
                    if (oilgunCouponInfo.reasonOutputI.rst) {
                        application = (EjyApp) getApplication();
                        DataBox dataBox = application.getDataBox();
                        dataBox.setOilgunInfo(oilgunCouponInfo);
                        // When a welcome text is present, ChooseGun opens only after the dialog
                        // button is tapped, and it is started for a result with request code 99;
                        // otherwise it opens at once without a result.
                        if (!TextUtils.isEmpty(oilgunCouponInfo.vipWelcome)) {
                            IuDialog dialog = new IuDialog(mContext);
                            dialog.setTitle("提醒").setText(oilgunCouponInfo.vipWelcome).setYesClickListener("知道了", new IuDialog.OnButtonClickLister() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ChooseGun.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isNeedPrompt", oilgunCouponInfo.isNeedPrompt);
                                    bundle.putString("promptContent", oilgunCouponInfo.promptContent);
                                    bundle.putString("stationName", oilgunCouponInfo.fillingStationName);
                                    bundle.putInt("cartype", cartype);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 99);
                                }
                            });
                            dialog.show();
                        } else {
                            Intent intent = new Intent(mContext, ChooseGun.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isNeedPrompt", oilgunCouponInfo.isNeedPrompt);
                            bundle.putString("promptContent", oilgunCouponInfo.promptContent);
                            bundle.putString("stationName", oilgunCouponInfo.fillingStationName);
                            bundle.putString("stationName", oilgunCouponInfo.fillingStationName);
                            bundle.putInt("cartype", cartype);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    } else {
                        // A rejected request shows the reason the service returned.
                        Toast.makeText(mContext, oilgunCouponInfo.reasonOutputI.reason, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.service_fail, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void lookPrivacy(View v) {
        // Opens the privacy policy address from resources with a standard view intent.
        Uri content_url = Uri.parse(getResources().getString(R.string.PrivacyPolicyUrl));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 加载油站的商品
     */
    class OilProductTask extends ConcurrentTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            IceForE ice = new IceForE();
            AppUtils appUtils = new AppUtils(mContext);
            BasicInfov2 basicInfov2 = new BasicInfov2(2, appUtils.getUserId(), appUtils.getVersionName(),
                    appUtils.getCarType());
            shopGoodout = ice.getShopGoodsByStaionId(basicInfov2, station_ID);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {//UI Thread
            if (!isFinishing()) {
                // On success without items, or on failure, the goods block stays hidden.
                if (shopGoodout != null && shopGoodout.reasonOutputI.rst && shopGoodout.shopGoodsListI.size() > 0) {
                    initScrollView(shopGoodout.shopGoodsListI);
                    oilProductLayout.setVisibility(View.VISIBLE);
                }
                oilProduceReady = true;
                showAllView();
            }
        }
    }

    /**
     * Loads one page of evaluations for a station and tag, with params in the order station id,
     * page, tag id.
     */
    class GetEvaluateByTitle extends ConcurrentTask<Integer, Void, GetEvaluatFilterTitleOutput> {

        private Dialog createLoadingDialog = null;
        private int requestPage;
        private int requestTitleId;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A tag tap shows a cancellable "filtering" dialog; a scroll load shows the footer
            // spinner instead and sets isScrollRefreshing to block further scroll loads.
            if (refreshByClickTitle) {
                createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "筛选中...", true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        // Cancelling clears refreshByClickTitle so that other tags can be tapped
                        // again.
                        GetEvaluateByTitle.this.cancel(true);
                        refreshByClickTitle = false;
                    }
                });
                createLoadingDialog.setCancelable(true);
                createLoadingDialog.setCanceledOnTouchOutside(false);
                createLoadingDialog.show();
            } else {
                foottext.setText("加载中...");
                foottext.setVisibility(View.VISIBLE);
                progressBar1.setVisibility(View.VISIBLE);
                isScrollRefreshing = true;
            }
        }

        @Override
        protected GetEvaluatFilterTitleOutput doInBackground(Integer... params) {// Background Thread
            IceForE ice = new IceForE();
            AppUtils appUtils = new AppUtils(mContext);
            BasicInfov2 basicInfo = new BasicInfov2(2, appUtils.getUserId(), appUtils.getVersionName(), appUtils.getCarType());
            int stationId = params[0];
            int nextPage = params[1];
            int titleId = params[2];
            // Records what was asked for so onPostExecute can tell whether the result still
            // matches page and titleID.
            requestPage = nextPage;
            requestTitleId = titleId;
            GetEvaluatFilterTitleOutput evaluate = ice.getEvaluateByTitile(stationId, nextPage, basicInfo, titleId);
            return evaluate;
        }

        @Override
        protected void onPostExecute(GetEvaluatFilterTitleOutput evaluate) {//UI Thread
            super.onPostExecute(evaluate);
            if (!isFinishing()) {
                // Finishing a tag load re-enables tag taps; finishing any other load re-enables
                // scroll paging.
                if (refreshByClickTitle && createLoadingDialog != null && createLoadingDialog.isShowing()) {
                    createLoadingDialog.dismiss();
                    refreshByClickTitle = false;
                } else {
                    isScrollRefreshing = false;
                }
                // A result for a page or filter that is no longer current is dropped.
                if (requestPage != page || requestTitleId != titleID) {
                    return;
                }
                if (evaluate != null && evaluate.reasonOutputI.rst) {
                    // Page 1 replaces the rows; later pages are appended to the current list.
                    if (page == 1) {
                        initEvaluateTitiles(evaluate);
                    } else {
                        // An empty later page shows an "all shown" note and returns without
                        // raising page, so scrolling to the end again asks for the same page.
                        if (evaluate.evaluatesListI.size() == 0) {
                            progressBar1.setVisibility(View.GONE);
                            foottext.setText("已经为您筛选了全部有理由评价哦~");
                            return;
                        } else {
                            for (int i = 0; i < evaluate.evaluatesListI.size(); i++) {
                                evaluateListContent.add(evaluate.evaluatesListI.get(i));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // page is raised only when rows came back, so the next scroll asks for the
                    // following page.
                    if (evaluate.evaluatesListI.size() > 0) {
                        page++;
                    }
                } else {
                    // On failure the footer is hidden and a toast shows either a network hint
                    // (null result) or the service's reason.
                    foottext.setVisibility(View.GONE);
                    progressBar1.setVisibility(View.GONE);
                    if (evaluate == null) {
                        Toast.makeText(mContext, "无法获取评论,请检查网络是否开启", Toast.LENGTH_SHORT).show();
                    } else if (!evaluate.reasonOutputI.rst) {
                        Toast.makeText(mContext, evaluate.reasonOutputI.reason, Toast.LENGTH_SHORT).show();
                    }
                }
                // Set after any handled result, so the startup loading dialog also closes when the
                // first evaluation request fails.
                evaluateReady = true;
                showAllView();
            }
        }
    }

    /**
     * Serves evaluateListContent, one ItemView per evaluation, reusing recycled ItemViews.
     */
    class stationEvaluateAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return evaluateListContent.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            // getView is only called for positions below getCount, which is the size of this same
            // list.
            if (evaluateListContent != null && evaluateListContent.size() != 0) {
                Evaluates currentItem = evaluateListContent.get(position);
                if (convertView == null) {
                    ItemView itemView = new ItemView(mContext);
                    itemView.updateView(currentItem);
                    view = itemView;
                } else {
                    ((ItemView) convertView).updateView(currentItem);
                    view = convertView;
                }
            }
            return view;
        }

        /**
         * 评价列表项
         */
        class ItemView extends RelativeLayout {

            RatingBar evaRatingbar;
            TextView username;
            TextView userorder;
            TextView usertime;
            TextView evaluateTxt;
            LinearLayout expandLL;
            LinearLayout.LayoutParams relayoutParams;

            List<TextView> reViewList;

            public ItemView(Context context) {
                super(context);

                View view = View.inflate(mContext, R.layout.evaluate_items, this);

                evaRatingbar = (RatingBar) view.findViewById(R.id.evaRatingbar);
                username = (TextView) view.findViewById(R.id.username);
                userorder = (TextView) view.findViewById(R.id.userorder);
                usertime = (TextView) view.findViewById(R.id.usertime);
                evaluateTxt = (TextView) view.findViewById(R.id.evaluateTxt);
                expandLL = (LinearLayout) view.findViewById(R.id.expandLL);

                relayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                relayoutParams.topMargin = Convert.dp2px(mContext, 10);
            }

            /**
             * Fills the row from one evaluation and reuses reply TextViews left from the row's
             * earlier use.
             */
            public void updateView(Evaluates evaluates) {
                if (!TextUtils.isEmpty(evaluates.starNum + "")) //星星数目
                    evaRatingbar.setRating(Float.valueOf(evaluates.starNum));
                username.setText(evaluates.nickName);
                userorder.setText("（" + evaluates.proudctName + " " + evaluates.orderSum + "）");
                usertime.setText(evaluates.createTime);
                evaluateTxt.setText(evaluates.content);

                List<EvaluateAndReply> replyList = evaluates.evaluateAndReplyListI;
                if (replyList != null && replyList.size() > 0) {
                    if (reViewList == null) {
                        reViewList = new ArrayList<TextView>();
                    }
                    expandLL.setVisibility(View.VISIBLE);
                    // Reply views already present from earlier rows; they are reused before any
                    // new one is created.
                    int reCount = expandLL.getChildCount();//已有的回复TextView个数
                    int i = 0;
                    for (; i < replyList.size(); i++) {
                        EvaluateAndReply evaluateAndReply = replyList.get(i);
                        SpannableString str = new SpannableString(evaluateAndReply.appendTitle + " " + evaluateAndReply.appendConent);
                        // Colours the lead part: black for the title by default, blue over a fixed
                        // four-character label for type 4, green over the title for type 5.
                        switch (evaluateAndReply.type) {
                            default:
                                str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, evaluateAndReply.appendTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case 4:
                                str.setSpan(new ForegroundColorSpan(0xff0096ff), 0, "教练回复".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                            case 5:
                                str.setSpan(new ForegroundColorSpan(0xff00b464), 0, evaluateAndReply.appendTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                break;
                        }
                        TextView tv;
                        // Reuses an existing view when there is one, so a recycled row does not
                        // keep growing.
                        if (i < reCount) {
                            tv = (TextView) expandLL.getChildAt(i);
                            tv.setVisibility(View.VISIBLE);
                        } else {
                            tv = new TextView(StationDeatil150608.this);
                            tv.setLayoutParams(relayoutParams);
                            tv.setTextColor(Color.BLACK);
                            expandLL.addView(tv);
                        }
                        tv.setText(str);
                    }
                    // Hides leftover views; a row that had three replies and now has one keeps
                    // view 0 and hides views 1 and 2.
                    for (; i < reCount; i++) {
                        expandLL.getChildAt(i).setVisibility(View.GONE);
                    }
                } else {
                    expandLL.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Loads the full station details, fills the header on success and always sets headReady.
     */
    class GetStationInfo extends ConcurrentTask<Void, Void, Void> {
        private GetStationDetailInfoOutput stationDetailInfo;
        private Dialog createLoadingDialog;

        @Override
        protected Void doInBackground(Void... params) {// Background Thread

            IceForE ice = new IceForE();
            stationDetailInfo = ice.getStationDetailInfo(station_ID, cartype);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {//UI Thread
            if (!isFinishing()) {
                // A failed call leaves stationInfo as it was and skips the header; showAllView
                // still runs, so the list appears with the header's intent-based parts.
                if (stationDetailInfo != null) {
                    stationInfo = stationDetailInfo.stationDetailInfoI;
                }
                if (stationInfo != null) {
                    showHead();
                }
                if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
                    createLoadingDialog.dismiss();
                }
                headReady = true;
                showAllView();
            }
        }
    }

    /**
     * Returns the external storage root path only while the media state is mounted, and null
     * otherwise.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }


}
