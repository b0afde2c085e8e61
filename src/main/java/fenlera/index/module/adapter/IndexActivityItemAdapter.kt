package fenlera.index.module.adapter

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.core.view.isVisible

import fenlera.index.module.R
import fenlera.index.module.databinding.IndexActivityItemBinding
import fenlera.index.module.model.OneLevelLabelDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter
import fenlera.uikit.module.recyclerview.BaseViewHolder

class IndexActivityItemAdapter :
    BaseBindRecyclerAdapter<IndexActivityItemBinding, OneLevelLabelDto>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.index_activity_item

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads, or a first payload without a check flag, mean a full rebind. Otherwise
        // only the check flag of the first payload is applied.
        if (payloads.isEmpty() || !(payloads[0] as Bundle).containsKey("check")) {
            onBindViewHolder(holder, position)
        } else {
            // The first payload is expected to be a Bundle from IndexDiffCallBack. A Bundle
            // without "check" takes the full rebind above. labelName and tagId
            // entries are not applied here.
            if ((payloads[0] as Bundle).getBoolean("check")) {
                holder.getView<TextView>(R.id.index_activity_text)
                    .setBackgroundResource(R.drawable.filter_item_suspend_bg_orgrea)
                holder.getView<TextView>(R.id.index_activity_text)
                    .setTextColor(Color.parseColor("#FF681C"))

            } else {
                holder.getView<TextView>(R.id.index_activity_text)
                    .setBackgroundResource(R.drawable.filter_item_suspend_bg_white)
                holder.getView<TextView>(R.id.index_activity_text)
                    .setTextColor(Color.parseColor("#666666"))
            }
        }

    }

    override fun onBindingItem(
        binding: IndexActivityItemBinding,
        item: OneLevelLabelDto,
        position: Int
    ) {
        // A positive icon shows the icon and hides the text. Zero or a negative value shows the
        // text instead.
        if (item.icon > 0) {
            binding.indexActivityIvIcon.isVisible = true
            binding.indexActivityText.isVisible = false
        } else {
            binding.indexActivityIvIcon.isVisible = false
            binding.indexActivityText.isVisible = true
        }
        // Checked means the orange background with #FF681C; unchecked means the white background
        // with #666666. Keep this in step with the payload branch above.
        if (item.check) {

            binding.indexActivityText.setBackgroundResource(R.drawable.filter_item_suspend_bg_orgrea)
            binding.indexActivityText.setTextColor(Color.parseColor("#FF681C"))
        } else {
            binding.indexActivityText.setBackgroundResource(R.drawable.filter_item_suspend_bg_white)
            binding.indexActivityText.setTextColor(Color.parseColor("#666666"))
        }
        binding.indexActivityText.text = item.labelName


    }
}
