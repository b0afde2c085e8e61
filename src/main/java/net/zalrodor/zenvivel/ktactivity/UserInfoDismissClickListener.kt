/*
 * Click handler that dismisses UserInfoActivity's photoDialog if it exists; a null dialog makes
 * the click do nothing beyond VdsAgent logging.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class UserInfoDismissClickListener(
    private val activity: UserInfoActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.photoDialog?.dismiss()
    }
}
