/*
 * Opens the service agreement page in KWebActivity on click. The URL is the ServerConfig2 base URL
 * plus a fixed path, passed under webUrlKey.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import net.zalrodor.zenvivel.config.ServerConfig2

class ServiceAgreementClickListener(val activity:KLoginActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        var intent =  Intent(activity, KWebActivity::class.java)
        intent.putExtra(KWebActivity.WebExtras.webUrlKey, ServerConfig2.getInstance().getBaseUrl()+"/pages/newInvited/service_agreement.html");
        activity.startActivity(intent);
    }
}
