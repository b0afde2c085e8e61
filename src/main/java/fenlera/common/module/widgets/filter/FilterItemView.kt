/*
 * Builds a four-tab filter bar from the filter_index layout. The first two tabs switch the sort
 * rule at once, while the third and fourth fill a shared FilterItemPopup with oil types or brands.
 * Taps go from the tab listener into click3 or click4, which set the arrows and feed the popup.
 * Choices made in the popup come back through the FilterOnClickListener built by initClick, which
 * updates the tab labels and reports to the host's ResultOnClickListener. The host must call
 * addResultOnClickListener before either popup tab is opened, and addOilBrandData to supply the
 * lists.
 */
package fenlera.common.module.widgets.filter

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import fenlera.common.module.R

class FilterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var resultOnClick: ResultOnClickListener? = null

    private var showLineView: View? = null

    private lateinit var view: View

    /**
     * Set to 1 or 2 by the first two tabs, the same value that is passed to beforeFilter.
     */
    private var orderingRule = 1 // 1.综合 2.价格

    /**
     * Stays at 2 or 3 after the popup is dismissed, which is why the toggle checks in click3 and
     * click4 also test isShowing.
     */
    private var currentPosition: Int = 0 // 0.综合 1.价格 2.油号 3.品牌

    private var oilTypes: ArrayList<FilterSuspendedItemDto> = arrayListOf()
    private var brandNames: ArrayList<FilterSuspendedItemDto> = arrayListOf()

    /**
     * Brand ids last confirmed in the brand popup. They are passed back into refreshBrandNames so
     * the popup reopens with them selected, and clearBrandNames empties them.
     */
    private var oilBrands: MutableList<Int> = arrayListOf()

    private val sortSelectIcon = R.drawable.filter_item_composite_sort_select_icon
    private val sortUnSelectIcon = R.drawable.filter_item_composite_sort_un_select_icon
    private val priceSelectIcon = R.drawable.filter_item_price_sort_select_icon
    private val priceUnSelectIcon = R.drawable.filter_item_price_sort_un_select_icon
    private val upSelectIcon = R.drawable.filter_item_up_icon
    private val downSelectIcon = R.drawable.filter_item_down_icon

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FilterItemView)
        typedArray.getInt(R.styleable.FilterItemView_showAsDropDown, -1)
        // initData runs here, so filterPopup and every lateinit view field are assigned before the
        // constructor returns. The popup receives the listener built by initClick.
        initData(initClick())
        typedArray.recycle()
    }

    private fun initClick(): FilterOnClickListener {
        return object : FilterOnClickListener {
            override fun checkItem(
                tab: Int,
                position: Int,
                text: String,
                list: List<Int>?,
                checked: Boolean
            ) {
                // Tab 2 is the oil-type popup and tab 3 the brand popup; any other tab value is
                // ignored.
                when (tab) {
                    2 -> {
                        // The picked oil's position and text are reported before the tab label is
                        // updated.
                        resultOnClick?.afterFilter(position, text)
                        filterIv3.setImageResource(downSelectIcon)
                        filterTv3.text = "油号$text"
                    }
                    3 -> {
                        filterIv4.setImageResource(downSelectIcon)
                        // Brand choices apply only when checked is true. Otherwise only the arrow
                        // is reset, and oilBrands and the label stay as they were.
                        if (checked) {
                            // A null list leaves the stored ids untouched, but the label is still
                            // updated and null is still reported.
                            list?.let {
                                oilBrands.clear()
                                oilBrands.addAll(it)
                            }
                            // Labels longer than four characters are cut; for example, a
                            // six-character text ABCDEF shows as ABCD...
                            filterTv4.text = if (text.length > 4) text.substring(0, 4) + "..." else text
                            // Only list is passed, so position and text take their defaults of -1
                            // and an empty string.
                            resultOnClick?.afterFilter(list = list)
                        }
                    }
                }
            }

        }
    }

    private fun initData(resultOnClickImpl: FilterOnClickListener) {
        view = inflate(context, R.layout.filter_index, this)
        initFilterData("92#")

        filterPopup = FilterItemPopup(context, resultOnClickImpl)
        // 综合、价格、油号、品牌
        val listener = OnClickListener { v ->
            v?.run {
                // A sort tab dismisses any open popup, highlights itself and resets the other sort
                // tab, then reports the new rule through beforeFilter.
                when (id) {
                    R.id.l1 -> {
                        filterPopup.dismiss()
                        filterTv1.setTextColor(Color.parseColor("#ff681c"))
                        filterIv1.setImageResource(sortSelectIcon)
                        filterTv2.setTextColor(Color.parseColor("#333333"))
                        filterIv2.setImageResource(priceUnSelectIcon)
                        orderingRule = 1
                        resultOnClick?.beforeFilter(1)
                        currentPosition = 0
                    }
                    R.id.l2 -> {
                        filterPopup.dismiss()
                        filterTv1.setTextColor(Color.parseColor("#333333"))
                        filterIv1.setImageResource(sortUnSelectIcon)
                        filterTv2.setTextColor(Color.parseColor("#ff681c"))
                        filterIv2.setImageResource(priceSelectIcon)
                        orderingRule = 2
                        resultOnClick?.beforeFilter(2)
                        currentPosition = 1
                    }
                    R.id.l3 -> {
                        // isDataNull is reported for an empty list. click3 still runs afterwards,
                        // dismissing any open popup and returning before anything is refreshed.
                        if (oilTypes.isEmpty()) {
                            resultOnClick?.isDataNull()
                        }
                        click3()
                    }
                    R.id.l4 -> {
                        if (brandNames.isEmpty()) {
                            resultOnClick?.isDataNull()
                        }
                        click4()
                    }
                }
            }
        }
        // 综合
        view.findViewById<RelativeLayout>(R.id.l1).setOnClickListener(listener)
        // 价格
        view.findViewById<RelativeLayout>(R.id.l2).setOnClickListener(listener)
        // 油号
        view.findViewById<RelativeLayout>(R.id.l3).setOnClickListener(listener)
        // 品牌
        view.findViewById<RelativeLayout>(R.id.l4).setOnClickListener(listener)

        // These views are looked up after the listeners are attached. The listeners only reach
        // them on a tap, and by then they are set.
        filterTv1 = view.findViewById(R.id.filter_tv_l1) // 综合文案
        filterTv1.setTextColor(Color.parseColor("#ff681c"))
        filterIv1 = view.findViewById(R.id.filter_iv_l1) // 综合icon
        filterTv2 = view.findViewById(R.id.filter_tv_l2) // 价格文案
        filterIv2 = view.findViewById(R.id.filter_iv_l2) // 价格icon
        filterTv3 = view.findViewById(R.id.filter_tv_l3) // 油号文案
        filterIv3 = view.findViewById(R.id.filter_iv_l3) // 油号icon
        filterTv4 = view.findViewById(R.id.filter_tv_l4) // 品牌文案
        filterIv4 = view.findViewById(R.id.filter_iv_l4) // 品牌icon

    }

    private fun initFilterData(text: String) {
        // Marks as checked exactly the entries whose text equals the given one and clears all
        // others. An empty list leaves nothing to change.
        oilTypes.forEach { it.check = it.text == text }
    }

    private fun click3() {
        // A second tap on the tab whose popup is showing dismisses it and turns the arrow back
        // down.
        if (currentPosition == 2 && filterPopup.isShowing) {
            filterPopup.dismiss()
            filterIv3.setImageResource(downSelectIcon)
            return
        }
        // The popup is shared with the brand tab, so any open instance is dismissed before it is
        // reused.
        if (filterPopup.isShowing) filterPopup.dismiss()
        if (oilTypes.isEmpty()) return
        // showLineView is asserted non-null, so this throws unless addResultOnClickListener ran
        // first.
        this.resultOnClick?.isClickFilter(this.showLineView!!, true)
        filterIv3.setImageResource(upSelectIcon)
        filterIv4.setImageResource(downSelectIcon)
        // This method never calls showAsDropDown itself; it only hands tab 2 and the list to the
        // popup.
        filterPopup.refreshOilTypes(2, oilTypes) // 显示油号
        currentPosition = 2
    }

    private fun click4() {
        if (currentPosition == 3 && filterPopup.isShowing) {
            filterPopup.dismiss()
            filterIv4.setImageResource(downSelectIcon)
            return
        }
        if (filterPopup.isShowing) filterPopup.dismiss()
        if (brandNames.isEmpty()) return
        this.resultOnClick?.isClickFilter(this.showLineView!!, true)
        filterIv3.setImageResource(downSelectIcon)
        filterIv4.setImageResource(upSelectIcon)
        // The current oilBrands ids are passed so that earlier brand choices show as selected.
        filterPopup.refreshBrandNames(3, brandNames, oilBrands) // 显示品牌
        currentPosition = 3
    }

    fun dismissPop() {
        filterPopup.dismiss()
    }

    fun addOilBrandData(
        oilTypes: ArrayList<FilterSuspendedItemDto>,
        brandNames: ArrayList<FilterSuspendedItemDto>
    ) {
        // The lists are kept by reference, so refreshOilText changes the check flags on the
        // caller's own items.
        this.oilTypes = oilTypes
        this.brandNames = brandNames
    }

    fun addResultOnClickListener(resultOnClickImpl: ResultOnClickListener, showLineView: View) {
        this.resultOnClick = resultOnClickImpl
        this.showLineView = showLineView
    }

    /**
     * Unlike the tab 2 callback, this updates the check flags and the label without notifying
     * resultOnClick.
     */
    fun refreshOilText(userOilName: String) {
        oilTypes.forEach { it.check = it.text == userOilName }
        filterTv3.text = "油号${userOilName}"

    }

    fun showAsDropDown() {
        // Anchors the shared popup under showLineView and throws if addResultOnClickListener has
        // not been called.
        filterPopup.showAsDropDown(this.showLineView!!)
    }

    fun clearBrandNames() {
        // Resets the brand selection without calling afterFilter, then refreshes the popup with
        // the now empty id list.
        oilBrands.clear()
        filterTv4.text = "品牌筛选"
        filterPopup.refreshBrandNames(3, brandNames, oilBrands) // 显示品牌
    }

    interface ResultOnClickListener {
        /**
         * The defaults let callers send only what applies: tab 2 passes position and text, and tab
         * 3 passes only the brand id list.
         */
        fun afterFilter(position: Int = -1, text: String? = "", list: List<Int>? = null)
        fun beforeFilter(position: Int)
        fun isClickFilter(view: View, isF: Boolean)
        fun isDataNull()
    }

    lateinit var filterPopup: FilterItemPopup

    lateinit var filterTv1: TextView
    lateinit var filterTv2: TextView
    lateinit var filterTv3: TextView
    lateinit var filterTv4: TextView

    lateinit var filterIv1: ImageView
    lateinit var filterIv2: ImageView
    lateinit var filterIv3: ImageView
    lateinit var filterIv4: ImageView
}
