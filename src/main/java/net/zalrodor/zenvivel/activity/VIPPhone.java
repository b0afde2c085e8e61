/*
 * Claims the VIP card whose id arrives in the intent by sending that id, the stored user id and a
 * phone number to the server through IceForE. submit checks the input and starts registerVip in
 * the background. When the server answers with code "3", the dialog runs sendSMS, shows the code
 * field and sets needYanzheng, so the next submit must match the typed code before calling the
 * server again. phoneStr, sendVerificationCode and the two flags are shared by the button handlers
 * and both tasks.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.CreateVipForUserOutPut;
import ZenvivelServer.SendVerificationCodeOut;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.PhoneNumberUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;

public class VIPPhone extends Activity{
	/**
	 * Card id read from the "VIPID" intent extra and passed unchanged to createVipForUser.
	 */
	private String vIPID;
	@ViewInject(R.id.phone)
	EditText phone;
	@ViewInject(R.id.vcode)
	EditText vcode;
	private CreateVipForUserOutPut createVipForUser;
	Context context;
	private IceForE ice;
	private Config config;
	private SendVerificationCodeOut sendVerificationCode;
	private String phoneStr;
	/**
	 * needYanzheng is set only after the server reports the number as already used; once a code
	 * matches, yanzhengSuccess stays true for later submits.
	 */
	boolean needYanzheng=false;
	boolean yanzhengSuccess=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vipphone);
		context=this;
		ViewUtils.inject(this);
		this.vIPID=this.getIntent().getStringExtra("VIPID");
		ice=new IceForE();
		config=new Config(context);
		// Prefills the phone field with the number stored in Config under "phone", if there is
		// one.
		String string = config.getString("phone");
		if(!TextUtils.isEmpty(string)){
			phone.setText(string);
		}
	}
	public void submit(View v){
		if(needYanzheng){
			String vcodeStr = vcode.getText().toString();
			// phoneStr still holds the number from the previous submit, which is the number the
			// SMS went to. Editing the field after the code was sent fails this check, as does a
			// missing result or a code that differs from smsCode.
			if(sendVerificationCode==null||!phone.getText().toString().equals(phoneStr)||!vcodeStr.equals(sendVerificationCode.smsCode)){
				Toast.makeText(context, "验证码错误！", Toast.LENGTH_SHORT).show();
				return;
			}
			yanzhengSuccess=true;
		}
		phoneStr = phone.getText().toString();
		 // An empty number skips the format check and is sent as it is; only non-empty text must
		 // pass isPhone.
		 if(!TextUtils.isEmpty(phoneStr)&&!PhoneNumberUtils.isPhone(phoneStr)){
				Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
		 new registerVip().execute();
	}
	public void reSend(View v){
		new sendSMS().execute();
	}
	/**
	 * Requests a code for phoneStr and stores the result, which submit then compares against the
	 * typed code.
	 */
	class sendSMS extends AsyncTask< Void, Void,  Void> {
		@Override
		protected Void doInBackground(Void... params) {
			sendVerificationCode = ice.sendVerificationCode(phoneStr);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A null result means no response came back, while rst false means the server refused
			// the request.
			if(sendVerificationCode!=null&&sendVerificationCode.rOut.rst){//验证码发送成功
				Toast.makeText(context, "验证码发送成功!", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(context, "验证码发送失败!请重试！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	class registerVip extends AsyncTask< Void, Void,  Void> {
		private Dialog createLoadingDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在查询会员卡信息...", true, null);
			createLoadingDialog.show();
		}
		@Override
		protected Void doInBackground(Void... params) {
			// The user id is sent as a string, and yanzhengSuccess tells the server whether the
			// typed code matched.
			createVipForUser = ice.createVipForUser(vIPID, config.getUser_ID_Int()+"", phoneStr, yanzhengSuccess);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismissed before the branches so that every outcome closes the loading dialog.
			createLoadingDialog.dismiss();
			IuDialog iuDialog=new IuDialog(context);
			if(createVipForUser!=null&&createVipForUser.rOut.rst){//成功
				iuDialog.setTitle("领取成功！");
				iuDialog.setText(createVipForUser.rOut.reason);
				iuDialog.setYesClickListener("立即查看", new IuDialog.OnButtonClickLister() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,MyVipCards.class);
						intent.putExtra("VIP", "VIP");
						context.startActivity(intent);
					}
				});
				iuDialog.show();
			}else if(createVipForUser!=null){//服务器判断失败
				// Code "3" means the number was used before and must be verified, so the dialog
				// offers to send a code instead of showing a failure.
				if(createVipForUser.rOut.code.equals("3")){
					new IuDialog(context).setTitle("手机号码被占用").setText("您的手机号码已经申请过，再次申请需要验证，请点击获取验证码进行验证!")
					.setYesClickListener("获取验证码", new IuDialog.OnButtonClickLister() {
						@Override
						public void onClick(View v) {
							// reSend also runs this task, so the user can request another code
							// later.
							new sendSMS().execute();
							RelativeLayout vcodeLayout=(RelativeLayout) findViewById(R.id.vcodeLayout);
							vcodeLayout.setVisibility(View.VISIBLE);
							needYanzheng=true;
						}
					}).setNoClickListener("取消", null)
					.show();
				}else{
				iuDialog.setTitle("领取失败!");
				iuDialog.setText(createVipForUser.rOut.reason);
				iuDialog.show();
				}
			}else{
				// A null result from createVipForUser is treated as a connection failure.
				iuDialog.setTitle("领取失败!");//服务器连接失败
				iuDialog.setText("连接服务器失败，请稍后重试！");
				iuDialog.show();
			}
		}
	}
}
