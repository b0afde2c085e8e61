/*
 * Click handler that starts the fragment's download when write-external-storage permission is
 * already granted. Otherwise it requests that permission with request code 4354.
 */
package net.zalrodor.zenvivel.kfragment

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat

class StoragePermissionClickListener(private val fragment: KStationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity
        // With no activity the permission cannot be checked, so the request branch is taken. The
        // result returns to the fragment's permission callback under code 4354.
        if (activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4354)
        } else {
            fragment.startDownload()
        }
    }
}
