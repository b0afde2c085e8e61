/*
 * Flips the login activity's isAgreed flag on each click, so two clicks restore its value.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

internal class LoginToggleClickListener(private val activity: KLoginActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.isAgreed = !activity.isAgreed
    }
}
