/*
 * Handles a tap on the comment action in the order history list. It only records the click as an
 * analytics event through MobclickAgent, using the adapter's context, and opens no screen.
 */
package net.zalrodor.zenvivel.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description:订单评论点击监听
 */
class CommentClickListener implements View.OnClickListener {
    final OrderHistoryAdapter adapter;//历史订单适配器对象

    CommentClickListener(OrderHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // 友盟统计
        MobclickAgent.onEvent(adapter.context, "Android_HistoryListPage_ToComment_hit");
    }
}
