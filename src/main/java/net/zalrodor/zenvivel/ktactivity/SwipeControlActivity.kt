/*
 * Screen that shows a colour-marked notice and opens a scan screen once camera and phone-state
 * permissions are granted. scanCode asks PermissionUtils for both permissions under request code
 * 9. The system result arrives in onRequestPermissionsResult, which either opens one of two scan
 * screens, chosen by the newHome preference, or shows a toast asking for the permissions.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils

class SwipeControlActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe_control)
        showStationBanText()
    }

    private fun showStationBanText() {
        val text = resources.getString(R.string.station_ban_use_swipe)
        val ssb = SpannableString(text)
        // The offsets are fixed character indexes into the resource text: 0–23 black, 23–27 red
        // and 27–44 black. The string must have at least 44 characters, or setSpan throws
        // IndexOutOfBoundsException, so editing or translating the string means updating these
        // numbers.
        ssb.setSpan(ForegroundColorSpan(Color.BLACK), 0, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.RED), 23, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.BLACK), 27, 44, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val stationBanText = findViewById<View>(R.id.spantext) as TextView
        // append keeps any text the layout already placed in the view.
        stationBanText.append(ssb)
    }

    fun scanCode(view: View) {
        // Request code 9 must match the case in onRequestPermissionsResult; ScanPermissionCallback
        // receives this activity.
        PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE), 9, resources.getString(R.string.need_use_camera_and_read_phone_state_permission), ScanPermissionCallback(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays, which Android delivers when a request is interrupted, are ignored for
        // every request code.
        if (permissions.size != 0 && grantResults.size != 0) {
            when (requestCode) {
                // A negative index from getFirstUngrantedIndex leads to a scan screen; any other
                // value shows the toast.
                9 -> if (PermissionUtils.getFirstUngrantedIndex(this@SwipeControlActivity, permissions, grantResults) < 0) {
                    // newHome defaults to 1: a stored 1 opens KScanWindowActivity, and any other
                    // value opens ScanWindow.
                    val isNewHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
                    if (isNewHome == 1) {
                        val checkSite = Intent(this@SwipeControlActivity, KScanWindowActivity::class.java)
                        startActivity(checkSite)
                    } else {
                        val checkSite = Intent(this@SwipeControlActivity, ScanWindow::class.java)
                        startActivity(checkSite)
                    }
                } else {
                    val toast = Toast.makeText(this, "请开启相应的权限", Toast.LENGTH_LONG)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
                else -> {
                    // Request codes other than 9 get no handling here beyond super.
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }
}
