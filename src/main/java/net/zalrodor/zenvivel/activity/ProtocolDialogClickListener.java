/*
 * Handles the user-agreement dialog's button. It reports the click to the GrowingIO agent,
 * dismisses the activity's dialog and stores true under "isshowprotocoldialog" through SpUtils. It
 * then continues with the activity's launch permission check, using its sessionKey.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.utils.SpUtils;

/**
 * 《用户协议》弹窗按钮事件
 */
class ProtocolDialogClickListener implements View.OnClickListener {
    final LoadActivity activity;

    ProtocolDialogClickListener(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.protocolDialog.dismiss();
        SpUtils.put(activity, "isshowprotocoldialog", Boolean.valueOf(true));
        activity.checkLaunchPermissions(activity.sessionKey);

    }
}
