/*
 * On click, opens KLoginActivity from the given activity, then asks the activity's authHelper, if
 * there is one, to quit its auth page. The login screen is therefore started before the auth page
 * is closed.
 */
package net.zalrodor.zenvivel.base

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.ktactivity.KLoginActivity

internal class LoginRedirectClickListener internal constructor(
        private val activity: BaseActivity
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.startActivity(Intent(activity, KLoginActivity::class.java))
        activity.authHelper?.quitAuthActivity()
    }

}
