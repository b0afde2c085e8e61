/*
 * Dialog button handler on StationMapModeActivity. Whatever button index is pressed, it opens the
 * system location source settings with request code 100, so the result returns to that activity
 * under that code.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.activity.StationMapModeActivity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

internal class LocationSettingsDialogListener(private val activity: StationMapModeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val mPermisIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivityForResult(mPermisIntent, 100)
    }
}
