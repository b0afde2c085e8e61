/*
 * Settings screen with links to account management and about. Logging out asks for confirmation
 * through IuDialog. Only on yes does logoutTask show a loading dialog, clear cached data from
 * Config in the background, send the BroadcastReceiverMaker notice and return to Main20150608
 * before finishing. onResume and onPause report the page to Umeng analytics as a matched pair.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.BroadcastReceiverMaker;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;

/**
 * 设置界面
 */
public class SetingActivity extends Activity {
	Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.seting);
		TextView aboutText=(TextView)findViewById(R.id.aboutText);
		TextView exitText=(TextView) findViewById(R.id.exit);
	}
	
	
	/**
	 * 进入账号管理
	 * 
	 * @param v
	 */
	public void gotoAccount(View v) {
		Intent in = new Intent(this, AccountManageActivity.class);
		startActivity(in);
	}
	
	/**
	 * 进入关于
	 * 
	 * @param v
	 */
	public void gotoAbout(View v) {
		Intent in = new Intent(context, AboutActivity.class);
		startActivity(in);
	}
	
	/**
	 * 退出
	 * 
	 * @param v
	 */
	public void toExit(View v) {
		IuDialog iuDialog = new IuDialog(context);
		iuDialog.setText("确定要退出账号吗？");
		// The logout task starts only from the yes button; the no button is given a null listener.
		iuDialog.setYesClickListener("确定", new IuDialog.OnButtonClickLister() {
			@Override
			public void onClick(View v) {
				new logoutTask().execute();
			}
		}).setNoClickListener("取消", null).show();
	}
	
	/**
	 * 退出登录
	 */
	class logoutTask extends AsyncTask<Void, Void, Void>{
		private Dialog createLoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shown on the UI thread before clearing starts, and dismissed in onPostExecute once
			// the cache is cleared.
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在注销...", true, null);
			createLoadingDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			Config con = new Config(context);
			// Config.clearUnnecessaryCache runs off the UI thread.
			con.clearUnnecessaryCache();
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The broadcast is sent after the cache is cleared, so whatever receives it runs after
			// the clear.
			BroadcastReceiverMaker.login_SUCCESS(context);
			createLoadingDialog.dismiss();

			Intent in = new Intent(context,Main20150608.class);
			// REORDER_TO_FRONT brings a running Main20150608 forward instead of stacking a new
			// copy, and finish then removes this screen.
			in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(in);
			finish();
		}
	}
	
	
	
	/**
	 * 后退
	 * 
	 * @param v
	 */
	public void back(View v) {
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// MobclickAgent needs each onResume matched by an onPause to time the page.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
