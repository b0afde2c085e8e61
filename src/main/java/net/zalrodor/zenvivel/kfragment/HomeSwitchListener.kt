/*
 * Passes each switch change to VdsAgent, then stores the checked state through SpUtils under the
 * key newHome as 1 or 0. A single shared object serves every switch it is attached to.
 */
package net.zalrodor.zenvivel.kfragment

import android.widget.CompoundButton
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.utils.SpUtils

internal object HomeSwitchListener : CompoundButton.OnCheckedChangeListener {
    @Instrumented
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        VdsAgent.onCheckedChanged(this, compoundButton, isChecked)
        if (isChecked) {
            SpUtils.put(AppContext.getContext(), "newHome", 1)
        } else {
            SpUtils.put(AppContext.getContext(), "newHome", 0)
        }
    }
}
