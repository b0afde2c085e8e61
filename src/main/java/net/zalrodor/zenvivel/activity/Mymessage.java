/*
 * Shows and edits the user's profile: nickname, gender, birthday, invoice title and car type.
 * Every displayed value comes from the local Config preferences through updateView. On start,
 * cached values are shown at once, then GetUserInfoTask fetches the server copy, writes it into
 * Config and redraws. Gender and birthday edits update the screen first and send the change
 * through UpdateUserInfoTask; only on success are those fields written to Config, and a failed
 * gender change restores the cached previous value. Nickname, invoice title and car type are
 * edited in other screens, and the view is refreshed when they return.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.GetUserInfoOutput0918;
import ZenvivelServer.ReasonOutput;
import ZenvivelServer.UserInfo0918;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.MDDialog;
import net.zalrodor.zenvivel.widget.ScrollDatePicker;

public class Mymessage extends Activity {

	private TextView nickNameView;
	private TextView genderView;
	private TextView birthdayView;
	private TextView invoiceTitleView;
	private TextView identityView;

	private Config config;
	Context context;
	/**
	 * Gender stored before the latest change, used by UpdateUserInfoTask to roll back a failed
	 * update.
	 */
	private int oldGender = 0;
	private final String GENDER_MALE = "男";
	private final String GENDER_FEMALE = "女";
	private final String DEFAULT_INVOICE_TITLE = "请输入发票抬头";
	/**
	 * Name and invoice title share request code 1, since either result only needs a redraw.
	 */
	private final int CHANGE_NAME_INVOICE_REQUEST = 1, CHANGE_CARTYPE_REQUEST = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		setContentView(R.layout.mymessagexml);

		config = new Config(context);

		nickNameView = (TextView) findViewById(R.id.nickName);
		genderView = (TextView) findViewById(R.id.gender);
		birthdayView = (TextView) findViewById(R.id.birthday);
		invoiceTitleView = (TextView) findViewById(R.id.invoiceTitle);
		identityView = (TextView) findViewById(R.id.identity);

		updateView();

		new GetUserInfoTask().execute();

	}

	/**
	 * 根据相应的变量更新用户信息显示以及动态给用户信息添加Hint
	 */
	private void updateView() {
		// Returns early when the activity is finishing, so late callbacks from the tasks do not
		// touch its views.
		if (isFinishing()) {
			return;
		}
		String nickName = config.getString("nick_name");
		if (!TextUtils.isEmpty(nickName)) {
			nickNameView.setText(nickName.trim());
		}
		nickNameView.setHint("请设置昵称");

		// Stored gender codes: 1 is male, 2 is female; any other value shows an empty field with a
		// hint.
		int gender = config.getInt("gender");
		switch (gender) {
		case 1:
			genderView.setText(GENDER_MALE);
			break;
		case 2:
			genderView.setText(GENDER_FEMALE);
			break;
		default:
			genderView.setText("");
			genderView.setHint("请选择性别");
			break;
		}
		String birthday = config.getString("birthday");
		if (!TextUtils.isEmpty(birthday)) {
			birthdayView.setText(birthday);
		} else {
			birthdayView.setHint("请选择生日");
		}
		String invoiceTitle = config.getString("bill_names");
		if (!TextUtils.isEmpty(invoiceTitle)) {
			invoiceTitleView.setText(invoiceTitle.trim());
		}
		invoiceTitleView.setHint(DEFAULT_INVOICE_TITLE);

		// While an audit is pending (state 1), the car type under audit is shown; if none is
		// stored (0), the regular car type is shown instead.
		int auditState = config.getInt("audit_state");
		int carType;
		if (auditState == 1) {
			carType = config.getInt("audit_car_type");
			if (carType == 0) {
				carType = config.getInt("cartype");
			}
		} else {
			carType = config.getInt("cartype");
		}
		// Codes 1, 2, 3 and 5 have labels; any other code leaves the text as it was.
		switch (carType) {
		case 1:
			identityView.setText("私家车");
			break;
		case 2:
			identityView.setText("出租车");
			break;
		case 3:
			identityView.setText("货车");
			break;
		case 5:
			identityView.setText("专车/快车");
			break;
		}
		// 更新车类型审核中
		if (auditState == 1 && carType != 0 && carType != 1) {
			// A pending audit for any type other than 0 or 1 gets a "pending review" prefix, e.g.
			// code 2 shows the taxi label with that prefix.
			identityView.setText("待审核" + identityView.getText().toString());
		}
	}

	/**
	 * Umeng session tracking needs onResume and onPause to be called as a pair.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled child screens cause no redraw.
		if (resultCode == RESULT_OK) {
			if (requestCode == CHANGE_CARTYPE_REQUEST
					&& config.getInt("audit_state") == 1) {
				MDDialog dialog = new MDDialog(context);
				dialog.setTitle(R.string.identity_dialog_title);
				dialog.setMessage(R.string.identity_dialog_message);
				dialog.setPositiveListener(new MDDialog.OnConfirmInterface() {

					@Override
					public void onConfirm() {

					}
				});
				dialog.show();
			}
			// The child screens are expected to have saved their change into Config, which this
			// redraw reads.
			updateView();
		}
	}

	public void changeNickName(View v) {
		Intent it = new Intent(this, ChangeNickNameActivity.class);
		it.putExtra("nick_name", nickNameView.getText());
		startActivityForResult(it, CHANGE_NAME_INVOICE_REQUEST);
	}

	public void changeInvoiceTitle(View v) {
		Intent it = new Intent(this, ChangeInvoiceTitleActivity.class);
		it.putExtra("invoice_title", invoiceTitleView.getText());
		startActivityForResult(it, CHANGE_NAME_INVOICE_REQUEST);
	}

	/**
	 * While a car-type audit is pending, a notice is shown instead of opening the type chooser.
	 */
	public void changeIdentity(View v) {
		if (config.getInt("audit_state") == 1) {
			MDDialog dialog = new MDDialog(context);
			dialog.setTitle(R.string.identity_dialog_title);
			dialog.setMessage(R.string.identity_dialog_message);
			dialog.setPositiveListener(new MDDialog.OnConfirmInterface() {

				@Override
				public void onConfirm() {

				}
			});
			dialog.show();
		} else {
			Intent intent = new Intent(context, ChooseCartype.class);
			startActivityForResult(intent, CHANGE_CARTYPE_REQUEST);
		}
	}

	public void selectGender(View v) {
		View genderDlgView = View.inflate(this, R.layout.gender_dialog, null);
		ImageView btn_male = (ImageView) genderDlgView
				.findViewById(R.id.male_btn);
		ImageView btn_female = (ImageView) genderDlgView
				.findViewById(R.id.female_btn);

		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setView(genderDlgView, 0, 0, 0, 0);

		// 根据本地存储的数据设置默认选中的性别
		int gender = config.getInt("gender");
		// The dialog pre-selects the stored gender and defaults to male when none is set.
		switch (gender) {
		case 1:
			btn_male.setSelected(true);
			btn_female.setSelected(false);
			break;
		case 2:
			btn_male.setSelected(false);
			btn_female.setSelected(true);
			break;
		default:
			btn_male.setSelected(true);
			btn_female.setSelected(false);
			break;
		}

		btn_male.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				// 先缓存旧的性别，更新失败时恢复
				oldGender = config.getInt("gender");

				// Writes the new gender locally before the server call so the screen and Config
				// agree at once; a failed update rolls it back to oldGender.
				SharedPreferences.Editor editor = config.edit();
				editor.putInt("gender", 1);
				editor.commit();
				genderView.setText(GENDER_MALE);
				// Task arguments are positional: nickname, gender, birthday, invoice title; null
				// means the field is not updated.
				new UpdateUserInfoTask(context).execute(null, "1", null, null);

			}
		});
		btn_female.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

				oldGender = config.getInt("gender");

				SharedPreferences.Editor editor = config.edit();
				editor.putInt("gender", 2);
				editor.commit();
				genderView.setText(GENDER_FEMALE);
				new UpdateUserInfoTask(context).execute(null, "2", null, null);
			}
		});

		dialog.show();
	}

	public void setBirthDate(View v) {
		int year, monthOfYear, dayOfMonth;
		String date = birthdayView.getText().toString();

		// With no birthday shown, the picker opens at 1987-06-15.
		if (TextUtils.isEmpty(date)) {
			year = 1987;
			monthOfYear = 6;
			dayOfMonth = 15;
		} else {
			// The displayed birthday must be three space-separated integers, year then month then
			// day, as built in onTimeSet below.
			String parts[] = date.split(" ");
			year = Integer.parseInt(parts[0]);
			monthOfYear = Integer.parseInt(parts[1]);
			dayOfMonth = Integer.parseInt(parts[2]);
		}

		ScrollDatePicker datePicker = new ScrollDatePicker(context, year,
				monthOfYear, dayOfMonth);
		datePicker.setTitle("生日");
		datePicker.setOnTimeSetLisntener(new ScrollDatePicker.OnTimeSetListener() {

			@Override
			public void onTimeSet(int year, int month, int day) {
				String yearStr, monthStr, dayStr;
				yearStr = String.valueOf(year);
				monthStr = String.valueOf(month);
				dayStr = String.valueOf(day);
				// Pads month and day to two digits; for example, 1990, 3, 7 becomes "1990 03 07".
				if (month < 10) {
					monthStr = "0" + month;
				}
				if (day < 10) {
					dayStr = "0" + day;
				}
				String birthday = yearStr + " " + monthStr + " " + dayStr;
				// An unchanged date sends no update.
				if (!birthday.equals(birthdayView.getText().toString())) {
					birthdayView.setText(birthday);
					// The new birthday is only saved to Config after the server accepts it.
					new UpdateUserInfoTask(context).execute(null, null,
							birthday, null);
				}
			}
		});
		datePicker.show();
	}

	/**
	 * Sends only the profile fields passed in, then caches them in Config if the server accepts
	 * the change.
	 */
	class UpdateUserInfoTask extends AsyncTask<String, Void, ReasonOutput> {

		private Context context;
		private String nickName;
		private String gender;
		private String birthday;
		private String invoiceTitle;
		private Config config;

		public UpdateUserInfoTask(Context context) {
			this.context = context;
			this.config = new Config(context);
		}

		@Override
		protected ReasonOutput doInBackground(String... params) {

			UserInfo0918 userInfo = new UserInfo0918();
			// Each non-empty argument sets both the field and its matching Upd flag, so the server
			// changes only the fields that were sent.
			if (!TextUtils.isEmpty(params[0])) {
				nickName = params[0];
				userInfo.userName = nickName;
				userInfo.userNameUpd = true;
			}

			if (!TextUtils.isEmpty(params[1])) {
				gender = params[1];
				userInfo.sex = Integer.parseInt(gender);
				userInfo.sexUpd = true;
			}
			if (!TextUtils.isEmpty(params[2])) {
				birthday = params[2];
				userInfo.birthDate = birthday;
				userInfo.birthDateUpd = true;
			}
			if (!TextUtils.isEmpty(params[3])) {
				invoiceTitle = params[3];
				userInfo.invoiceHead = invoiceTitle;
				userInfo.invoiceHeadUpd = true;
			}

			// BasicInfov2 takes the fixed value 2, then the user ID, app version and car type from
			// AppUtils.
			AppUtils appUtils = new AppUtils(getApplicationContext());
			BasicInfov2 basicInfov2 = new BasicInfov2(2, appUtils.getUserId(),
					appUtils.getVersionName(), appUtils.getCarType());

			IceForE ice = new IceForE();

			ReasonOutput output = ice.updateUserInfo0918(userInfo, basicInfov2);
			return output;
		}

		@Override
		protected void onPostExecute(ReasonOutput result) {
			super.onPostExecute(result);
			SharedPreferences.Editor editor = config.edit();
			// A null result means the call returned nothing and is treated as a failure.
			if (result != null && result.rst) {
				// 要是成功，添加到SP中
				editor = config.edit();
				if (!TextUtils.isEmpty(nickName)) {
					editor.putString("nick_name", nickName);
				}
				if (!TextUtils.isEmpty(gender)) {
					editor.putInt("gender", Integer.parseInt(gender));
				}
				if (!TextUtils.isEmpty(birthday)) {
					editor.putString("birthday", birthday);
				}
				if (!TextUtils.isEmpty(invoiceTitle)) {
					editor.putString("bill_names", invoiceTitle);
				}
				editor.commit();
			} else {
				Toast.makeText(context, "更新失败", Toast.LENGTH_LONG).show();
				// 只有本次更新的是性别时才恢复旧的性别
				if (!TextUtils.isEmpty(gender)) {
					// Undoes the gender that selectGender wrote before the call.
					editor.putInt("gender", oldGender);
					editor.commit();
				}
			}

			// Redraws from Config, which drops optimistic text that was not saved, such as a
			// rejected gender.
			if (!isFinishing()) {
				updateView();
			}
		}

	}

	/**
	 * Fetches the server copy of the profile and replaces the cached Config values with it.
	 */
	class GetUserInfoTask extends AsyncTask<Void, Void, GetUserInfoOutput0918> {

		private GetUserInfoOutput0918 userInfoOutput0918;

		@Override
		protected GetUserInfoOutput0918 doInBackground(Void... params) {
			IceForE ice = new IceForE();
			AppUtils appUtils = new AppUtils(getApplicationContext());
			BasicInfov2 basicInfov2 = new BasicInfov2();
			basicInfov2.userId = appUtils.getUserId();
			userInfoOutput0918 = ice.getUserInfo0918(basicInfov2);
			return userInfoOutput0918;
		}

		@Override
		protected void onPostExecute(GetUserInfoOutput0918 result) {
			super.onPostExecute(result);
			// On failure Config is left unchanged, but the view is still redrawn from the cached
			// values.
			if (result != null && result.reasonOutputI.rst) {
				SharedPreferences.Editor edit = config.edit();
				edit.putString("nick_name", result.UserInfoI.userName);
				edit.putInt("gender", result.UserInfoI.sex);
				edit.putString("birthday", result.UserInfoI.birthDate);
				edit.putString("bill_names", result.UserInfoI.invoiceHead);
				// When an audit is pending, the returned type goes into audit_car_type, leaving
				// cartype as it was. A car type that is not a number is caught, so the other
				// fields are still saved.
				try {
					if (result.UserInfoI.auditState == 1) {// 审核中
						edit.putInt("audit_car_type",
								Integer.parseInt(result.UserInfoI.carType));
					} else {
						edit.putInt("cartype",
								Integer.parseInt(result.UserInfoI.carType));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// audit_state is saved in every successful case, because updateView uses it to
				// choose which car-type key to read.
				edit.putInt("audit_state", result.UserInfoI.auditState);
				edit.commit();
			}
			updateView();
		}

	}
}
