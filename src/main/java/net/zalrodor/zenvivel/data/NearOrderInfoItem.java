/*
 * Shows one payment order as an inflated pay_status card and offers late-supplement and refund
 * actions for it. The constructor inflates the layout, hides the navigation, more and dial views,
 * and adds the card. updateDatas then fills the text fields from a QueryOrderPayInfo, sets
 * visibility by payment type and status, and wires the two buttons. Each button disables itself,
 * asks for confirmation in an IuDialog, and on yes runs an AsyncTask that calls IceForE off the
 * main thread and reports the result with a Toast. Both tasks send the order stored in
 * orderPayInfo.
 */
package net.zalrodor.zenvivel.data;

import ZenvivelServer.QueryOrderPayInfo;
import ZenvivelServer.ReasonOutput;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.Navigation;

public class NearOrderInfoItem extends LinearLayout {

	SparseArray<View> views;
	private Button latePlay;
	private Button redfun;
	private Button dialTelephone;
	private Navigation navigation;
	private TextView more;
	private TextView order_id;
	private TextView order_time;
	private TextView station_name;
	private TextView gun_num;
	private TextView pay_money_real;
	private TextView pay_money;
	private TextView desc;
	private TextView state_txt;
	private TextView pay_state;
	private QueryOrderPayInfo orderPayInfo;
	private View mView;
	private RelativeLayout payOrderInfoLayout;

	OrderType mType = null;
	Context context;
	int position;

	public NearOrderInfoItem(Context context) {
		super(context);
		this.context = context;
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		views = new SparseArray<View>();
		// Inflated without a parent, so the root element's layout attributes are dropped and
		// addView gives it default LinearLayout parameters.
		mView = LayoutInflater.from(context).inflate(R.layout.pay_status, null);
		payOrderInfoLayout = (RelativeLayout) mView
				.findViewById(R.id.payOrderInfo);
		navigation = (Navigation) mView.findViewById(R.id.navigation);
		more = (TextView) mView.findViewById(R.id.more);

		order_id = (TextView) mView.findViewById(R.id.order_id);
		order_time = (TextView) mView.findViewById(R.id.order_time);
		station_name = (TextView) mView.findViewById(R.id.station_name);
		gun_num = (TextView) mView.findViewById(R.id.gun_num);
		pay_money_real = (TextView) mView.findViewById(R.id.pay_money_real);
		pay_money = (TextView) mView.findViewById(R.id.pay_money);
		desc = (TextView) mView.findViewById(R.id.desc);
		state_txt = (TextView) mView.findViewById(R.id.state_txt);
		pay_state = (TextView) mView.findViewById(R.id.pay_state);
		latePlay = (Button) mView.findViewById(R.id.latePlay);
		redfun = (Button) mView.findViewById(R.id.redfun);
		dialTelephone = (Button) mView.findViewById(R.id.dialTelephone);
		
		navigation.setVisibility(View.GONE);
		more.setVisibility(View.GONE);
		dialTelephone.setVisibility(View.GONE);

		payOrderInfoLayout.setBackgroundResource(R.drawable.border_c8);

		addView(mView);

	}

