/*
 * Reports each click to VdsAgent, then opens the adapter's url in KWebActivity. The url is read at
 * click time, so one set after binding still applies; a null or empty url opens nothing.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.ktactivity.KWebActivity

class PayWayItemClickListener(private val adapter: PayWayListAdapter) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (!TextUtils.isEmpty(adapter.url)) {
            val intent = Intent(adapter.context, KWebActivity::class.java)
            intent.putExtra(KWebActivity.webUrlKey, adapter.url)
            adapter.context.startActivity(intent)
        }
    }

}
