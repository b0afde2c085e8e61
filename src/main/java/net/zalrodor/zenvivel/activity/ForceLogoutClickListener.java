/*
 * Positive-button handler for the forced re-login dialog built by PayPasswordUpdateCallback. It
 * reaches the password activity through that callback and logs the user out via EventReporter.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.net.EventReporter;

class ForceLogoutClickListener implements View.OnClickListener {
    // 代理退出登录
    final PayPasswordUpdateCallback owner;

    ForceLogoutClickListener(PayPasswordUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        EventReporter.Companion.logout(this.owner.activity);
    }
}
