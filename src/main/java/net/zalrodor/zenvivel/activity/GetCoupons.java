/*
 * Shows the coupon amounts of a subsidy and their total. In debug mode the subsidy comes from a
 * background server query; otherwise it comes from the launching Intent's "activitySubsidyI"
 * extra. Both paths reach init() only when a subsidy was found, and init() fills the total label
 * and the list. When no subsidy is found, the screen closes with a retry toast.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.DirectCouponActivity;
import ZenvivelServer.QueryActivitySubsidyByOrderIdOutPut;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Constants;

public class GetCoupons extends Activity {
	Context mContext;
	private ListView list;
	private List<String> coupons;
	/**
	 * Order id sent by QuerySubsidy's debug query.
	 */
	String signID="9000000000271491";
	private DirectCouponActivity directCoupon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getmorcoupons);
		mContext = this;
		if(Constants.getDebug(mContext)){
			new QuerySubsidy().execute();
		}else{
			// No subsidy in the extra means nothing can be shown, so the screen closes before any
			// view is filled.
			directCoupon = (DirectCouponActivity) getIntent().getSerializableExtra("activitySubsidyI");
			if(directCoupon==null){
				finish();
				Toast.makeText(mContext,"请重试!",Toast.LENGTH_SHORT).show();
			}else
				init();
		}
	}

	/**
	 * Needs directCoupon to be set. Each coupon string is parsed as an integer and added up, so
	 * ["5","10"] shows "15元"; a non-numeric entry makes Integer.valueOf throw.
	 */
	private void init() {
		coupons = directCoupon.intArrayI;
		int result = 0;
		for (int i = 0; i < coupons.size(); i++) {
			result += Integer.valueOf(coupons.get(i));
		}
		TextView totleMoney = (TextView) findViewById(R.id.totleMoney);
		totleMoney.setText(result+ "元");
		
		list = (ListView) findViewById(R.id.list);
		list.setAdapter(new myAdapter());
	}
	
	/**
	 * The public void (View) signature is the form Android needs for an android:onClick handler
	 * declared in XML.
	 */
	public void howuse(View v){
		Intent intent = new Intent(mContext,RedpagerDetail.class);
		startActivity(intent);
	}
	/**
	 * Has one row per coupons entry, so it must only be attached after init() has set coupons.
	 */
	class myAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return coupons.size();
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
			// A recycled row is reused as is; only its amount text is replaced, so stale text
			// cannot remain.
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.getmorcoupons_items, null);
			}
			TextView money = (TextView) convertView
					.findViewById(R.id.money);
            money.getPaint().setFakeBoldText(true);
			money.setText(coupons.get(position));

			return convertView;
		}

	}
	/**
	 * Runs the server query off the UI thread; onPostExecute then touches views back on the UI
	 * thread.
	 */
	class QuerySubsidy extends AsyncTask<Void, Void, Void>{

		private QueryActivitySubsidyByOrderIdOutPut queryActivitySubsidyByOrderId;

		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			queryActivitySubsidyByOrderId = ice
					.queryActivitySubsidyByOrderId(signID);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null response leaves directCoupon null, which leads to the same close-and-toast
			// path as a missing extra.
			if(queryActivitySubsidyByOrderId!=null)
				directCoupon = (DirectCouponActivity) queryActivitySubsidyByOrderId.activitySubsidyI;
			if(directCoupon==null){
				finish();
				Toast.makeText(mContext,"请重试!",Toast.LENGTH_SHORT).show();
			}else
				init();
		}
		
	}
}
