/*
 * Shows the order sum passed in the intent extra orderSum and lets the user share a picture of it.
 * The share button first asks for storage read and write permissions. Once they are granted, a
 * SharePicDialog2 opens with the same sum. Either of its two buttons saves the dialog as an image
 * on external storage, then after two seconds hands off to ShareHelper with a type string and
 * closes both dialogs.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.myview.SharePicDialog2;
import net.zalrodor.zenvivel.utils.PermissionUtil;
import net.zalrodor.zenvivel.utils.ShareHelper;

public class FreeChargeActivity extends AppCompatActivity {
    /**
     * Computed once when the class loads, so every share in the same process writes to the same
     * file name in the external storage root, replacing the previous image.
     */
    public static String fileName = System.currentTimeMillis() + ".jpg";
    private String orderSum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_charge);
        orderSum = this.getIntent().getStringExtra("orderSum");
        findViewById(net.zalrodor.zenvivel.R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Request code 100 and the prompt text go to PermissionUtil; showShareDialog runs
                // only from the granted callback.
                PermissionUtil.checkSelfPermissions(FreeChargeActivity.this, permissions,
                        100, "需要访问手机相册", new PermissionUtil.PermissionGrantedListener() {
                            @Override
                            public void onPermissionGranted() {
                                showShareDialog();
                            }
                        });
            }
        });
        findViewById(net.zalrodor.zenvivel.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView order_sum_tv = (TextView) findViewById(net.zalrodor.zenvivel.R.id.order_sum_tv);
        // When the extra is absent orderSum is null, and the TextView then shows empty text.
        order_sum_tv.setText(orderSum);

    }

    private void showShareDialog() {
        final SharePicDialog2 dialog = new SharePicDialog2(this);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
        dialog.setOrderSum(orderSum);
        // The friend button passes "wx" and the circle button "wxFriend"; both share through
        // goToShareWX with this same dialog.
        dialog.setFriendClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goToShareWX(dialog, "wx");

            }
        });
        dialog.setCircleClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goToShareWX(dialog, "wxFriend");
            }
        });
    }


    /**
     * 跳转到微信分享
     *
     * @param dialog dialog
     * @param type   分享的类型
     */
    private void goToShareWX(final SharePicDialog2 dialog, final String type) {
        final ProgressDialog d = ProgressDialog.show(FreeChargeActivity.this, null, "正在跳转分享");
        d.show();
        VdsAgent.showDialog((Dialog) d);
        // The image goes to fileName under the external storage root, and this call is made before
        // the delayed task is posted.
        dialog.saveAsImage(new File(Environment.getExternalStorageDirectory(), fileName));
        // The Handler is created on the main thread here, so run executes there 2000 ms later.
        // Both the share dialog and the progress dialog close only after ShareHelper returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ShareHelper.shareTimestampedImage(FreeChargeActivity.this, type);
                dialog.dismiss();
                d.dismiss();
            }
        }, 2 * 1000);
    }
}
