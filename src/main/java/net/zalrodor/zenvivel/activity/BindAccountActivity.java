/*
 * Shows the user's bound phone number, passed in the "phone" extra, and opens BindPhoneActivity to
 * change it; a successful change is passed straight back to this screen's caller.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

/**
 * 账户绑定<br/>
 */
public class BindAccountActivity extends Activity {

	private TextView labelForPhone;
	private TextView phoneText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_account);
		
		phoneText = (TextView) findViewById(R.id.phone_number);
		labelForPhone = (TextView) findViewById(R.id.label_for_phone);
		
		// A missing or empty extra hides the label and shows a not-bound message instead of a
		// number.
		String phone = getIntent().getStringExtra("phone");
		if (TextUtils.isEmpty(phone)) {
			labelForPhone.setVisibility(View.GONE);
			phoneText.setText("您还没有绑定手机号");
		} else {
			labelForPhone.setVisibility(View.VISIBLE);
			phoneText.setText(phone);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from BindPhoneActivity closes this screen, forwarding its data unchanged;
		// a cancel leaves it open.
		if (RESULT_OK == resultCode) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
	
	public void toChangeAccount(View v) {
		Intent intent = new Intent(this, BindPhoneActivity.class);
		startActivityForResult(intent, 99);
	}
	
}
