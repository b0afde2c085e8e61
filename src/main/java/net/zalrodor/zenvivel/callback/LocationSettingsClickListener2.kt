/*
 * Dismisses the confirm dialog and opens the system location settings with request code 100, which
 * comes back to the presenter's activity in onActivityResult; with no activity, nothing is
 * launched.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.provider.Settings
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

internal class LocationSettingsClickListener2(val presenter: HomePresenter, val dialog: ConfirmDialog2) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
       presenter.activity?.startActivityForResult(intent, 100)
    }
}
