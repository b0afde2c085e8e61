/*
 * Lets the user edit their nickname. The screen fills in the name passed in the "nick_name" extra
 * and keeps the confirm button disabled until the field holds non-blank text. On confirm it checks
 * the Chinese and English character counts, then starts UpdateUserInfoTask. The task shows a
 * loading dialog and sends only the non-empty fields to the server through IceForE on a background
 * thread. On a successful ReasonOutput it copies those fields into Config's preferences, returns
 * RESULT_OK and finishes; on failure it shows a toast and the screen stays open.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.BasicInfov2;
import ZenvivelServer.ReasonOutput;
import ZenvivelServer.UserInfo0918;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.EnZhLengthInputFilter;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

/**
 * 修改昵称的类
 **/
public class ChangeNickNameActivity extends Activity {
    private EditText nickNameView;
    private View confirmBtn; // a CommonBtnSelector in the layout it shares with the Kotlin screen
    /**
     * Shared by the input filter and the confirm check: the check allows at most MAX_LENGTH / 2 =
     * 25 Chinese characters and MAX_LENGTH = 50 English characters.
     */
    private final int MAX_LENGTH = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        String oldNickName = getIntent().getStringExtra("nick_name");
        nickNameView = findViewById(R.id.nickName);
        confirmBtn = findViewById(R.id.confirmBtn);
        // The old name is set before the text listener is attached, so filling it in does not
        // enable the button. The button stays disabled from the next line until the user edits the
        // text.
        if (!TextUtils.isEmpty(oldNickName)) nickNameView.setText(oldNickName.trim());
        confirmBtn.setEnabled(false);
        // 支持多语言限制<限制输入25个汉字或50个英文字符>
        nickNameView.setFilters(new InputFilter[]{new EnZhLengthInputFilter(MAX_LENGTH)});
        nickNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Trimming makes whitespace-only input count as empty, so a field holding only
                // spaces keeps the button disabled.
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    confirmBtn.setEnabled(false);
                } else {
                    confirmBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 支持多语言限制<限制输入25个汉字或50个英文字符>
                String nickName = nickNameView.getText().toString();
                // Both counts are taken on the untrimmed text, but the trimmed text is what gets
                // sent. For example, 30 Chinese characters fail the first test (30 > 25) and show
                // the limit toast instead of starting the task.
                if (EnZhLengthInputFilter.checkCnNum(nickName) <= MAX_LENGTH / 2 && EnZhLengthInputFilter.checkEnNum(nickName) <= MAX_LENGTH) {
                    // Exactly four values are passed because doInBackground reads values[0] to
                    // values[3]. The three nulls leave gender, birthday and invoice title out of
                    // both the request and the saved preferences.
                    new UpdateUserInfoTask(ChangeNickNameActivity.this).execute(nickName.trim(), null, null, null);
                } else {
                    Toast.makeText(ChangeNickNameActivity.this, "限制输入" + MAX_LENGTH / 2 + "个汉字或" + MAX_LENGTH + "个英文字符", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Takes its arguments in the order nickname, gender, birthday, invoice title. Each non-empty
     * argument is both put into the request and kept in a field, so onPostExecute can store the
     * same values locally.
     */
    class UpdateUserInfoTask extends AsyncTask<String, Void, ReasonOutput> {

        private Context context;
        private Config config;
        private Dialog loadingDialog;

        private String birthday;
        private String gender;
        private String invoiceTitle;
        private int auditState;
        private String carType;
        private String nickName;

        public UpdateUserInfoTask(Context context) {
            this.context = context;
            config = new Config(context);
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在更新", true,
                    null);
            loadingDialog.show();
        }

        @Override
        protected ReasonOutput doInBackground(String... values) {
            // Each *Upd flag is set only together with its value, so only the fields given to this
            // task are marked for update.
            UserInfo0918 userInfo0918 = new UserInfo0918();
            if (!TextUtils.isEmpty(values[0])) {
                nickName = values[0];
                userInfo0918.userName = nickName;
                userInfo0918.userNameUpd = true;
            }
            if (!TextUtils.isEmpty(values[1])) {
                gender = values[1];
                // Gender must be a decimal integer string; anything else makes Integer.parseInt
                // throw NumberFormatException on the background thread.
                userInfo0918.sex = Integer.parseInt(gender);
                userInfo0918.sexUpd = true;

            }
            if (!TextUtils.isEmpty(values[2])) {
                birthday = values[2];
                userInfo0918.birthDate = birthday;
                userInfo0918.birthDateUpd = true;

            }
            if (!TextUtils.isEmpty(values[3])) {
                invoiceTitle = values[3];
                userInfo0918.invoiceHead = invoiceTitle;
                userInfo0918.invoiceHeadUpd = true;

            }
            AppUtils appUtil = new AppUtils(getApplicationContext());
            // The request header carries the constant 2 together with the stored user id, app
            // version name and car type read through AppUtils.
            BasicInfov2 basicInfo = new BasicInfov2(2, appUtil.getUserId(), appUtil.getVersionName(),
                    appUtil.getCarType());
            IceForE iceForE = new IceForE();
            ReasonOutput reason = iceForE.updateUserInfo0918(userInfo0918, basicInfo);
            return reason;
        }

        @Override
        protected void onPostExecute(ReasonOutput reason) {
            super.onPostExecute(reason);
            // The dialog is dismissed before the result is checked, so it closes on both success
            // and failure.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A null reason and a reason with rst false both take the failure branch.
            if (reason != null && reason.rst) {
                SharedPreferences.Editor editor = config.edit();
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
                // commit writes synchronously before setResult and finish, so the values are
                // already saved when the caller receives RESULT_OK.
                editor.commit();
                setResult(RESULT_OK);
                finish();
            } else {
                Toast.makeText(context, "更新失败", Toast.LENGTH_LONG).show();
            }
        }
    }

}
