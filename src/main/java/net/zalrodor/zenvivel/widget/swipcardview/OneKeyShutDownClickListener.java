/*
 * Click handler for the dialog's close button. It logs an analytics event through the dialog's
 * context and then dismisses the dialog.
 */
package net.zalrodor.zenvivel.widget.swipcardview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

class OneKeyShutDownClickListener implements View.OnClickListener {
    final OneKeyStationDialog dialog;

    OneKeyShutDownClickListener(OneKeyStationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before the handler's own work.
        VdsAgent.onClick(this, view);
        MobclickAgent.onEvent(this.dialog.context, "Android_HomePage_OneKeyShutDown_hit");
        this.dialog.dismiss();
    }
}
