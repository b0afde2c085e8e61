/*
 * Shows a coupon order passed from the previous screen and pays it with the user's chosen coupons.
 * onCreate reads the order and the amount "orderSum" from the Intent and wires up the invoice
 * title dialog. initViews then shows the amount, the order id and the amount divided by the order
 * price as litres, and it restores the saved invoice title. submit runs commitOrder, which stores
 * the payment details in the application's DataBox, sets PAY_TYPE and calls payOrderByGrouponPack,
 * then opens WXPayEntryActivity on success. chooseCoupon only closes the screen.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.CreateOrderReturnGrouponPackOutPut;
import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.PayOrderByGrouponOutPut;
import ZenvivelServer.PayOrderByGrouponPackInPut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.utils.DateUtil;
import net.zalrodor.zenvivel.utils.PayDetailsMaker;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.wxapi.WXPayEntryActivity;

public class GroupCouponPay extends Activity {

	private EjyApp application;
	Context mContext;
	private ImageView icon1;

	private CreateOrderReturnGrouponPackOutPut couponOrder;
	private String oilMass;

	/**
	 * Order amount from the "orderSum" extra, 0 if absent; it is used for the display, for oilMass
	 * and in the payment call.
	 */
	int sums=0;

	private TextView orderSum, orderId, billNameBtn, jifen;
	private RelativeLayout  billbox;

	private LinearLayout choosedCoupon;
	EditText billContent;
	IuDialog iuDialog;

	private List<String> couponsIds;

	DecimalFormat doublePricesion2 = new DecimalFormat("0.00");
	/**
	 * Invoice title sent with the payment; it stays empty until the user enters one or a saved one
	 * is restored.
	 */
	private String billName = "";

	Config config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.couponpay);

		application = (EjyApp) getApplication();

		application.addWatch(this);

		mContext = this;

		couponOrder = (CreateOrderReturnGrouponPackOutPut) getIntent()
				.getSerializableExtra("CouponOrder");

		sums=getIntent().getIntExtra("orderSum", 0);

		config = new Config(mContext);

		choosedCoupon = (LinearLayout) findViewById(R.id.choosedCoupon);

		billbox = (RelativeLayout) findViewById(R.id.billbox);

		orderSum = (TextView) findViewById(R.id.orderSum);
		orderId = (TextView) findViewById(R.id.orderId);
		billNameBtn = (TextView) findViewById(R.id.billNameBtn);
		jifen = (TextView) findViewById(R.id.jifen);
		icon1 = (ImageView) findViewById(R.id.icon1);

		

		billbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				View view = LayoutInflater.from(mContext).inflate(
						R.layout.bill_dialog, null);
				billContent = (EditText) view.findViewById(R.id.billContent);
				String bill = billNameBtn.getText().toString().trim();

				// The button's placeholder text is not copied into the editor as if it were a
				// title.
				if (!bill.equals("请输入发票抬头")) {
					billContent.setText(bill);
				}

				iuDialog = new IuDialog(mContext);
				iuDialog.setTitle("编辑发票抬头").setCustomView(view)
						.setYesClickListener("确认", new IuDialog.OnButtonClickLister() {

							@Override
							public void onClick(View v) {

								String billName = billContent.getText()
										.toString().trim();
								// Blank input is ignored and the previous title is kept. A
								// non-blank title is saved under "default_bill_names" so initViews
								// restores it next time, and the check icon marks it as set.
								if (!TextUtils.isEmpty(billName)) {
									GroupCouponPay.this.billName = billName;
									billNameBtn.setText(billName);
									billNameBtn.postInvalidate();
									SharedPreferences.Editor edit = config
											.edit();
									edit.putString("default_bill_names",
											billName);
									edit.commit();

									icon1.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_rightmark);
								}
							}
						}).setNoClickListener("取消", null).show();
			}
		});

		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {

		couponsIds = new ArrayList<String>();

		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, Convert.dp2px(mContext, 50));
		ll.setMargins(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 5),
				Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 5));

		
		orderSum.setText(Convert.double2Str(sums+"") + "元");
		orderId.setText("订单号:" + couponOrder.orderId);

		// E.g. sums 200 and price "6.5" give 30.769…, formatted as "30.77". This string is shown
		// and is also sent as the volume in the payment call.
		oilMass = doublePricesion2.format(sums
				/ Double.valueOf(couponOrder.price));

		jifen.setText(oilMass + "升");

		// Restores the title saved by the invoice dialog, if there is one.
		String billName = config.getString("default_bill_names");
		if (!TextUtils.isEmpty(billName)) {
			billNameBtn.setText(billName);
			this.billName = billName;
			icon1.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_rightmark);
		}
	}

	public void submit(View v) {
		new commitOrder().execute();
	}

	class commitOrder extends AsyncTask<Void, Void, Void> {

		private Dialog createLoadingDialog;
		private PayOrderByGrouponOutPut payOrderByGroupon;

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(
					mContext, "请稍候...", true, null);
			createLoadingDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			DataBox dataBox = application.getDataBox();
			
			// The DataBox must already hold oil-gun info, because its station name is read right
			// away.
			GetOilGunGrouponAndPackOutPut oilgunInfo = dataBox.getOilgunInfo();

			PayDetailsMaker.PayUseCoupons payUseCoupons = new PayDetailsMaker().new PayUseCoupons(
					couponOrder.orderId, DateUtil.formatDateTime(
							System.currentTimeMillis(), 15),
					oilgunInfo.fillingStationName, billName,
					sums+"", "加油券支付");

			// 3: coupon payment
			application.PAY_TYPE = 3;
			dataBox.setUseCoupons(payUseCoupons);

			IceForE ice = new IceForE();

			// The order's id, station and chosen coupon ids are sent with the computed volume, the
			// amount and the invoice title.
			PayOrderByGrouponPackInPut input = new PayOrderByGrouponPackInPut(
					couponOrder.orderId, couponOrder.stationId,
					couponOrder.choiceUserGroupIds, oilMass, sums+"",
					billName);

			payOrderByGroupon = ice.payOrderByGrouponPack(input);

			return null;
		}

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			createLoadingDialog.dismiss();

			// A null reply and a failed reply both show the same retry toast.
			if (payOrderByGroupon != null && payOrderByGroupon.rOut.rst) {

				Intent intent = new Intent(mContext,
						WXPayEntryActivity.class);
				startActivity(intent);

			} else {
				Toast.makeText(mContext, "支付失败!请重试", Toast.LENGTH_SHORT)
						.show();
			}

		};

	}

	/**
	 * 选择
	 * 
	 * @param v
	 */
	public void chooseCoupon(View v) {
		// Closes this screen and returns to the one that started it.
		finish();
	}
}
