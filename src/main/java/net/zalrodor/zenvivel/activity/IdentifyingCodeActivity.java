/*
 * Drives phone-number login and registration with SMS codes, plus WeChat login, and both end in
 * saved login state and the main screen. A code request runs sendSMS, which starts a 60-second
 * countdown on the code button. Typing six digits runs CheckSmsCodeTask, and a successful check
 * records the confirmed code in serverCode and the result in smsCodeCheckResult. The register
 * button then compares the typed code with serverCode and either returns the code to the caller,
 * opens the identity form, or runs loginByUserPhoneTask. WeChat login goes from the
 * WXLoginReceiver broadcast through WeChatLogin to the WechatLogin task.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfo;
import ZenvivelServer.BasicInfov2;
import ZenvivelServer.CheckSmsCode1029;
import ZenvivelServer.RegisterOrLoginOutput;
import ZenvivelServer.SendVerificationCodeOut;
import ZenvivelServer.WechatLoginOutput;
import ZenvivelServer.WeiXinInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.utils.PhoneNumberUtils;
import net.zalrodor.zenvivel.utils.WeChatLogin;
import net.zalrodor.zenvivel.widget.CarTypeRadioButton;
import net.zalrodor.zenvivel.widget.CarTypeRadionGroup;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

/**
 * Every AsyncTask here writes its results into activity fields in doInBackground and reads them
 * back in onPostExecute, so these fields carry state across threads and tasks.
 */
public class IdentifyingCodeActivity extends Activity {

