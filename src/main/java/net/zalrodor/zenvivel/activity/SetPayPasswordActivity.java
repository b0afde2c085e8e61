/*
 * Sets the pay password in two passes through this same screen. On the first pass nothing is
 * stored under the preference key, so the confirm button is hidden and the user is asked for a new
 * password, which the text watcher handles. On the second pass a stored value exists and the
 * button is shown. Pressing it compares the stored value with the new input. A match posts the
 * password to the server. A mismatch clears the stored value and restarts the screen with the same
 * title and old-password extras.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.widget.Navigation;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.dialog.PwdInputView;

public class SetPayPasswordActivity extends AppCompatActivity implements View.OnClickListener {

  /**
   * Preference key holding the first entered password between the two passes; cleared on a
   * mismatch.
   */
  private static final String PREF_KEY_OLD_PWD = "set_pay_old_pwd";
  private static final String EXTRA_OLD_PAY_PWD = "old_pay_pwd";
  private static final String EXTRA_TITLE_TEXT = "title_text";

  //输入的新密码
  String inputPwd;
  //已输入过的密码
  String confirmedPwd;
  //要替换的旧密码
  String oldPassword;
  //界面上的提示文字配置
  String titleText;
  //密码设置类型
  int payType;

  private Navigation navigation;
  private TextView hintText;
  private PwdInputView pwdInput;
  LinearLayout loadingLayout;
  Button confirmButton;

  /**
   * Hides the soft keyboard through the decor view's window token.
   */
  final void hideKeyboard() {
    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
      .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
  }

  private void findViews() {
    navigation = (Navigation) findViewById(R.id.login_navigation);
    hintText = (TextView) findViewById(R.id.set_pay_password);
    pwdInput = (PwdInputView) findViewById(R.id.input_pwd);
    loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_toast);
    confirmButton = (Button) findViewById(R.id.confirm);
  }

  private void initSoftInput() {
    // The attributes object is read before the mode is set, and both it and setSoftInputMode are
    // given the visible state.
    WindowManager.LayoutParams windowParams = getWindow().getAttributes();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.confirm:
        // If inputPwd was never set it is null, equals returns false and the mismatch path runs.
        if (confirmedPwd.equals(inputPwd)) {
          updatePassword(confirmedPwd);
        } else {
          SpUtils.put(this, PREF_KEY_OLD_PWD, "");
          Toast toast = Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT);
          toast.setGravity(Gravity.CENTER, 0, 0);
          toast.show();
          VdsAgent.showToast(toast);
          SpUtils.put(this, PREF_KEY_OLD_PWD, "");
          // Relaunches this screen with the same extras; the stored value was just cleared, so the
          // new instance starts at the first pass.
          Intent intent = new Intent(this, SetPayPasswordActivity.class);
          intent.putExtra(EXTRA_TITLE_TEXT, titleText);
          intent.putExtra(EXTRA_OLD_PAY_PWD, oldPassword);
          startActivity(intent);
          // Finishing removes the current instance, so only the relaunched one stays.
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_set_pay_password);

    // 判断上一次是否已输入过密码
    confirmedPwd = (String) SpUtils.get(this, PREF_KEY_OLD_PWD, "");
    // 获取要被替换的旧密码
    oldPassword = this.getIntent().getStringExtra(EXTRA_OLD_PAY_PWD);
    //根据上个界面确定标题文字
    titleText = getIntent().getStringExtra(EXTRA_TITLE_TEXT);

    //软键盘弹出
    initSoftInput();
    //控件初始化
    findViews();
    //按钮监听
    confirmButton.setOnClickListener(this);

    if (!TextUtils.isEmpty(titleText))
      navigation.setTitle(titleText);
    if (!TextUtils.isEmpty(confirmedPwd)) {
      hintText.setText("请再次填写已确认");
      confirmButton.setVisibility(View.VISIBLE);
    } else {
      confirmButton.setVisibility(View.GONE);
      hintText.setText("请输入新的电子油卡支付密码");
    }

    pwdInput.addTextChangedListener(new PayPasswordTextWatcher(this));
  }


  @Override
  protected void onPause() {
    super.onPause();
    // Umeng page-session tracking needs matching onPause and onResume calls.
    MobclickAgent.onPause(this);
  }


  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  //更新支付密码
  private void updatePassword(String confirmedPwd) {
    //圆形 loading 显示
    final Dialog dialog = ProgressDialogs.createLoadingDialog(this, "正在设置密码", true, null);
    dialog.show();
    VdsAgent.showDialog(dialog);

    Map<String, String> params = new HashMap<>();
    // payType picks the oldPwd parameter: 1 sends an empty string, 2 sends the password from the
    // intent, and any other value leaves it out. type goes as decimal text, for example 2 becomes
    // "2".
    if (payType == 1) {

      params.put("oldPwd", "");
    } else if (payType == 2) {

      params.put("oldPwd", oldPassword);
    }
    params.put("newPwd", confirmedPwd);
    params.put("type", String.valueOf(payType));

    // The loading dialog is passed to the callback along with the activity.
    ApiClient
            .getInstance()
            .post(this, "/oreo/rs/updatePassWord/v1/",
                    params, new SetPayPasswordCallback(this, dialog));
  }
}
