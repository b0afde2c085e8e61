/*
 * Dialog button handler that ignores which button fired. It opens the system location source
 * settings with startActivityForResult on the KScanWindowActivity using request code 100, so the
 * return reaches that activity's onActivityResult under code 100.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class LocationSettingsClickListener(
    private val activity: KScanWindowActivity
) : DialogInterface.OnClickListener {
    @Instrumented
    override fun onClick(dialog: DialogInterface?, which: Int) {
        VdsAgent.onClick(this, dialog, which)
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivityForResult(intent, 100)
    }
}
