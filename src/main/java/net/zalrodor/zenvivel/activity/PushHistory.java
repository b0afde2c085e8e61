/*
 * Lists the user messages stored in the local database, opens one in PushViewActivity when tapped,
 * and shows a tips view instead of the list when there are none. Each load runs through a
 * LoadTask: it reads all messages on a worker thread, then on the UI thread replaces mList and
 * attaches a fresh Adapter or calls showTips. onCreate starts one load and onResume starts
 * another, so the first start runs two LoadTasks. Every progress dialog a LoadTask opens is kept
 * in progressDialogs until the task finishes, so onDestroy can close any still showing. addUM
 * sends three fixed test messages to the server and only logs the outcome.
 */
package net.zalrodor.zenvivel.activity;

import UserMessageServer.ReasonOutput;
import UserMessageServer.UserMessage;
import UserMessageServer.UserMessageUserAccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.DBAdapter;
import net.zalrodor.zenvivel.data.IceForUesrMsg;
import net.zalrodor.zenvivel.utils.Config;

public class PushHistory extends Activity {
	ListView mLv;
	Context context;
	List<UserMessage> mList = new ArrayList<UserMessage>();
	private DBAdapter dbAdapter;
	private TextView tips;
	/**
	 * Codes compared with UserMessage.type in Adapter.getView to pick the row icon; any other type
	 * sets no icon.
	 */
	private static final int TYPE_DISCOUNT = 1;
	private static final int TYPE_INCREASE = 2;
	private static final int TYPE_RAIDERS = 3;
	private Config config;
	/**
	 * Holds only dialogs whose LoadTask has not reached onPostExecute; onPostExecute removes its
	 * own entry, and onDestroy closes and clears the rest.
	 */
	private final List<ProgressDialog> progressDialogs = new ArrayList<ProgressDialog>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.present_push_history);
		config = new Config(this);
		mLv = (ListView) findViewById(R.id.lv);
		tips = (TextView) findViewById(R.id.tips);
		context = this;
		new LoadTask().execute();
		super.onCreate(savedInstanceState);
		// The click listener uses this field; LoadTask gets its own instance in doInBackground, so
		// starting the task before this assignment does not affect loading.
		dbAdapter = DBAdapter.getInstance(context);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mList, which is the list the adapter draws from, since
				// onPostExecute replaces mList before it sets the adapter.
				UserMessage userMessage = mList.get(position);
				// The updated state shows on return, because onResume reloads the whole list from
				// the database.
				dbAdapter.updateStateUserMessage(userMessage);
				Intent intent = new Intent(context,PushViewActivity.class);
				intent.putExtra("data", userMessage);
				startActivity(intent);
			}
		});
	}
	public void back(View v){
		finish();
	}
	private void showTips() {
		tips.setVisibility(View.VISIBLE);
		mLv.setVisibility(View.GONE);
	}
	
	/**
	 * Builds three test records that share the current user ID and the same timestamp strings,
	 * differing in id, number, text and final flag; the server call runs on the thread that
	 * handles the click.
	 */
	public void addUM(View v){
		IceForUesrMsg ice = new IceForUesrMsg();
		UserMessageUserAccount[] arr =new UserMessageUserAccount[3];
		UserMessageUserAccount u1 = new UserMessageUserAccount(1, 111, ""+getTime(), ""+getTime(), config.getUser_ID_Int()+"", "测试标题1", "测试副标题1", "测试内容1", "", 1);
		UserMessageUserAccount u2 = new UserMessageUserAccount(2, 222, ""+getTime(), ""+getTime(), config.getUser_ID_Int()+"", "测试标题2", "测试副标题2", "测试内容2", "", 1);
		UserMessageUserAccount u3 = new UserMessageUserAccount(3, 334, ""+getTime(), ""+getTime(), config.getUser_ID_Int()+"", "测试标题3", "测试副标题3", "测试内容3", "", 0);
		arr[0] = u1;
		arr[1] = u2;
		arr[2] = u3;
		ReasonOutput tt = ice.addUserMessage(arr);
		// A null reply counts as failure, the same as rst being false.
		if(tt!=null&&tt.rst){
			Log.e("addUserMessage", "添加成功");
		}else{
			Log.e("addUserMessage", "添加失败");
		}
	}
	private String getTime() {
		// The pattern always gives 19 characters, two-digit fields separated by '-', ' ' and ':'.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}
	public void readUM(View v){
	}
	
	@Override
	protected void onResume() {
		// Reloads on every resume so read-state changes made in PushViewActivity appear in the
		// list.
		refresh();
		MobclickAgent.onResume(this);
		super.onResume();
	}

	private void refresh() {
		new LoadTask().execute();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onEvent(this, "MessageBox");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Closes dialogs of loads whose onPostExecute skipped its cleanup because the activity was
		// finishing.
		for (ProgressDialog dialog : progressDialogs) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		progressDialogs.clear();
		super.onDestroy();
	}
	
	class LoadTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;
		private Adapter adapter;
		private List<UserMessage> loaded;

		@Override
		protected void onPreExecute() {
			// Indeterminate and cancelable; cancelling only closes the dialog, and the load still
			// runs.
			progressDialog = ProgressDialog.show(PushHistory.this, null,"请稍后...", true, true);
			progressDialogs.add(progressDialog);
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			DBAdapter dbAdapter = DBAdapter.getInstance(getApplicationContext());
			// Runs on a worker thread and only loads a new list; onPostExecute replaces mList
			// with it on the UI thread.
			loaded = dbAdapter.getAllUserMessage();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Once the activity is finishing, nothing here runs; onDestroy closes the dialog.
			if (!PushHistory.this.isFinishing()) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				progressDialogs.remove(progressDialog);
				// A null result from the database counts as an empty list, which leads to
				// showTips.
				mList = loaded != null ? loaded : new ArrayList<UserMessage>();
				if (null != mList && mList.size() > 0) {
					tips.setVisibility(View.GONE);
					mLv.setVisibility(View.VISIBLE);
					// Each load creates a new LoadTask whose adapter field starts null, so this
					// branch runs every time and a new Adapter replaces the old one.
					if (adapter == null) {
						adapter = new Adapter();
						mLv.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				} else {
					showTips();
				}
				super.onPostExecute(result);
			}
		}
	}

	class Adapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UserMessage currentItem = mList.get(position);
			if (convertView == null){
				convertView = View.inflate(context, R.layout.push_history_item, null);
			}
			ImageView type_icon = (ImageView) convertView.findViewById(R.id.type_icon);
			TextView content = (TextView) convertView.findViewById(R.id.content);
			TextView time = (TextView) convertView.findViewById(R.id.time);
			switch (currentItem.type) {
			case TYPE_DISCOUNT:
				type_icon.setBackground(getResources().getDrawable(R.drawable.erefuel_massagecenter_icon_discount));
				break;
			case TYPE_INCREASE:
				type_icon.setBackground(getResources().getDrawable(R.drawable.erefuel_massagecenter_icon_increase));
				break;
			case TYPE_RAIDERS:
				type_icon.setBackground(getResources().getDrawable(R.drawable.erefuel_massagecenter_icon_raiders));
				break;
			}
			String long2Str = currentItem.createTime;
			// Only 14-character times are shown, as characters 4-5 and 6-7 joined by '-':
			// "12345678901234" becomes "56-78"; other lengths leave the time view as it was.
			if(long2Str.length()==14){
				long2Str = long2Str.substring(4, 6)+"-"+long2Str.substring(6, 8);
				time.setText(long2Str);
			}
			content.setText(currentItem.context);
			// State 0 is drawn bold in the unread colour and state 1 plain in the read colour;
			// other states leave the styling unchanged.
			switch (currentItem.state) {
			//未读
			case 0:
				content.setTextColor(getResources().getColor(R.color.push_history_unread));
				content.getPaint().setFakeBoldText(true);
				break;
			//已读
			case 1:
				content.setTextColor(getResources().getColor(R.color.push_history_read));
				content.getPaint().setFakeBoldText(false);
				break;
			}
			
			return convertView;
		}

	} 
}
