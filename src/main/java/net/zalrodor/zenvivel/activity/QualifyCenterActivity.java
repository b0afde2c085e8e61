/*
 * Shows a real-name verification screen in one of three states chosen by the qualify_state extra.
 * In the unverified state the user enters a name and an ID number, which are trimmed on submit and
 * posted to the checkIdCard endpoint while a loading dialog shows. QualifyIdCardCallback receives
 * the reply together with that dialog. Submission is gated by updateSubmitButton, which enables
 * the button only when both nameValid and idValid are true. showIdCardError shows idCardError, or
 * a default message when it is empty.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.CheckIdCardBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

public class QualifyCenterActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Both flags start false, so submit stays disabled until both are set. They are
	 * package-private and are not assigned in this class.
	 */
	boolean nameValid, idValid;
	//title
	private TextView tvTitle;
	//正在审核布局
	private LinearLayout layoutReviewing;
	//未认证布局
	private LinearLayout layoutUnverified;
	//已认证布局
	private LinearLayout layoutVerified;
	//未认证关闭按钮
	private Button btnClose;
	//提交
	private Button btnSubmit;
	//姓名
	private String name;
	//已认证身份证号
	private TextView tvIdCardNo;
	//已认证姓名
	private TextView tvName;
	//身份证
	private String idCardNo;
	//姓名
	private EditText etName;
	//身份证
	private EditText etIdCardNo;

	private ImageView ivClose;

	private TextView tvTip;

	/**
	 * Message for showIdCardError. Null or empty falls back to the built-in text.
	 */
	String idCardError;




	private String authName;
	private String authIdCardNo;
	/**
	 * Copied from the from_setting and select_pay extras, defaulting to false, and kept
	 * package-visible.
	 */
	boolean fromSetting;
	boolean selectPay;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualify_center);
		// The default -1 matches no case in showState, so no state layout is made visible.
		int state = getIntent().getIntExtra("qualify_state", -1);
		this.authName = getIntent().getStringExtra("auth_name");
		String title = getIntent().getStringExtra("title");
		this.authIdCardNo = getIntent().getStringExtra("auth_idCardNo");
		fromSetting = this.getIntent().getBooleanExtra("from_setting", false);
		selectPay = this.getIntent().getBooleanExtra("select_pay", false);
		// Views must be bound before listeners are attached and before showState, because both
		// dereference these fields.
		bindViews();
		bindClickListeners();
		// A non-empty title extra replaces the layout title; state 2 may overwrite it again below.
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		showState(state);

		// The boolean marks which field each watcher observes: false for the name, true for the ID
		// number.
		etName.addTextChangedListener(new QualifyTextWatcher(this, false));
		etIdCardNo.addTextChangedListener(new QualifyTextWatcher(this, true));
	}

	/**
	 * Only the pair of flags decides the button. For example, nameValid true with idValid false
	 * leaves it disabled.
	 */
	final void updateSubmitButton() {
		if (nameValid && idValid) {
			btnSubmit.setEnabled(true);
		} else {
			btnSubmit.setEnabled(false);
		}

	}


	/**
	 * Only one layout is ever made visible here and none is hidden, so the other layouts keep
	 * whatever visibility the layout file gives them.
	 */
	private void showState(int state) {
		switch (state) {
		case 0:
			layoutUnverified.setVisibility(View.VISIBLE);
			break;
		case 1:
			layoutVerified.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(authName)) {
				tvName.setText(authName);
			}
			if (!TextUtils.isEmpty(authIdCardNo)) {
				tvIdCardNo.setText(authIdCardNo);
			}
			break;
		case 2:
			layoutReviewing.setVisibility(View.VISIBLE);
			//控制显示上传资料成功
			boolean isUploadPicfro = getIntent().getBooleanExtra
					("isuploadpicfrom", false);
			// After an upload, both the tip and the title switch to the submitted-for-review
			// wording.
			if (isUploadPicfro) {
				tvTip.setText("您的身份信息已经成功提交，我们会尽快审核！审核通过后会短信通知您。");
				tvTitle.setText("审核资料已上传");
			}
			break;
		}
	}

	// 提交资料
	private void collectAndVerify() {
		name = etName.getText().toString().trim();
		idCardNo = etIdCardNo.getText().toString().trim();
		if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCardNo)) {
			verifyIdCard();
		}

	}

	// 身份证有效校验
	private void verifyIdCard() {
		// The dialog is handed to the callback, which is responsible for closing it.
		Dialog progressDialog = ProgressDialogs.createLoadingDialog(this, "正在认证信息",
				true, null);
		progressDialog.show();
		VdsAgent.showDialog(progressDialog);
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("cardNo", idCardNo);

		ApiClient.getInstance().request(this, "/oreo/rs/checkIdCard/v1/",
				params, CheckIdCardBean.class, new QualifyIdCardCallback(this, progressDialog));
	}

	private void bindClickListeners() {
		btnClose.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		ivClose.setOnClickListener(this);
	}

	private void bindViews() {
		layoutReviewing = findViewById(R.id.layout_reviewing);
		layoutUnverified = findViewById(R.id.layout_unverified);
		layoutVerified = findViewById(R.id.layout_verified);
		btnClose = findViewById(R.id.btn_close);
		btnSubmit = findViewById(R.id.btn_submit);
		tvName = findViewById(R.id.tv_name);
		tvIdCardNo = findViewById(R.id.tv_idCardNo);
		etName = findViewById(R.id.et_name);
		etIdCardNo = findViewById(R.id.et_idCardNo);
		ivClose = findViewById(R.id.iv_close);
		tvTitle = findViewById(R.id.title);
		tvTip = findViewById(R.id.tv_tip);
	}


	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Both close controls simply finish the activity without returning a result.
		switch (v.getId()) {
		case R.id.btn_close:
		case R.id.iv_close:
			finish();
			break;

		case R.id.btn_submit:
			collectAndVerify();
			break;
		}
	}

	/**
	 * The dialog is created with true as its second argument, and its positive button gets a
	 * listener built from this activity and the dialog.
	 */
	final void showIdCardError() {
		final ConfirmDialog dialog = new ConfirmDialog(this, true);
		if(!TextUtils.isEmpty(idCardError)) {
			dialog.setMessage(idCardError);
		} else {
			dialog.setMessage("您填写的身份证号有误，请核实后重新输入！");
		}
		dialog.setPositiveText("确定");
		dialog.setOnPositiveBtnClickListener(new InvoiceDialogDismissListener(this, dialog));
		dialog.show();
		VdsAgent.showDialog(dialog);
	}

}
