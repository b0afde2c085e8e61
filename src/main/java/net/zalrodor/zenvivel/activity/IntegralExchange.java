/*
 * Lets the user spend loyalty points at the station named by the "stationID" extra.
 * QueryUserPointsTask loads the balance along with the vip and group ids, and the text watcher
 * previews the remaining balance. submit checks the amount and opens the code screen. A returned
 * code starts BucklePointsTask, which sends the deduction and closes the screen on success. The
 * screen also closes if the balance cannot be loaded.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.QueryUserPointsOutPut;
import ZenvivelServer.ReasonOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class IntegralExchange extends Activity {
	private TextView surplus_intergral, intergral_desc;
	private EditText ingergral_edit;
	private Button submitBtn;
	private Context context;
	private int surplusPoints;
	private String stationId;
	/**
	 * The amount the user typed, kept in step with the field by the text watcher; it is 0 while
	 * the field is empty.
	 */
	private int ingergralText;
	private String groupId;
	private String vipId;
	private String verify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		setContentView(R.layout.integral_exchange);
		stationId = getIntent().getStringExtra("stationID");
		intergral_desc = (TextView) findViewById(R.id.intergral_desc);
		surplus_intergral = (TextView) findViewById(R.id.surplus_intergral);
		ingergral_edit = (EditText) findViewById(R.id.ingergral_edit);
		submitBtn = (Button) findViewById(R.id.submitBtn);
		super.onCreate(savedInstanceState);
		new QueryUserPointsTask().execute();

		ingergral_edit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Example: with 500 points and 120 typed, the label shows 380 remaining and the
				// button shows 120. Typing more than the balance shows 0 remaining but keeps the
				// typed amount on the button.
				if (s.toString().length() == 0) {
					surplus_intergral.setVisibility(View.INVISIBLE);
					ingergralText = 0;
					submitBtn.setText("扣除积分：0分");
				} else {
					surplus_intergral.setVisibility(View.VISIBLE);
					ingergralText = Integer.parseInt(ingergral_edit.getText()
							.toString().trim());
					if (ingergralText > surplusPoints) {
						surplus_intergral.setText("还剩0积分");
						submitBtn.setText("扣除积分：" + ingergralText + "分");
					} else {
						int differ = surplusPoints - ingergralText;
						surplus_intergral.setText("还剩" + differ + "积分");
						submitBtn.setText("扣除积分：" + ingergralText + "分");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	public void submit(View view) {
		String phone = new Config(context).getString("phone");
		// Rejects a zero balance or an amount above it; submit itself sends nothing to the server.
		if (surplusPoints == 0 || ingergralText > surplusPoints) {
			Toast.makeText(context, "积分不足", Toast.LENGTH_LONG).show();
		} else {
			// Without a stored phone, the login flow runs with request 80; otherwise the
			// verification flow receives the phone with request 81.
			if (TextUtils.isEmpty(phone)) {
				Intent intent = new Intent(context,
						IdentifyingCodeActivity.class);
				intent.putExtra("submit_phone_falg", "login");
				startActivityForResult(intent, 80);
			} else {
				Intent intent = new Intent(context,
						IdentifyingCodeActivity.class);
				intent.putExtra("submit_phone_falg", "integral_exchange");
				intent.putExtra("phone", phone);
				startActivityForResult(intent, 81);
			}
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned intent starts the deduction, whichever request code it answers; the code
		// arrives in the "identifying_code" extra.
		if (data != null) {
			verify = data.getStringExtra("identifying_code");
			new BucklePointsTask().execute();
		}
	}

	class BucklePointsTask extends AsyncTask<String, Void, Void> {
		ReasonOutput reasonOutput;
		private Dialog createLoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(
					context, "积分扣除中...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			Config config = new Config(context);
			int user_ID = config.getUser_ID_Int();

			IceForE ice = new IceForE();
			// vipId and groupId come from the points query, so this call relies on that query
			// having succeeded first.
			reasonOutput = ice.mainServerDeductPointsOpt(ingergralText + "",
					user_ID + "", vipId, stationId, groupId, verify);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			createLoadingDialog.dismiss();
			// Success closes the screen; failure keeps it open for another try.
			if (reasonOutput != null && reasonOutput.rst) {
				Toast.makeText(context, "积分扣除成功", Toast.LENGTH_LONG).show();
				finish();
			} else {
				Toast.makeText(context, "积分扣除失败，请稍后再试！", Toast.LENGTH_LONG)
						.show();
			}
			super.onPostExecute(result);
		}

	}

	class QueryUserPointsTask extends AsyncTask<String, Void, Void> {
		QueryUserPointsOutPut queryUserPointsOutPut;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {

			Config config = new Config(context);
			int user_ID = config.getUser_ID_Int();

			IceForE ice = new IceForE();
			queryUserPointsOutPut = ice
					.queryUserPoints(user_ID + "", stationId);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (queryUserPointsOutPut != null
					&& queryUserPointsOutPut.reasonOutputI.rst) {
				// Stores the balance together with the ids that BucklePointsTask needs later.
				surplusPoints = queryUserPointsOutPut.surplusPoints;
				vipId = queryUserPointsOutPut.vipId;
				groupId = queryUserPointsOutPut.groupId;
				intergral_desc.setText(queryUserPointsOutPut.stationName
						+ "积分：" + surplusPoints);
			} else {
				// A null or failed result is treated as not being a member: a toast is shown, then
				// the screen closes.
				Toast.makeText(context, "您还不是本油站会员，请申请成为会员", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			super.onPostExecute(result);
		}

	}

}
