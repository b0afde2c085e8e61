package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.net.EventReporter

internal class NetworkRetryClickListener(private val target: UserAuditStateCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Retries through the activity owned by the audit-state callback.
        EventReporter.retry(target.activity)
    }
}
