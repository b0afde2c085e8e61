/*
 * Handles the confirm button of the logged-in-elsewhere dialog by dismissing it and calling
 * EventReporter.clearSessionAndLogin with the presenter's activity.
 */
package net.zalrodor.zenvivel.callback

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class ReloginClickListener2(private val parent: UserPaymentStateCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // The !! throws if the presenter holds no activity.
        EventReporter.clearSessionAndLogin(AccountPresenter.getActivity(parent.presenter)!!)

    }
}
