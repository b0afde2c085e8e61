/*
 * Positive-button handler for the re-login dialog in PaymentStateCallback: it reports the click
 * and sends the presenter's activity, cast to KInputPriceActivity, to login.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.net.EventReporter

internal class PriceInputClickListener(internal val owner: PaymentStateCallback) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Requires the presenter's activity to be a non-null KInputPriceActivity; otherwise the
        // cast fails.
        EventReporter.toLogin(owner.presenter.activity as KInputPriceActivity)
    }
}
