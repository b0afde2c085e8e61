/*
 * Shows the signed-in user's group-buy refuel coupons in one list that switches among unused, used
 * and refunded sets. onCreate starts a GroupCoupons task, which fetches all three sets in the
 * background for the user id read from Config. Its onPostExecute installs the adapter and shows
 * the unused set. showOwn, showUsed and showRefund then point the shared currentsDatas field at
 * one of the three lists and set showIdx, which the adapter reads to size the list and to pick the
 * display flags for each Coupon410Item. Tapping a row opens MyGroupCoupsDetail with that entry as
 * the "groupcoupon" extra.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.QueryMyGrouponAndPackOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.widget.Coupon410Item;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

/**
 * 我的团购券列表
 */
public class MyGroupCoupos extends Activity {

	private ListView groupcouposListView;
	private RelativeLayout tip1;
	/**
	 * Holds the whole fetch result. It is set from the background task and reset to null on
	 * failure; the three show handlers treat null as a reason to close the screen.
	 */
	private QueryMyGrouponAndPackOutput myGroupCoupos;
	Context context;
	private MyGroupsAdapter myGroupsAdapter;
	private Button showownbtn;
	private Button showrefundbtn;
	private Button showusedbtn;
	/**
	 * The list now on screen; both the adapter and the row click listener read it, so it must be
	 * reassigned before notifyDataSetChanged. Starting empty keeps getCount at 0 until data
	 * arrives.
	 */
	List<MyGrouponAndPackInfo> currentsDatas = new ArrayList<>();
	private TextView tip2;
	private TextView tip3;
	private TextView go_buy;

