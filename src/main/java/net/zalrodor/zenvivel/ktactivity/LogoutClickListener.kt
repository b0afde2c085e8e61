/*
 * Starts the account logout confirmation. Unless the agreement checkbox is checked, a click only
 * shows a toast. Once it is checked, the click shows LogoutAccountDialogFragment with the argument
 * type 1 under the tag "logout".
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import net.zalrodor.zenvivel.R

internal class LogoutClickListener(private val activity: LogoutAccountActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val cb = activity.findViewById<CheckBox>(R.id.cb)
        if (!cb.isChecked) {
            // The toast asks the user to tick agreement to the account cancellation notice.
            Toast.makeText(activity, "请勾选同意《用户注销须知》", Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = LogoutAccountDialogFragment()
        val data = Bundle()
        data.putInt("type", 1)
        dialog.arguments = data
        dialog.show(activity.supportFragmentManager, "logout")
    }
}
