/*
 * Back-button handler for a Navigation view; it closes the current screen by finishing the
 * Activity that is the view's context.
 */
package net.zalrodor.zenvivel.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NavigationBackListener implements View.OnClickListener {

    final Navigation navigation;

    NavigationBackListener(Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Context context = navigation.getContext();
        // When the context is not itself an Activity, for example a wrapper around one, the click
        // does nothing.
        if (context instanceof Activity)
            ((Activity) context).finish();
    }
}
