/*
 * Click handler for the QQ button of a ShareDialog: it passes the dialog's context, extras and
 * IUiListener to ShareHelper.shareToQQ at click time, then dismisses the dialog; content is not
 * used here.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.utils.ShareHelper;

class QqShareClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    QqShareClickListener(ShareDialog dialog) {

        shareDialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ShareHelper.shareToQQ(shareDialog.context, shareDialog.extras, shareDialog.listener);
        shareDialog.dialog.dismiss();
    }
}