	private Button getcodebtn,registerbtn;
	private EditText phone,identifying_code;
	/**
	 * Set by loginByUserPhoneTask in the background and read in its onPostExecute.
	 */
	private RegisterOrLoginOutput loginOrRegisterUserSend;
	private IceForE ice ;
	/**
	 * Stays null until a send request has returned, and the code field's watcher does nothing
	 * before then.
	 */
	private SendVerificationCodeOut sendVerificationCode;
	//serverCode: the code the server has confirmed (checkSmsCode), never the code it sent
	private String phoneNumber,serverCode,cilentCode;
	private Context context;
	private static final String EMPTY_PHONE="请输入手机号";
	private static final String CODE_ERROR="验证码错误";
	private ImageView editBg1,editBg2;
	private TextView titletext;
	private static final String CODE_ISEMPTY="请输入验证码";
	private TextView wxloginText;
	private CarTypeRadionGroup carTypeGroup;
	/**
	 * carTypeText, carTypeValue and carImgRes are parallel arrays: index i of each builds one
	 * radio button, so all three must keep the same length.
	 */
	private String[] carTypeText={"我是私家车主","我是出租车司机","我是货车司机","我是专车/快车司机"};
	private int[] carTypeValue={1,2,3,5};
	private int[] carImgRes={R.drawable.car_type_private_car,R.drawable.car_type_taxi,R.drawable.car_type_truck,R.drawable.car_type_zhuanche};
	private TextView mSmsCodeCheckText;
	private ProgressBar mSmsCodeCheckProgress;
	/**
	 * Assigned only when a code check succeeds, at the same moment serverCode is set, so it is
	 * non-null whenever serverCode is.
	 */
	private CheckSmsCode1029 smsCodeCheckResult;
	private IWXAPI api;
	private BroadcastReceiver wxLoginReceiver;
	/**
	 * Shared between WXLoginReceiver, which shows it, and WechatLogin or the failure callback,
	 * which dismiss it.
	 */
	private Dialog mLoadingDialog;
	//从积分兑换页面过来提交手机号
	private String submitPhoneFalg ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_code);
		carTypeGroup = (CarTypeRadionGroup) findViewById(R.id.car_type_group);
		context=this;
		registerbtn = (Button) findViewById(R.id.registerbtn);
		phone = (EditText) findViewById(R.id.phone_number);
		identifying_code = (EditText) findViewById(R.id.identifying_code);
		getcodebtn = (Button) findViewById(R.id.getcodebtn);
		editBg1 = (ImageView) findViewById(R.id.editBg1);
		editBg2 = (ImageView) findViewById(R.id.editBg2);
		titletext = (TextView)findViewById(R.id.titletext);
		wxloginText = (TextView) findViewById(R.id.wxloginText);
		carTypeGroup=(CarTypeRadionGroup)findViewById(R.id.car_type_group);
		mSmsCodeCheckText = (TextView)findViewById(R.id.identify_textView);
		mSmsCodeCheckProgress = (ProgressBar)findViewById(R.id.identify_progressBar);
		submitPhoneFalg = getIntent().getStringExtra("submit_phone_falg");
		// Creates and registers the WeChat API client that the login click below uses to send the
		// authorization request.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
	    api.registerApp("YOUR_WECHAT_APP_ID");
		wxloginText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				phone.clearFocus();
				identifying_code.clearFocus();
				// Clearing focus first stops either field from keeping its highlight while the
				// WeChat flow runs.
				if(!api.isWXAppInstalled()){
					Toast.makeText(context, "请先安装微信", Toast.LENGTH_LONG).show();
				}else{
					// Passes this activity to the application's addWatch before the request goes
					// out.
					EjyApp application = (EjyApp)getApplication();
					application.addWatch(IdentifyingCodeActivity.this);//把当前页面添加到应用管理器中
					//向微信发送请求
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "login by wechat";
					req.transaction = "login_by_wechat";
					// The reply code is not handled here; WXLoginReceiver reads it from the
					// WX_LOGIN broadcast.
					api.sendReq(req);
				}
			}
		
		});
		//注册按钮
		registerbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in order: network, empty phone, empty code, then the typed code
				// against the server-confirmed code. A code that was never confirmed leaves
				// serverCode null, so equals fails and the error toast shows.
				if(NetHelper.state(context, true, null)){
					
					phoneNumber=phone.getText().toString().trim();
					cilentCode=identifying_code.getText().toString().trim();
					if(TextUtils.isEmpty(phoneNumber)){
						Toast.makeText(context, EMPTY_PHONE, Toast.LENGTH_LONG).show();
					}else if(TextUtils.isEmpty(cilentCode)){
						Toast.makeText(context, CODE_ISEMPTY, Toast.LENGTH_LONG).show();
					}else if(!cilentCode.equals(serverCode)){
						Toast.makeText(context, CODE_ERROR, Toast.LENGTH_LONG).show();
					}else{
						
						// When the caller passed the integral_exchange flag, the confirmed code
						// goes back through setResult and no login happens.
						if("integral_exchange".equals(submitPhoneFalg)){
							Intent intent=new Intent();
							intent.putExtra("identifying_code", serverCode);
							setResult(Activity.RESULT_OK, intent);
			    			finish();
					    }else{
							//登录
							if(smsCodeCheckResult.isNew && carTypeGroup.getCheckItemValue() != 1){
								goToSubmitCarInfo();
							}else{
								// Existing users, and new users who kept value 1, log in directly
								// with the confirmed code.
								new loginByUserPhoneTask().execute();
							}
					    }
					}
				}
			}
		});
		
		phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Runs on every edit: a valid trimmed number enables the code button and anything
				// else disables it. During a countdown showCodeBtn does nothing because
				// isChangeCodeBtn is false.
				phoneNumber=phone.getText().toString().trim();
				if(!PhoneNumberUtils.isPhone(phoneNumber)){
					
					hideCodeBtn();
				}else{
					
					showCodeBtn();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
		phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Highlights the active field's underline and greys the other; the code field's
				// listener does the reverse.
				if (hasFocus) {
					editBg1.setBackgroundColor(0xFF28BEFF);
					editBg2.setBackgroundColor(0xFF969696);
				}
			}
		});
		
		
		identifying_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					editBg2.setBackgroundColor(0xFF28BEFF);
					editBg1.setBackgroundColor(0xFF969696);
				}
			}
		});
		
		identifying_code.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(sendVerificationCode != null){
					// Only a full six-digit entry is sent for server checking. Any other length
					// disables the register button and hides the check status, so editing a
					// checked code makes the user wait for a new check.
					if(s.length() == 6){//验证码为6位，由服务器校验
						checkSmsCode(s.toString());
					}else{
						registerbtn.setEnabled(false);
						mSmsCodeCheckText.setVisibility(View.GONE);
						
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		wxLoginReceiver = new WXLoginReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("net.zalrodor.zenvivel.WX_LOGIN");
		// Registered here and unregistered in onDestroy, so the two calls must stay paired.
		registerReceiver(wxLoginReceiver, intentFilter);
	}
	public void getIdentifyingCode(View view){
		
		phoneNumber=phone.getText().toString().trim();
		// Clearing isChangeCodeBtn before hideCodeBtn keeps the phone watcher from re-enabling the
		// button while the request and countdown run.
		isChangeCodeBtn=false;
		hideCodeBtn();
		new sendSMS().execute();
		identifying_code.requestFocus();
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
	//短信验证
	
	class sendSMS extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			
			ice=new IceForE();
			// Runs off the main thread and stores the response in a field that onPostExecute and
			// the code watcher both read.
			sendVerificationCode = ice.sendVerificationCode(phoneNumber);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			// On a null response or a rejection the button is re-enabled at once so the user can
			// retry. The rejection case shows the server's reason.
			if(sendVerificationCode == null || sendVerificationCode.rOut == null){
				isChangeCodeBtn=true;
				showCodeBtn();
				Toast.makeText(context, "验证码发送失败，请稍后再试！", Toast.LENGTH_SHORT).show();
			}else if(sendVerificationCode.rOut.rst){
				// A new code invalidates any earlier confirmed code, so the register button fails
				// until the new code is checked.
				serverCode=null;
				Toast.makeText(context, "验证码发送成功!", Toast.LENGTH_SHORT).show();
				// Resetting to 60 and calling run directly shows 59 at once; each later tick is
				// posted one second apart until the count reaches 0.
				limtTime=60;
				runnable.run();   
			}else{
				isChangeCodeBtn=true;
				showCodeBtn();
				Toast.makeText(context, sendVerificationCode.rOut.reason, Toast.LENGTH_SHORT).show();
			}
		}
	}
	//登录
	class loginByUserPhoneTask extends AsyncTask<String, Void, Void>{
		private Dialog createLoadingDialog;
	
		protected void onPreExecute() {
			
			super.onPreExecute();
				createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "登录中...", true, null);
				createLoadingDialog.setCanceledOnTouchOutside(false);
				createLoadingDialog.show();
		}
		@Override
		protected Void doInBackground(String... params) {
			ice=new IceForE();
			TelephonyManager telephonemanage = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The device id and the push registration id go to the server together with the phone
			// and the confirmed code.
			String serialNumber=telephonemanage.getDeviceId();
			String jpushId = JPushInterface.getRegistrationID(context);
			loginOrRegisterUserSend = ice.loginOrRegisterUserSend(serialNumber, 2, 0, jpushId,
					phoneNumber, serverCode,0);
			return null;
		}
		
		protected void onPostExecute(Void result) {
			// Skips all UI work if the activity is already finishing.
			if(!IdentifyingCodeActivity.this.isFinishing()){
				super.onPostExecute(result);
				if(createLoadingDialog != null && createLoadingDialog.isShowing())
				{
					createLoadingDialog.dismiss();
				}
				if(loginOrRegisterUserSend != null && loginOrRegisterUserSend.reasonOutputI != null && loginOrRegisterUserSend.reasonOutputI.rst){
					// Login state is saved and the main screen opened only when the server also
					// returned a user id. A successful result with an empty id just closes the
					// dialog.
					if(!TextUtils.isEmpty(loginOrRegisterUserSend.userId)){
						
						Config config = new Config(context);
						SharedPreferences.Editor edit = config.edit();
						edit.putInt("is_login",1);
						edit.putInt("user_id", Integer.valueOf(loginOrRegisterUserSend.userId));
						edit.putString("phone", phoneNumber);
						edit.putInt("cartype", loginOrRegisterUserSend.idType);
						edit.commit();
						Intent intent=new Intent(context, Main20150608.class);
						startActivity(intent);
						finish();	
					}
				}else if(loginOrRegisterUserSend != null && loginOrRegisterUserSend.reasonOutputI != null){
					Toast.makeText(context, loginOrRegisterUserSend.reasonOutputI.reason, Toast.LENGTH_LONG).show();
				}else{
					
					Toast.makeText(context, "系统繁忙，请稍后再试!", Toast.LENGTH_LONG).show();
				}
			}
		}
		
	}
	
	/**
	 * False while a send request or countdown is running. It gates showCodeBtn but not
	 * hideCodeBtn.
	 */
	private boolean isChangeCodeBtn=true;
	//获取验证码按钮的背景 及 可点击的设置
	public void showCodeBtn(){
		
		// Does nothing while a countdown runs, so validating the phone number cannot re-enable the
		// button early.
		if(isChangeCodeBtn){
			
			getcodebtn.setBackgroundResource(R.drawable.button_submit_blue);
			getcodebtn.setClickable(true);
		}
	}
	//获取验证码按钮的背景 及 可点击的设置
	public void hideCodeBtn(){
		
		getcodebtn.setClickable(false);
		getcodebtn.setBackgroundResource(R.drawable.button_submit_gray);
		
	}
	
	private int limtTime=60;
	Handler handler=new Handler();
	/**
	 * Decrements before updating the label. For example, from 60 it shows 59, and after 59 more
	 * one-second ticks it reaches 0, restores the plain label, and re-enables the button.
	 */
	Runnable runnable = new Runnable() {
        public void run() {
        	limtTime--;
            getcodebtn.setText("获取验证码("+limtTime+")");
            if(limtTime == 0){
            	getcodebtn.setText("获取验证码");
            	isChangeCodeBtn=true;
            	showCodeBtn();
            }else{
            	handler.postDelayed(this, 1000);
            }
        }
    };
	    
    @Override
    protected void onDestroy() {
    	
    	super.onDestroy();
    	// Removes any pending tick so the runnable cannot touch the button after the activity is
    	// destroyed.
    	handler.removeCallbacks(runnable);
    	unregisterReceiver(wxLoginReceiver);
    }
    
    /**
     * Takes the typed code and the phone number as parameters, in that order, and returns the
     * server's check result.
     */
    class CheckSmsCodeTask extends AsyncTask<String, Void, CheckSmsCode1029>{

		@Override
		protected void onPreExecute() {
			mSmsCodeCheckText.setText(R.string.code_checking);
			mSmsCodeCheckText.setVisibility(View.VISIBLE);
			mSmsCodeCheckProgress.setVisibility(View.VISIBLE);
		}

		/**
		 * Kept so onPostExecute can record exactly the code that was checked, even if the field
		 * has changed since.
		 */
		private String userCode;

		@Override
		protected CheckSmsCode1029 doInBackground(String... params) {
			userCode = params[0];
			String phoneNumber = params[1];
			BasicInfov2 basicInfov2 = new BasicInfov2();
			basicInfov2.osType = 2;
			IceForE ice = new IceForE();
			return ice.checkSmsCode(phoneNumber, userCode, basicInfov2);
		}

		@Override
		protected void onPostExecute(CheckSmsCode1029 result) {
			if(!IdentifyingCodeActivity.this.isFinishing()){
				if(result != null && result.rOut != null){
					if(result.rOut.rst){
						// Setting serverCode here is what lets the register button's comparison
						// pass. The car type list shows only when the server reports a new user.
						serverCode = userCode;
						smsCodeCheckResult = result;
						mSmsCodeCheckText.setText(R.string.code_check_success);
						mSmsCodeCheckText.setVisibility(View.VISIBLE);
						mSmsCodeCheckProgress.setVisibility(View.GONE);
						registerbtn.setEnabled(true);
						if(result.isNew){
							showCartypeList(true);
						}else{
							showCartypeList(false);
						}
					}else{
						Toast.makeText(context, result.rOut.reason, Toast.LENGTH_SHORT).show();
						mSmsCodeCheckText.setVisibility(View.GONE);
						mSmsCodeCheckProgress.setVisibility(View.GONE);
					}
				}else{
					Toast.makeText(context, R.string.service_fail, Toast.LENGTH_SHORT).show();
					mSmsCodeCheckText.setVisibility(View.GONE);
					mSmsCodeCheckProgress.setVisibility(View.GONE);
				}
				
			}
		}
    }
    /**
     * 异步请求用户的车主类型（验证码由服务器校验）
     * @param userCode
     */
    private void checkSmsCode(String userCode){
    	// Passes the phone field's raw, untrimmed text along with the six-digit code.
    	if(NetHelper.state(context, true, null)){
            new CheckSmsCodeTask().execute(userCode,phone.getText().toString());
    	}
    }
    /**
     * The first call with show true builds the buttons from the parallel arrays and checks index
     * 0. Later calls reuse the existing children and only toggle visibility.
     */
    private void showCartypeList(boolean show){
    	if(show){
    		if(carTypeGroup.getChild().size() > 0){
    			carTypeGroup.setVisibility(View.VISIBLE);
        	}else{
        		for(int i = 0;i < carTypeValue.length;i++){
        			CarTypeRadioButton button = new CarTypeRadioButton(IdentifyingCodeActivity.this, 
        					carTypeValue[i], carTypeText[i], carImgRes[i]);
        			carTypeGroup.addItem(button);
        		}
        		// Selects the first type, value 1, so a new user who picks nothing takes the
        		// direct login path.
        		carTypeGroup.checkItem(0);
        		carTypeGroup.setVisibility(View.VISIBLE);
        	}
    	}else{
    		carTypeGroup.setVisibility(View.GONE);
    	}
    }
    /**
     * Handles the WX_LOGIN broadcast: reads the weixin_response_code extra, shows a loading
     * dialog, and exchanges the code through WeChatLogin.
     */
    class WXLoginReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(final Context context, Intent intent) {
			// The keyboard is hidden before the modal loading dialog covers the screen.
			hideInputMethod();
			mLoadingDialog = Iu4ProgressDialog.createLoadingDialog(IdentifyingCodeActivity.this, 
					"登录中...", true, null);
			mLoadingDialog.setCanceledOnTouchOutside(false);
			mLoadingDialog.show();
			String code = intent.getStringExtra("weixin_response_code");
				WeChatLogin wxUtil = new WeChatLogin();
				wxUtil.login(code, new WeChatLogin.LoginCallback() {
					
					@Override
					public void onFailure() {
						if (mLoadingDialog != null
								&& mLoadingDialog.isShowing()) {
							mLoadingDialog.dismiss();
						}
						Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();
					}
					
					@Override
					public void onSuccess(String unionId, String nickname, String headimgurl) {
						// On success the dialog stays up; WechatLogin dismisses it when the server
						// login finishes.
						new WechatLogin().execute(unionId,nickname,headimgurl);
					}
				});
			}
		}
    /**
     * Takes union id, nickname and head image URL, in that order, and logs in through the server
     * with the device and push ids.
     */
    class WechatLogin extends AsyncTask<String, Void, WechatLoginOutput>{
    	/**
    	 * Built in doInBackground and read in onPostExecute to decide which optional profile
    	 * fields to save.
    	 */
    	WeiXinInfo mWeiXinInfo;
		@Override
		protected WechatLoginOutput doInBackground(String... params) {
			String unionId = params[0];
			IceForE ice = new IceForE();
			TelephonyManager telephonemanage = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String serialNumber=telephonemanage.getDeviceId();
			String registrationID = JPushInterface.getRegistrationID(context);
			mWeiXinInfo = new WeiXinInfo();
			mWeiXinInfo.unionId = params[0];
			mWeiXinInfo.nickname = params[1];
			mWeiXinInfo.headimgurl = params[2];
			BasicInfo basicInfoIn = new BasicInfo();
			basicInfoIn.osType = 2;
			WechatLoginOutput createUser = ice.wecheatLogin1029(serialNumber, registrationID, 
			unionId, mWeiXinInfo , basicInfoIn);
			return createUser;
		}
		
		protected void onPostExecute(WechatLoginOutput result) {
			super.onPostExecute(result);
			if(!IdentifyingCodeActivity.this.isFinishing()){
				if (mLoadingDialog != null
						&& mLoadingDialog.isShowing()) {
					mLoadingDialog.dismiss();
				}
				// A null result or a missing reasonOutputI shows the generic busy toast. A
				// rejection shows the server's reason.
				if(result != null && result.reasonOutputI != null){
					if(result.reasonOutputI.rst){
						Config config = new Config(getApplicationContext());
						SharedPreferences.Editor edit = config.edit();
						edit.putInt("is_login",1);
						edit.putInt("user_id", Integer.valueOf(result.userId));
						edit.putString("phone", result.userPhone);
						edit.putInt("cartype", result.idType);
						// The union id, trimmed nickname and head image URL are saved only when
						// non-empty, so empty values never overwrite stored ones.
						if(!TextUtils.isEmpty(mWeiXinInfo.unionId)){
							edit.putString("weixin_union_id", mWeiXinInfo.unionId);
						}
						if(!TextUtils.isEmpty(mWeiXinInfo.nickname)){
							edit.putString("account_name", mWeiXinInfo.nickname.trim());
						}
						if(!TextUtils.isEmpty(mWeiXinInfo.headimgurl)){
							edit.putString("account_head_img", mWeiXinInfo.headimgurl);//保存头像
						} 
						edit.commit();
						Intent intent = new Intent(context, Main20150608.class);
						startActivity(intent);
						finish();
					}else{
						Toast.makeText(context, result.reasonOutputI.reason, Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(context, "系统繁忙，请稍后再试!", Toast.LENGTH_LONG).show();
				}
			}
			
		}
    	
    }
    /**
     * 隐藏键盘
     */
    private void hideInputMethod(){
		// Uses both fields' window tokens so the keyboard closes whichever field had focus.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(phone.getWindowToken(), 0); //强制隐藏键盘
	    imm.hideSoftInputFromInputMethod(identifying_code.getWindowToken(),0);
	}
    /**
     * Hands the selected car type, the user id from the check result, the phone text and the
     * confirmed code to ApplyIdentityActivity. Calling finish means Back does not return to this
     * screen.
     */
    private void goToSubmitCarInfo(){
		Intent intent = new Intent(IdentifyingCodeActivity.this, ApplyIdentityActivity.class);
		int carType = carTypeGroup.getCheckItemValue();
		intent.putExtra("target", carType);
		intent.putExtra("user_id", smsCodeCheckResult.userId);
		intent.putExtra("phone", phone.getText().toString());
		intent.putExtra("smscode", serverCode);
		startActivity(intent);
		finish();
	}
}
