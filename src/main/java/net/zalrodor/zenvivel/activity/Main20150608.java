/*
 * Main screen after login: it starts the push and core services, records the installed version
 * name, and stops setup early when the stored login flag is 0, in which case onResume sends the
 * user to the login screen. For a logged-in user it starts background tasks that check for a new
 * version, read the user's car type and fetch the profile, then builds a two-tab layout and starts
 * Baidu location. The first accepted location fix loads the home station list, and the result is
 * broadcast through BroadcastReceiverMaker. The fields page, carType, selectList, lon and lat are
 * shared between the UI thread and the list task, and mainHandler funnels tab switches, refresh,
 * next-page and reset requests into them.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.GetNewVersionOutput;
import ZenvivelServer.GetUserInfoOutput0918;
import ZenvivelServer.HomePageStationInfoDetailListOutput;
import ZenvivelServer.QueryMyInfo0730Input;
import ZenvivelServer.QueryMyInfoOutput;
import ZenvivelServer.UserIdTypeOutput;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.example.jpushdemo.ExampleUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.fragments.MainDrawer150608;
import net.zalrodor.zenvivel.activity.fragments.Myself;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.service.CoreService;
import net.zalrodor.zenvivel.task.ConcurrentTask;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.BroadcastReceiverMaker;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.CheckTextRim;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.PopMenu;

public class Main20150608 extends FragmentActivity{
	
		private Context mContext;
		private LocationClient mLocationClient;
	    public MyLocationListener mMyLocationListener;
	    private HomePageStationInfoDetailListOutput homePageStationInfoList;  //首页油站列表
	    private UserIdTypeOutput userIdType;
	    private View menuView;
	    private RelativeLayout truckll,taxill,specialTrain;
	    private ImageView   taxibtn,truckbtn,specialbtn,taxiimg,truckimg,specialimg;
	    private TextView messageCout;
	    private CheckTextRim rim1,rim2,rim3;
	    private EjyApp app;
 		private Config config;
		private Button scanbtn;
		/**
		 * Also the value sent to the station query. The filter menu maps it to select() codes: 2
		 * to taxi (1), 3 to truck (2) and 5 to special (4), and doQuery maps them back.
		 */
		private int carType=1;  //车类型（1 小客   2  出租  3 货运  5 特殊用途车）
		/**
		 * One-based page of the station list. Page 1 replaces the list and is cached, and any page
		 * above 1 is broadcast as an append.
		 */
		private int page = 1;
		private String lon, lat;
		/**
		 * Cleared by the first non-null list result. Until then, a location fix with carType 1
		 * forces the filter to just "5".
		 */
		private boolean isFirstLoading = true;
		/**
		 * Station filter codes sent to the server: "2", "5" and "3", filled by doQuery from the
		 * three menu checkboxes.
		 */
		private List<String> selectList = new ArrayList<String>();
		private VersionReleaseDialog mReleaseDialog;
		private FragmentTabHost mTabHost;
		private RadioGroup	mTabRg;
		View messageCountView;  //消息layout
		private RadioButton tb1,tb4;
	    /**
	     * Tab order matters: index 0 is selected by tab_rb_1 and index 1 by tab_rb_4 in
	     * mainHandler.
	     */
	    private final Class fragments[] = {MainDrawer150608.class,Myself.class};
 		private LocationMode tempMode = LocationMode.Hight_Accuracy;
 		private String tempcoor="bd09ll";
		/**
		 * Counts location callbacks since the last getLocation call. With a 1000 ms scan span, 10
		 * failed callbacks means about ten seconds without a usable fix.
		 */
		private int getLocatTimes=0;
		boolean locationed=false,taxiSelect=false,
				truckSelect=false,specialSelect=false;
		/**
		 * Select code of the car type currently highlighted in the menu (0, 1, 2 or 4). Tapping
		 * the same type again compares against it to clear the choice.
		 */
		private int lastID=0;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			JPushInterface.init(getApplicationContext());
			mContext = this;
			Intent msgintent_ = new Intent(this,
					CoreService.class);
			// The service and push init run before the login check, so they start even for a user
			// who is not logged in.
			startService(msgintent_);
			config = new Config(mContext);
			Editor e2 = config.edit();
			AppUtils appUtils=new AppUtils(mContext);
			String is_install=appUtils.getVersionName();
			e2.putString("is_install", is_install);//记录已安装的版本
			e2.commit();
			app = (EjyApp) getApplication();
			// Read once here, before getUserIdType and GetUserInfoTask save a new "cartype". Their
			// values only take effect on a later launch, unless doQuery or the handler changes the
			// field.
			carType = config.getInt("cartype");
			int is_login=config.getInt("is_login");
			if(is_login==0)
			{
				// Returning here leaves handler, views, the receiver and location uninitialised.
				// onResume and onDestroy rely on the login check and on exception handling, so
				// they never touch these.
				return;
			}
			handler = new mainHandler();
			initAnimations();
			initWX();
			registerMessageReceiver();
			new check().execute();//检查是否有新版本
			new getUserIdType().execute();//检查激活车的权限
			new GetUserInfoTask().execute();
			initViewsNew();
			getLocation();     //初始化百度定位
		}

		private MessageReceiver mMessageReceiver;
	    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	    public static final String KEY_TITLE = "title";
	    public static final String KEY_MESSAGE = "message";
	    public static final String KEY_EXTRAS = "extras";
	    
	    /**
	     * Registered at the highest priority for the push message action. It is only registered
	     * for logged-in users, which is why onDestroy guards the unregister.
	     */
	    public void registerMessageReceiver() {
	        mMessageReceiver = new MessageReceiver();
	        IntentFilter filter = new IntentFilter();
	        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
	        filter.addAction(MESSAGE_RECEIVED_ACTION);
	        registerReceiver(mMessageReceiver, filter);
	    }

		private IWXAPI api;
		@Override
		protected void onDestroy() {
			super.onDestroy();
			if (mLocationClient != null) {
				mLocationClient.stop();
				mLocationClient.unRegisterLocationListener(mMyLocationListener);
			}
			try {
				// When onCreate returned early, the receiver was never registered, and
				// unregisterReceiver throws IllegalArgumentException; the catch absorbs that case.
				unregisterReceiver(mMessageReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public class MessageReceiver extends BroadcastReceiver {

	        @Override
	        public void onReceive(Context context, Intent intent) {
	            // Only the custom push action is handled. Any other action delivered to this
	            // receiver is ignored.
	            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
	                String messge = intent.getStringExtra(KEY_MESSAGE);
	                String extras = intent.getStringExtra(KEY_EXTRAS);
	                StringBuilder showMsg = new StringBuilder();
	                showMsg.append("message : " + messge + "\n");
	                if (!ExampleUtil.isEmpty(extras)) {
	                	showMsg.append("extras : " + extras + "\n");
	                }
	            }
	        }
	    }
	    
		private void initWX() {
			api = WXAPIFactory.createWXAPI(Main20150608.this,
					"YOUR_WX_APP_ID", false);
			api.registerApp("YOUR_WX_APP_ID");
			
		}
		private long lastBackTime;
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean isReturn = false;
			// Two-press exit: a back press more than 2000 ms after the previous one only shows the
			// toast and consumes the key. For example, a press at t=10000 with lastBackTime 0
			// shows the toast, and a second press at t=11500 (1500 ms later) reaches super, which
			// closes the activity. Other keys always go to super.
			if (System.currentTimeMillis() - lastBackTime > 2000 && KeyEvent.KEYCODE_BACK == keyCode) {
				lastBackTime = System.currentTimeMillis();
				Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
				isReturn = true;
			} else {
				isReturn = super.onKeyDown(keyCode, event);
			}
			return isReturn;
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			JPushInterface.onResume(this);
			MobclickAgent.onResume(this); //统计时长
			// This check has to run before messageCout is used, because for a logged-out user
			// onCreate never inflated the views and messageCout is still null.
			int is_login=config.getInt("is_login");
			if(is_login==0)
			{
				Intent intent = new Intent(mContext,IdentifyingCodeActivity.class);
				intent.putExtra("submit_phone_falg", "login");
				startActivity(intent);
				finish();
				return;
			}
			int is_have_message=config.getInt("is_have_message");
			if(is_have_message==0)
			{
				messageCout.setVisibility(View.GONE);
			}
			// Runs on every resume, so the unread badge is refreshed each time the user returns to
			// this screen.
			new GetMessages().execute();//消息数量
		}
		
		@Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
			JPushInterface.onPause(this);
		}
		
		private void initViewsNew(){
			setContentView(R.layout.activity_bottom_tab_150608);
			messageCout = (TextView) findViewById(R.id.messageCout);
			scanbtn = (Button) findViewById(R.id.scanbtn);
			messageCountView = findViewById(R.id.MessageLayout);
			// The button stays red until scanClick stores a non-empty "scanClicked" value.
			String scanClicked=config.getString("scanClicked"); //未点过扫描时显示红色按钮
			if(TextUtils.isEmpty(scanClicked))
			{
				scanbtn.setBackgroundResource(R.drawable.button_scan_red);
			}
			mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
			mTabHost.setup(this, getSupportFragmentManager(),R.id.realtabcontent);
			// Tab tags and indicators are just the index as a string ("0", "1"). The visible tab
			// bar is the RadioGroup, not these indicators.
			for (int i = 0, j = fragments.length; i < j; i++) {
				TabHost.TabSpec tabSpec = mTabHost.newTabSpec("" + i).setIndicator("" + i);
				mTabHost.addTab(tabSpec, fragments[i], null);
			}
			tb1 = (RadioButton) findViewById(R.id.tab_rb_1);
			tb4 = (RadioButton) findViewById(R.id.tab_rb_4);
			mTabRg = (RadioGroup) findViewById(R.id.tab_rg_menu);
			mTabRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup radioGroup,
						int checkedId) {
					mTabHost.removeAllViews();
					switch (checkedId) {
					case R.id.tab_rb_1:
						messageCountView.setVisibility(View.GONE);
						scanbtn.setVisibility(View.VISIBLE);
						// Tab switching is posted through the handler rather than done inline, so
						// mainHandler keeps the tab index and button backgrounds in one place.
						handler.sendEmptyMessage(R.id.tab_rb_1);
						break;
					
					case R.id.tab_rb_4:
						messageCountView.setVisibility(View.VISIBLE);
						scanbtn.setVisibility(View.GONE);
						handler.sendEmptyMessage(R.id.tab_rb_4);
						break;
					}
				}
			});
			mTabHost.setCurrentTab(0);
		}

		public void getLocation(){
			// Uses the location client owned by the application. The previous listener is removed
			// first so repeated refreshes never leave two listeners delivering the same fix.
			mLocationClient=((EjyApp)getApplication()).mLocationClient;
			if (mMyLocationListener != null)
				mLocationClient.unRegisterLocationListener(mMyLocationListener);
			getLocatTimes=0;
			mMyLocationListener = new MyLocationListener();
			mLocationClient.registerLocationListener(mMyLocationListener);
			LocationClientOption option = new LocationClientOption();
			// High-accuracy mode with Baidu's bd09ll coordinates, and a callback about every 1000
			// ms until a fix is accepted or ten attempts fail.
			option.setLocationMode(tempMode);
			option.setCoorType(tempcoor);
			int span=1000;
			option.setScanSpan(span);
			mLocationClient.setLocOption(option);
			mLocationClient.start();
		}

	    /**
	     * 实现定位回调
	     */
	    public class MyLocationListener implements BDLocationListener {
	        @Override
	        public void onReceiveLocation(BDLocation location) {
	        	getLocatTimes++;
				int locType = location.getLocType();
				// Only location type 161 or a GPS fix is accepted. Every other type counts as a
				// failed attempt in the else branch.
				if (locType == 161 || locType == BDLocation.TypeGpsLocation) {
					// Once a fix of these types arrives, the client is stopped and the listener
					// removed, so the list loads once per getLocation call. Handler message 95
					// calls getLocation again to refresh.
					mLocationClient.stop();
					mLocationClient.unRegisterLocationListener(mMyLocationListener);
					double mLatitude = location.getLatitude();
					double mLongitude = location.getLongitude();
					lon = mLongitude + "";
					lat = mLatitude + "";
					if(isFinishing())
						return;
					// On the very first load for carType 1, the filter is forced to just "5", so
					// the first list matches the default menu state where only rim2 is checked.
					if (isFirstLoading && carType == 1) {
						selectList.clear();
						selectList.add("5");
					}
					 // The list task reads lon, lat, selectList, carType and page when it runs in
					 // the background, so they must be set before execute.
					 new loadStationList().execute();
				}
				else
				{
					locationed=false;
					// After the tenth failed callback, location stops and the fragments receive
					// whatever list is currently held (possibly null), with the no-location flag
					// true while lon is still empty.
					if(getLocatTimes==10)
					{
						mLocationClient.stop();
						mLocationClient.unRegisterLocationListener(mMyLocationListener);
						BroadcastReceiverMaker.loadDatas(mContext, homePageStationInfoList, false, carType, TextUtils.isEmpty(lon));
						getLocatTimes=0;
					}
				}
			}
        }
        
        RotateAnimation arrowStart,arrowEnd;
        View downarrow;
        PopMenu menu;
                
        private void initAnimations() {
			// Both rotations pivot on the view centre and keep their end state: the arrow turns to
			// 180° when the menu opens and back to 0° when it closes.
			arrowStart = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			arrowStart.setDuration(500);
			arrowStart.setFillAfter(true);
			
			arrowEnd = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			arrowEnd.setDuration(500);
			arrowEnd.setFillAfter(true);
		}
        
		/**
		 * Builds the menu view and popup only once and reuses them. Checkbox and car-type state
		 * therefore persist between openings until reset or reSet changes them.
		 */
		private void createMenu() {
			if (menuView == null) {
				menuView = View.inflate(mContext, R.layout.mainmenu, null);
				
				rim1 = (CheckTextRim) menuView.findViewById(R.id.rim1);
				rim2 = (CheckTextRim) menuView.findViewById(R.id.rim2);
				rim3 = (CheckTextRim) menuView.findViewById(R.id.rim3);
				
				//设置油站筛选项名称
				rim1.setText("中石油/中石化");
				rim2.setText("易加油加油站");
				rim3.setText("有优惠油站");
				
				truckll = (RelativeLayout) menuView.findViewById(R.id.truckll);
				taxill = (RelativeLayout) menuView.findViewById(R.id.taxill);
				specialTrain = (RelativeLayout) menuView.findViewById(R.id.specialTrain);
				taxibtn = (ImageView) menuView.findViewById(R.id.taxibtn);
				truckbtn = (ImageView) menuView.findViewById(R.id.truckbtn);
				specialbtn=(ImageView) menuView.findViewById(R.id.specialbtn);
				taxiimg = (ImageView) menuView.findViewById(R.id.taxiimg);
				truckimg = (ImageView) menuView.findViewById(R.id.truckimg);
				specialimg=(ImageView) menuView.findViewById(R.id.specialimg);
				Button reset = (Button) menuView.findViewById(R.id.reset);
				// The reset button clears every car type and checkbox. reSet, in contrast,
				// restores the car type from carType.
				reset.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						truckSelect = false;
						truckbtn.setBackgroundResource(R.drawable.select_off);
						truckimg.setBackgroundResource(R.drawable.truck2);
						taxiSelect = false;
						taxibtn.setBackgroundResource(R.drawable.select_off);
						taxiimg.setBackgroundResource(R.drawable.taxi2);
						specialSelect = false;
						specialbtn.setBackgroundResource(R.drawable.select_off);
						specialimg.setBackgroundResource(R.drawable.special2);
						lastID = 0;
						rim1.setCheck(false);
						rim2.setCheck(false);
						rim3.setCheck(false);
					}
				});
				truckll.setClickable(true);
				truckll.setOnClickListener(new selectBtn());
				taxill.setClickable(true);
				taxill.setOnClickListener(new selectBtn());
				specialTrain.setClickable(true);
				specialTrain.setOnClickListener(new selectBtn());
				View translate = menuView.findViewById(R.id.translate);
				translate.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(menu != null){
							menu.dismiss();
						}
					}
				});
				
				// The initial selection comes from carType when the menu is first built: 1 checks
				// only rim2, and 2, 3 and 5 highlight taxi, truck and special. Any other value
				// leaves everything unselected.
				switch (carType) {
				case 1:
					rim2.setCheck(true);
					break;
				case 2:select(1);
					break;
				case 3:select(2);
					break;
				case 5:select(4);
					break;
				default:
					break;
				}
			}
			if (menu == null) {
				menu = new PopMenu(mContext);
				menu.addViewNew(menuView, new PopupWindow.OnDismissListener() {
					
					@Override
					public void onDismiss() {
						// downarrow is the view from the most recent selectLL call, which assigns
						// it before the menu can be shown.
						downarrow.startAnimation(arrowEnd);
					}
				});
			}
		}
		public void selectLL(View v) {
			// The arrow has to be found before createMenu, because the dismiss listener animates
			// downarrow back.
			downarrow = v.findViewById(R.id.downarrow);
			downarrow.startAnimation(arrowStart);
			createMenu();
			menu.showAsDropDown(v);
		}
		
        /**
         * 显示地图
         */
        public  void showBaiduMap(View view){
        	Intent intent=new Intent(mContext,StationMapActivity.class);
            new Bundle();
        	startActivity(intent);
        }
        
        
        class selectBtn implements OnClickListener{
			@Override
			public void onClick(View v) {
				// Each row works as a toggle within a single choice. For example, tapping taxi
				// while lastID is 1 calls select(0) and clears all three, and tapping it otherwise
				// selects taxi and clears the others.
				switch(v.getId()){
				case R.id.taxill:
					if(lastID == 1)
						select(0);
					else
						select(1);
					break;
				case R.id.truckll:
					if(lastID == 2)
						select(0);
					else
						select(2);
					break;
				case R.id.specialTrain:
					if(lastID == 4)
						select(0);
					else
						select(4);
					break;
				}
			}
        }
        
        /**
         * Keeps at most one of taxiSelect, truckSelect and specialSelect true, and sets the on or
         * off drawables and lastID to match. Codes other than 0, 1, 2 or 4 change nothing.
         */
        private void select(int type) {
			switch(type){
			case 0://全部
				taxiSelect = false;
				taxibtn.setBackgroundResource(R.drawable.select_off);
				taxiimg.setBackgroundResource(R.drawable.taxi2);
				truckSelect = false;
				truckbtn.setBackgroundResource(R.drawable.select_off);
				truckimg.setBackgroundResource(R.drawable.truck2);
				specialSelect = false;
				specialbtn.setBackgroundResource(R.drawable.select_off);
				specialimg.setBackgroundResource(R.drawable.special2);
				lastID = 0;
				break;
			case 1:
				taxiSelect = true;
				taxibtn.setBackgroundResource(R.drawable.select_on);
				taxiimg.setBackgroundResource(R.drawable.taxi1);
				if(taxiSelect){
					truckSelect = false;
					specialSelect = false;
					truckbtn.setBackgroundResource(R.drawable.select_off);
					truckimg.setBackgroundResource(R.drawable.truck2);
					specialbtn.setBackgroundResource(R.drawable.select_off);
					specialimg.setBackgroundResource(R.drawable.special2);
				}
				lastID = 1;
				break;
			case 2:
				truckSelect = true;
				truckbtn.setBackgroundResource(R.drawable.select_on);
				truckimg.setBackgroundResource(R.drawable.truck1);
				if(truckSelect){
					taxiSelect = false;
					specialSelect = false;
					taxibtn.setBackgroundResource(R.drawable.select_off);
					taxiimg.setBackgroundResource(R.drawable.taxi2);
					specialbtn.setBackgroundResource(R.drawable.select_off);
					specialimg.setBackgroundResource(R.drawable.special2);
				}
				lastID = 2;
				break;
			case 4:
				specialSelect = true;
				specialbtn.setBackgroundResource(R.drawable.select_on);
				specialimg.setBackgroundResource(R.drawable.special1);
				if(specialSelect){
					truckSelect = false;
					taxiSelect = false;
					taxibtn.setBackgroundResource(R.drawable.select_off);
					taxiimg.setBackgroundResource(R.drawable.taxi2);
					truckbtn.setBackgroundResource(R.drawable.select_off);
					truckimg.setBackgroundResource(R.drawable.truck2);
				}
				lastID = 4;
				break;
			}
		}
        
        /**
         * Needs createMenu to have run, since it reads rim1–rim3. Example: taxi highlighted with
         * rim1 and rim3 checked gives selectList ["2","3"], carType 2, and page reset to 1.
         */
        public void doQuery(View v){
        	page = 1;
        	selectList.clear();
        	if(rim1.checked)
        		selectList.add("2"); //中石油中石化油站
        	if(rim2.checked)
        		selectList.add("5"); //易加油加油站
        	if(rim3.checked)
        		selectList.add("3"); //有优惠油站
        	carType = 1;
        	if(taxiSelect)
        		carType = 2;
        	else if(truckSelect)
        		carType = 3;
        	else if(specialSelect)
        		carType = 5;
			SharedPreferences.Editor e2 = config.edit();
			// The chosen type is saved under "select_type", which is a separate key from the
			// "cartype" that onCreate reads.
			e2.putInt("select_type", carType);
			e2.commit();
        	// The true argument makes the task show a cancellable loading dialog, because page is
        	// 1.
        	new loadStationList(true).execute();
			menu.dismiss();
        }
        
        public void scanClick(View v){
        	String scanClicked=config.getString("scanClicked");
        	// Only the first tap writes the flag and swaps the red background for the normal one;
        	// later taps just open the scanner.
        	if(TextUtils.isEmpty(scanClicked))
        	{
        		Editor e2 = config.edit();
        		e2.putString("scanClicked", "scanClicked");
        		e2.commit();
        		scanbtn.setBackgroundResource(R.drawable.button_scan);
        	}
			Intent intent = new Intent(mContext,ScanWindow.class);
			startActivity(intent);
        }
        
        public void messClick(View v){
			Intent intent = new Intent(mContext,MessageLists.class);
			startActivity(intent);
        	
        }
        
        public void reSet(View v){
        	rim1.setCheck(false);
        	rim2.setCheck(false);
        	rim3.setCheck(false);
        	// Re-applies the car type last sent to the server instead of clearing it: carType 1
        	// clears the highlight, and 2, 3 and 5 restore taxi, truck or special.
        	switch (carType) {
			case 1:
				select(0);
				break;
			case 2:
				select(1);
				break;
			case 3:
				select(2);
				break;
			case 5:
				select(4);
				break;

			default:
				break;
			}
        }
        
       public mainHandler handler;
       
     
   	public void openGPS(View v){
   		Intent intent = new Intent();
   		intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
   		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   		// Tries the location settings screen first and falls back to the general settings screen
   		// when no activity handles that action.
   		try {
   			startActivity(intent);
   		} catch (ActivityNotFoundException ex) {
   			intent.setAction(Settings.ACTION_SETTINGS);
   			try {
   				startActivity(intent);
   			} catch (Exception e) {
   				e.printStackTrace();
   			}
   		}
   		
   	}
   	class loadStationList extends AsyncTask<Void, Void, Void> {
		
		private Dialog createLoadingDialog;
		private boolean isQuery = false;
		
		public loadStationList() {
		}
		public loadStationList(boolean isQuery) {
			this.isQuery = isQuery;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog appears only for a user-triggered first-page query. Refreshes, the
			// initial load and next-page loads run without it.
			if (page == 1&& isQuery) {
				
				createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "正在获取信息...", true, new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the dialog cancels the task. doInBackground skips the server
						// call if the cancel lands before it, and after a cancel onPostExecute is
						// not called.
						loadStationList.this.cancel(true);
					}
				});
				createLoadingDialog.setCanceledOnTouchOutside(false);
				createLoadingDialog.show();
			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			AppUtils appUtils = new AppUtils(mContext);
			BasicInfov2 basicInfo = new BasicInfov2(2, appUtils.getUserId(), appUtils
					.getVersionName(), appUtils.getCarType());
			if (!isCancelled()) {
				// Writes the shared field. A failed call leaves null, which is still broadcast
				// below, so the fragments receive null on failure.
				homePageStationInfoList = ice.homePageStationInfoList(lon, lat,
						selectList, carType, page, basicInfo);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if(isFinishing())
				return;
			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			if (homePageStationInfoList != null) {
				isFirstLoading = false;
			}
			if (page == 1 && homePageStationInfoList != null) {
				/***保存第一页站列表  */
				Config.saveStationList(mContext, homePageStationInfoList);
			}
			/***发送广播 刷新油站列表  */
			BroadcastReceiverMaker.loadDatas(mContext, homePageStationInfoList,
					page <= 1 ? false:true, carType, TextUtils.isEmpty(lon));
		}
	}	
		
		public class mainHandler extends android.os.Handler{
			@Override
			public void handleMessage(android.os.Message msg) {
				// Message 95 reloads through getLocation, so the list uses fresh coordinates.
				// Message 96 increments page before loading, so the broadcast is an append.
				// Message 97 and any unknown code reset page to 1 and carType to 1 and reload with
				// the current selectList.
				switch (msg.what) {
				case R.id.tab_rb_1:
					mTabHost.setCurrentTab(0);
					tb1.setBackgroundResource(R.drawable.button_main_left1);
					tb4.setBackgroundResource(R.drawable.button_main_right1);
					break;
				case R.id.tab_rb_4:
					mTabHost.setCurrentTab(1);
					tb1.setBackgroundResource(R.drawable.button_main_left2);
					tb4.setBackgroundResource(R.drawable.button_main_right2);
					break;
				case 95://刷新
					page = 1;
					getLocation();
					break;
				case 96://加载下一页
					++page;
					new loadStationList().execute();
					break;
				case 97:
					page = 1;
					carType = 1;
					new loadStationList().execute();
					break;
				default:
					page = 1;
					carType = 1;
					new loadStationList().execute();
					break;
				}
			}
		}

		/**
		 * Compares dotted versions numerically part by part, dropping non-digits and treating
		 * missing or empty parts as 0. Examples: "1.2.10" vs "1.2.9" gives 1, "2.0" vs "2" gives
		 * 0, and "1.3b" vs "1.4" gives -1. A part too long for a long makes parseLong throw, which
		 * the caller's try absorbs.
		 */
		private static int compareVersions(String a, String b) {
			String[] x = a.split("\\.");
			String[] y = b.split("\\.");
			for (int i = 0; i < Math.max(x.length, y.length); i++) {
				String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
				String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
				long m = p.isEmpty() ? 0 : Long.parseLong(p);
				long n = q.isEmpty() ? 0 : Long.parseLong(q);
				if (m != n)
					return m < n ? -1 : 1;
			}
			return 0;
		}

		class check extends ConcurrentTask<Void, Void, GetNewVersionOutput> {
			@Override
			protected GetNewVersionOutput doInBackground(Void... params) {
				IceForE ice = new IceForE();
				GetNewVersionOutput output = ice.GetNewVersion();
				return output;
			}
			@Override
			protected void onPostExecute(GetNewVersionOutput result) {
				if(isFinishing())
					return;
				// The upgrade dialog needs a successful server result, a non-null version and an
				// installed version name lower than the server's. An equal or higher installed
				// version shows nothing.
				if (result != null && result.outputI != null
						&& result.outputI.rst) {
					try {
						PackageManager pm = Main20150608.this
								.getPackageManager();
						PackageInfo pi = pm.getPackageInfo(
								Main20150608.this.getPackageName(), 0);
						String versionName = pi.versionName;
						String version = "";
						String versiondes = "";
						String updateContextName = "";
						if (result.version != null
								&& compareVersions(versionName, result.version) < 0) {
							version = "检查到新版本" + result.version + "! 您是否要升级？";
							versiondes = result.versionD;
							updateContextName = "更新内容";
						}
						if (!TextUtils.isEmpty(version)) {
							mReleaseDialog = new VersionReleaseDialog(Main20150608.this);
							View view = mReleaseDialog.getView(Main20150608.this,version, versiondes,updateContextName);
							IuDialog iudialog = new IuDialog(Main20150608.this);
							iudialog.setCustomView(view);
							iudialog.setYesClickListener("升级",
									new IuDialog.OnButtonClickLister() {

										@Override
										public void onClick(View v) {
											// Upgrading is delegated to whoever receives the
											// update broadcast; this activity only sends it.
											BroadcastReceiverMaker
													.sendUPDATE_APPBroadCast(Main20150608.this);
										}
									});
							iudialog.setNoClickListener("下次再说", null);
							iudialog.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				super.onPostExecute(result);
			}
		}
		
		class VersionReleaseDialog extends LinearLayout {
			private VersionReleaseDialog(Context context) {
				super(context);
				mContext = context;
				mView = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog_version, null);
			}

			Context mContext;
			View mView;
			TextView versionNum, updateContextName, versionContext, isOkdown;
			String v;

			public View getView(Context context, String v, String vdes,
					String uName) {
				mContext = context;
				mView = LayoutInflater.from(mContext).inflate(
						R.layout.alert_dialog_version, null);
				versionNum = (TextView) mView.findViewById(R.id.versionNum);
				updateContextName = (TextView) mView
						.findViewById(R.id.updateContextName);
				versionContext = (TextView) mView
						.findViewById(R.id.versionContext);
				isOkdown = (TextView) mView.findViewById(R.id.isOkdown);
				isOkdown.setVisibility(View.VISIBLE);
				versionNum.setText(v);
				updateContextName.setText(uName);
				versionContext.setText(vdes);
				return mView;
			}
		}
		
	 class GetMessages extends ConcurrentTask<Void, Void, Void> {
			private QueryMyInfoOutput queryMyInfo;
			@Override
			protected Void doInBackground(Void... params) {
				Config config=new Config(mContext);
				// Sends the stored private and public message ids and the max id, so the server
				// can count messages newer than those.
				int memberId=config.getUser_ID_Int();
				int msg_status_private=config.getInt("MESSAGEID_PRIVATE");
				int msg_status_public=config.getInt("MESSAGEID_PUBLIC");
				int maxSysMsgId=config.getInt("MAX_MERCHANDISEID");
				IceForE ice = new IceForE();
				QueryMyInfo0730Input input = new QueryMyInfo0730Input(memberId+"",msg_status_private,msg_status_public,maxSysMsgId);
				queryMyInfo = ice.queryMyInfo0730(input);
				return null;
			}
	
			@Override
			protected void onPostExecute(Void result) {
				if(isFinishing())
					return;
				super.onPostExecute(result);
				String messStr = "";
				Editor editor=config.edit();
				if (queryMyInfo == null || queryMyInfo.reasonOutputI == null
						|| !queryMyInfo.reasonOutputI.rst) {
				}
				else
				{
					// The user info is stored in the application on any successful result, before
					// the list is checked.
					app.setUserInfo(queryMyInfo);
					if( queryMyInfo != null && queryMyInfo.myInfoListI != null
							&& queryMyInfo.myInfoListI.size() > 0){
						/**发送登录成功广播 */
						BroadcastReceiverMaker.login_SUCCESS(Main20150608.this);
						// Takes the value of the first entry with type 1 as the unread text.
						// Without such an entry messStr stays empty and the badge is hidden.
						for (int j = 0; j < queryMyInfo.myInfoListI.size(); j++) {
							if (queryMyInfo.myInfoListI.get(j).type == 1) {
								messStr = queryMyInfo.myInfoListI.get(j).value;
								break;
							} 
						}

					}
					// The server text looks like "3条未读". The suffix is stripped, giving "3" for
					// the badge. "0条未读", "0" or an empty text hides the badge.
					if(messStr.equals("0条未读") || "0".equals(messStr.trim()) || TextUtils.isEmpty(messStr.trim())){
						messageCout.setVisibility(View.GONE);
					}else {
						Editor e2=config.edit();
		        		// Marks that unread messages exist, so onResume does not hide the badge
		        		// before this task refreshes it.
		        		e2.putInt("is_have_message", 1);//有未读消息
		        		e2.commit();
						messStr = messStr.replace("条未读", "");
						messageCout.setVisibility(View.VISIBLE);
						messageCout.setText(messStr);
					}
				}
			}
		}
			
		 class GetUserInfoTask extends ConcurrentTask<Void, Void,GetUserInfoOutput0918>
		 {
			private GetUserInfoOutput0918 userInfoOutput0918;
			@Override
			protected GetUserInfoOutput0918 doInBackground(Void... params) {
				IceForE ice=new IceForE();
				AppUtils appUtils = new AppUtils(getApplicationContext());
				BasicInfov2 basicInfo=new BasicInfov2();
				basicInfo.userId=appUtils.getUserId();
				userInfoOutput0918=ice.getUserInfo0918(basicInfo);
				return userInfoOutput0918;
			}
			@Override
			protected void onPostExecute(GetUserInfoOutput0918 result) {
				super.onPostExecute(result);
				if(result==null||!result.reasonOutputI.rst)
				{
					
				}
				else
				{
					
					Editor e2=config.edit();
					e2.putString("nick_name", result.UserInfoI.userName);
		    		e2.putInt("gender", result.UserInfoI.sex);
		    		e2.putString("birthday", result.UserInfoI.birthDate);
		    		e2.putString("bill_names", result.UserInfoI.invoiceHead); //发票抬头
		    		try {
		    			// While a car-type review is pending (auditState 1), the new type goes to
		    			// "audit_car_type" and the current "cartype" stays unchanged. A
		    			// non-numeric carType is caught, and audit_state is still saved.
		    			if(result.UserInfoI.auditState==1)
		    			{
		    				e2.putInt("audit_car_type", Integer.parseInt(result.UserInfoI.carType));//审核中的车型
		    			}
		    			else
		    			{
		    				e2.putInt("cartype", Integer.parseInt(result.UserInfoI.carType));
		    			}
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    		}
		    		e2.putInt("audit_state", result.UserInfoI.auditState);
		    		e2.commit();
				}
			}
		}
		 
		 class getUserIdType extends ConcurrentTask<Void, Void,Void>
		 {
			@Override
			protected Void doInBackground(Void... params) {
				IceForE ice=new IceForE();
				int customerId=config.getUser_ID_Int();
				userIdType=ice.getUserIdType(customerId);
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if(userIdType==null||!userIdType.reasonOutputI.rst)
				{
					
				}
				else
				{
					Editor e2=config.edit();
		    		// Both this task and GetUserInfoTask can write "cartype", so whichever
		    		// finishes last decides the stored value.
		    		e2.putInt("cartype", userIdType.carType);
		    		e2.commit();
				}
			
			}
		}
		 
	}
