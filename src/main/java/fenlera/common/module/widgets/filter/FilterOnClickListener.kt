/*
 * Callback from the filter popup to FilterItemView, reporting a tab's chosen item or list.
 */
package fenlera.common.module.widgets.filter

interface FilterOnClickListener {
    fun checkItem(
        tab: Int,
        position: Int,
        text: String,
        list: List<Int>? = null,
        checked: Boolean = false
    )
}
