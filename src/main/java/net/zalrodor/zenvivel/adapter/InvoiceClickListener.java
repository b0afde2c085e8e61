/*
 * Opens one order's invoice page in the in-app web screen, passing the invoice URL under the key
 * that KWebActivity supplies. It does nothing when the order has no invoice URL.
 */
package net.zalrodor.zenvivel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.model.OrderHistoryBean;

/**
 * @Description:开发票点击监听
 */
class InvoiceClickListener implements View.OnClickListener {

    InvoiceClickListener(OrderHistoryAdapter orderHistoryAdapter, OrderHistoryBean.DataBean.OrderListBean orderListBean) {
        this.adapter = orderHistoryAdapter;
        this.order = orderListBean;
    }
    final OrderHistoryBean.DataBean.OrderListBean order;//订单对象
    final OrderHistoryAdapter adapter;//历史订单适配器

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (TextUtils.isEmpty(order.getInvoiceUrl()))return;

        // adapter.context must be an Activity, because it is cast to one to start the screen for a
        // result. The result returns to that Activity's onActivityResult with request code 4352.
        Intent intent=new Intent();
        intent.setClass(adapter.context, KWebActivity.class);
        intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), order.getInvoiceUrl());
        ((Activity)adapter.context).startActivityForResult(intent,4352);
    }
}
