/*
 * Runs as a background service that turns broadcasts into work on the main thread. Receivers
 * registered in onCreate forward update and coupon broadcasts as messages to MyHandler. The
 * handler either opens the update address, shows a centered overlay asking whether the user wants
 * to refuel, or starts a card lookup. The overlay's view, window manager and isShowTip flag are
 * shared by SHOWTIPS, removeFloatNotice and the handler. The coupon receiver must store
 * stationName and cardNum before the handler reads them. A daemon timer runs PushTask once a
 * minute.
 */
package net.zalrodor.zenvivel.service;

import ZenvivelServer.GetOilGunGrouponAndPackOutPut;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.ChooseGun;
import net.zalrodor.zenvivel.activity.ScanWindow;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.utils.NetHelper;

public class CoreService extends Service {

	/**
	 * Created in onCreate with no Looper argument, so it is bound to the main thread, where all
	 * overlay window work then happens.
	 */
	Handler mHandler;
	Context mContext;
	// 5s倒时
	static final int TIMEDOWN = 5000;
	/**
	 * Counts down in steps of 1000 for MyHandler.TIMEDOWN messages; the overlay is removed only
	 * when it lands exactly on 0.
	 */
	private int countTime;

	private WindowManager windowmanager;
	// 显示广告盒
	private View tipView;
	private Button openPush;
	private Button closePush;
	private TextView push_desc;
	/**
	 * True from the moment SHOWTIPS builds an overlay until removeFloatNotice clears it.
	 */
	private boolean isShowTip = false;

	private final int USER_IN_STATION = 1;
	private final int USER_OUT_STATION = 2;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		mContext = this;

		mHandler = new MyHandler();

		Timer tPush = new Timer(true);
		// A daemon timer, so it never keeps the process alive by itself; the first run is after 10
		// ms, then every 60000 ms.
		tPush.schedule(new PushTask(), 10, 60000);

