/*
 * Click handler that shares the given layout to 朋友圈. It forwards the click to VdsAgent, reports an
 * event only when the dialog's context is KMainActivity, and then always calls shareImage with
 * "wxFriend".
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import net.zalrodor.zenvivel.net.EventReporter;

/**
 * 分享按钮监听事件
 */
class WxFriendShareClickListener implements View.OnClickListener {
    final ShareDialog host;
    /**
     * 要分享的图片layout
     */
    final RelativeLayout layout;

    WxFriendShareClickListener(ShareDialog shareDialog, RelativeLayout mLayout) {
        host = shareDialog;
        layout = mLayout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Matches on the simple class name only, so a subclass of that activity does not match,
        // while a class with this simple name in another package does.
        if (host.context.getClass().getSimpleName().equals("KMainActivity")) {
            // 在主页分享到朋友圈时上报埋点，SC为HOME_SHARE_WXF_CLICK
            HashMap<String, String> params = new HashMap<>();
            params.put("ET", "3");
            params.put("EV", "click");
            params.put("SC", "HOME_SHARE_WXF_CLICK");
            EventReporter.getInstance().sendBuriedPoint(params);
        }
        // 分享朋友圈
        host.shareImage(layout, "wxFriend");
    }
}
