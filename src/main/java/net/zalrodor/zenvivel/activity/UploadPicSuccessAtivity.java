/*
 * Screen shown after a successful upload, with one action method, IDo, whose target depends on the
 * "is_from_applyidentityactivity" extra. Without it, IDo returns to KMainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. With it, IDo asks for READ_PHONE_STATE through PermissionUtil (request
 * code 1) and continues in toLogin, either from the granted listener or from
 * onRequestPermissionsResult. toLogin opens KMainActivity and finishes. The phone and SMS code
 * extras are read in onCreate and passed through to toLogin.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.utils.PermissionUtil;

/**
 * 上传证件照片成功页面
 */

public class UploadPicSuccessAtivity extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate. The permission callbacks use it after the request
     * returns.
     */
    Context mContext;
    private String mPhone; // 电话号码
    private String mSmsCode;
    /**
     * Defaults to false when the extra is absent, which selects the direct return to the main
     * screen.
     */
    boolean is_from_applyidentityactivity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pic_success);
        mContext = this;
        is_from_applyidentityactivity = getIntent().getBooleanExtra("is_from_applyidentityactivity", false);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone");
        mSmsCode = intent.getStringExtra("smscode");
    }

    public void IDo(View view) {
        if (is_from_applyidentityactivity) {
            login();
        }else {
            Intent intent = new Intent();
            intent.setClass(UploadPicSuccessAtivity.this, KMainActivity.class);
            // CLEAR_TOP removes the activities above an existing KMainActivity in the task instead
            // of stacking a new one over them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Always starts KMainActivity and closes this screen, whatever values are passed in.
     */
    public void toLogin(String phone, String code, String serialNumber) {
        startActivity(new Intent(mContext, KMainActivity.class));
        finish();
    }

    private void login() {

        // 获取手机序列号
        PermissionUtil.checkSelfPermissions(
                UploadPicSuccessAtivity.this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                1, "需要读取手机状态信息", new PermissionUtil.PermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        String num = PermissionUtil.getPhoneSerialNumber(mContext);
                        toLogin(mPhone, mSmsCode, num);
                    }
                });
    }

    /**
     * 权限返回
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An interrupted request arrives with empty arrays. It returns without navigating, and the
        // user stays on this screen.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        if (requestCode == 1) {

            // The serial is read only when verifyPermissions returns a negative value. Otherwise
            // toLogin gets null, but navigation happens in both cases.
            int hasPermission = PermissionUtil.verifyPermissions(mContext,
                    permissions, grantResults);
            String deviceIdentification = null;
            if (hasPermission < 0) {
                deviceIdentification = PermissionUtil.getPhoneSerialNumber(mContext);
            }
            toLogin(mPhone, mSmsCode, deviceIdentification);


        } else {
            // Other request codes fall through to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
