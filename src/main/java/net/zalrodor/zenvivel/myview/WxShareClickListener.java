/*
 * Same flow as the 朋友圈 listener but with the "wx" target. The click goes to VdsAgent, an event
 * with ET 3 and EV click is sent only from KMainActivity, and then shareImage always runs.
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
class WxShareClickListener implements View.OnClickListener {
    /**
     * 所属的分享弹窗
     */
    final ShareDialog host;
    /**
     * 要分享的图片layout
     */
    final RelativeLayout layout;

    WxShareClickListener(ShareDialog shareDialog, RelativeLayout mLayout) {
        host = shareDialog;
        layout = mLayout;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Simple-name check: a subclass of KMainActivity fails it, so sharing from such a screen
        // sends no event.
        if (host.context.getClass().getSimpleName().equals("KMainActivity")) {
            // 在主页分享到微信时上报埋点，SC为HOME_SHARE_WX_CLICK
            HashMap<String, String> params = new HashMap<>();
            params.put("ET", "3");
            params.put("EV", "click");
            params.put("SC", "HOME_SHARE_WX_CLICK");
            EventReporter.getInstance().sendBuriedPoint(params);
        }
        // 分享微信
        host.shareImage(layout, "wx");
    }
}
