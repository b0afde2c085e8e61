/*
 * Drives the screen for changing the account's bound phone number. onCreate finds the views and
 * attaches watchers and click listeners from the same package, and those listeners call back into
 * the package-private methods here. queryAccount checks the phone number. handleAccountMessage
 * passes a result message on to validateAndSend, which sends the SMS code at once when the message
 * is empty and otherwise asks the user to confirm first. updateAccount submits the code and the
 * phone together. sendSmsCode and updateAccount read the phone and code fields rather than the
 * inputs, so those fields must be filled before either call.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.SmsBean;
import net.zalrodor.zenvivel.model.UpdateAccountBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

//修改绑定手机号码
public class BindPhoneActivity extends Activity{

	private static final String TAG = BindPhoneActivity.class.getSimpleName();
	private static final String PHONE_HINT = "请输入手机号";
	private static final String CODE_HINT = "请输入验证码";
	private static final String CODE_ERROR = "验证码错误";
	/**
	 * Assigned `this` in onCreate and used as the context for toasts and the helper objects.
	 */
	Context context;

	EditText phoneInput;
	Button getCodeButton;
	EditText  codeInput;
 	Button submitButton;//提交
	String phone;
	String code;
	boolean codeSent;
	Dialog updateDialog;
	Dialog queryDialog;
	AppPreferences prefs;
	private AppUtils userInfo;

	static String getLogTag() {
		return TAG;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_phone);
		// Must be set before AppUtils and AppPreferences are built, since both receive it.
		context=this;
		userInfo = new AppUtils(context);
		prefs = new AppPreferences(context);
		// initViews has to run first, because initListeners attaches to the views it looks up and
		// would hit null fields otherwise.
		initViews();
		initListeners();

	}

	/**
	 * 发送验证码短信
	 */
	final void sendSmsCode() {
		Map<String, String> param = new HashMap<>();
		// The value comes from the phone field, not from phoneInput, so it is whatever was stored
		// last, possibly null.
		param.put("phone", phone);

		// The response goes to SmsCodeCallback, which holds a reference to this activity.
		ApiClient.getInstance().postRequest(this, "/oreo/rs/sms/send/v1/", param, SmsBean.class, new SmsCodeCallback(this));
	}

	/**
	 * 短信发送失败
	 */
	final void onSmsSendFailed() {
		// Re-enabled so the user can ask for another code after a failed send.
		getCodeButton.setEnabled(true);
		Toast toast = Toast.makeText(context, "验证码发送失败，请稍后再试！", Toast.LENGTH_LONG);
		toast.show();
		// Reports the toast that was shown to the GrowingIO agent; each toast and dialog in this
		// class gets the same call after show().
		VdsAgent.showToast(toast);
	}

	/**
	 *  初始化监听器
	 */
	private void initListeners()
	{
		phoneInput.addTextChangedListener(new PhoneNumberFormatWatcher(this));
		getCodeButton.setOnClickListener(new PhoneSubmitClickListener(this));
		submitButton.setOnClickListener(new BindPhoneVerifyClickListener(this));
		codeInput.addTextChangedListener(new VerifyCodeWatcher(this));

	}

	/**
	 *  初始化视图
	 */
	private void initViews()
	{
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.identifying_code);
		getCodeButton = (Button) findViewById(R.id.getcodebtn);
		submitButton = (Button) findViewById(R.id.submit_btn);

	}

	final void updateAccount() {
		// Passes true together with a cancel listener, whereas queryAccount passes false with a
		// no-op listener.
		updateDialog =  ProgressDialogs.createLoadingDialog(BindPhoneActivity.this,"正在更换绑定手机号", true, new BindPhoneCancelListener(this));
		updateDialog.show();
		VdsAgent.showDialog(updateDialog);

		Map<String,Object> param = new HashMap<String,Object>();
		param.put("smsCode",code);
		param.put("userPhone", phone);
		param.put("userPhoneUpd", String.valueOf(1));//1代表修改绑定手机号
		param.put("wxUnionIDUpd", String.valueOf(0));//0不修改微信号
		// The map holds Object values, so userId and versionId go in exactly as AppUtils returns
		// them, without a string conversion.
		param.put("userId",userInfo.getUserId());
		param.put("versionId",userInfo.getVersionId());
		param.put("osType",String.valueOf(2));

		ApiClient.getInstance().postUpdateRequest(BindPhoneActivity.this,"/oreo/rs/user/account/update/v1/", param, UpdateAccountBean.class, new UpdateAccountCallback(this));
	}

	// 供同包的监听器关闭对话框
	static void closeDialog(BindPhoneActivity activity, Dialog dialog) {
		activity.dismissDialog(dialog);
	}

	final void queryAccount() {

		queryDialog =  ProgressDialogs.createLoadingDialog(BindPhoneActivity.this,"正在查询账户信息", false, new BindPhoneNoOpCancelListener(this));
		queryDialog.show();
		VdsAgent.showDialog(queryDialog);

		// The list is positional: "2" first, then the phone number.
		List<String> param = new ArrayList<String>();
		param.add("2");
		param.add(phone);
		ApiClient.getInstance().postList(BindPhoneActivity.this,"/oreo/rs/check_account/v1/", param, new CheckAccountCallback(this));
	}

	final void dismissQueryDialog(){
		if( queryDialog != null ){
			// Skipped while the activity is finishing, because dismissing a dialog whose window is
			// being torn down can fail.
			if (!isFinishing())
				queryDialog.dismiss();
		}
	}

	// 供同包的回调处理账户查询结果
	static void handleAccountMessage(BindPhoneActivity activity, String msg) {
		activity.validateAndSend(msg);
	}

	void dismissDialog(Dialog dialog){
		// A null dialog or one that is already hidden is ignored, so this can be called more than
		// once.
		if( dialog != null ){
			if (dialog.isShowing()){
				dialog.dismiss();
			}
		}
	}

	void validateAndSend(String msg){
        // Both null and "" count as empty and go straight to sending the code.
        if (TextUtils.isEmpty(msg)){
            sendSmsCode();
        }else{
            final ConfirmDialog dialog = new ConfirmDialog(BindPhoneActivity.this,false);
            dialog.setMessage(msg);
			dialog.setNegativeBtnText("取消");
			dialog.setPositiveBtnText("确定");

            // Cancelling only closes the dialog; confirming is handed to BindPhoneConfirmListener
            // along with the same dialog.
            dialog.setOnNegativeBtnClickListener(new DismissDialogClickListener2(this,dialog));
            dialog.setOnPositiveBtnClickListener(new BindPhoneConfirmListener(this,dialog));
			dialog.show();
			VdsAgent.showDialog(dialog);
        }
	}
}
