/*
 * Lists the user's refundable orders and lets the user apply for a refund on one of them.
 * loadDatas fetches the orders for the configured user ID, stores them in infos and attaches a
 * RefundAdapter that builds each row with OrderInfoFactory. Tapping a row stores it in selectOrder
 * and asks for confirmation in an IuDialog; confirming runs AskForRefund, which submits the
 * order's orderSign. On success it shows a toast, sets RESULT_OK and finishes.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.GetUserOrderInfoOutput;
import ZenvivelServer.ReasonOutput;
import ZenvivelServer.UserOrderInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.OrderInfoFactory;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;

public class RefundActivity extends Activity {
	Config config;
	private ListView list;
	Context context;
	/**
	 * Assigned only when the server returns a non-empty array, before the adapter is created, so
	 * getCount never sees it null.
	 */
	private UserOrderInfo[] infos;
	private RefundAdapter refundAdapter;
	private OrderInfoFactory factory;
	/**
	 * Set by the row click before AskForRefund starts; AskForRefund reads it both in the
	 * background and in onPostExecute.
	 */
	UserOrderInfo selectOrder;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refundlayout);
		config = new Config(this);
		context = this;
		list = (ListView) findViewById(R.id.list);
		factory = new OrderInfoFactory();
		new loadDatas().execute();
	}
	class RefundAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return infos.length;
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
			// A new view is built for every row, and convertView is never reused.
			UserOrderInfo userOrderInfo = infos[position];
			View factoryView = factory.buildOrderInfoView(context, userOrderInfo, true);
			return factoryView;
		}
		
	}
	
	class loadDatas extends AsyncTask<Void, Void, Void> {
		private GetUserOrderInfoOutput userRefundableOrder;
		private Dialog createLoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在查询订单...", true, null);
			createLoadingDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			int iid = config.getUser_ID_Int();
			userRefundableOrder = ice.getUserRefundableOrder(iid);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Needs a non-null reply with rst true; a failed reply shows nothing except the
			// loading dialog closing.
			if(userRefundableOrder!=null&&userRefundableOrder.reasonOutputI.rst){
				// An empty array only shows a toast, so no adapter or click listener is set.
				if(userRefundableOrder.UserOrderInfoSeqI.length==0){
					Toast.makeText(context, "未查询到可退款订单!", Toast.LENGTH_SHORT).show();
				}else{
					infos = userRefundableOrder.UserOrderInfoSeqI;
					refundAdapter = new RefundAdapter();
					list.setAdapter(refundAdapter);
					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							selectOrder = infos[position];
							final IuDialog iuDialog = new IuDialog(context);
							// payType 11 gets the coupon-return title, and any other value gets
							// the refund title; the success toast makes the same choice.
							if(selectOrder.payType==11){
								iuDialog.setTitle("退券确认");
							}else{
								iuDialog.setTitle("退款确认");
							}
							iuDialog.setText(getResources().getString(R.string.refund_tip))
							.setYesClickListener("申请", new IuDialog.OnButtonClickLister() {
								@Override
								public void onClick(View v) {
									// The refund request starts only from the dialog's "申请"
									// button; "取消" just closes the dialog.
									new AskForRefund().execute();
								}
							}).setNoClickListener("取消", null).show();
						}
					});
				}
			}
			// Runs in every outcome, so the loading dialog always closes.
			createLoadingDialog.dismiss();
		}
	
	}
	
	class AskForRefund extends AsyncTask<Void, Void, Void> {
		private ReasonOutput createRefundApply;
		private Dialog createLoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "申请中...", true, null);
			createLoadingDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			// With no selected order, no request is sent, and onPostExecute shows nothing.
			if(selectOrder!=null){
				// The second argument is always an empty string.
				createRefundApply = ice.CreateRefundApply(selectOrder.orderSign, "");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(createLoadingDialog!=null&&createLoadingDialog.isShowing()){
				createLoadingDialog.dismiss();
			}
			// A failed or missing reply closes the dialog and leaves the screen open with no
			// message.
			if(createRefundApply!=null&&createRefundApply.rst){
				if(selectOrder.payType==11){
					Toast.makeText(context, "申请退券成功！", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(context, "申请退款成功！", Toast.LENGTH_SHORT).show();
				}
				// RESULT_OK tells a caller that started this activity for a result that an
				// application was submitted.
				setResult(RESULT_OK);
				finish();
			}
		}
	
	}
}
