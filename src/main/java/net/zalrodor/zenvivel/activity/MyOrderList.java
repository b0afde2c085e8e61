/*
 * Shows the signed-in user's fuel orders in a list and lets the user open a refund screen or start
 * an evaluation for one order. onCreate, and every RESULT_OK return for request code 99, run
 * loadData. loadData fetches the orders through IceForE off the main thread and then either fills
 * OrderListAdpater or shows the tips view. The adapter reads the activity's userOrderInfoSeqIs
 * field, so a reload only has to swap that list and notify. doEvaluate stores the tapped order in
 * currentInfo before queryEvaluate runs, and the background query reads the order from there.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.GetEvaluateInfoBefore0729Output;
import ZenvivelServer.GetUserOrder0625Output;
import ZenvivelServer.UserOrderInfo0625;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

/**
 * 我的订单列表
 */
public class MyOrderList extends Activity {

	private ListView messageList;
	private TextView tips;
	/**
	 * Replaced wholesale on each successful load; OrderListAdpater reads it directly on every
	 * getCount and getView call.
	 */
	private List<UserOrderInfo0625> userOrderInfoSeqIs;
	OrderListAdpater adapter;
	Context context;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.myorderxml);
		context = this;
		messageList = (ListView) findViewById(R.id.messageList);
		tips = (TextView) findViewById(R.id.tips);
		new loadData().execute();
	}
	
	public void back(View view) {
		finish();
	}
	
	/**
	 * Uses the same request code 99 as the evaluation screen, so a successful return from either
	 * one reloads the order list.
	 */
	public void refund(View view) {
		Intent intent = new Intent(this, RefundActivity.class);
		startActivityForResult(intent, 99);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK triggers a reload; a cancelled refund or evaluation leaves the current
		// list as it is.
		if(resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 99:
					new loadData().execute();//刷新订单及退款状态
				break;
			}
		}
	}

	/**
	 * Used both for an empty order list and for a failed request, replacing the list with the tips
	 * text.
	 */
	private void showTips() {
		tips.setVisibility(View.VISIBLE);
		messageList.setVisibility(View.GONE);
	}

	/**
	 * Shared between doEvaluate on the main thread and queryEvaluate's background step; it must be
	 * set before the task is executed.
	 */
	UserOrderInfo0625 currentInfo;

	public void doEvaluate(View view) {
		// The tag is the order bound to this row's button in getView, so the tap identifies its
		// order without a position lookup.
		UserOrderInfo0625 userOrderInfo = (UserOrderInfo0625) view.getTag();
		this.currentInfo = userOrderInfo;
		new queryEvaluate().execute();
	}


	/**
	 * Asks the server for the evaluation data of currentInfo and, on success, opens
	 * EvaluateActivity with that data under request code 99.
	 */
	class queryEvaluate extends AsyncTask<Void, Void, Void> {
		private GetEvaluateInfoBefore0729Output evaluateInfoBefore;
		private Dialog createLoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在查询评价信息", true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling the dialog cancels the task, and a cancelled AsyncTask skips
					// onPostExecute, so no evaluation screen opens afterwards.
					queryEvaluate.this.cancel(true);
				}
			});
			createLoadingDialog.setCanceledOnTouchOutside(false);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			AppUtils appUtils = new AppUtils(MyOrderList.this);
			// The request carries the user id, version name and car type read through AppUtils.
			BasicInfov2 basicInfov2 = new BasicInfov2(2, appUtils.getUserId(), appUtils.getVersionName(), appUtils.getCarType());
			evaluateInfoBefore = ice.getEvaluateInfoBefore0729(currentInfo.orderId, currentInfo.evaluateType, basicInfov2);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			// Both a null output and a result flag of false fall through to the same "server busy"
			// toast.
			if (evaluateInfoBefore != null && evaluateInfoBefore.reasonOutputI.rst) {
				Intent intent = new Intent(MyOrderList.this, EvaluateActivity.class);
				intent.putExtra("data", evaluateInfoBefore.evaluateInfo0729I);
				startActivityForResult(intent, 99);
			} else {
				Toast.makeText(context, "服务器忙,请稍后再试。", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}


	/**
	 * Binds one UserOrderInfo0625 per row; the view fields are reassigned on every getView call,
	 * so they only ever point at the row currently being bound.
	 */
	class OrderListAdpater extends BaseAdapter {
		@Override
		public int getCount() {
			return userOrderInfoSeqIs.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		Map<Integer, View> views = new HashMap<>();

		private TextView orderid;
		private TextView ordertime;
		private TextView stationName;
		private TextView orderinfo;
		private TextView orderMoney;
		private TextView youhuiMoeny;
		private TextView strickMoney;
		private Button evaluateBtn;
		private LinearLayout stationLL;
		private LinearLayout orderLL;
		private LinearLayout youhuiLL;
		private TextView evaluateText;
		private RatingBar ratingbar;
		private TextView payStatusText;
		private TextView refundDesc;
		private ImageView refundImg;
		private ImageView whiteImg;
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UserOrderInfo0625 userOrderInfo = userOrderInfoSeqIs.get(position);
			// A recycled row keeps every visibility and enabled state from its previous order,
			// which is why the refund views and the button are reset below.
			if(null == convertView){
				convertView = View.inflate(context, R.layout.order_list_item, null);
			}
			
			orderid = (TextView) convertView.findViewById(R.id.orderid);
			ordertime = (TextView) convertView.findViewById(R.id.ordertime);
			stationName = (TextView) convertView.findViewById(R.id.stationName);
			orderinfo = (TextView) convertView.findViewById(R.id.orderinfo);
			orderMoney = (TextView) convertView.findViewById(R.id.orderMoney);
			youhuiMoeny = (TextView) convertView.findViewById(R.id.youhuiMoeny);
			strickMoney = (TextView) convertView.findViewById(R.id.strickMoney);
			evaluateBtn = (Button) convertView
					.findViewById(R.id.evaluateBtn);
			stationLL = (LinearLayout) convertView.findViewById(R.id.stationLL);
			orderLL = (LinearLayout) convertView.findViewById(R.id.orderLL);
			youhuiLL = (LinearLayout) convertView.findViewById(R.id.youhuiLL);
			payStatusText = (TextView) convertView.findViewById(R.id.pay_status_text);
			refundDesc = (TextView) convertView.findViewById(R.id.refund_desc);
			refundImg = (ImageView) convertView.findViewById(R.id.refund_img);
			whiteImg = (ImageView) convertView.findViewById(R.id.white_img);
			
			orderid.setText("单号:" + userOrderInfo.orderId);
			ordertime.setText(userOrderInfo.payTime);
			stationName.setText(userOrderInfo.stationName);
			orderinfo.setText("（ " + userOrderInfo.oilCode + ","
					+ userOrderInfo.oilMass + "L ）");
			orderMoney.setText("" + userOrderInfo.orderSum + "元");

			// Only the literal strings "0.00" and "0" hide the discount row; for example "5.00"
			// shows "5.00元" together with the paid sum.
			if (userOrderInfo.reduceSum.equals("0.00") || userOrderInfo.reduceSum.equals("0")) {
				youhuiLL.setVisibility(View.GONE);
			}else {
				youhuiLL.setVisibility(View.VISIBLE);
				youhuiMoeny.setText("" + userOrderInfo.reduceSum + "元");
				strickMoney.setText("（实付" + userOrderInfo.paySum + "）");
			}

			evaluateText = (TextView) convertView.findViewById(R.id.evaluateText);
			ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
			evaluateBtn = (Button) convertView.findViewById(R.id.evaluateBtn);
			evaluateBtn.setTag(userOrderInfo);
			
			payStatusText.setVisibility(View.GONE);
			refundDesc.setVisibility(View.GONE);
			refundImg.setVisibility(View.GONE);
			whiteImg.setVisibility(View.GONE);
			// 复用的条目可能已被禁用
			evaluateBtn.setEnabled(true);
			// Status 1 shows the refunding title and description; status 4 shows the refund image
			// and its overlay and disables evaluating; any other value leaves all four views
			// hidden by the resets above.
			switch (userOrderInfo.refundStatus) {
			case 1://退款中
				payStatusText.setText(R.string.refunding);
				refundDesc.setText(R.string.refunding_desc);
				payStatusText.setVisibility(View.VISIBLE);
				refundDesc.setVisibility(View.VISIBLE);
				break;
			case 4:
				payStatusText.setText(R.string.refunded_title);
				refundDesc.setText(R.string.refunded_desc);
				payStatusText.setVisibility(View.GONE);
				refundDesc.setVisibility(View.GONE);
				refundImg.setVisibility(View.VISIBLE);
				whiteImg.setVisibility(View.VISIBLE);
				evaluateBtn.setEnabled(false);
				break;
			}

			// Type 1 shows the evaluation prompt with no stars; types 2 and 3 show the stored star
			// rating with a text-only button; other types keep the button's current look.
			switch (userOrderInfo.evaluateType) {
			case 1:// 我要评价
				evaluateText.setVisibility(View.VISIBLE);
				ratingbar.setVisibility(View.GONE);
				evaluateBtn.setBackgroundResource(R.drawable.button_evaluate);
				evaluateBtn.setText("");
				break;
			case 2:
				evaluateText.setVisibility(View.GONE);
				ratingbar.setVisibility(View.VISIBLE);
				// The star count goes through a string to a float, so for example 4 becomes "4"
				// and then 4.0f.
				ratingbar.setRating(Float.parseFloat(userOrderInfo.starNum+""));
				evaluateBtn.setBackgroundResource(0);
				evaluateBtn.setText("追加评价");
				evaluateBtn.setTextColor(0xff84cdff);
				break;
			case 3:
				evaluateText.setVisibility(View.GONE);
				ratingbar.setVisibility(View.VISIBLE);
				ratingbar.setRating(Float.parseFloat(userOrderInfo.starNum+""));
				evaluateBtn.setBackgroundResource(0);
				evaluateBtn.setText("已评价");
				evaluateBtn.setTextColor(Color.BLACK);
				break;

			default:
				break;
			}

			return convertView;
		}
	}

	/**
	 * Fetches the user's orders in the background; on success it swaps in the new list, then
	 * either shows the tips, attaches the adapter the first time, or notifies the existing
	 * adapter.
	 */
	class loadData extends AsyncTask<Void, Void, Void> {
		Dialog dialog;

		private GetUserOrder0625Output userOrder1016;
		@Override
		protected void onPreExecute() {
			dialog = Iu4ProgressDialog.createLoadingDialog(MyOrderList.this,
					"正在获取订单", true, new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialogInterface) {
							loadData.this.cancel(true);
						}
					});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			Config config = new Config(MyOrderList.this);
			int user_id = config.getUser_ID_Int();
			// The user id comes from Config rather than AppUtils, as used by queryEvaluate.
			userOrder1016 = ice.getUserOrder0625(user_id, 0L);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (null != userOrder1016
					&& userOrder1016.reasonOutputI.rst) {
				userOrderInfoSeqIs = userOrder1016.userOrderInfo0625ListI;
				tips.setVisibility(View.GONE);
				messageList.setVisibility(View.VISIBLE);
				// The list is made visible first and then hidden again when the server returns no
				// orders, so an empty result ends up showing only the tips.
				if (userOrderInfoSeqIs.size() == 0) {
					showTips();
				} else if (adapter == null) {
					adapter = new OrderListAdpater();
					LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							Convert.dp2px(MyOrderList.this, 10.0F));

					View head = new View(MyOrderList.this);
					head.setLayoutParams(ll);
					View foot = new View(MyOrderList.this);
					foot.setLayoutParams(ll);
					
					messageList.setAdapter(adapter);
				} else {
					// The adapter already reads the new userOrderInfoSeqIs, so a notify is enough
					// to redraw it.
					adapter.notifyDataSetChanged();
				}
			} else {
				Toast.makeText(getApplicationContext(), "服务器忙", Toast.LENGTH_SHORT).show();
				showTips();
			}
			// Runs only when the task was not cancelled; a cancel already closed the dialog by
			// cancelling it.
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}

	/**------------------4综合统计--------------------*/
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Records the "History" event on every pause, before the page session is closed.
		MobclickAgent.onEvent(this, "History");
		MobclickAgent.onPause(this);
	}
}
