/*
 * Handles the confirm click on StationConfirmDialog: it reports the click to the GrowingIO agent,
 * asks MainPresenter to open the price-input screen with the scanned station and QR code, then
 * closes the dialog.
 */
package net.zalrodor.zenvivel.callback

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.widget.StationConfirmDialog

class FillingStationConfirmListener(private val presenter: MainPresenter, private val activity: KMainActivity, private val bean: DoScanBean.DataBean?, private val qrCode: String?, private val dialog: StationConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        presenter.startInputPriceActivity(activity, bean, qrCode)

        // Dismissal runs after the navigation call, so if startInputPriceActivity throws, the
        // dialog stays open.
        dialog.dismiss()
    }
}
