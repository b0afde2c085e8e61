/*
 * Shows saved search terms as wrapping chips and turns a tap on a chip into a search event. Terms
 * come from the HistoryModel stored under the "search_history" key. They are reversed and held in
 * historysList, which the adapter displays. initialize loads them once and refreshHistory reloads
 * them later. The clear button deletes the stored key and empties that same list, and a tapped
 * term is posted on "me_search_event".
 */
package fenlera.me.module.search

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.utils.StoreUtils
import fenlera.me.module.R
import fenlera.me.module.adapter.SearchHistoryAdapter
import fenlera.me.module.databinding.MeSearchHistoryFragmentBinding
import fenlera.me.module.event.StationSearchEvt
import fenlera.me.module.http.MeViewModel
import fenlera.me.module.model.HistoryModel
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

import com.jeremyliao.liveeventbus.LiveEventBus

class MeSearchHistoryFragment: BaseAppBVMFragment<MeSearchHistoryFragmentBinding, MeViewModel>(){
    private val searchHistoryAdapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter() }
    /**
     * Backing list given to the adapter; every load clears or starts from it empty, so terms are
     * not duplicated across reloads.
     */
    private val historysList: MutableList<String> = mutableListOf()
    override fun layoutRes(): Int {
        return R.layout.me_search_history_fragment
    }

    override fun injectTarget(): View? {
        return  null
    }

    override fun initialize(savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//软键盘不遮挡

        //获取历史搜索记录
        val historyModel = StoreUtils.getInstance().getParcelable("search_history", HistoryModel::class.java)
        historyModel?.let{
            val result = historyModel.historysResult
            // reverse() flips the loaded list in place, so a stored [a, b, c] is displayed as c,
            // b, a.
            result.reverse()
            historysList.addAll(result)
        }

        searchHistoryAdapter.setItems(historysList)
        binding.flexboxList.adapter = searchHistoryAdapter

        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        // Row direction with wrapping lays terms left to right and starts a new line when the next
        // term does not fit the width.
        layoutManager.flexWrap = FlexWrap.WRAP
        binding.flexboxList.layoutManager = layoutManager
        val itemDecoration = SpaceItemDecoration(0, 10, 10)
        binding.flexboxList.addItemDecoration(itemDecoration)
        binding.flexboxList.setHasFixedSize(true)

        searchHistoryAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<String>{
            override fun onItemClick(itemHolder: Any, item: String, position: Int) {
                // The tapped term is not searched here; it is broadcast with code 2, and whatever
                // listens on "me_search_event" acts on it.
                LiveEventBus.get<Any>("me_search_event").post(StationSearchEvt(2, item))
            }

        })

        binding.clearHistory.setOnClickListener {
            // The stored key is removed before the list is emptied, so a later refreshHistory
            // finds no model and keeps showing nothing.
            StoreUtils.getInstance().removeKey("search_history")
            historysList.clear()
            searchHistoryAdapter.refreshItems(historysList)
            // refreshItems alone is followed by a full notify so every removed chip disappears at
            // once.
            searchHistoryAdapter.notifyDataSetChanged()
        }
    }

    override fun createViewModel(): MeViewModel {
        return MeViewModel()
    }

    /**
     * Clearing first means a missing or empty stored model still ends in refreshItems with an
     * empty list, which wipes whatever was shown before.
     */
    fun refreshHistory(){
        historysList.clear()
        val historyModel = StoreUtils.getInstance().getParcelable("search_history", HistoryModel::class.java)
        if (historyModel != null && historyModel.historysResult.size > 0){
            historyModel.historysResult.reverse()
            historysList.addAll(historyModel.historysResult)
        }
        searchHistoryAdapter.refreshItems(historysList)
    }
}
