/*
 * Click listener for LoadActivity: it records the click with the analytics agent and then starts
 * the login flow through LoginNavigator, using that activity as the launching context.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.utils.LoginNavigator;

class LoadActivityClickListener implements View.OnClickListener {
    final LoadActivity activity;

    LoadActivityClickListener(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LoginNavigator.startLogin(this.activity);
    }
}