	/**
	 * 更新订单数据
	 * 
	 * @param info
	 * @param showBtn
	 * @param showDesc
	 */
	public void updateDatas(QueryOrderPayInfo info, boolean showBtn,
			boolean showDesc) {
		orderPayInfo = info;
		// Reset to 0 so the loop at the end hides every stored view whose key is 1 or higher.
		position = 0;
		state_txt.setVisibility(View.GONE);
		// Both amounts start at 0, so when neither orderSum nor originalCost is given they compare
		// equal and the struck-through price is hidden.
		double orderSum = 0;
		double originalCost = 0;

		if (!TextUtils.isEmpty(info.orderId)) {
			order_id.setText("单号：" + info.orderId);
		}

		if (!TextUtils.isEmpty(info.createTime)) {
			order_time.setText(info.createTime);

		}
		if (!TextUtils.isEmpty(info.stationName)) {
			station_name.setText("- " + orderPayInfo.stationName);
			station_name.getPaint().setFlags(station_name.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
		}

		if (!TextUtils.isEmpty(info.oilGunCode)) {
			gun_num.setText(orderPayInfo.oilGunCode + "号油枪");
		}
		if (!TextUtils.isEmpty(info.orderSum)) {
			// Double.valueOf throws NumberFormatException for text that is not a number, and
			// nothing in this method catches it.
			orderSum = Double.valueOf(orderPayInfo.orderSum);
			
			// Type 1 shows the amount actually paid; type 2 shows a coupon line from the station
			// name and originalCost and hides the original price. Any other type leaves
			// pay_money_real unchanged.
			if (orderPayInfo.type == 1) {
				pay_money_real.setText("- 实付：" + orderPayInfo.orderSum);
			}
			if (orderPayInfo.type == 2) {
				pay_money_real.setText("- 使用："+orderPayInfo.stationName+Convert.double2Str(orderPayInfo.originalCost) + "元加油券");
				pay_money_real.setTextSize(16);
				pay_money_real.setTextColor(Color.BLACK);
				pay_money.setVisibility(View.GONE);
			}
			
		}
		if (!TextUtils.isEmpty(info.originalCost)) {
			originalCost = Double.valueOf(orderPayInfo.originalCost);
			pay_money.getPaint().setFlags(pay_money.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 删除线
			pay_money.setText(info.originalCost + "元");
		}
		// Example: orderSum "100" and originalCost "90" differ, so "90元" stays visible and struck
		// through; "100" and "100.0" parse equal and hide it.
		if (orderSum == originalCost)
		{
			pay_money.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(info.discountDesc)) {
			desc.setText(info.discountDesc);
		}
		
		

		// payStatus 0 and 2 hide both action buttons, 1 keeps them, and any other value leaves the
		// previous text. Nothing here sets the buttons visible again, so buttons hidden by an
		// earlier call stay hidden when the item is reused.
		if (info.payStatus == 0) {
			pay_state.setText("未支付成功，请重新缴费");
			latePlay.setVisibility(View.GONE);
			redfun.setVisibility(View.GONE);
		} else if (info.payStatus == 1) {
			pay_state.setText("支付成功!");
		} else if (info.payStatus == 2) {
			pay_state.setText("退款成功，等待银行转账!");
			latePlay.setVisibility(View.GONE);
			redfun.setVisibility(View.GONE);
		}

		// setOnClickListener replaces the earlier handler, so each updateDatas call leaves one
		// handler per button.
		latePlay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Disabling before the dialog stops a second tap from opening another
				// confirmation. The cancel handler re-enables the button, and the task re-enables
				// it only on failure, so after success it stays unclickable.
				latePlay.setClickable(false);
				new IuDialog(context)
						.setTitle("补单确认")
						.setText(getResources().getString(R.string.latePaly_tip))
						.setYesClickListener("补单", new IuDialog.OnButtonClickLister() {

							@Override
							public void onClick(View v) {
								new AskForLatePlay().execute();
							}
						}).setNoClickListener("取消", new IuDialog.OnButtonClickLister() {

							@Override
							public void onClick(View v) {
								latePlay.setClickable(true);
							}
						}).show();
			}
		});
		redfun.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				redfun.setClickable(false);
				new IuDialog(context)
						.setTitle("退款确认")
						.setText(getResources().getString(R.string.refund_tip))
						.setYesClickListener("申请", new IuDialog.OnButtonClickLister() {

							@Override
							public void onClick(View v) {
								new AskForRefund().execute();
							}
						}).setNoClickListener("取消", new IuDialog.OnButtonClickLister() {

							@Override
							public void onClick(View v) {
								redfun.setClickable(true);
							}
						}).show();
			}
		});

		// views.get looks up by key, not by position; with position 0 and views stored at keys 0
		// to 2, this hides keys 1 and 2.
		if (position < views.size() - 1) {
			for (int i = 0; i < views.size() - 1 - position; i++) {
				views.get(position + 1 + i).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 枚举：订单类型
	 */
	enum OrderType {
		NORMAL, REFUNDING, REFUNDED, REFUND_FAILED;
	}

	class AskForLatePlay extends AsyncTask<Void, Void, Void> {
		// 走ICE异步接口;
		private Dialog createLoadingDialog;
		private ReasonOutput createRefundApply;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(NearOrderInfoItem.this.context,
					"申请补单...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			IceForE ice = new IceForE();

			// If orderPayInfo is null, no call is made, the result stays null, and onPostExecute
			// reports failure.
			if (orderPayInfo != null) {
				createRefundApply = ice.clientSupplementSingle(
						orderPayInfo.orderId,  0);}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, so the dialog, Toast and button changes are
			// made here rather than in doInBackground.
			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			// Success needs a non-null result whose rst is true; the button then turns gray and
			// stays disabled.
			if (createRefundApply != null && createRefundApply.rst) {
				latePlay.setBackgroundResource(R.drawable.button_submit_gray);											
				Toast.makeText(context, "补单成功！",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "补单失败！",
						Toast.LENGTH_SHORT).show();
				latePlay.setClickable(true);
			}

		}

	}
	class AskForRefund extends AsyncTask<Void, Void, Void> {
		// 走ICE异步接口;
		private Dialog createLoadingDialog;
		private ReasonOutput createRefundApply;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(NearOrderInfoItem.this.context,
					"申请退款...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			IceForE ice = new IceForE();

			// Same flow as AskForLatePlay, but calling CreateRefundApply with the order id and an
			// empty second argument.
			if (orderPayInfo != null) {
				createRefundApply = ice.CreateRefundApply(
						orderPayInfo.orderId, "");}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
			// On failure the refund button is re-enabled so the user can try again; on success it
			// stays gray and disabled.
			if (createRefundApply != null && createRefundApply.rst) {
				redfun.setBackgroundResource(R.drawable.button_submit_gray);											
				Toast.makeText(context, "申请退款成功！",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "申请退款失败！",
						Toast.LENGTH_SHORT).show();
				redfun.setClickable(true);
			}

		}

	}

}
