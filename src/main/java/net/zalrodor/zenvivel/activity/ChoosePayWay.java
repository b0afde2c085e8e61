/*
 * Lets the user confirm a fuel payment, turns the prepared purchase into a server order and hands
 * it to WeChat Pay. onResume reads the shared DataBox from the application, fills in the amount,
 * station, points and card-balance views, and sets money; submit later checks money against the
 * confirmation bounds before running CreatOrder. CreatOrder builds the order input from DataBox
 * and Config off the UI thread, stores the result back in DataBox, and for payWay 1 copies the
 * returned signing fields into a PayReq that WXPay sends through the WeChat API. Result code 66
 * closes this screen and is passed on to the caller.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.CreateOrderInput0217;
import ZenvivelServer.CreateOrderOutput1216;
import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.GetPayStatesOutput;
import ZenvivelServer.OilGunAndOil1112;
import ZenvivelServer.WXPayReqOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.Navigation;

public class ChoosePayWay extends Activity {
	private EjyApp application;
	Context context;
	private Config config;
	private LinearLayout wxLL, zfbLL;
	/**
	 * Selected method: -1 means none, 1 is WeChat Pay (the PayReq path), 2 is the zfbLL option;
	 * submit and CreatOrder branch on this value.
	 */
	private int payWay = -1;
	private DataBox dataBox;
	private CreateOrderOutput1216 createOrder;
	private Dialog dialog;
	private String money;
	boolean buyCard = false;
	double MoneyMax = 1000;// 金额达到此上限时需确认支付
	double MoneyMin = 0;// 金额不高于此下限时需确认支付

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choosepayway);
		application = (EjyApp) this.getApplication();
		application.addWatch(this);
		context = this;
		config = new Config(context);
		zfbLL = (LinearLayout) findViewById(R.id.zfbLL);
		wxLL = (LinearLayout) findViewById(R.id.wxLL);
		wxLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_red);
		// WeChat starts selected, so the first tap on wxLL goes straight to submit instead of only
		// highlighting it.
		payWay = 1;

		wxLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap on an already selected wxLL submits; a tap while another method is
				// selected only switches the highlight and payWay.
				if (payWay == 1) {
					submit(null);
				} else {
					wxLL.setBackgroundResource(
							R.drawable.erefuel_scaning_inputamount_paymethod_red);
					zfbLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_gray);
					payWay = 1;
				}

			}
		});
	}

	/**
	 * Depends on onResume having set money from DataBox; Double.valueOf throws if money is not
	 * numeric.
	 */
	public void submit(View v) {
		// Amounts at or above MoneyMax or at or below MoneyMin need a confirm tap first, e.g.
		// "1000" or "0" opens the dialog while "999.99" creates the order at once.
		if (payWay < 0) {
			Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show();
		} else if (Double.valueOf(money) >= MoneyMax
				|| Double.valueOf(money) <= MoneyMin) {
			new IuDialog(context)
					.setTitle("提醒")
					.setText("您确认支付" + money + "元吗？点击确认继续支付")
					.setYesClickListener("确认", new IuDialog.OnButtonClickLister() {

						@Override
						public void onClick(View v) {
							new CreatOrder().execute();
						}
					}).setNoClickListener("取消", null).show();
		} else {
			new CreatOrder().execute();
		}
	}

	/**
	 * Shows a loading dialog, creates the order on a worker thread, then on the UI thread reports
	 * failure or starts the chosen payment.
	 */
	class CreatOrder extends AsyncTask<Void, Void, Void> {

		/**
		 * Set on the worker thread when Config has no valid user id; read in onPostExecute to pick
		 * the error message.
		 */
		boolean user_info_err = false;

		@Override
		protected void onPreExecute() {
			dialog = Iu4ProgressDialog.createLoadingDialog(context, "正在生成订单",
					false, null);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// A negative id means no usable login, so no order request is sent.
			int user_id = config.getUser_ID_Int();
			if (user_id < 0) {
				user_info_err = true;
			} else {
				IceForE ice = new IceForE();
				CreateOrderInput0217 newOrderInfo = null;
				GetOilGunGrouponAndPackOutPut oilgunInfo = dataBox
						.getOilgunInfo();
				OilGunAndOil1112 selectGun = dataBox.getSelectGun();
				String Car_id = config.getString("user_carid");

				// An empty subsidy is sent as "0" so the server always receives a number.
				String subSidy = TextUtils.isEmpty(dataBox.getSubSidy()) ? "0"
						: dataBox.getSubSidy();

				// Points are spent only when the user chose to use them; then the whole
				// oilgunInfo.points balance is sent.
				int jifen = 0;
				if (dataBox.isUseJifen()) {
					jifen = oilgunInfo.points;
				}

				String couponId = "";
				if (dataBox.getCouponInfo() != null) {
					couponId = dataBox.getCouponInfo().userCouponId;
				}

				// The points' money value is sent only when points are actually used and the
				// server gave a value, otherwise "0".
				String pointMoney = "0";
				if (!TextUtils.isEmpty(oilgunInfo.pointMoney) && jifen > 0) {
					pointMoney = oilgunInfo.pointMoney;
				}

				// money here is the amount left after any card balance, as set in onResume, not
				// the full amount kept in DataBox.
				newOrderInfo = new CreateOrderInput0217(
						user_id,
						Car_id,
						1,
						1,
						dataBox.isData_needBill(),
						dataBox.getData_billName(),
						oilgunInfo.stationId,
						dataBox.getActivityId(),
						dataBox.getStrikePrice(),
						dataBox.getUnitPrice(),
						"" + selectGun.oilgunId,
						Integer.valueOf(selectGun.oilId),
						money,
						dataBox.getOilMass(),
						dataBox.getPriceDesc(),
						dataBox.getOriginalCost(),
						subSidy,
						dataBox.getIsFilled(),
						couponId,
						jifen,
						pointMoney);
				// Without an invoice request the invoice title is blanked so the bill name is not
				// submitted.
				if (!dataBox.isData_needBill()) {
					newOrderInfo.invoiceHead = "";
				}
				// Blocking server call; its result goes into the shared field and DataBox for
				// onPostExecute and any later reader.
				createOrder = ice.createOrderUser0520(newOrderInfo);
				dataBox.setOrderOutput(createOrder);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			dialog.dismiss();
			// A null result, a missing reason block or rst false all count as failure: the
			// server's reason is shown when present, otherwise a generic busy message.
			if (createOrder == null || createOrder.reasonOutputI == null || !createOrder.reasonOutputI.rst) {
				if (createOrder != null && createOrder.reasonOutputI != null) {
					Toast.makeText(ChoosePayWay.this,
							createOrder.reasonOutputI.reason, Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(ChoosePayWay.this, "服务器忙", Toast.LENGTH_LONG)
							.show();
				}

				return;
			}
			if (user_info_err) {
				Toast.makeText(context, "用户信息出错", Toast.LENGTH_SHORT).show();

			} else {
				// For case 2 only the network check runs here; nothing else is started.
				switch (payWay) {
				case 1:

					// Every signing field comes from the server's order reply; WXPay validates
					// them with checkArgs before sending.
					WXPayReqOutput wxPayReqOutputI = createOrder.wxPayReqOutputI;
					PayReq req = new PayReq();
					req.appId = wxPayReqOutputI.appId;
					req.nonceStr = wxPayReqOutputI.nonceStr;
					req.packageValue = wxPayReqOutputI.packageValue;
					req.partnerId = wxPayReqOutputI.partnerId;
					req.prepayId = wxPayReqOutputI.prepayId;
					req.sign = wxPayReqOutputI.sign;
					req.timeStamp = wxPayReqOutputI.timeStamp;

					WXPay expay = new WXPay(req);
					expay.execute();
					break;
				case 2:
					if (!NetHelper.state(context, true, null)) {
						return;
					}
					break;

				default:
					Toast.makeText(context, "请选择正确的支付方式", Toast.LENGTH_SHORT)
							.show();
					break;
				}
				super.onPostExecute(result);
			}
		}
	}

	/**
	 * Sends a prepared PayReq to WeChat; the work is done in onPreExecute and onPostExecute, both
	 * on the UI thread.
	 */
	class WXPay extends AsyncTask<Void, Void, Void> {

		private PayReq req;

		public WXPay(PayReq payReq) {
			req = payReq;
		}

		@Override
		protected void onPreExecute() {
			// Marks the pending payment as WeChat on the shared application object.
			application.PAY_TYPE = 1;
			api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
			
			// Invalid arguments only raise a toast; the request is still sent in onPostExecute.
			if (!req.checkArgs()) {
				Toast.makeText(context, "订单信息有误，请重试", Toast.LENGTH_SHORT).show();
			}

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// sendReq records whether WeChat accepted the request, so onResume can close
			// ToWXDialog when the user returns from WeChat.
			sendReq = api.sendReq(req);
			super.onPostExecute(result);
		}
	}

	/**
	 * Created anew by each WXPay run in onPreExecute and used in its onPostExecute.
	 */
	private IWXAPI api;

	@Override
	protected void onResume() {
		super.onResume();
		// DataBox is re-read on each resume, so values changed by other screens show up here.
		dataBox = application.getDataBox();
		// With no amount there is nothing to pay, so result 66 asks the caller to close as well.
		if (TextUtils.isEmpty(dataBox.getData_money())) {
			setResult(66);
			finish();
		} else {
			money = dataBox.getData_money();
			TextView showMoney = (TextView) findViewById(R.id.showMoney);// 实付金额
			if (!TextUtils.isEmpty(money)) {
				showMoney.setText(money);
			}

			TextView orderId = (TextView) findViewById(R.id.orderId);// 加油站名字
			GetOilGunGrouponAndPackOutPut oilgunInfo = dataBox.getOilgunInfo();
			  
			orderId.setText(oilgunInfo.fillingStationName);
			// When the paid amount equals the original cost there is no discount, so the
			// crossed-out total is hidden.
			double aa = Double.valueOf(money);
			double bb = Double.valueOf(dataBox.getOriginalCost());

			TextView orderSum = (TextView) findViewById(R.id.orderSum);// 总金额
			if (aa == bb) {
				orderSum.setVisibility(View.GONE);
			} else {
				orderSum.setText("油费: " + dataBox.getOriginalCost() + " 元");
				orderSum.getPaint().setFlags(orderSum.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			}
			TextView jifen = (TextView) findViewById(R.id.jifen);// 油积分
			// Keeps the whole-litre part of the volume, e.g. "35.20" gives "35"; this assumes the
			// string contains a dot.
			String oilMass = dataBox.getOilMass().substring(0,
					dataBox.getOilMass().indexOf("."));
			
			if (oilgunInfo.isVip) {// 是VIP会员的情况
				Navigation navigation = (Navigation) findViewById(R.id.navigation);
				navigation.setVip("("+oilgunInfo.fillingStationName+"VIP)");
				
				try {// 积分无法计算时隐藏积分
					// Points are litres times the station's rule, e.g. 35 × "2" shows "+70分".
					int MyJifen = Integer.valueOf(oilMass)
							* Integer.valueOf(oilgunInfo.integralRule);
					String jifenText = "+"+MyJifen + "分";
					jifen.setText(jifenText);
				} catch (Exception e) {
					jifen.setVisibility(View.GONE);
				}
			} else {// 不是VIP的情况下
				jifen.setVisibility(View.GONE);
			}
			
			TextView moneyWay = (TextView) findViewById(R.id.moneyWay);
			data_moneyWay = dataBox.getData_moneyWay();
			// buyCard is true only for this exact label text, meaning the amount pays for an oil
			// card.
			if (data_moneyWay != null
					&& data_moneyWay.equals("此次购买油卡费用:")) {
				moneyWay.setText(data_moneyWay);
				buyCard = true;
			} else {
				buyCard = false;
			}
			boolean data_cardPay = dataBox.isData_cardPay();// 是否使用油卡
			if (data_cardPay) {
				findViewById(R.id.textHunhe).setVisibility(View.VISIBLE);
				TextView userBalance = (TextView) findViewById(R.id.userBalance);
				TextView payMoney = (TextView) findViewById(R.id.payMoney);

				String userBalance2 = dataBox.getUserBalance();
				if (!TextUtils.isEmpty(userBalance2)) {
					userBalance.setText(userBalance2);
				}
				// E.g. money "120.50" and balance "100.25": 12050 − 10025 = 2025 cents, then /100
				// gives 20.25, and rounding removes floating-point residue.
				Double aa2 = Double.valueOf(money);
				// An empty balance takes nothing off the amount.
				Double bb2 = TextUtils.isEmpty(userBalance2) ? 0.0 : Double.valueOf(userBalance2);
				// 按分取整后换算回元
				double data = 1.0 * Math.round(aa2 * 100 - bb2 * 100);
				data = (0 + data) / 100;
				payMoney.setText(data + "");
				// The order is for the part left after the card balance; DataBox keeps the full
				// amount, so the next resume starts from it again.
				money = data + "";
			}

			MobclickAgent.onResume(this);
			// Becomes true once a WeChat request was sent, so returning from WeChat clears the
			// dialog.
			if (sendReq) {
				closeToWX();
			}
			
		}
		
	}

	Dialog ToWXDialog;
	boolean sendReq;
	private String data_moneyWay;

	/**
	 * Asks the server which payment methods are open and then wires the method views to match.
	 */
	class getPayState extends AsyncTask<Void, Void, Void> {

		private GetPayStatesOutput payState;
		private Dialog createLoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context,
					"验证支付方式,请稍候...", false, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			payState = ice.getPayState();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (createLoadingDialog != null && createLoadingDialog.isShowing())
				createLoadingDialog.dismiss();
			// zfbLL gets a click handler only when the server allows it; otherwise its "unable"
			// view is shown instead.
			if (payState != null) {
				if (payState.payALi) {
					zfbLL.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							zfbLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_red);
							wxLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_gray);
							payWay = 2;
						}
					});
				} else {
					findViewById(R.id.zfbUnable).setVisibility(View.VISIBLE);
				}
				// When WeChat is allowed it is selected again and gets the select-or-submit
				// listener used in onCreate.
				if (payState.payWeiXin) {
					wxLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_red);
					payWay = 1;
					wxLL.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (payWay == 1) {
								submit(null);
							} else {
								wxLL.setBackgroundResource(
										R.drawable.erefuel_scaning_inputamount_paymethod_red);
								zfbLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_gray);
								payWay = 1;
							}

						}
					});
				} else {
					findViewById(R.id.wxUnable).setVisibility(View.VISIBLE);
				}

			} else {
				// If the state could not be fetched, zfbLL is marked unavailable and wxLL only
				// selects WeChat, so submit must come from another control.
				findViewById(R.id.zfbUnable).setVisibility(View.VISIBLE);
				wxLL.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						wxLL.setBackgroundResource(
								R.drawable.erefuel_scaning_inputamount_paymethod_red);
						zfbLL.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_paymethod_gray);
						payWay = 1;
					}
				});
			}
		}

	}

	/**
	 * Shows which method is off depending on the tapped view id; other ids do nothing.
	 */
	public void unable(View v) {
		switch (v.getId()) {
		case R.id.zfbUnable:
			Toast.makeText(context, "支付宝支付暂不可用!", Toast.LENGTH_SHORT).show();
			break;
		case R.id.wxUnable:
			Toast.makeText(context, "微信支付暂不可用!", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 66 from a child screen closes this one too and passes 66 further up.
		switch (resultCode) {
		case 66:
			setResult(66);
			finish();
			break;
		}
	}

	/**
	 * Only dismisses when the dialog exists and is showing, so repeated resumes are harmless.
	 */
	public void closeToWX() {
		if (ToWXDialog != null && ToWXDialog.isShowing()) {
			ToWXDialog.dismiss();
		}
	}

	public void back(View v) {
		finish();
	}

	Handler alipayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};
}
