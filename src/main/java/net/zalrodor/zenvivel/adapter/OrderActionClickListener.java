/*
 * Handles a tap on an order action. For type 1 it parses the order id and asks the adapter to
 * query the order detail, passing the order's bsd type and URL. Any other type does nothing.
 */
package net.zalrodor.zenvivel.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.model.OrderHistoryBean;

/**
 * @Description:订单详情点击监听
 */
class OrderActionClickListener implements View.OnClickListener {


    final int type;//订单类型
    final OrderHistoryBean.DataBean.OrderListBean order;//订单对象
    final OrderHistoryAdapter adapter;//订单历史适配器对象

    OrderActionClickListener(OrderHistoryAdapter orderHistoryAdapter, int type, OrderHistoryBean.DataBean.OrderListBean order) {
        this.adapter=orderHistoryAdapter;
        this.type=type;
        this.order=order;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (type == 1) {//type==1查询订单详情
            // 0 doubles as the failure value. A null or non-numeric id leaves it at 0 after the
            // NumberFormatException is caught, and an id of "0" gives the same result, so no query
            // is sent in either case.
            long orderId = 0;
            try {
                orderId = Long.valueOf(order.getOrderId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (orderId != 0) {
                adapter.queryOrderDetail(orderId,order.getBsdType(),order.getBsdUrl());
            }
        }
    }
}
