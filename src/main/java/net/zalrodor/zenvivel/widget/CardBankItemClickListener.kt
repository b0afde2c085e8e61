/*
 * Item click handler for a BankListDialog. It reports the click to VdsAgent, passes the position
 * to the dialog's onClickItem callback when one is set, and saves the position in SpUtils.
 */
package net.zalrodor.zenvivel.widget

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.utils.SpUtils

class CardBankItemClickListener(private val dialog: BankListDialog) : AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        dialog.onClickItem?.onClick(position)

        // 最后一项不存储点击位置
        if (position != dialog.bankAccounts.size - 1) {
            SpUtils.put(dialog.mContext, "no_card_bank_click_position", position)
        }
    }
}
