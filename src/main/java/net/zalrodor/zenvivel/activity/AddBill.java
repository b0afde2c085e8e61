/*
 * Lets the user add an invoice title. All titles sit in one Config string under "bill_names",
 * joined by "&&", newest first. submit trims the input, adds it unless it is already present,
 * makes it the default title, and returns it to the caller with RESULT_OK.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Config;

public class AddBill extends Activity {
	private EditText billName;
	private ImageView editBg;
	private Config config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addbill);

		billName = (EditText) findViewById(R.id.billName);
		editBg = (ImageView) findViewById(R.id.editBg);
		config = new Config(this);

		billName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Gaining focus switches the background to the pressed image; losing focus does
				// not switch it back.
				if (hasFocus) {
					editBg.setBackgroundResource(R.drawable.erefuel_scaning_inputamount_textbox_pressed);
				}
			}
		});
	}

	public void submit(View v) {
		String billNameStr = billName.getText().toString().trim();
		// Empty or blank input does nothing: no toast, and the screen stays open.
		if (!TextUtils.isEmpty(billNameStr)) {
			String billStr = config.getString("bill_names");

			if (TextUtils.isEmpty(billStr)) {
				billStr = billNameStr;
			} else if (("&&" + billStr + "&&").indexOf("&&" + billNameStr + "&&") >= 0) {

			} else {
				// 以&&分隔，拼接旧抬头和新抬头
				billStr = billNameStr + "&&" + billStr;
			}
			// 遍历一遍，避免&&&情况的出现
			while (billStr.indexOf("&&&") >= 0) {
				// replaceFirst fixes one run per pass, so the loop repeats: "X&" joined to "Y"
				// gives "X&&&Y", which becomes "X&&Y".
				billStr = billStr.replaceFirst("&&&", "&&");
			}
			SharedPreferences.Editor edit = config.edit();
			edit.putString("bill_names", billStr);
			// 将新添加的抬头设为新默认抬头
			edit.putString("default_bill_names", billNameStr);
			edit.commit();
			edit.commit();
			Toast.makeText(this, "添加抬头成功！", Toast.LENGTH_SHORT).show();

			// The caller receives the new title in the "billName" extra.
			setResult(RESULT_OK, new Intent().putExtra("billName", billNameStr));
			finish();
		}

	}

	public void back(View view) {
		finish();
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
}
