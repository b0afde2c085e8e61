/*
 * Shows one fuel coupon or coupon pack, lets the user set a quantity, creates an order on the
 * server and sends the payment request it returns to WeChat. The coupon either arrives serialized
 * in the launching Intent or, given an id and a type, is fetched by QueryDetail; in both cases
 * updateView then fills the views. submit computes the total from mNums and mPrice and runs
 * creatOrder; on success creatOrder starts WXPay, and on error code "100" it opens phone
 * verification, whose result is used by loginByUserPhoneTask to log in. mPrice is set only in
 * updateView, so the total is 0 until a coupon has been shown.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.CreaterGrouponOrderOutPut;
import ZenvivelServer.LoginOutPut;
import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.QueryGrouponDetailOutput;
import ZenvivelServer.WXPayReqOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.BroadcastReceiverMaker;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.CouponsHelper;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.utils.PayDetailsMaker;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class GroupCouponDetails extends Activity {

	private EjyApp application;
	/**
	 * Quantity chosen by the user; changeNums never lets it drop below 1.
	 */
	private int mNums = 1;
	Context mContext;
	@ViewInject(R.id.nums)
	TextView nums;
	@ViewInject(R.id.strickMoney)
	TextView strickMoney;
	@ViewInject(R.id.quanSum)
	TextView quanSum;
	@ViewInject(R.id.message)
	TextView message;
	@ViewInject(R.id.Name)
	TextView name;
	@ViewInject(R.id.distance)
	TextView distance;
	@ViewInject(R.id.img)
	ImageView img;
	@ViewInject(R.id.zhekou)
	TextView zhekou;
	@ViewInject(R.id.quanMoney)
	TextView quanMoney;
	@ViewInject(R.id.quanName)
	TextView quanName;
	@ViewInject(R.id.bg)
	ImageView bg;
	@ViewInject(R.id.quanOilName)
	TextView quanOilName;
	private MyGrouponAndPackInfo coupon;
	private Dialog createLoadingDialog;
	private QueryGrouponDetailOutput queryGrouponDetail;
	@ViewInject(R.id.changeNumsLayout)
	RelativeLayout changeNumsLayout;

	/**
	 * Total price as a string, computed as mNums * mPrice by submit and setNums and read by
	 * creatOrder.
	 */
	private String mStrickMoney;
	private IceForE ice;
	private IWXAPI api;
	boolean sendReq;
	private LoginOutPut loginOutPut;
	String mPhone, indentifyingCode;
	private int mPrice;

	DecimalFormat doublePricesion2 = new DecimalFormat("0.00");
	Dialog ToWXDialog;
	/**
	 * Type and id come from Intent extras only when no serialized coupon was passed; they are the
	 * arguments of QueryDetail's server query.
	 */
	int grouponType;
	int grouponId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.groupcoupondetails);

		application = (EjyApp) getApplication();

		application.addWatch(this);

		ViewUtils.inject(this);

		mContext = this;
		coupon = (MyGrouponAndPackInfo) getIntent().getSerializableExtra(
				"groupcoupon");

		if (coupon != null) {
			updateView();
		} else {
			grouponId = getIntent().getIntExtra("groupcoupon_id", -1);
			grouponType = getIntent().getIntExtra("groupcoupon_type", -1);
			// Both extras default to -1 when absent, so a missing id or type shows an error toast
			// and closes the screen.
			if (grouponId >= 0 && grouponType >= 0) {

				new QueryDetail().execute();

			} else {
				Toast.makeText(this, "加油券信息出错！", Toast.LENGTH_LONG).show();
				finish();
			}

		}


	}

	/**
	 * Requires coupon to be non-null; both callers set it first.
	 */
	private void updateView() {

		mPrice = coupon.price;
		strickMoney.setText(coupon.price + "元");

		// Type 1 is a single coupon. Type 2 is a pack: its coupon count is shown and the quantity
		// controls are hidden. Any other type gets only the shared fields below.
		if (coupon.grouponType == 1) {
			name.setText(coupon.value + "元加油券");
			bg.setBackgroundResource((CouponsHelper.getImage(coupon.oilId,
					true, coupon.num)));
		} else if (coupon.grouponType == 2) {
			name.setText(coupon.value + "元加油券叠加包");
			quanSum.setVisibility(View.VISIBLE);
			quanSum.setText("（" + coupon.num + "张）");
			bg.setBackgroundResource(CouponsHelper.getImage(coupon.oilId, true, coupon.num));
			changeNumsLayout.setVisibility(View.GONE);
		}

		quanName.setText(coupon.value + "元加油券x " + coupon.num);
		quanOilName.setText(coupon.oilCode);
		quanMoney.setText("￥" + coupon.price + "=" + coupon.value);
		zhekou.setText(coupon.discount);

		String messageStr = "";
		// Description lines are separated by "##". Each piece gets a leading newline and the first
		// newline is then removed, e.g. "a##b" becomes "\na\nb" and then "a\nb".
		String[] splits = coupon.useDesc.split("##");

		for (int i = 0; i < splits.length; i++) {
			messageStr += "\n" + splits[i];
		}
		messageStr = messageStr.replaceFirst("\n", "");
		message.setText(messageStr);

	}

	/**
	 * Creates the order off the main thread and decides the next step from the server's reply.
	 */
	class creatOrder extends AsyncTask<Void, Void, Void> {

		private CreaterGrouponOrderOutPut createrGrouponOrder;
		private Dialog createLoadingDialog;

		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(
					mContext, "创建订单..", true, null);
			createLoadingDialog.show();
		};

		@Override
		protected Void doInBackground(Void... arg0) {

			// An early return leaves createrGrouponOrder null, so onPostExecute shows the retry
			// toast.
			if (coupon == null) {
				return null;
			}

			int value = coupon.value * mNums;

			// The coupon and the current total are stored in the application's DataBox before the
			// order call, so they are there whatever the call returns.
			PayDetailsMaker.CouponDetails conDetails = new PayDetailsMaker().new CouponDetails(
					mStrickMoney, coupon);

			DataBox dataBox = application.getDataBox();
			dataBox.setConDetail(conDetails);

			IceForE ice = new IceForE();
			Config config = new Config(mContext);
			// Sends the group id, the quantity, the user id from Config as a string, a fixed 1 and
			// the coupon type.
			createrGrouponOrder = ice.createrGrouponAndPackOrder(
					coupon.groupId, mNums, "" + config.getUser_ID_Int(), 1,
					coupon.grouponType);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			createLoadingDialog.dismiss();
			// On success every field of the server's WeChat request is copied into a PayReq and
			// handed to WXPay.
			if (createrGrouponOrder != null && createrGrouponOrder.rOut.rst) {

				WXPayReqOutput wxPayReqOutputI = createrGrouponOrder.wxPayReqOutputI;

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

			} else if (createrGrouponOrder != null) {

				// Code "100" asks for phone verification and "101" reports too little remaining
				// stock; any other failure code shows nothing.
				if (createrGrouponOrder.rOut.code.equals("100")) {
					Toast.makeText(mContext,
							"为了您的资金安全，请验证您的手机号码",
							Toast.LENGTH_LONG).show();
					openUserPhone();
				} else if (createrGrouponOrder.rOut.code.equals("101")) {
					Toast.makeText(mContext, "剩余数量不足", Toast.LENGTH_SHORT)
							.show();
				}

			} else {
				Toast.makeText(mContext, "获取信息失败,请稍后重试!",
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Does no background work; it splits the UI steps so that the API and dialog are prepared in
	 * onPreExecute and the request is sent in onPostExecute on the main thread.
	 */
	class WXPay extends AsyncTask<Void, Void, Void> {

		private PayReq req;

		public WXPay(PayReq result) {
			this.req = result;
		}

		@Override
		protected void onPreExecute() {

			// 2: WeChat payment
			((EjyApp) getApplication()).PAY_TYPE = 2;

			api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
			// checkArgs decides only whether the transition dialog or an error toast is shown.
			if (req.checkArgs()) {
				ToWXDialog = Iu4ProgressDialog.createLoadingDialog(mContext,
						"正在跳转微信...", true, null);
				ToWXDialog.show();
			} else {
				Toast.makeText(mContext, "订单信息有误，请重试", Toast.LENGTH_SHORT)
						.show();
			}
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// The transition dialog stays open after sending; onResume closes it when this screen
			// returns to the foreground.
			sendReq = api.sendReq(req);

			super.onPostExecute(result);
		}

	}

	/**
	 * The total is recomputed here because setNums runs only after a quantity change; e.g. mPrice
	 * 50 and mNums 1 give "50".
	 */
	public void submit(View V) {
		mStrickMoney = mNums * mPrice + "";
		new creatOrder().execute();
	}

	private void openUserPhone() {

		Intent intent = new Intent(mContext, IdentifyingCodeActivity.class);
		intent.putExtra("submit_phone_falg", "out");
		// onActivityResult switches on the result code only, not on this request code.
		startActivityForResult(intent, 66);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 carries the phone number and verification code; any other result is
		// ignored.
		switch (resultCode) {
		case 1:
			mPhone = data.getStringExtra("phone");
			indentifyingCode = data.getStringExtra("identifying_code");
			new loginByUserPhoneTask().execute(mPhone, indentifyingCode);
			break;
		}
	}

	/**
	 * Logs in with the verified phone and, on success, saves the new identity.
	 */
	class loginByUserPhoneTask extends AsyncTask<String, Void, Void> {

		private String phoneNumber, identifyingCode;

		@Override
		protected Void doInBackground(String... params) {
			ice = new IceForE();
			Config config = new Config(mContext);
			int user_id = config.getUser_ID_Int();

			phoneNumber = params[0];
			identifyingCode = params[1];
			loginOutPut = ice.loginByUserPhone(user_id, phoneNumber,
					identifyingCode, true);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// On success the returned user id (parsed as an int) and the phone number are written
			// to Config before the login broadcast is sent.
			if (loginOutPut != null && loginOutPut.reasonOutputI != null
					&& loginOutPut.reasonOutputI.rst) {

				Config config = new Config(mContext);
				SharedPreferences.Editor edit = config.edit();
				edit.putInt("user_id", Integer.valueOf(loginOutPut.userId));
				edit.putString("phone", phoneNumber);
				edit.commit();

				BroadcastReceiverMaker.login_SUCCESS(mContext);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		closeToWX();
	}

	/**
	 * Remove is clamped at 1, e.g. 1 → 0 → 1; add has no upper bound here. setNums then refreshes
	 * the count and the total.
	 */
	public void changeNums(View v) {
		switch (v.getId()) {
		case R.id.remove:
			mNums--;
			if (mNums < 1) {
				mNums = 1;
			}
			break;
		case R.id.add:
			mNums++;
			break;
		}
		setNums();
	}

	public void closeToWX() {
		if (ToWXDialog != null && ToWXDialog.isShowing()) {
			ToWXDialog.dismiss();
		}
	}

	/**
	 * E.g. mNums 3 and mPrice 20 give "60元".
	 */
	private void setNums() {
		nums.setText("" + mNums);
		mStrickMoney = mNums * mPrice + "";
		strickMoney.setText(mStrickMoney + "元");
	}

	/**
	 * Fetches the coupon by grouponId and grouponType, using the activity's shared loading dialog.
	 */
	class QueryDetail extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(
					mContext, "加载中...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			IceForE ice = new IceForE();
			queryGrouponDetail = ice.queryGrouponDetail(grouponId, grouponType);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// On failure coupon stays null and the views are not filled; the dialog is dismissed
			// in either case.
			if (queryGrouponDetail != null
					&& queryGrouponDetail.reasonOutputI.rst) {
				coupon = queryGrouponDetail.myGrouponAndPackInfoI;
				updateView();
			}

			if (createLoadingDialog != null && createLoadingDialog.isShowing()) {
				createLoadingDialog.dismiss();
			}
		}

	}
}
