/*
 * Click handler for the moments button of a ShareDialog: it reads the dialog's context, extras and
 * content at click time, passes them to ShareHelper.shareWebToTimeline, then dismisses the dialog.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.utils.ShareHelper;

class MomentsShareClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    MomentsShareClickListener(ShareDialog dialog) {

        shareDialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ShareHelper.shareWebToTimeline(shareDialog.context, shareDialog.extras, shareDialog.content);
        shareDialog.dialog.dismiss();
    }
}
