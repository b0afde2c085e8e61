/*
 * Button listener that closes its ConfirmDialog2 and opens the system location source settings
 * from the presenter's activity. Request code 100 lets that activity's result handler recognise
 * the return.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

internal class LocationSettingsClickListener(private val presenter: StationListPresenter, private val dialog: ConfirmDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
        presenter.activity.startActivityForResult(intent, 100)
    }
}
