/*
 * Shows the first order record from the list passed in the launching intent: id, time, station,
 * gun, paid and original amounts, discount text and payment status. If that list is missing or
 * empty, it hides most views and shows a no-recent-orders message. Buttons open a page listing
 * every record, start the latePlay or refund requests as background IceForE calls behind a confirm
 * dialog, or open the dialer. Both tasks read the orderPayInfo field set in onCreate. On success
 * they grey out their button and set RESULT_OK; on failure they make the button clickable again.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryOrderPayInfo;
import ZenvivelServer.ReasonOutput;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.IuDialog.OnButtonClickLister;

/**
 * 最近订单信息页面
 *
 */
public class UserNearOrderInfo extends FragmentActivity {

	private TextView state_txt, more, order_id, order_time, station_name, gun_num, pay_money_real, pay_money, desc, pay_state,pay_state_txt;
	private Button latePlay, redfun,dialTelephone;
	/**
	 * Number put into the tel: URI that the dial button hands to the dialer.
	 */
	private static final String phoneNumber = "4000000000";
	
	Context mContext;
	
	private QueryOrderPayInfo orderPayInfo;
	/**
	 * Raw list read from the intent extra; only element 0 is shown here, while the whole list is
	 * forwarded unchanged to UserNearOrderInfoMore.
	 */
	private List queryOrderPayInfoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_status);
		mContext = this;

		state_txt = (TextView) findViewById(R.id.state_txt);
		// 更多信息
		more = (TextView) findViewById(R.id.more);
		// 单号
		order_id = (TextView) findViewById(R.id.order_id);
		// 订单时间
		order_time = (TextView) findViewById(R.id.order_time);
		// 加油站名字
		station_name = (TextView) findViewById(R.id.station_name);
		// 喷枪 号
		gun_num = (TextView) findViewById(R.id.gun_num);
		// 实付
		pay_money_real = (TextView) findViewById(R.id.pay_money_real);
		// 原价
		pay_money = (TextView) findViewById(R.id.pay_money);
		// 优惠说明
		desc = (TextView) findViewById(R.id.desc);
		// 支付状态
		pay_state = (TextView) findViewById(R.id.pay_state);
		pay_state_txt = (TextView) findViewById(R.id.pay_state_txt);
		// 补单按钮 && 退款按钮
		latePlay = (Button) findViewById(R.id.latePlay);
		redfun = (Button) findViewById(R.id.redfun);
		//拨打电话
		dialTelephone = (Button) findViewById(R.id.dialTelephone);

		Intent intent = getIntent();
		// Same key that the more-click handler uses to forward the list, so both screens read one
		// extra name.
		queryOrderPayInfoList = intent.getExtras().getParcelableArrayList("queryOrderPayInfoList");
		if(queryOrderPayInfoList != null && queryOrderPayInfoList.size() > 0){
			
			orderPayInfo = (QueryOrderPayInfo) queryOrderPayInfoList.get(0);
			
			// Both amounts start at 0, so an empty field counts as 0 in the equality check below.
			double orderSum = 0,originalCost = 0;

			if (!TextUtils.isEmpty(orderPayInfo.orderId))
				order_id.setText("单号：" + orderPayInfo.orderId);

			if (!TextUtils.isEmpty(orderPayInfo.createTime))
				order_time.setText(orderPayInfo.createTime);

			if (!TextUtils.isEmpty(orderPayInfo.stationName)) {
				station_name.setText("- " + orderPayInfo.stationName);
				// Adds the underline to the existing paint flags.
				station_name.getPaint().setFlags(station_name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}
			if (!TextUtils.isEmpty(orderPayInfo.originalCost)) {
				// A non-numeric originalCost string makes Double.valueOf throw
				// NumberFormatException, which ends onCreate.
				originalCost =  Double.valueOf(orderPayInfo.originalCost); 
				pay_money.setText(orderPayInfo.originalCost+ "元");
				// OR-ing keeps the paint's existing flags and adds a strike-through, marking this
				// as the pre-discount price.
				pay_money.getPaint().setFlags(pay_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
			
			if (!TextUtils.isEmpty(orderPayInfo.oilGunCode))
				gun_num.setText(orderPayInfo.oilGunCode+"号油枪");
			
			if(!TextUtils.isEmpty(orderPayInfo.orderSum)){
				orderSum =  Double.valueOf(orderPayInfo.orderSum);
				// Type 1 shows the paid sum and type 2 shows voucher wording and hides the
				// original price; any other type leaves pay_money_real as laid out.
				if(orderPayInfo.type == 1){
					pay_money_real.setText("- 实付：" + orderPayInfo.orderSum);
				}
				if(orderPayInfo.type == 2){
					pay_money_real.setText("- 使用：" + orderPayInfo.stationName + Convert.double2Str(orderPayInfo.originalCost) + "元加油券");
					pay_money_real.setTextSize(16);
					pay_money_real.setTextColor(Color.BLACK);
					pay_money.setVisibility(View.GONE);
				}
			}

			// Exact double comparison: "30" and "30.00" both parse to 30.0, so the original price
			// is hidden; when both fields are empty both stay 0 and it is hidden too.
			if(orderSum == originalCost)
				pay_money.setVisibility(View.GONE);//无优惠时不显示原价

			if (!TextUtils.isEmpty(orderPayInfo.discountDesc))
				desc.setText(orderPayInfo.discountDesc);
			/**支付状态 0：未支付，1：支付成功，2：退款成功*/
			if(orderPayInfo.payStatus == 0){
				// Status 0 hides both request buttons and status 2 hides them as well; status 1
				// leaves them visible, and any other value leaves text and buttons as laid out.
				pay_state.setText("未支付成功，请重新缴费");
				latePlay.setVisibility(View.GONE);
				redfun.setVisibility(View.GONE);
			}else if(orderPayInfo.payStatus == 1){
				pay_state.setText("支付成功!");
				
			}else if(orderPayInfo.payStatus == 2){
				pay_state.setText("退款成功，等待银行转账!");
				latePlay.setVisibility(View.GONE);
				redfun.setVisibility(View.GONE);
			}
	
			
		}else{
			// With no record, orderPayInfo stays null and every action button is hidden, so
			// neither task nor the forward can be started from the screen.
			more.setVisibility(View.GONE);
			order_id.setVisibility(View.GONE);
			order_time.setText("最近订单信息");
			station_name.setText("暂无最近30分钟内的订单信息");
			gun_num.setVisibility(View.GONE);
			pay_money_real.setVisibility(View.GONE);
			pay_money.setVisibility(View.GONE);
			desc.setVisibility(View.GONE);
			pay_state.setVisibility(View.GONE);
			latePlay.setVisibility(View.GONE);
			redfun.setVisibility(View.GONE);
			pay_state_txt.setVisibility(View.GONE);
			state_txt.setVisibility(View.GONE);
			
		}
		

		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,UserNearOrderInfoMore.class);
				Bundle bundle = new Bundle();
				// The cast works because getParcelableArrayList returned an ArrayList;
				// putParcelableArrayList needs that type.
				bundle.putParcelableArrayList("queryOrderPayInfoList", (ArrayList<QueryOrderPayInfo>)queryOrderPayInfoList);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		/**补单 */
		latePlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Disabled before the dialog opens so a second tap cannot queue a duplicate
				// request; cancel or a failed task makes it clickable again.
				latePlay.setClickable(false);
				IuDialog iuDialog = new IuDialog(mContext);
				iuDialog.setTitle("补单确认").setText(getResources().getString(R.string.latePaly_tip))
						.setYesClickListener("补单", new OnButtonClickLister() {
							@Override
							public void onClick(View view) {
								// The button stays unclickable here; AskForLatePlay.onPostExecute
								// decides whether to re-enable it.
								new AskForLatePlay().execute();
							}
						}).setNoClickListener("取消", new OnButtonClickLister() {
							@Override
							public void onClick(View view) {
								latePlay.setClickable(true);
							}
						}).show();
			}
		});
		/**退款 */
		redfun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same guard as latePlay: blocked until cancel or a failed refund task.
				redfun.setClickable(false);
				IuDialog iuDialog = new IuDialog(mContext);
				iuDialog.setTitle("退款确认").setText(getResources().getString(R.string.refund_tip))
						.setYesClickListener("申请", new OnButtonClickLister() {
							@Override
							public void onClick(View view) {
								new AskForRefund().execute();
							}
						}).setNoClickListener("取消", new OnButtonClickLister() {
							@Override
							public void onClick(View view) {
								redfun.setClickable(true);
							}
						}).show();
			}
		});
		/**拨打电话*/
		dialTelephone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// ACTION_DIAL opens the dialer with the number filled in and needs no
				// permission.
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNumber));
				startActivity(intent);
			
			}
		});
	}
	/**
	 * 申请补单
	 */
	class AskForLatePlay extends AsyncTask<Void, Void, Void>{
		
		/**
		 * Built and shown in onPreExecute on the UI thread, dismissed in onPostExecute once the
		 * call returns.
		 */
		private Dialog createLoadingDialog;
		/**
		 * Server reply; stays null when orderPayInfo is null, and null is treated as failure.
		 */
		private ReasonOutput createRefundApply;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "申请补单...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();  
			 
			// Runs on the worker thread, passing the order id and 0 to clientSupplementSingle.
			if(orderPayInfo != null)
			createRefundApply = ice.clientSupplementSingle(orderPayInfo.orderId,0);
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if(createLoadingDialog != null && createLoadingDialog.isShowing())
				createLoadingDialog.dismiss();
			
			// Success needs a non-null reply with rst true; the button is then left unclickable
			// and greyed, so the same order cannot be sent twice from this screen.
			if(createRefundApply != null && createRefundApply.rst){
				latePlay.setBackgroundResource(R.drawable.button_submit_gray);
				Toast.makeText(mContext, "补单成功！", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
			}else{
				latePlay.setClickable(true);
				Toast.makeText(mContext, "补单失败！", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	/**
	 * 申请退款
	 */
	class AskForRefund extends AsyncTask<Void, Void, Void>{
		
		private Dialog createLoadingDialog;
		/**
		 * Reply from CreateRefundApply; null, like a false rst, counts as failure.
		 */
		private ReasonOutput createRefundApply;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "申请退款...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();  
			 
			// Sends the order id with an empty second argument; skipped when no order was loaded.
			if(orderPayInfo != null)
			createRefundApply = ice.CreateRefundApply(orderPayInfo.orderId,"");
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if(createLoadingDialog != null && createLoadingDialog.isShowing())
				createLoadingDialog.dismiss();
			
			// Same success rule as the latePlay task: only a non-null reply with rst true greys
			// the button and sets RESULT_OK.
			if(createRefundApply != null && createRefundApply.rst){
				redfun.setBackgroundResource(R.drawable.button_submit_gray);
				Toast.makeText(mContext, "申请退款成功！", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
			}else{
				redfun.setClickable(true);
				Toast.makeText(mContext, "申请退款失败！", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
}
