/*
 * Shows a short toast with the button's new checked state whenever an attached compound button
 * changes, and passes both the change and the shown toast to VdsAgent hooks.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.CompoundButton
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CheckedToastListener(val activity: LogoutAccountActivity) : CompoundButton.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, button, isChecked)
        val toast = Toast.makeText(activity, "isChecked = $isChecked", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }
}
