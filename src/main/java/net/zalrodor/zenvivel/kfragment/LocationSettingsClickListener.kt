/*
 * Opens the system location source settings from StationFragment2 with request code 0x9900, so the
 * result comes back to the fragment under that code.
 */
package net.zalrodor.zenvivel.kfragment

import android.content.Intent
import android.provider.Settings
import android.view.View

internal class LocationSettingsClickListener(private val fragment: StationFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        fragment.startActivityForResult(intent, 0x9900)
    }
}
