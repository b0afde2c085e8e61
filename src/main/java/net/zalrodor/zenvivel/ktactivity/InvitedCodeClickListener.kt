/*
 * Opens the invitation-code page inside KWebActivity when clicked, building its address from
 * ServerConfig2's base URL plus a fixed path and passing it under
 * KWebActivity.WebExtras.webUrlKey.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.config.ServerConfig2

class InvitedCodeClickListener(private val activity: KLoginActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val inviteIntent = Intent(activity,KWebActivity::class.java)
        inviteIntent.putExtra(KWebActivity.WebExtras.webUrlKey,
            ServerConfig2.getInstance().getBaseUrl()+"/pages/newInvited/getCodeInfo.html")
        activity.startActivity(inviteIntent)
    }
}
