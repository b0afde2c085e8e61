/*
 * Binds each FilterSuspendedItemDto to a text chip whose background and text colour follow its
 * check flag. A full bind sets both the text and the style. A bind that carries a payload only
 * restyles the chip, so a selection change can repaint the chip without rebinding its text.
 */
package fenlera.common.module.widgets.filter

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import fenlera.common.module.R
import fenlera.common.module.databinding.FilterItemSuspendItemBinding
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter
import fenlera.uikit.module.recyclerview.BaseViewHolder

class FilterSuspenddItemAdapter :
    BaseBindRecyclerAdapter<FilterItemSuspendItemBinding, FilterSuspendedItemDto>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.filter_item_suspend_item
    }

    override fun onBindingItem(
        viewDataBinding: FilterItemSuspendItemBinding,
        item: FilterSuspendedItemDto,
        position: Int
    ) {
        // Checked items get the highlighted background and colour, and unchecked items get the
        // white background with the other colour.
        if (item.check) {
            viewDataBinding.suspendItemText.setBackgroundResource(R.drawable.filter_item_suspend_bg_orgrea)
            viewDataBinding.suspendItemText.setTextColor(Color.parseColor("#FF681C"))
        } else {
            viewDataBinding.suspendItemText.setBackgroundResource(R.drawable.filter_item_suspend_bg_white)
            viewDataBinding.suspendItemText.setTextColor(Color.parseColor("#666666"))
        }
        viewDataBinding.suspendItemText.text = item.text
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // With no payload, this defers to the two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it must be a Bundle or the cast throws. A
            // missing check key reads as false and gives the unchecked style.
            if ((payloads[0] as Bundle).getBoolean("check")) {
                (holder.getView(R.id.suspend_item_text) as TextView).setBackgroundResource(
                    R.drawable.filter_item_suspend_bg_orgrea
                )
                (holder.getView(R.id.suspend_item_text) as TextView).setTextColor(
                    Color.parseColor(
                        "#FF681C"
                    )
                )
            } else {
                (holder.getView(R.id.suspend_item_text) as TextView).setBackgroundResource(
                    R.drawable.filter_item_suspend_bg_white
                )
                (holder.getView(R.id.suspend_item_text) as TextView).setTextColor(
                    Color.parseColor(
                        "#666666"
                    )
                )

            }
        }
    }
}
