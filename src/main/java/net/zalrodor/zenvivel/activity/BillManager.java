/*
 * Shows the stored invoice titles as a selectable list and returns the chosen one to the caller.
 * onCreate splits the "bill_names" preference on "&&" into billNamesList, which BillAdapter reads,
 * and tapping a row only moves default_name and redraws. submit saves default_name under
 * "default_bill_names", starts updateTask to send both preferences through IceForE, and finishes
 * with the name as a result extra. A title added through AddBill reloads the list from
 * preferences, or, when the list started empty, is submitted at once.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.SetUserInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;

public class BillManager extends Activity{

	private BillAdapter billAdapter;
	
	/**
	 * Holds only the non-blank entries of the split preference; the adapter reads this field on
	 * every call, so replacing it in Refresh takes effect.
	 */
	List<String> billNamesList = new ArrayList<String>();
	
	private ListView billList;
	
	private Config config;
	
	String[] billNames;
	
	private String default_name;
	
	/**
	 * True when no titles were stored at start; then no adapter is set, and a title returned from
	 * AddBill is submitted straight away.
	 */
	boolean fast_back = false;
	
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.billmanager);
		context = this;
		billList = (ListView)findViewById(R.id.billList);
		
		config = new Config(this);
		default_name = config.getString("default_bill_names");
		String billNamesString = config.getString("bill_names");
		if(!TextUtils.isEmpty(billNamesString )){
			// For "A&&B&& &&C", split gives A, B, a blank and C (the trailing empty string is
			// dropped); the blank fails the trim check, so the list holds A, B and C.
			billNames = billNamesString.split("&&");
			if(billNames != null && billNames.length > 0){
				for (int i = 0; i < billNames.length; i++) {
					if(!TextUtils.isEmpty(billNames[i].trim())){
						billNamesList.add(billNames[i]);
					}
				}
			}
			billAdapter = new BillAdapter();
			billList.setAdapter(billAdapter);
		}else{
			//没数据快速返回
			fast_back = true;
		}
		
		billList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Selecting only moves the highlight; nothing is saved until submit runs.
				default_name = billNamesList.get(position);
				billAdapter.notifyDataSetChanged();
			}
		});

	}
	public void submit(View v){
		
		// The choice is written before updateTask starts, since the task reads
		// "default_bill_names" back through config.
		SharedPreferences.Editor edit = config.edit();
		edit.putString("default_bill_names", default_name);
		edit.commit();
		//更新发票信息
		new updateTask().execute();
		Intent intent = new Intent();
		intent.putExtra("billName", default_name);
		// The caller receives result code 56 with the chosen title under "billName".
		setResult(56, intent);
		finish();
		
	}
	public void addBillName(View v){
		//添加发票抬头
		Intent intent = new Intent(this,AddBill.class);
		startActivityForResult(intent, 0);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK && data != null){
			
			if(fast_back){
				default_name = data.getStringExtra("billName");
				submit(null);
			} else {
				default_name = data.getStringExtra("billName");
				Refresh();
			}
		}
	}
	
	private void Refresh() {
		String billNamesString = config.getString("bill_names");
		if(!TextUtils.isEmpty(billNamesString )){
			// 为了刷新数据，新建对象 防止数据重复；
			billNamesList = new ArrayList<String>();
			billNames = billNamesString.split("&&");
			if(billNames != null && billNames.length > 0){
				for (int i = 0; i < billNames.length; i++) {
					if(!TextUtils.isEmpty(billNames[i].trim())){
						billNamesList.add(billNames[i]);
					}
				}
			}
			// The adapter exists only if titles were present at start; otherwise it is created
			// here.
			if(billAdapter != null){
				billAdapter.notifyDataSetChanged();
			} else {
				billAdapter = new BillAdapter();
				billList.setAdapter(billAdapter);
			}

		}
		
	}
	
	public void back(View view){
		finish();
	}
	
	class BillAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return billNamesList.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			if(convertView == null){
				convertView = View.inflate(BillManager.this, R.layout.bills_items, null);
			}
			TextView text = (TextView)convertView.findViewById(R.id.text);
			ImageView icon = (ImageView)convertView.findViewById(R.id.icon);
			text.setText(billNamesList.get(position));
			// The row equal to default_name gets blue text and mark, every other row gray; with no
			// default set, this code leaves row styling unchanged.
			if(!TextUtils.isEmpty(default_name)){
				if(default_name.equals(billNamesList.get(position))){
					text.setTextColor(getResources().getColor(R.color.bill_blue));
					icon.setBackgroundResource(R.drawable.erefuel_invoicetitle_selectmark_blue);
				}else{
					text.setTextColor(getResources().getColor(R.color.bill_gray));
					icon.setBackgroundResource(R.drawable.erefuel_invoicetitle_selectmark_gray);
				}
			}
			return convertView;
		}
		
	}
	
	class updateTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}
		@Override
		protected Void doInBackground(Void... params) {
			IceForE ice = new IceForE();
			//更新发票信息
			int user_ID_Int = config.getUser_ID_Int();
			// Sends the title list and default as read from config when the task runs, each paired
			// with true, while the other fields are empty strings paired with false.
			String billnames = config.getString("bill_names");
			String defaultbillnames = config.getString("default_bill_names");
			SetUserInfo setUserInfo = new SetUserInfo(user_ID_Int, "", false, "", 
					false, "", false, "", false, "", false, billnames, true, "", 
					false, defaultbillnames, true);
			ice.updateUserInfo(setUserInfo);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
	
	//友盟统计
		@Override
		public void onResume() {
			super.onResume();
		//友盟统计
			MobclickAgent.onResume(this);
		}

		@Override
		public void onPause() {
			super.onPause();
		//友盟统计
			MobclickAgent.onPause(this);
		}
	
}
