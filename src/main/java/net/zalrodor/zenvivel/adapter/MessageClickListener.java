package net.zalrodor.zenvivel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.ktactivity.MessageCenterActivity;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.ktactivity.KPayEvaluateActivity;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.model.MessageCenterBean;
import net.zalrodor.zenvivel.utils.PermissionUtils;

/**
 * Handles a tap on a message row: the detailUrl string chosen in getView selects an in-app web
 * page, a toast, a permission request or a login dialog, and the message is then marked read.
 * Every value is fixed when the row is bound, and the adapter's context, userInfo, cachedMessages
 * and markAsRead are used directly.
 */
class MessageClickListener implements View.OnClickListener {
    final MessageCenterBean.MessageBean message;
    final String detailUrl;
    final int position;
    final int newFlag;
    final MessageCenterAdapter adapter;

    MessageClickListener(MessageCenterAdapter adapter, MessageCenterBean.MessageBean message, String detailUrl, int position, int newFlag) {
        this.adapter = adapter;
        this.message = message;
        this.detailUrl = detailUrl;
        this.position = position;
        this.newFlag = newFlag;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Analytics hook called first, before any early return.
        VdsAgent.onClick(this, view);
        // Rows without detail do nothing on tap; getView already marks them read when bound.
        if (!message.isHasDetail()) {
            return;
        }
        MobclickAgent.onEvent(adapter.context, "Android_MessageListsPage_detail_hit");
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(detailUrl)) {
            // A value matching none of the cases starts nothing but still reaches the read marking
            // below.
            switch (detailUrl) {
                case "fenlera://myCoupons":
                    intent.setClass(adapter.context, KWebActivity.class);
                    // The coupon page URL is built from the configured base URL and the current
                    // user id, with osType=2.
                    String coupon = ServerConfig.getInstance().getBaseUrl() + ("/wxmp/view/queryUserPrize.ac?userId=") + adapter.userInfo.getUserId() + "&osType=2";
                    intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), coupon);
                    intent.putExtra(KWebActivity.WebExtras.getWebTitleKey(), "我的优惠券");
                    adapter.context.startActivity(intent);
                    break;

                case "fenlera://paymentReview":
                    // The class is set but startActivity is never called here, so only the toast
                    // appears.
                    intent.setClass(adapter.context, KPayEvaluateActivity.class);
                    Toast toast = Toast.makeText(adapter.context, "查看评价功能当前版本不可用", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);

                    break;
                case "fenlera://registerIdentify":
                    // Missing location permissions are requested with request code 0x30 and the
                    // dialog is not shown on this tap. The result arrives in the activity, so the
                    // context must be an Activity.
                    if (!PermissionUtils.hasPermissions(adapter.context, MessageCenterActivity.LOCATION_PERMISSIONS)) {
                        ActivityCompat.requestPermissions((Activity) adapter.context, MessageCenterActivity.LOCATION_PERMISSIONS, 0x30);
                    } else {
                        adapter.showLoginDialog();
                    }
                    break;
                case "webUrl":
                    intent.setClass(adapter.context, KWebActivity.class);
                    intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), message.getUrl());
                    adapter.context.startActivity(intent);
                    break;

                case "https://www.fenlera.com?userId=":
                    intent.setClass(adapter.context, KWebActivity.class);
                    // The user id is appended to the message's own URL.
                    intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), message.getUrl() + adapter.userInfo.getUserId());
                    adapter.context.startActivity(intent);
                    break;

            }
        }

        // The cached copy is always marked read. The database is updated only if the row was
        // unread when bound, which avoids a write for already-read messages.
        adapter.cachedMessages.get(position).setIsNew(0);
        if (newFlag == 1) {
            adapter.markAsRead(adapter.cachedMessages.get(position));
        }
    }
}
