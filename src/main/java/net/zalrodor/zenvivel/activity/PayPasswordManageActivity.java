/*
 * Pay password management screen. gotoForgetPwd first checks the identity audit state with the
 * server, showing a loading dialog that the IdentityAuditCallback receives. gotoReSetPwd opens
 * ModifyPayPasswordActivity with a fixed title extra. Permission results for request code 888 open
 * the oil card upload screen when every permission was granted. Otherwise they show a toast for
 * the first refused permission.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

public class PayPasswordManageActivity extends AppCompatActivity {
    private static final int permissionRequestCode = 888;

    /**请求校验身份审核状态*/
    private void checkIdentityAuditState() {
        final Dialog loadingDialog = ProgressDialogs.createLoadingDialog(this, "加载中", true, null);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
        ApiClient.getInstance().request(this, "/oreo/rs/checkIdentityAuditState/v1/", new IdentityAuditCallback(this, loadingDialog));
    }

    /**
     * The (View) signature suits a handler named in the layout's onClick attribute.
     */
    public void gotoForgetPwd(View V) {
         checkIdentityAuditState();
    }


    public void gotoReSetPwd(View V) {
        Intent intent = new Intent(this, ModifyPayPasswordActivity.class);
        // This title extra is the one ModifyPayPasswordActivity puts in its navigation bar.
        intent.putExtra("title_text","修改密码");
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_manage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty arrays mean the permission request was interrupted, so the result is ignored.
        if(permissions.length == 0 || grantResults.length == 0)
            return;
        // A negative index means every permission was granted.
        int firstUngranted = PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults);
        if(requestCode == permissionRequestCode){
            if(firstUngranted < 0) {
                Intent intent = new Intent(this, UpLoadOilCardPicActivity2.class);
                this.startActivity(intent);
            } else if(firstUngranted == 0/*camera request*/){
                Toast cameraToast = Toast.makeText(this, "请在设置中打开拍照权限", Toast.LENGTH_LONG);
                cameraToast.show();
                VdsAgent.showToast(cameraToast);
            } else{
                Toast storageToast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT);
                storageToast.show();
                VdsAgent.showToast(storageToast);
            }
        }
    }
}
