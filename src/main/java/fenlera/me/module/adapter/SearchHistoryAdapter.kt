/*
 * Shows past search terms, one string per row in a single layout.
 */
package fenlera.me.module.adapter

import fenlera.me.module.R
import fenlera.me.module.databinding.MeSearchHistoryFragmentItemBinding
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class SearchHistoryAdapter : BaseBindRecyclerAdapter<MeSearchHistoryFragmentItemBinding, String>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.me_search_history_fragment_item
    }

    override fun onBindingItem(
        binding: MeSearchHistoryFragmentItemBinding,
        item: String,
        position: Int
    ) {
       // The stored string is shown as is, with no trimming or formatting.
       binding.historyText.text=item
    }
}
