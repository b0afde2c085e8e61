/*
 * Shows a refunded fuel coupon with its station, value and oil name, plus a button to buy it
 * again. updateDatas stores the coupon and wires the button. A click starts AgainBuy, which shows
 * a loading dialog and queries the server off the main thread for that coupon's order id. It keeps
 * the reply in a field and then, back on the main thread, opens GroupCouponDetails with the first
 * returned coupon and its station, or shows a toast.
 */
package net.zalrodor.zenvivel.data;

import ZenvivelServer.GrouponInfo;
import ZenvivelServer.MyGrouponInfo;
import ZenvivelServer.QueryTheGrouponAgainOutPut;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.GroupCouponDetails;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.ToGrouponAndTimeInfo;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class RefundGroupCouponInfoItem extends LinearLayout{
	private View mView;
	private ImageView againBuy_refundgroup;
	private TextView station_name_refundgroup,price_refundgroup,oil_name_refundgroup;
	SparseArray<View> views;

	/**
	 * Written in doInBackground and read in onPostExecute. AsyncTask runs these in that order, so
	 * the reply is in place before it is checked.
	 */
	private QueryTheGrouponAgainOutPut queryTheGrouponAgainOutPut;

	int position;
	Context context;
	
	/**
	 * Read when the button is clicked, not when it is bound, so a click uses the coupon most
	 * recently bound to this item.
	 */
	private MyGrouponInfo grouponInfo=null;
	public RefundGroupCouponInfoItem(Context context) {
		super(context);
		this.context=context;
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init(){
		views = new SparseArray<View>();		
		mView=LayoutInflater.from(context).inflate(R.layout.refund_coupons_item, null);
		againBuy_refundgroup=(ImageView) mView.findViewById(R.id.againBuy_refundgroup);
		station_name_refundgroup=(TextView) mView.findViewById(R.id.station_name_refundgroup);
		price_refundgroup=(TextView) mView.findViewById(R.id.price_refundgroup);
		oil_name_refundgroup=(TextView) mView.findViewById(R.id.oil_name_refundgroup);
		addView(mView);
	}
	

	/**
	 * 更新加油券获取的数据
	 * @param grouponInfo
	 */
	public void updateDatas(MyGrouponInfo grouponInfo,boolean isShouw,boolean isPointPic,Context context){
		this.grouponInfo=grouponInfo;
		if (TextUtils.isEmpty(grouponInfo.stationName)) {
		}else{
			station_name_refundgroup.setText(grouponInfo.stationName);			
		}
		if (TextUtils.isEmpty(grouponInfo.price)) {
		}else{
			// The text comes from the numeric value formatted by Convert.double2Str, but it is
			// only shown when price is non-empty.
			price_refundgroup.setText(Convert.double2Str(grouponInfo.value)+"元加油券");			
		}
		if (TextUtils.isEmpty(grouponInfo.oilName)) {
		}else{
			oil_name_refundgroup.setText(grouponInfo.oilName);			
		}
		// Each binding replaces the previous listener, so only one listener is ever attached.
		againBuy_refundgroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String userGrouponOrderId=RefundGroupCouponInfoItem.this.grouponInfo.userGrouponOrderId;
				new AgainBuy().execute(userGrouponOrderId);
			}
		});
		if (position<views.size()-1) {
			for (int i = 0; i < views.size()-1-position; i++) {
				views.get(position+1+i).setVisibility(View.GONE);
			}
		}
	}
	

	/**
	 * 再次购买
	 *
	 */
	class AgainBuy extends AsyncTask<String, Void, Void>{
		Dialog dialog;
		@Override
		protected void onPreExecute() {
			// Opened before the background query and closed first thing in onPostExecute,
			// whichever outcome follows.
			dialog=Iu4ProgressDialog.createLoadingDialog(context, "正在获取加油券", true, null);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			String userGrouponOrderId=params[0];
			IceForE ie=new IceForE();
			// Runs off the main thread. The result is only handed over through the shared field.
			queryTheGrouponAgainOutPut=ie.queryTheGrouponAgain(userGrouponOrderId);
			return null;
		}		
		@Override
		protected void onPostExecute(Void result) {	
			// 判断是否返回数据，然后跳转
			if (dialog != null) {
				dialog.dismiss();
			}
			
			//	获取信息
			if (queryTheGrouponAgainOutPut != null
					&& queryTheGrouponAgainOutPut.rOut != null) {
				if (queryTheGrouponAgainOutPut.rOut.rst
						&& queryTheGrouponAgainOutPut.grouponStationInfoI != null
						&& queryTheGrouponAgainOutPut.grouponStationInfoI.grouponInfoListI
								.size() > 0) {
					// Only the first coupon in the list is passed on to the details screen.
					GrouponInfo grouponInfo = queryTheGrouponAgainOutPut.grouponStationInfoI.grouponInfoListI
							.get(0);
							
							Intent intent = new Intent(context,
									GroupCouponDetails.class);
							// Both objects are converted to serializable forms and stored under
							// fixed keys, which the receiving activity has to read under the same
							// names.
							Bundle bundle = new Bundle();
							// 加油站
							bundle.putSerializable(
									"groupcoupon_station",
									ToGrouponAndTimeInfo
											.stationInfoToStationAndTimeInfo(queryTheGrouponAgainOutPut.grouponStationInfoI));
							// 券
							bundle.putSerializable("groupcoupon",
									ToGrouponAndTimeInfo
											.grouponInfoToGrouponAndTimeInfo(grouponInfo));
							intent.putExtras(bundle);
							context.startActivity(intent);
						
				} else {
					Toast.makeText(context, "暂无加油券信息", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(context, "系统繁忙，请稍后再试!", Toast.LENGTH_LONG).show();
			}
			
			super.onPostExecute(result);
		}
	}
	

}
