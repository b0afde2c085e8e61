/*
 * Runnable that shows a long toast asking the user to install WeChat and reports the toast to
 * VdsAgent. As a Runnable it can be posted to a Handler instead of being run directly.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ShowWeChatToast implements Runnable {
    final Context context;

    ShowWeChatToast(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(this.context, "请安装微信", Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
