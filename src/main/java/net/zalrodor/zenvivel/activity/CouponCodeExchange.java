/*
 * Redeems a coupon code typed by the user. The confirm button is enabled only while the trimmed
 * input is non-empty; a tap hides the keyboard and passes the trimmed code to
 * CouponCodeExchangeTask, which calls the server off the UI thread with the device's basic info
 * and then shows the outcome in a toast. A successful exchange also sets RESULT_OK for the caller.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.ExchangeInviteCodeOut;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;

public class CouponCodeExchange extends Activity {
	private Context context;
	private EditText couponCodeText;
	private Button confirmBtn;
	private Config config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		config = new Config(context);
		setContentView(R.layout.activity_coupon_code_exchange);
		couponCodeText = (EditText) findViewById(R.id.coupon_code);
		confirmBtn = (Button) findViewById(R.id.confirmBtn);
		couponCodeText.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Whitespace alone counts as empty, so a code of only spaces cannot be submitted.
				if (TextUtils.isEmpty(s.toString().trim())) {
					confirmBtn.setEnabled(false);
				} else {
					confirmBtn.setEnabled(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});
		
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);    
				imm.hideSoftInputFromWindow(couponCodeText.getWindowToken(), 0); 
				String couponCode = couponCodeText.getText().toString().trim();
				new CouponCodeExchangeTask().execute(couponCode);
			}
		});
	}
	class CouponCodeExchangeTask extends AsyncTask<String, Void, ExchangeInviteCodeOut>{
		@Override
		protected ExchangeInviteCodeOut doInBackground(String... params) {
			AppUtils appUtils = new AppUtils(getApplicationContext());
			BasicInfov2 basicInfo = appUtils.getBasicInfo();
			IceForE ice = new IceForE();
			// Sends the code with fixed type 2 and device info; this blocks, which is why it runs
			// in doInBackground.
			ExchangeInviteCodeOut exchange = ice.exchangeInviteCode0918(params[0], 2, basicInfo);
			return exchange;
		}
		
		@Override
		protected void onPostExecute(ExchangeInviteCodeOut result) {
			super.onPostExecute(result);
			Toast toast = Toast.makeText(context, "", 2000);
			// A null result shows a fixed failure text; otherwise the server's reason is shown,
			// and RESULT_OK is set only when rst is true.
			if (result != null && result.reasonOutputI.rst) {
				toast.setText(result .reasonOutputI.reason);
				setResult(RESULT_OK);
			} else if(result == null){
				toast.setText("兑换失败");
			}else{
				toast.setText(result .reasonOutputI.reason);
			}
			toast.show();
		}
	}
}
