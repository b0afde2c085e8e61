/*
 * Button listener on PrivateCarTipsActivity. It starts a RegisterTypeTask when the permissions in
 * PrivateCarTipsActivity.locationPermissions are held, and otherwise asks for them.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.registertype.RegisterTypeTask;
import net.zalrodor.zenvivel.utils.PermissionUtils;

/**
 * 申请权限的按钮 listener.
 */
class PrivateCarPermissionClickListener implements View.OnClickListener {
    PrivateCarPermissionClickListener(PrivateCarTipsActivity privateCarTipsActivity) {
        this.activity = privateCarTipsActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // With the permissions held, the task starts at once with arguments 2, true, true. Without
        // them, the request uses code 998, and the answer arrives in the activity's
        // onRequestPermissionsResult, not here.
        if (PermissionUtils.hasPermissions(this.activity, net.zalrodor.zenvivel.activity.PrivateCarTipsActivity.locationPermissions)) {
            new RegisterTypeTask(this.activity, 2, true, true).start();
        } else {
            ActivityCompat.requestPermissions(this.activity, net.zalrodor.zenvivel.activity.PrivateCarTipsActivity.locationPermissions, 998);
        }
    }

    final PrivateCarTipsActivity activity;
}
