/*
 * Shows the phone number passed in the "phone" extra, or a not-yet-bound message when it is
 * absent, and opens BindPhoneActivity to change it. When that child returns RESULT_OK, its result
 * intent is passed back to this screen's caller and this screen closes.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class BindPhoneAccountActivity extends Activity{
	private TextView phoneText;
	private TextView labelForPhone;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone_account);
		phoneText=(TextView) findViewById(R.id.phone_number);
		labelForPhone=(TextView) findViewById(R.id.label_for_phone);
		Intent intent=getIntent();
		String number=intent.getStringExtra("phone");
		// isEmpty treats both a missing extra (null) and an empty string as unbound, and either
		// hides the label.
		if(TextUtils.isEmpty(number)){
			labelForPhone.setVisibility(View.GONE);
			phoneText.setText("您还没有绑定手机号");
		}else{
			labelForPhone.setVisibility(View.VISIBLE);
			phoneText.setText(number);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any child that returns RESULT_OK ends this screen
		// with that child's data.
		if(resultCode==RESULT_OK){
			setResult(RESULT_OK,data);
			finish();
		}
	}
	public void toChangeAccount(View view) {
		Intent intent=new Intent(this,BindPhoneActivity.class);
		startActivityForResult(intent, 99);
	}
}
