/*
 * Screen for entering the current pay password. onCreate loads the layout, asks for the soft
 * keyboard, binds the views and sets the navigation title from the "title_text" extra when one is
 * given. It then attaches a PayPasswordWatcher to the password input. requestUpdatePassword sends
 * the value held in oldPwd to the update-password endpoint, showing a loading dialog that it hands
 * to the PayPasswordUpdateCallback.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.widget.Navigation;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.dialog.PwdInputView;

public class ModifyPayPasswordActivity extends AppCompatActivity {
    static final String TAG = "ModifyPayPasswordActivity";
    /**
     * These fields are package-visible so that the listener classes in this package can read and
     * set them.
     */
    String oldPwd;
    String titleText;
    PwdInputView pwdInput;
    private Navigation navigation;

    final void requestUpdatePassword(){
        // The dialog is created cancelable, and the same instance is passed to the callback along
        // with this activity.
        final Dialog loadingDialog = ProgressDialogs.createLoadingDialog(this, "\u6b63\u5728\u68c0\u67e5\u65e7\u5bc6\u7801", true, null);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
        Map<String, String> params = new HashMap<>();
        // oldPwd is sent exactly as it stands when the call is made, with newPwd empty and type
        // "3".
        params.put("oldPwd", oldPwd);
        params.put("newPwd", "");
        params.put("type", 3+"");
        ApiClient.getInstance().requestWithParams(this, "/oreo/rs/updatePassWord/v1/", params, new PayPasswordUpdateCallback(this, loadingDialog));
    }
    private void bindViews() {
        this.navigation = (Navigation)this.findViewById(R.id.navigation_bar);
        this.pwdInput = (PwdInputView)this.findViewById(R.id.input_pwd);
    }
    private void initSoftInputAdjust() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Mode 4 is SOFT_INPUT_STATE_VISIBLE, which asks for the keyboard to be shown when the
        // window gets focus so the password box takes input at once.
        this.getWindow().setSoftInputMode(4);
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_password);
        this.initSoftInputAdjust();
        // bindViews must run after setContentView, because findViewById only finds views in the
        // inflated layout.
        this.bindViews();
        this.titleText = this.getIntent().getStringExtra("title_text");
        // With no title extra, the title set in the layout is left unchanged.
        if (!TextUtils.isEmpty(this.titleText)) {
            this.navigation.setTitle(this.titleText);
        }
        this.pwdInput.addTextChangedListener(new PayPasswordWatcher(this));
    }
}
