/*
 * Handles a row click in a PayWayDialog bank list. After reporting the click to VdsAgent, it
 * dismisses the dialog, marks the row in the adapter, saves the position under dialog_select_index
 * and posts an OptionItem tagged DIALOG_LIST on the default EventBus. The event carries only that
 * tag, not the position.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import android.widget.AdapterView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.adapter.PayWayBankListAdapter
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.utils.SpUtils

internal class PayWayItemClickListener(
    private val dialog: PayWayDialog,
    private val adapterCallback: PayWayBankListAdapter
) : AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        dialog.dismiss()
        adapterCallback.selectedPosition = position
        SpUtils.put(this.dialog.context, "dialog_select_index", position)
        EventBus.getDefault().post(OptionItem("DIALOG_LIST"))
    }

}
