/*
 * On click, posts an OptionItem("refresh_list") on the default EventBus, then opens KMainActivity
 * and finishes the partner identity screen.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.greenrobot.event.EventBus;

import net.zalrodor.zenvivel.ktactivity.KMainActivity;
import net.zalrodor.zenvivel.myview.OptionItem;

class PartnerIdentityContinueListener implements View.OnClickListener {
    // 委托回到主界面
    final PartnerIdentityActivity activity;

    PartnerIdentityContinueListener(PartnerIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Posted before the screen switch, so only subscribers registered at this moment receive
        // the refresh request.
        EventBus.getDefault().post(new OptionItem("refresh_list"));
        this.activity.startActivity(new Intent(this.activity, KMainActivity.class));
        // Finishing removes this screen from the back stack, so pressing Back on the main screen
        // does not return here.
        this.activity.finish();
    }
}
