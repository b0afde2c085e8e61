package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 客服: opens the dialer with the service hotline filled in (ACTION_DIAL: the user places the
 * call), as the older about screen's toCall does. Also the review-success screen's call row.
 */
class CustomServiceClickListener(private val activity: Activity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000")))
    }
}