	/**
	 * 0  未使用 ，1已使用，2已退款
	 */
	int showIdx = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mygroupcoupos);
		EjyApp application = (EjyApp)getApplication();
		application.addWatch(this);
		context =this;

		showownbtn =(Button)findViewById(R.id.showownbtn);
		showusedbtn = (Button)findViewById(R.id.showusedbtn);
		showrefundbtn = (Button)findViewById(R.id.showrefundbtn);

		groupcouposListView = (ListView)findViewById(R.id.groupcoupos);
		tip1 =(RelativeLayout)findViewById(R.id.tip_1);
		tip2 =(TextView)findViewById(R.id.tip_2);
		tip3 =(TextView)findViewById(R.id.tip_3);

		go_buy = (TextView)findViewById(R.id.go_buy);
		go_buy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		go_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GroupCouponsAc.class);
				startActivity(intent);
			}
		});

		// Data is loaded only here, once per onCreate; switching tabs reuses the fetched result
		// and never queries again.
		new GroupCoupons().execute();
	}

	/**
	 * 显示未使用的加油券
	 * @param v
	 */
	public void showOwn(View v)
	{
		// A null result means the fetch failed, so the user gets a toast and the screen closes
		// instead of showing an empty tab.
		if(myGroupCoupos==null)
		{
			Toast.makeText(context, "获取加油券失败!请重试!", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// bar2 marks the selected tab and bar1 the other two; each show handler sets all three
		// backgrounds so only one tab looks selected.
		showownbtn.setBackgroundResource(R.drawable.erefuel_information_bar2);
		showrefundbtn.setBackgroundResource(R.drawable.erefuel_information_bar1);
		showusedbtn.setBackgroundResource(R.drawable.erefuel_information_bar1);
		showIdx =0;
		currentsDatas =myGroupCoupos.notUseMyGrouponAndPackInfoListI;
		// On an empty list, tip1 shows the hint for no unused coupons, and notifyDataSetChanged
		// still runs so rows from the previous tab are cleared.
		if(currentsDatas.size()>0)
		{
			currentsDatas =myGroupCoupos.notUseMyGrouponAndPackInfoListI;
			myGroupsAdapter.notifyDataSetChanged();
			tip1.setVisibility(View.GONE);
			tip2.setVisibility(View.GONE);
			tip3.setVisibility(View.GONE);
		}
		else
		{
			tip1.setVisibility(View.VISIBLE);
			myGroupsAdapter.notifyDataSetChanged();
			tip2.setVisibility(View.GONE);
			tip3.setVisibility(View.GONE);
		}
	}


	/**
	 * 显示已使用的加油券
	 * @param v
	 */
	public void showUsed(View v)
	{
		if(myGroupCoupos==null)
		{
			Toast.makeText(context, "获取加油券失败!请重试!", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		showownbtn.setBackgroundResource(R.drawable.erefuel_information_bar1);
		showrefundbtn.setBackgroundResource(R.drawable.erefuel_information_bar1);
		showusedbtn.setBackgroundResource(R.drawable.erefuel_information_bar2);

		showIdx = 1;
		currentsDatas = myGroupCoupos.useMyGrouponAndPackInfoListI;

		// Same pattern as showOwn, but an empty used list shows tip2 instead of tip1.
		if(currentsDatas.size()>0)
		{
			tip1.setVisibility(View.GONE);
			tip2.setVisibility(View.GONE);
			tip3.setVisibility(View.GONE);
			myGroupsAdapter.notifyDataSetChanged();
		}
		else
		{
			tip2.setVisibility(View.VISIBLE);
			myGroupsAdapter.notifyDataSetChanged();
			tip1.setVisibility(View.GONE);
			tip3.setVisibility(View.GONE);
		}

	}

	/**
	 * 显示退款的加油券
	 * @param v
	 */
	public void showRefund(View v)
	{
		if(myGroupCoupos==null)
		{
			Toast.makeText(context, "获取加油券失败!请重试!", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		showownbtn.setBackgroundResource(R.drawable.erefuel_information_bar1);
		showrefundbtn.setBackgroundResource(R.drawable.erefuel_information_bar2);
		showusedbtn.setBackgroundResource(R.drawable.erefuel_information_bar1);

		showIdx = 2;
		currentsDatas = myGroupCoupos.refundMyGrouponAndPackInfoListI;

		// An empty refunded list shows tip3, and the other two hints are hidden.
		if(currentsDatas.size()>0)
		{		
			tip1.setVisibility(View.GONE);
			tip2.setVisibility(View.GONE);
			tip3.setVisibility(View.GONE);
			myGroupsAdapter.notifyDataSetChanged();
		}
		else
		{
			tip3.setVisibility(View.VISIBLE);
			myGroupsAdapter.notifyDataSetChanged();
			tip2.setVisibility(View.GONE);
			tip1.setVisibility(View.GONE);
		}

	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Runs the coupon query off the UI thread. doInBackground writes myGroupCoupos, and
	 * onPostExecute reads it on the UI thread afterwards.
	 */
	class GroupCoupons extends AsyncTask<Void, Void, Void>{

		Dialog dialog;
		
		@Override
		protected void onPreExecute() {
			dialog =Iu4ProgressDialog.createLoadingDialog(MyGroupCoupos.this, 
					"正在获取加油券",true,null);
			dialog.show();
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			IceForE ice = new IceForE();
			Config config = new Config(MyGroupCoupos.this);
			// The numeric id is sent as a string, so 42 becomes "42".
			int user_id = config.getUser_ID_Int();
			myGroupCoupos =ice.queryMyGrouponAndPack(user_id+"");
			return null;
		}
		
		
		@Override
		protected void onPostExecute(Void result) {
			// Success needs both a non-null result and reasonOutputI.rst true; the adapter and the
			// click listener are installed only in that case.
			if(myGroupCoupos!=null && myGroupCoupos.reasonOutputI.rst)
			{
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						Convert.dp2px(MyGroupCoupos.this,10));
				View head = new View(MyGroupCoupos.this);
				head.setLayoutParams(ll);
				myGroupsAdapter = new MyGroupsAdapter();
				groupcouposListView.setAdapter(myGroupsAdapter);

				//做初始化操作未使用
				if(myGroupCoupos.notUseMyGrouponAndPackInfoListI!=null&&myGroupCoupos.notUseMyGrouponAndPackInfoListI.size()>0){
					// The screen opens on the unused tab (showIdx starts at 0). If that list is
					// null or empty, currentsDatas stays empty and tip1 is shown instead.
					currentsDatas = myGroupCoupos.notUseMyGrouponAndPackInfoListI;
					myGroupsAdapter.notifyDataSetChanged();
				}else{
					//显示提示
					tip1.setVisibility(View.VISIBLE);
				}
				
				groupcouposListView.setOnItemClickListener(new OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(context, MyGroupCoupsDetail.class);
						// position indexes currentsDatas, so the row opened always comes from the
						// tab now shown. The entry is passed as a serializable extra for the
						// detail screen.
						intent.putExtra("groupcoupon",currentsDatas.get(position));
						startActivity(intent);
					}
				});
			}
			else
			{
				Toast.makeText(getApplicationContext(), "获取信息失败,请稍后重试!", Toast.LENGTH_SHORT).show();
				// Clearing the result makes any later tab press show the failure toast and close
				// the screen.
				myGroupCoupos = null;
			}
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}
	
	public void back(View view)
	{
		finish();
	}
	
	/**
	 * Keeps no data of its own; each call reads currentsDatas and showIdx from the activity.
	 */
	class MyGroupsAdapter extends BaseAdapter
	{

		@Override
		public int getCount() {
			return currentsDatas.size();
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
			MyGrouponAndPackInfo myGrouponAndPackInfo = currentsDatas.get(position);
			if(convertView == null)
			{
				Coupon410Item myPresentItem = new Coupon410Item(context);
				// showIdx sets the two flags: 0 (unused) passes false,false; 1 (used) passes
				// true,false; 2 (refunded) passes false,true. Any other value leaves the item
				// unfilled.
				switch (showIdx){
					case 0:
						myPresentItem.updateDatas(myGrouponAndPackInfo,false,false);
						break;
					case 1:
						myPresentItem.updateDatas(myGrouponAndPackInfo,true,false);
						break;
					case 2:
						myPresentItem.updateDatas(myGrouponAndPackInfo,false,true);
						break;
				}
				convertView = myPresentItem;
			}
			else
			{
				// Recycled rows can be cast to Coupon410Item because getView only ever creates
				// that type; they are refilled with the same flag mapping.
				switch (showIdx){
					case 0:
						((Coupon410Item)convertView).updateDatas(myGrouponAndPackInfo,false,false);
						break;
					case 1:
						((Coupon410Item)convertView).updateDatas(myGrouponAndPackInfo,true,false);
						break;
					case 2:
						((Coupon410Item)convertView).updateDatas(myGrouponAndPackInfo,false,true);
						break;
				}
			}
			return convertView;
		}
		
	}
}
