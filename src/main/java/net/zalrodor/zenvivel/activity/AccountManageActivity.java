/*
 * Shows the current user's bound phone number and WeChat account. onResume fills the view from
 * values cached in Config. onCreate, when NetHelper allows it, also starts GetAccountInfoTask,
 * which fetches account data for the AppUtils user id through IceForE. The task then refreshes the
 * view and writes the values back under the same preference keys, so later onResume calls show
 * them. Both bind buttons open their screens for a result with request code 99.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.GetAccountInfoOutput1029;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.NetHelper;

public class AccountManageActivity extends Activity {
	private Config config;
	private Context context;
	private TextView phoneText;
	private TextView wxText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_manage);
		context = this;
		config = new Config(this);
		phoneText = (TextView)findViewById(R.id.phone_number);
		wxText = (TextView)findViewById(R.id.wx_number);
		// The task is asynchronous and onResume runs right after onCreate, so the cached values
		// show first and the server values replace them when they arrive.
		if(NetHelper.state(this, false, null)){
			new GetAccountInfoTask().execute();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// These keys must match the ones saveAccountInfo writes.
		String phone = config.getString("phone");
		String unionId = config.getString("weixin_union_id");
		String wxName = config.getString("account_name");
		updateView(phone,unionId,wxName);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both bind screens use request code 99, so only resultCode is checked. Android calls
		// onResume right after this method, and onResume puts the cached phone back whenever that
		// value is non-empty.
		if(resultCode == RESULT_OK){
			String phone = data.getStringExtra("phone");
			if(!TextUtils.isEmpty(phone)){
				phoneText.setText(phone.trim());
			}
		}
	}
	public void goToBindPhone(View v){
		Intent intent = new Intent(this, BindPhoneAccountActivity.class);
		// Passes the text currently shown, as a CharSequence, so the bind screen can display it.
		intent.putExtra("phone", phoneText.getText());
		startActivityForResult(intent,99);
	}
	public void goToBindWX(View v){
		Intent intent = new Intent(this,BindWXActivity.class);
		startActivityForResult(intent, 99);
	}
	/**
	 * commit writes synchronously, so the next onResume reads the new values.
	 */
	private void saveAccountInfo(String phone, String unionId, String wxName, String headIcon){
		Config config = new Config(context);
		SharedPreferences.Editor editor = config.edit();
		editor.putString("phone", phone);
		editor.putString("weixin_union_id", unionId);
		editor.putString("account_name", wxName.trim());
		editor.putString("account_head_img", headIcon);
		editor.commit();
	}
	/**
	 * An empty phone only sets the hint, and any text already shown stays. A set unionId with a
	 * null name leaves the WeChat text unchanged. An empty unionId shows the "no WeChat" string.
	 */
	private void updateView(String phone, String unionId, String wxName) {
		if(!TextUtils.isEmpty(phone)){
			phone = phone.trim();
			phoneText.setText(phone);
		} else {
			phoneText.setHint(R.string.account_phone_hint);
		}
		if(!TextUtils.isEmpty(unionId)){
			if(wxName !=null){
				wxText.setText(wxName.trim());
			}
		}else {
			wxText.setText(R.string.no_wx_text);
		}
	}
	class GetAccountInfoTask extends AsyncTask<Void, Void, GetAccountInfoOutput1029>{

		@Override
		protected GetAccountInfoOutput1029 doInBackground(Void... params) {
			AppUtils appUtils = new AppUtils(getApplicationContext());
			BasicInfov2 basicInfo = new BasicInfov2();
			basicInfo.userId = appUtils.getUserId();
			IceForE ice = new IceForE();
			return ice.getAccountInfo1029(basicInfo);
		}
		@Override
		protected void onPostExecute(GetAccountInfoOutput1029 result) {
			super.onPostExecute(result);
			// Skips the update if the activity is already closing while the request ran.
			if(!isFinishing()){
				if(result !=null && result.reasonOutputI != null){
					// When rst is false the server's reason is shown; a null result or a null
					// reasonOutputI shows the generic failure message.
					if(result.reasonOutputI.rst){
						String phone = result.accountInfoI.userPhone;
						String unionId = result.accountInfoI.weiXinInfoI.unionId;
						String wxName = result.accountInfoI.weiXinInfoI.nickname;
						String headIcon = result.accountInfoI.weiXinInfoI.headimgurl;
						updateView(phone, unionId, wxName);
						saveAccountInfo(phone, unionId, wxName,headIcon);
					} else {
						Toast.makeText(context, result.reasonOutputI.reason, Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast.makeText(context, "获取信息失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
