package net.zalrodor.zenvivel.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.net.EventReporter;

class ServiceClickListener implements View.OnClickListener {

    ServiceClickListener(OrderDetailCallback orderCallback){
        holder=orderCallback;
    }
    final OrderDetailCallback holder;

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Signs the user out and opens login. The context is reached through the callback's adapter,
        // so both must be set.
        EventReporter.Companion.reLogin(holder.adapter.context);
    }
}
