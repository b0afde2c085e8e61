/*
 * Click handler for the dialog's scan button. It logs an analytics event and requests camera and
 * phone-state permissions with request code 9 and an explanatory message. The granted case goes to
 * a ScanPermissionListener that opens a scanner. It also stores 1 under the key valueForm.
 */
package net.zalrodor.zenvivel.widget.swipcardview;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.PermissionUtils;

class OneKeyScanClickListener implements View.OnClickListener {
    final OneKeyStationDialog dialog;

    OneKeyScanClickListener(OneKeyStationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        MobclickAgent.onEvent(this.dialog.context, "Android_HomePage_OneKeyScan_hit");
        PermissionUtils.requestPermissions((Activity) this.dialog.context, new String[]{"android.permission.CAMERA", "android.permission.READ_PHONE_STATE"}, 9, "扫描二维码功能,需要使用相机并且读取手机状态信息", new ScanPermissionListener(this));
        // Written right after the request is made, not after permission is granted, so the value
        // is saved even if the user refuses.
        new AppPreferences(AppContext.getContext()).saveInt("valueForm", 1);
    }
}
