/*
 * Shows each IndexItemAdDto's text in a single tag layout; IndexItemAdapter uses it for the chip
 * rows of its station items.
 */
package fenlera.index.module.adapter

import fenlera.index.module.R
import fenlera.index.module.databinding.IndexItemContentTagBinding
import fenlera.index.module.model.IndexItemAdDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class IndexTagAdapter
    : BaseBindRecyclerAdapter<IndexItemContentTagBinding, IndexItemAdDto>() {

    // Every position uses the same layout, so the list has only one view type.
    override fun getLayoutId(position: Int): Int {
        return R.layout.index_item_content_tag
    }

    override fun onBindingItem(
        binding: IndexItemContentTagBinding,
        t: IndexItemAdDto,
        position: Int
    ) {
        t.run {
            binding.indexTvTag.text = this.text
        }
    }
}