		// Registered after mHandler exists, because both receivers post to mHandler as soon as a
		// broadcast arrives.
		registerReceiverMethod();

		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The value 1 is START_STICKY, which asks the system to recreate the service if its
		// process is killed.
		return 1;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 如果Service被终止
		// 尝试重新启动
		Intent localIntent = new Intent();
		// Restarts the service from its own destroy callback, so stopping it only ends the current
		// instance.
		localIntent.setClass(this, CoreService.class);
		startService(localIntent);
	}

	
	
	
	/***************************** 广播方法 *************************/
	// 注册广播
	private void registerReceiverMethod() {
		IntentFilter update_AppFilter = new IntentFilter("net.zalrodor.zenvivel.update_app");
		registerReceiver(update_AppReceiver, update_AppFilter);

		IntentFilter CouponFilter = new IntentFilter("net.zalrodor.zenvivel.mainview.couponmsg");
		registerReceiver(CouponReceiver, CouponFilter);
	}

	// 检测是否更新
	private BroadcastReceiver update_AppReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mHandler.sendEmptyMessage(MyHandler.UPDATE_APP);
		}
	};

	// 显示优惠券广播
	private String stationName;
	private String qrCode;
	private String cardNum;
	private BroadcastReceiver CouponReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each coupon broadcast overwrites the stored url, card number and station name, so a
			// later overlay or lookup uses the most recent values.
			String eventType = intent.getStringExtra("eventType");
			qrCode = intent.getStringExtra("url");
			cardNum = intent.getStringExtra("cardNum");
			stationName = intent.getStringExtra("stationName");
			// Only these two event types do anything; other values of eventType send no message.
			if (eventType.equals("default_event")) {
				mHandler.sendEmptyMessage(MyHandler.COUPONTIP);
			} else if (eventType.equals("click_event")) {
				mHandler.sendEmptyMessage(MyHandler.OPEN_OILGUN);
			}
		}
	};

	/***************************** 自定义Handler 类 ***********************/
	class MyHandler extends Handler {
		public static final int DEFAULT = 0;
		public static final int PRESENT = 1;
		public static final int COUPONTIP = 3;
		public static final int OPEN_SCAN = 4;
		public static final int TIMEDOWN = 5;
		public static final int OPEN_OILGUN = 6;
		public static final int UPDATE_APP = 9;

		public MyHandler() {

		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUPONTIP:
				// SHOWTIPS replaces tipView, so an overlay still on screen is removed first;
				// otherwise the old view would stay attached with no reference left to remove it.
				if(isShowTip)removeFloatNotice();
				SHOWTIPS();
				break;
			case OPEN_SCAN:
				openScan();
				break;
			case OPEN_OILGUN:
				// Closes any overlay before the lookup, since a click event can arrive while the
				// tip is showing.
				removeFloatNotice();
				openOilgun();
				break;
			case UPDATE_APP:
				updateApp();
				break;
			// Inside MyHandler this is the nested constant 5, which shadows the outer TIMEDOWN of
			// 5000.
			case TIMEDOWN:
				// A countTime of 5000 takes five of these messages to reach 0; a value that is not
				// a multiple of 1000 never equals 0 here.
				countTime = countTime - 1000;
				if (countTime == 0) {
					removeFloatNotice();
				}
				break;
			}
			super.handleMessage(msg);
		}

		/** 获取优惠券信息 **/
		private void openOilgun() {
			String[] param = { cardNum };
			new GetRfidState().execute(param);
		}

	}

	/***************************** 打开扫描窗口 ********************/
	private void openScan() {
		Intent intent = new Intent(this, ScanWindow.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	private void SHOWTIPS() {
		isShowTip = true;
		// TYPE_PHONE overlays are added through the application context's window manager because
		// the view lives outside any activity.
		windowmanager = (WindowManager) getApplicationContext().getSystemService(mContext.WINDOW_SERVICE);
		tipView = View.inflate(mContext, R.layout.tiplayout, null);
		openPush = (Button) tipView.findViewById(R.id.open_push);
		closePush = (Button) tipView.findViewById(R.id.close_push);
		push_desc = (TextView) tipView.findViewById(R.id.push_desc);
		// Shows the station name stored by CouponReceiver; the confirm button then uses the card
		// number stored alongside it.
		push_desc.setText("您到达了'" + stationName + "'，需要加油吗？");
		openPush.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The lookup starts only when NetHelper.state returns true for this context;
				// otherwise the overlay stays open.
				if (NetHelper.state(mContext, true, null)) {
					removeFloatNotice();
					String[] param = { cardNum };
					new GetRfidState().execute(param);
				}
			}
		});
		closePush.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeFloatNotice();
			}
		});
		// Builds the layout parameters and attaches the view; if attaching fails, isShowTip stays
		// true and tipView keeps its reference.
		vmadd(tipView);
	}

	// 获取卡状态
	class GetRfidState extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			if (params[0] != null) {
				String strCardNum = params[0];
				new IceForE();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}
	}

	// 获取加油枪信息
	class getTankerInfo extends AsyncTask<String, Void, Void> {

		private GetOilGunGrouponAndPackOutPut oilgunCouponInfo;
		private EjyApp application;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			if (params[0] != null) {
				IceForE ice = new IceForE();
				Config config = new Config(mContext);
				oilgunCouponInfo = ice.getOilgunGrouponPack("" + params[0], "" + config.getUser_ID_Int());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (oilgunCouponInfo != null && oilgunCouponInfo.reasonOutputI.rst) {
				// Stores the result in the shared DataBox before starting ChooseGun, so the new
				// activity can read it from the application.
				application = (EjyApp) getApplication();
				DataBox dataBox = application.getDataBox();
				dataBox.setOilgunInfo(oilgunCouponInfo);
				Intent intent = new Intent(mContext, ChooseGun.class);
				// Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} else if (oilgunCouponInfo != null && !oilgunCouponInfo.reasonOutputI.rst) {
				Toast.makeText(mContext, oilgunCouponInfo.reasonOutputI.reason, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(mContext, "连接超时，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void removeFloatNotice() {
		try {
			// The null check makes repeated calls harmless, e.g. the close button followed by a
			// countdown reaching 0.
			if (tipView != null) {
				isShowTip = false;
				windowmanager.removeView(tipView);
				// Cleared only after removeView returns; if it throws, the exception is swallowed
				// and tipView keeps its old reference while isShowTip is already false.
				tipView = null;
			}
		} catch (Exception e) {

		}

	}

	private void vmadd(View v) {
		WindowManager.LayoutParams windowmanagerParmas = new WindowManager.LayoutParams();
		// -2 is WRAP_CONTENT, so the window takes the size of the inflated tip layout.
		windowmanagerParmas.height = -2;
		windowmanagerParmas.width = -2;
		// FLAG_NOT_TOUCH_MODAL lets touches outside the tip reach the windows behind it, and
		// FLAG_KEEP_SCREEN_ON keeps the display on while the tip is attached.
		windowmanagerParmas.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		windowmanagerParmas.type = WindowManager.LayoutParams.TYPE_PHONE;
		windowmanagerParmas.gravity = Gravity.CENTER;
		try {
			windowmanager.addView(v, windowmanagerParmas);
		} catch (Exception e) {

		}
	}

	/** 更新App **/
	private void updateTask() {
		// 调用系统自带的下载器下载
		DownloadManager downloadManager;
		try {
			downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
			Uri uri = Uri.parse(getString(R.string.address_update));
			DownloadManager.Request request; // 新建request对象实现下载
			request = new DownloadManager.Request(uri);
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE); // 允许wifi和移动网络下载
			request.setVisibleInDownloadsUi(true);
			// 设置下载文件的名称
			request.setDestinationInExternalFilesDir(CoreService.this, null, "易加油.apk");
			downloadManager.enqueue(request);
		} catch (Exception e) {
			// Any failure while setting up the download falls back to opening the same address in
			// a viewer, as updateApp does.
			final String ss = getString(R.string.address_update);
			Uri uri = Uri.parse(ss);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	/** 更新App **/
	private void updateApp() {
		final String ss = getString(R.string.address_update);
		Uri uri = Uri.parse(ss);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/***
	 * 每分钟在8点到22点之间检查用户和网络状态
	 *
	 */
	class PushTask extends TimerTask {

		@Override
		public void run() {
			Calendar cal = Calendar.getInstance();
			int time = cal.get(Calendar.HOUR_OF_DAY);

			// Hours 8 through 22 pass, so the check runs from 08:00 to 22:59; at 23:05 the hour is
			// 23 and the run returns at once.
			if (time < 8 || time > 22) {
				return;
			}
			Config mn = Config.getInstance(getApplicationContext());
			int account = mn.getUser_ID_Int();
			// Only user IDs of 0 or more trigger the network check.
			if (account >= 0) {
				NetHelper.state(getApplicationContext(), false, null);
			}

		}

	}

}
