/*
 * Reuses the ChangeCarinfo form to apply for a vehicle identity. onCreate hides the parent's
 * navigation and indicator, shows the apply header and step views, and reads the phone, SMS code,
 * user id and target type from intent extras. The quit button and the back key open a confirmation
 * MDDialog. Confirming it runs loginByUserPhoneTask, as the done button does after a successful
 * submit. That task logs in with the phone and SMS code, stores the login state in Config and
 * opens Main20150608. onSubmitSuccess, called from the parent, swaps the form for the result
 * panel.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.RegisterOrLoginOutput;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.MDDialog;

/**
 * 用于认证身份，包括出租车、货车、特种车辆
 */
public class ApplyIdentityActivity extends ChangeCarinfo {
	/**
	 * Callers must start this activity with these extra keys.
	 */
	public static final String PHONE = "phone";
	public static final String USER_ID = "user_id";
	public static final String TARGET = "target";
	public static final String SMSCODE = "smscode";
	private Context mContext;
	private String phone;
	private String smsCode;
	private int userId;
	private OnBackListener mOnBackListener;
	private View navigationBar;
	private View mApplyIdentityHead;
	private View mChangeCarInfoIndicator;
	private Button quitBtn;
	private View mApplyIdentityStep;
	private ImageView mStepImage;
	private View mCarInfoLayout;
	private View mApplyIdentityResult;
	private TextView mResultText;
	private Button mSuccesBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Calls no setContentView itself; the views looked up below come from the layout that
		// super.onCreate leaves in place.
		super.onCreate(savedInstanceState);
		mContext = this;
		navigationBar = findViewById(R.id.navigation);
		navigationBar.setVisibility(View.GONE);
		mApplyIdentityHead = findViewById(R.id.apply_identity_head);
		mApplyIdentityHead.setVisibility(View.VISIBLE);
		mApplyIdentityStep = findViewById(R.id.apply_identity_step_layout);
		mApplyIdentityStep.setVisibility(View.VISIBLE);
		mChangeCarInfoIndicator = findViewById(R.id.change_car_info_indicator);
		mChangeCarInfoIndicator.setVisibility(View.GONE);
		quitBtn = (Button) findViewById(R.id.quit_apply);
		quitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quit();
			}
		});
		getDataFromParent();
		// The back listener is set here; onSubmitSuccess clears it, after which the back key does
		// nothing.
		mOnBackListener = new OnBackListener() {

			@Override
			public void onBack() {
				quit();
			}
		};
	}

	private void getDataFromParent() {
		Intent intent = getIntent();
		phone = intent.getStringExtra(PHONE);
		smsCode = intent.getStringExtra(SMSCODE);
		// userId is 0 when the extra is missing; getApplyUserId hands this value to the parent.
		userId = intent.getIntExtra(USER_ID, 0);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the back key never closes this screen directly.
		if (null != mOnBackListener) {
			mOnBackListener.onBack();
		}
	}

	private void quit() {
		MDDialog dialog = new MDDialog(this);
		dialog.setTitle(getQuitDialogTitle(getIntent().getIntExtra(TARGET, 0)));
		dialog.setMessage(getQuitDialogMessage(getIntent().getIntExtra(TARGET, 0)));
		dialog.setNegativeListener(new MDDialog.OnCancelInterface() {

			@Override
			public void onCancel() {
			}
		});
		dialog.setConfirmBtnText("不申请");
		dialog.setPositiveListener(new MDDialog.OnConfirmInterface() {
			@Override
			public void onConfirm() {
				// Declining the application logs in straight away, through the same task the done
				// button uses.
				new loginByUserPhoneTask().execute();
			}
		});
		dialog.show();
	}

	/**
	 * Car type 2 selects the taxi string, 3 the truck string and 5 the special-car string; for
	 * example, target 3 replaces "####" with the truck text. Any other value leaves "####" in
	 * place. All three text helpers use this same mapping.
	 */
	private String getQuitDialogTitle(int carType) {
		String title = getResources().getString(R.string.quit_dialog_title);
		switch (carType) {
		case 2:
			title = title.replace("####", getResources().getString(R.string.taxi));
			break;
		case 3:
			title = title.replace("####", getResources().getString(R.string.truck));
			break;
		case 5:
			title = title.replace("####", getResources().getString(R.string.special_car));
			break;
		default:
			break;
		}
		return title;
	}

	private String getQuitDialogMessage(int carType) {
		String message = getResources().getString(R.string.quit_dialog_message);
		switch (carType) {
		case 2:
			message = message.replace("####", getResources().getString(R.string.taxi));
			break;
		case 3:
			message = message.replace("####", getResources().getString(R.string.truck));
			break;
		case 5:
			message = message.replace("####", getResources().getString(R.string.special_car));
			break;
		default:
			break;
		}
		return message;
	}

	/**
	 * The parent asks for the user id under which it submits the application.
	 */
	@Override
	protected int getApplyUserId() {
		return userId;
	}

	/**
	 * Once the submit has succeeded, quitting is no longer offered: the quit button is hidden and
	 * the back listener is cleared.
	 */
	@Override
	protected void onSubmitSuccess() {
		mOnBackListener = null;
		quitBtn.setVisibility(View.GONE);
		mStepImage = (ImageView) findViewById(R.id.apply_identity_step);
		mStepImage.setImageResource(R.drawable.identity_submit_step2);
		mCarInfoLayout = findViewById(R.id.car_info_layout);
		mCarInfoLayout.setVisibility(View.GONE);
		mApplyIdentityResult = findViewById(R.id.apply_result_layout);
		mApplyIdentityResult.setVisibility(View.VISIBLE);
		mResultText = (TextView) findViewById(R.id.result_content);
		mResultText.setText(getResultText(getIntent().getIntExtra(TARGET, 0)));
		mSuccesBtn = (Button) findViewById(R.id.apply_identity_done_btn);
		mSuccesBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new loginByUserPhoneTask().execute();
			}
		});
	}

	private String getResultText(int carType) {
		String result = getResources().getString(R.string.result_content);
		switch (carType) {
		case 2:
			result = result.replace("####", getResources().getString(R.string.taxi));
			break;
		case 3:
			result = result.replace("####", getResources().getString(R.string.truck));
			break;
		case 5:
			result = result.replace("####", getResources().getString(R.string.special_car));
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * The String parameters go unused; execute() is called without arguments.
	 */
	class loginByUserPhoneTask extends AsyncTask<String, Void, RegisterOrLoginOutput> {
		private Dialog createLoadingDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "正在跳转至主界面...", true, null);
			createLoadingDialog.setCanceledOnTouchOutside(false);
			createLoadingDialog.show();
		}

		@Override
		protected RegisterOrLoginOutput doInBackground(String... params) {
			IceForE ice = new IceForE();
			// The device id and the push registration id are sent alongside the phone and SMS code
			// received from the caller.
			TelephonyManager telephonemanage = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			String uniqueID = telephonemanage.getDeviceId();
			String deviceToken = JPushInterface.getRegistrationID(mContext);
			RegisterOrLoginOutput loginOrRegisterUserSend = ice.loginOrRegisterUserSend(uniqueID,
					2, 0, deviceToken, phone, smsCode, 0);
			return loginOrRegisterUserSend;
		}

		@Override
		protected void onPostExecute(RegisterOrLoginOutput result) {
			// If the activity is finishing, everything is skipped, including dismissing the
			// loading dialog.
			if (!isFinishing()) {
				super.onPostExecute(result);
				if (null != createLoadingDialog && createLoadingDialog.isShowing()) {
					createLoadingDialog.dismiss();
				}
				if (null != result && null != result.reasonOutputI && result.reasonOutputI.rst) {
					// A successful result with an empty userId only dismisses the dialog, and the
					// screen stays open.
					if (!TextUtils.isEmpty(result.userId)) {
						Config config = new Config(mContext);
						SharedPreferences.Editor edit = config.edit();
						// "phone" is one of the keys that AccountManageActivity reads back from
						// Config; the userId string is stored as an int.
						edit.putInt("is_login", 1);
						edit.putInt("user_id", Integer.valueOf(result.userId));
						edit.putString("phone", phone);
						edit.putInt("cartype", result.idType);
						edit.commit();
						Intent intent = new Intent(mContext, Main20150608.class);
						startActivity(intent);
						// finish removes this screen, so back from the main screen does not return
						// to it.
						finish();
					}
				} else if (null != result) {
					// Shows the server's refusal reason.
					Toast.makeText(mContext, result.reasonOutputI.reason, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mContext, "系统繁忙，请稍后再试!", Toast.LENGTH_LONG).show();
				}
			}
		}

	}

	/**
	 * Lets the back behaviour be swapped, or switched off by setting the listener to null, at
	 * runtime.
	 */
	public interface OnBackListener {
		public void onBack();

	}
}
