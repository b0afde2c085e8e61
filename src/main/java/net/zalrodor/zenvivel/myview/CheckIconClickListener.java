/*
 * Flips the owning ShareDialog's enabled flag on each click and swaps the check icon to match;
 * DeleteIfNotSavedRunnable reads the same flag to decide whether the file is removed.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;

class CheckIconClickListener implements View.OnClickListener {
    final ShareDialog owner;
    final ImageView iconView;

    CheckIconClickListener(ShareDialog shareDialog, ImageView imageView) {
        owner = shareDialog;
        iconView = imageView;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The icon shows the state after the flip, so enabled true turns unchecked.
        if (owner.enabled) {
            iconView.setImageResource(R.drawable.check_icon_unchecked);
        } else {
            iconView.setImageResource(R.drawable.check_icon_checked);
        }
        owner.enabled = !owner.enabled;
    }
}
