/*
 * Shows filter items as a four-column grid in a drop-down popup that is screen-wide and a third of
 * the screen tall. The refresh methods load the item list and popType. A tap toggles check, as
 * single choice for popType 2 or as multiple choice otherwise, and the cancel button clears every
 * check. Each change first clones the list as a snapshot, mutates the items in place, diffs
 * snapshot against live list with FilterDiffCallBack and dispatches the updates to the adapter.
 * The confirm button reports the checked keys and a display name to the listener.
 */
package fenlera.common.module.widgets.filter

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import fenlera.common.module.R
import fenlera.common.module.databinding.FilterItemPopupsBinding
import fenlera.common.module.utils.ScreenUtils
import fenlera.uikit.module.getDpToPx
import fenlera.uikit.module.popupwindow.BaseBindPopupWindow
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

class FilterItemPopup(
    context: Context,
    var listener: fenlera.common.module.widgets.filter.FilterOnClickListener? = null,
    var popType: Int = 2
) : BaseBindPopupWindow<FilterItemPopupsBinding>(context) {

    var meFilterSuspenddItemAdapter: FilterSuspenddItemAdapter? = null
    /**
     * Live list that the adapter is given through setItems and refreshItems; its items are mutated
     * in place, so any change must be preceded by a cloned snapshot for diffing.
     */
    var filterSuspendedItemDtos: MutableList<fenlera.common.module.widgets.filter.FilterSuspendedItemDto> = mutableListOf()

    private fun filterDismiss() {
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.filter_item_popups
    }

    override fun initContentView() {
        super.initContentView()

        // Created here, so refresh calls made before initContentView reach no adapter because of
        // the safe calls.
        meFilterSuspenddItemAdapter = FilterSuspenddItemAdapter()
        binding.meSuspendedFilterRecycle.apply {
            adapter = meFilterSuspenddItemAdapter
            layoutManager = GridLayoutManager(this@FilterItemPopup.context, 4)
            addItemDecoration(SpaceItemDecoration(0, getDpToPx(8), getDpToPx(12)))
            setHasFixedSize(true)
        }

        meFilterSuspenddItemAdapter?.run {
            setOnItemClickListener(object :
                BaseRecyclerAdapter.OnItemClickListener<fenlera.common.module.widgets.filter.FilterSuspendedItemDto> {
                override fun onItemClick(
                    holder: Any,
                    item: fenlera.common.module.widgets.filter.FilterSuspendedItemDto,
                    position: Int
                ) {
                    // Read before any mutation so the toggle and the single-choice branch use the
                    // state at tap time.
                    val select = item.check
                    // Cloned copies are required: if the snapshot held the same objects, old and
                    // new would always compare equal and no update would be dispatched.
                    val oldFilterSuspendedItemDtoList: MutableList<FilterSuspendedItemDto> =
                        ArrayList()
                    for (filterSuspendedItemDto in filterSuspendedItemDtos) {
                        oldFilterSuspendedItemDtoList.add(filterSuspendedItemDto.clone())
                    }
                    // popType 为 2 时单选
                    if (popType == 2) {
                        // Tapping an unchecked item clears all and checks it, e.g. [T,F,F] tapping
                        // index 2 gives [F,F,T]; tapping the already checked item changes nothing,
                        // so single choice cannot be deselected.
                        if (!select) {
                            for (i in filterSuspendedItemDtos.indices) {
                                filterSuspendedItemDtos[i].check = false
                            }
                            filterSuspendedItemDtos[position].check = !select
                        }
                    } else {
                        filterSuspendedItemDtos[position].check = !select
                    }

                    val diffResult = DiffUtil.calculateDiff(
                        fenlera.common.module.widgets.filter.FilterDiffCallBack(
                            oldFilterSuspendedItemDtoList,
                            filterSuspendedItemDtos
                        )
                    )
                    // Updates are dispatched to the adapter before it receives the live list via
                    // setItems.
                    diffResult.dispatchUpdatesTo(this@run)
                    this@run.setItems(filterSuspendedItemDtos)

                    listener?.let {
                        // Reports the tapped item's key and text even when its check did not
                        // change; the popup closes only in single-choice mode and only if a
                        // listener is set.
                        it.checkItem(popType, item.key, item.text)
                        if (popType == 2) {
                            dismiss()
                        }
                    }

                }
            })
        }
        // Clears every check with the same snapshot-diff-dispatch sequence, but neither notifies
        // the listener nor dismisses.
        binding.payPayCancelButton.setOnClickListener {
            meFilterSuspenddItemAdapter?.let {
                val oldFilterSuspendedItemDtoList = mutableListOf<FilterSuspendedItemDto>()
                for (filterSuspendedItemDto in filterSuspendedItemDtos) {
                    oldFilterSuspendedItemDtoList.add(filterSuspendedItemDto.clone())
                }
                for (i in filterSuspendedItemDtos.indices) {
                    filterSuspendedItemDtos[i].check = false
                }
                val diffResult = DiffUtil.calculateDiff(
                    FilterDiffCallBack(
                        oldFilterSuspendedItemDtoList,
                        filterSuspendedItemDtos
                    )
                )
                diffResult.dispatchUpdatesTo(it)
                it.setItems(filterSuspendedItemDtos)
            }
        }
        binding.payPaidRefreshButton.setOnClickListener {
            listener?.let { listener ->
                val ids = mutableListOf<Int>()

                var name = ""
                var index = 0
                // Keys are collected in list order, name keeps the first checked text and index
                // ends at the last checked position; e.g. checks at positions 1 and 3 with keys 7
                // and 9 give ids [7,9], name from position 1, index 3.
                filterSuspendedItemDtos.forEachIndexed { i, filterSuspendedItemDto ->
                    if (filterSuspendedItemDto.check) {
                        if (name.isEmpty()) {
                            name = filterSuspendedItemDto.text
                        }
                        ids.add(filterSuspendedItemDto.key)
                        index = i
                    }
                }
                // With nothing checked, the fixed label is used and index stays 0.
                name = if (ids.isNotEmpty()) {
                    name
                } else {
                    "品牌筛选"
                }
                // The second argument here is a list position, while the tap handler passes an
                // item key.
                listener.checkItem(popType, index, name, ids, true)
                dismiss()
            }
        }
        // Called again after each refresh because popType can change between loads.
        visibleBottom()
        binding.meSuspendedFilter.setOnClickListener {
            filterDismiss()
        }
        val screenHeight = ScreenUtils.getScreenHeight(context)
        width =  LinearLayout.LayoutParams.MATCH_PARENT
        // Initial height is a third of the screen; showAsDropDown may shrink it further.
        height = screenHeight / 3
    }

    private fun visibleBottom() {
        // The bottom bar is hidden for single choice (2), shown for 3, and left as it is for any
        // other value.
        when (popType) {
            2 -> {
                binding.meSuspendedFilterBrand.visibility = View.GONE
            }
            3 -> {
                binding.meSuspendedFilterBrand.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    fun refreshBrandNames(
        popType: Int,
        datas: MutableList<fenlera.common.module.widgets.filter.FilterSuspendedItemDto>,
        oilUnBrands: MutableList<Int>
    ) {
        this.popType = popType
        filterSuspendedItemDtos.clear()
        // With a non-empty list, matching keys become checked and all other items keep their
        // existing check value; an empty list clears every check. The caller's item objects are
        // modified directly.
        if (oilUnBrands.size > 0) {
            for (caseGroupBean in oilUnBrands) {
                for (filterSuspendedItemDto in datas) {
                    if (caseGroupBean == filterSuspendedItemDto.key) {
                        filterSuspendedItemDto.check = true
                    }
                }
            }
        } else {
            for (filterSuspendedItemDto in datas) {
                filterSuspendedItemDto.check = false
            }
        }

        // The list is copied by reference into the live list, so the caller's items and the popup
        // share the same objects.
        filterSuspendedItemDtos.addAll(datas)
        meFilterSuspenddItemAdapter?.refreshItems(filterSuspendedItemDtos)
        visibleBottom()
    }

    /**
     * Check values are kept exactly as supplied; nothing is cleared or set.
     */
    fun refreshOilTypes(
        popType: Int,
        datas: MutableList<fenlera.common.module.widgets.filter.FilterSuspendedItemDto>
    ) {
        this.popType = popType
        filterSuspendedItemDtos.clear()
        filterSuspendedItemDtos.addAll(datas)
        meFilterSuspenddItemAdapter?.refreshItems(filterSuspendedItemDtos)
        visibleBottom()
    }

    override fun showAsDropDown(anchor: View) {
        // On API 24 and above, height is capped to the space below the anchor; e.g. screen 1800,
        // height 600, anchor bottom 1400 gives 400.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            setHeight(minOf(height, ScreenUtils.getScreenHeight(context) - rect.bottom))
        }
        super.showAsDropDown(anchor)
    }
}
