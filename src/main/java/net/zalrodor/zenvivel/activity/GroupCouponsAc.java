/*
 * Loads coupon offers for a chosen fuel type and shows a countdown to the sale start. onCreate
 * builds a drop-down of fuel types and starts groupCoupons with id 1. Choosing a menu item starts
 * groupCoupons again with that item's mapped id. groupCoupons fetches the offers off the UI
 * thread, then fills the header, the list adapter and the countdown fields. While the start lies
 * in the future, timeRefresh posts a message each second to timeHandle, which recomputes the day,
 * hour, minute and second fields from tempTime until less than a second remains. Tapping a list
 * row either sends the user to log in or opens that offer's detail screen.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.GrouponAndPackInfo;
import ZenvivelServer.QueryAllGrouponAndPackOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.CouponsHelper;
import net.zalrodor.zenvivel.utils.DateUtil;
import net.zalrodor.zenvivel.utils.LoginStateUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.PopMenu;

public class GroupCouponsAc extends Activity implements View.OnClickListener {
	public static final int SHOWINFOSNUM = 2;
	/**
	 * Selectors passed to getDuring to choose which part of a time difference it returns.
	 */
	private static final int DAY = 1;
	private static final int HOUR = 2;
	private static final int MINUTE = 3;
	private static final int SECOND = 4;
	Context mContext;
	private Button areaSpinners;
	private PopMenu popMenu;
	private LinearLayout menuView;
	private View prompt_time;
	private TextView status, day2, hour2, minute2, second2, stationName,
			stationDesc;
	private ListView stationsListView;
	private stationsAdapter adapter;
	private List<GrouponAndPackInfo> goupons;
	/**
	 * Parallel to AreasIdx: menu item i shows Areas[i] and queries with AreasIdx[i], so both
	 * arrays must keep the same length and order.
	 */
	private String[] Areas = { "92#汽油", "95#汽油", "98#汽油", "0#柴油" };
	private String[] AreasIdx = { "1", "2", "4", "3" };
	private QueryAllGrouponAndPackOutput queryAllGroupon;
	private static final int STATION_H_REFRESH = 2;
	/**
	 * Set by timeRefresh when its loop starts; later loads check it so they do not start a second
	 * loop.
	 */
	private boolean timeStart = false;
	List<ContentHolder> cLists = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.groupcouponsac);
		super.onCreate(savedInstanceState);
		mContext = this;
		areaSpinners = (Button) findViewById(R.id.areaSpinners);
		stationsListView = (ListView) findViewById(R.id.stations);
		areaSpinners.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dims the window while the menu is open; menuDismiss restores full opacity when
				// the popup closes.
				changeAlpha(true);
				// The popup is built on the first tap, around the menuView that initMenu already
				// filled, and is reused after that.
				if (popMenu == null) {
					popMenu = new PopMenu(mContext);
					popMenu.addViewNew(menuView, new menuDismiss());
					popMenu.showAsDropDown(v);
				} else {
					popMenu.showAsDropDown(v);
				}
			}
		});
		initMenu();
		// The first load queries with 1, the same id that the first menu item maps to.
		new groupCoupons().execute(new Integer[] { 1 });
	}

	private void changeAlpha(boolean showShade) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		if (showShade)
			lp.alpha = 0.5F;
		else
			lp.alpha = 1.0F;
		getWindow().setAttributes(lp);
	}

	/**
	 * Looks up the header and countdown views, then builds a vertical menu of fuel types with one
	 * 200 x 45 dp row per Areas entry.
	 */
	private void initMenu() {
		prompt_time = findViewById(R.id.prompt_time);
		status = (TextView) findViewById(R.id.status);
		day2 = (TextView) findViewById(R.id.day);
		hour2 = (TextView) findViewById(R.id.hour);
		minute2 = (TextView) findViewById(R.id.minute);
		second2 = (TextView) findViewById(R.id.second);
		stationName = (TextView) findViewById(R.id.stationName);
		stationDesc = (TextView) findViewById(R.id.stationDesc);
		menuView = new LinearLayout(mContext);
		menuView.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams menuViewLL = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams itemLL = new RelativeLayout.LayoutParams(
				Convert.dp2px(mContext, 200), Convert.dp2px(mContext, 45));
		for (int i = 0; i < Areas.length; i++) {
			View view = View.inflate(mContext, R.layout.group_area_items, null);
			TextView text = (TextView) view.findViewById(R.id.text);
			text.setText(Areas[i]);
			view.setLayoutParams(itemLL);
			// The row index is stored as its tag; onClick reads it back to pick both the label and
			// the query id.
			view.setTag(i);
			// The activity itself handles these taps, so the onClick method below serves only the
			// menu rows.
			view.setOnClickListener(this);
			menuView.addView(view);
		}
		menuView.setLayoutParams(menuViewLL);
	}

	@Override
	public void onClick(View v) {
		popMenu.dismiss();
		Integer idx = (Integer) v.getTag();
		areaSpinners.setText(Areas[idx] + "ˇ");
		// Example: tapping the third row (index 2) shows Areas[2] and queries with AreasIdx[2],
		// which is "4". Each choice starts a new load that replaces the list.
		new groupCoupons().execute(new Integer[] { Integer
				.parseInt(AreasIdx[idx]) });
	}

	class menuDismiss implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			changeAlpha(false);
		}

	}

	/**
	 * Holds one row's views plus the offer the row currently shows; it is stored as the row view's
	 * tag so recycled rows and the click handler can reach it.
	 */
	class ContentHolder {
		ImageView img;
		TextView price, value, num, zhekou;
		GrouponAndPackInfo grouponAndPackInfo;
	}

	class stationsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Reads goupons, so the adapter is only created after a load has set that list.
			return goupons.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		ContentHolder holder = null;
		GrouponAndPackInfo grouponAndPackInfo;

		@SuppressWarnings("static-access")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			grouponAndPackInfo = goupons.get(position);
			if (convertView == null) {
				holder = new ContentHolder();
				// inflate is a static method of View, so calling it through the null convertView
				// reference does not dereference it.
				convertView = convertView.inflate(mContext,
						R.layout.coupons_item_new, null);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				holder.price = (TextView) convertView.findViewById(R.id.price);
				holder.value = (TextView) convertView.findViewById(R.id.value);
				holder.num = (TextView) convertView.findViewById(R.id.num);
				holder.zhekou = (TextView) convertView.findViewById(R.id.zhekou);
			} else {
				holder = (ContentHolder) convertView.getTag();
			}
			// Rebinding the offer on every call keeps a recycled row pointing at the item for its
			// current position.
			holder.grouponAndPackInfo = grouponAndPackInfo;
			holder.price.setText(grouponAndPackInfo.price + "元");
			holder.value.setText("=" + grouponAndPackInfo.value + "元");
			holder.num.setText("x " + grouponAndPackInfo.num + "张");
			holder.zhekou.setText(grouponAndPackInfo.discount);
			holder.img.setBackgroundResource(CouponsHelper.getImage(
					grouponAndPackInfo.oilId, false, grouponAndPackInfo.num));
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When the user is not logged in, a toast is shown and the login screen opens
					// with request code 1.
					if (!LoginStateUtils.isLoggedIn(mContext)) {
						Toast.makeText(mContext, "为了保证您的资金安全，请先登录",
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent(mContext,
								IdentifyingCodeActivity.class);
						intent.putExtra("submit_phone_falg", "login");
						startActivityForResult(intent, 1);
					} else {
						// The offer comes from the row's tag, so the handler follows whatever
						// holder was last bound to this row.
						ContentHolder info = (ContentHolder) v.getTag();
						// An offer the user cannot buy only shows a toast; any other offer opens
						// GroupCouponDetails with its group id and type.
						if (!info.grouponAndPackInfo.availableBuy) {
							Toast.makeText(mContext, "您已拥有该加油券!",
									Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent(mContext,
									GroupCouponDetails.class);
							intent.putExtra("groupcoupon_id",
									info.grouponAndPackInfo.groupId);
							intent.putExtra("groupcoupon_type",
									info.grouponAndPackInfo.grouponType);
							startActivity(intent);
						}
					}
				}
			});
			// Setting the tag on each call lets the recycled branch above and the click handler
			// read the holder.
			convertView.setTag(holder);
			return convertView;
		}
	}

	/**
	 * Formats a millisecond span as hours:minutes:seconds within one day; minutes and seconds are
	 * padded to two digits, but hours are not. Example: 3723000 ms gives 1:02:03. Whole days are
	 * dropped, so 90061000 ms gives 1:01:01.
	 */
	public String formatDuring(long mss) {
		String hours = (mss % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)) + "";
		String minutes = (mss % (1000 * 60 * 60) / (1000 * 60)) + "";
		String seconds = (mss % (1000 * 60) / 1000) + "";
		if (minutes.length() == 1) {
			minutes = "0" + minutes;
		}
		if (seconds.length() == 1) {
			seconds = "0" + seconds;
		}
		return hours + ":" + minutes + ":" + seconds;
	}

	/**
	 * Splits startTime minus endTime into days, hours, minutes and seconds, and returns only the
	 * part chosen by type; an unknown type returns the day count. Example: a difference of
	 * 90061000 ms gives 1 for each of DAY, HOUR, MINUTE and SECOND.
	 */
	public String getDuring(long startTime, long endTime, int type) {
		long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
		long nh = 1000 * 60 * 60;// 一小时的毫秒数
		long nm = 1000 * 60;// 一分钟的毫秒数
		long ns = 1000;// 一秒钟的毫秒数
		// The first argument is the later time; callers pass the sale start first and the current
		// time second.
		long diff = startTime - endTime;
		long day = diff / nd;
		long hour = diff % nd / nh;
		long min = diff % nd % nh / nm;
		long sec = diff % nd % nh % nm / ns;
		String s = new StringBuilder().append(day).append("").toString();
		switch (type) {
		case DAY:
			s = new StringBuilder().append(day).append("").toString();
			break;
		case HOUR:
			s = new StringBuilder().append(hour).append("").toString();
			break;
		case MINUTE:
			s = new StringBuilder().append(min).append("").toString();
			break;
		case SECOND:
			s = new StringBuilder().append(sec).append("").toString();
			break;
		}
		return s;
	}

	  public void watchStation(View v){ Intent intent = new Intent();
	  intent.setClass(mContext, StationLists.class); startActivity(intent);
	  }
	 

	/**
	 * Sale start time in ms that timeHandle counts down to; groupCoupons sets it before sending
	 * the first refresh message.
	 */
	private long tempTime;

	private Handler timeHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case STATION_H_REFRESH:
				// With under a second left, the countdown is hidden and the status switches to the
				// in-progress text; later messages from timeRefresh keep taking this branch.
				if (tempTime - System.currentTimeMillis() < 1000) {
					status.setText("抢购进行中");
					prompt_time.setVisibility(View.GONE);
					return;
				}
				day2.setText(getDuring(tempTime, System.currentTimeMillis(),
						DAY));
				hour2.setText(getDuring(tempTime, System.currentTimeMillis(),
						HOUR));
				minute2.setText(getDuring(tempTime,
						System.currentTimeMillis(), MINUTE));
				second2.setText(getDuring(tempTime,
						System.currentTimeMillis(), SECOND));
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Loads the offers for the fuel id in params[0] and updates the screen; a loading dialog shows
	 * from onPreExecute until the end of onPostExecute.
	 */
	class groupCoupons extends AsyncTask<Integer, Void, Void> {
		private Dialog createDialog;
		boolean user_error = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createDialog = Iu4ProgressDialog.createLoadingDialog(mContext,
					"加载中...请稍候", true, null);
			createDialog.show();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			Config config = new Config(mContext);
			int user_ID = config.getUser_ID_Int();
			// A user ID of -1 means no stored user; the server is not called, and user_error later
			// selects the login prompt.
			if (user_ID == -1) {
				user_error = true;
			} else {
				IceForE ice = new IceForE();
				queryAllGroupon = ice.queryAllAndPackGroupon(user_ID + "",
						params[0]);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Only a non-null result whose reasonOutputI.rst is true updates the screen.
			if (queryAllGroupon != null && queryAllGroupon.reasonOutputI.rst) {
				// isShow decides whether the status and countdown are touched; the name,
				// description and list below are filled either way.
				if (queryAllGroupon.isShow) {
					if (queryAllGroupon.startTime > System.currentTimeMillis()) {
						prompt_time.setVisibility(View.VISIBLE);
						status.setText(DateUtil.formatDateTime(
								queryAllGroupon.startTime, 16)
								+ "开始抢购");
						day2.setText(getDuring(queryAllGroupon.startTime,
								System.currentTimeMillis(), DAY));
						hour2.setText(getDuring(queryAllGroupon.startTime,
								System.currentTimeMillis(), HOUR));
						minute2.setText(getDuring(queryAllGroupon.startTime,
								System.currentTimeMillis(), MINUTE));
						second2.setText(getDuring(queryAllGroupon.startTime,
								System.currentTimeMillis(), SECOND));
						tempTime = queryAllGroupon.startTime;
						// One immediate message redraws the fields before timeRefresh's first
						// tick.
						timeHandle.sendEmptyMessage(STATION_H_REFRESH);
						if (!timeStart) {
							new timeRefresh().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
						}
					} else {
						prompt_time.setVisibility(View.GONE);
						status.setText("抢购进行中");
					}
				}
				stationName.setText(queryAllGroupon.allName);
				stationDesc.setText(queryAllGroupon.allDesc);
				goupons = queryAllGroupon.grouponAndPackInfoListI;
				adapter = new stationsAdapter();
				stationsListView.setAdapter(adapter);
			} else {
				if (user_error) {
					Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(mContext,
							IdentifyingCodeActivity.class);
					intent.putExtra("submit_phone_falg", "login");
					// When no user ID was stored, login is requested with code 96; any other
					// failure only shows a retry toast.
					startActivityForResult(intent, 96);
				} else
					Toast.makeText(mContext, "获取信息失败,请稍后重试!",
							Toast.LENGTH_SHORT).show();
			}
			// The dialog is dismissed on both the success and the failure path.
			createDialog.dismiss();
		}

	}

	class timeRefresh extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Posts a refresh message to the UI handler about once a second until the screen is
			// destroyed. It runs on the thread pool, so the other tasks are not queued behind it.
			timeStart = true;
			while (!isDestroyed()) {
				timeHandle.sendEmptyMessage(STATION_H_REFRESH);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

	}

}
