package net.zalrodor.zenvivel.ktactivity

import android.view.View
import net.zalrodor.zenvivel.net.EventReporter

internal class NetworkRetryClickListener(private val target: UserAuditStateCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Confirms the 666 (signed in elsewhere) dialog: clears the session and opens login.
        EventReporter.onDestroy(target.activity)
    }
}
