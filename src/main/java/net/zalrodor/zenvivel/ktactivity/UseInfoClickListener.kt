/*
 * Opens the usage info page in KWebActivity on click; the URL is the ServerConfig2 base URL with a
 * fixed path appended, read at click time.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import net.zalrodor.zenvivel.config.ServerConfig2

internal class UseInfoClickListener(private val activity: KLoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(activity, KWebActivity::class.java)
        intent.putExtra(KWebActivity.WebExtras.webUrlKey, ServerConfig2.getInstance().getBaseUrl() + "/pages/newInvited/useInfo.html")
        activity.startActivity(intent)
    }
}
