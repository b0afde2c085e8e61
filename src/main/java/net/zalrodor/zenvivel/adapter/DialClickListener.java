/*
 * Opens the phone dialer with one order's station phone number prefilled as a tel: URI.
 * ACTION_DIAL only fills in the number and leaves placing the call to the user.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.model.OrderHistoryBean;

/**
 * @Description:拨打电话点击监听
 */
class DialClickListener implements View.OnClickListener {


    final OrderHistoryBean.DataBean.OrderListBean order;//订单对象
    final OrderHistoryAdapter adapter;

    DialClickListener(OrderHistoryAdapter orderHistoryAdapter, OrderHistoryBean.DataBean.OrderListBean orderListBean) {
        this.adapter=orderHistoryAdapter;
        this.order=orderListBean;
    }
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + order.getStationPhone()));
        // Needed because adapter.context may not be an Activity, and starting an activity from any
        // other context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
